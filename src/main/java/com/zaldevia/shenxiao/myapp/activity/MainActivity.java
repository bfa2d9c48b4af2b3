package com.zaldevia.shenxiao.myapp.activity;

import com.zaldevia.shenxiao.R;
import com.zaldevia.shenxiao.lalala.base.BaseActivity;

/**
 * The app's start: its layout holds the name form, JieNameFragment.
 */
public class MainActivity extends BaseActivity {

    @Override
    public String setTitle() {
        return getString(R.string.app_name);
    }

    @Override
    public int initLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }
}
