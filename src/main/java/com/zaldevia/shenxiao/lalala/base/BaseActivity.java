package com.zaldevia.shenxiao.lalala.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * Base of the app's screens: sets the layout from initLayout(), shows setTitle() in the action bar,
 * then runs initView() and initData().
 */
public abstract class BaseActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(initLayout());
        setTitle(setTitle());
        initView();
        initData();
    }

    public abstract String setTitle();

    public abstract int initLayout();

    public abstract void initView();

    public abstract void initData();
}
