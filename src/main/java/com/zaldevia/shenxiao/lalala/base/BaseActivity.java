package com.zaldevia.shenxiao.lalala.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * Base of the app's screens: sets the layout from intiLayout(), shows setTitle() in the action bar,
 * then runs initView() and initData().
 */
public abstract class BaseActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(intiLayout());
        setTitle(setTitle());
        initView();
        initData();
    }

    public abstract String setTitle();

    public abstract int intiLayout();

    public abstract void initView();

    public abstract void initData();
}
