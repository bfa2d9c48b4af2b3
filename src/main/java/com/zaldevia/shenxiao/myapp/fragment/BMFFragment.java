/*
 * Shows two text fields for one zodiac animal, loaded over HTTP the first time the fragment
 * becomes visible to the user. onCreateView inflates the layout and looks up the two TextViews.
 * onFirstUserVisible then calls initData, which reads the "animal" argument and builds the request
 * URL. On success it parses the response with Gson into an SxxjBean and fills the views. The
 * response callback writes to those TextViews, so the layout must be inflated before initData
 * runs.
 */
package com.zaldevia.shenxiao.myapp.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaldevia.shenxiao.R;
import com.zaldevia.shenxiao.lalala.http.HttpUtil;
import com.zaldevia.shenxiao.lalala.http.ReqCallback;
import com.zaldevia.shenxiao.lalala.utils.GsonUtil;
import com.zaldevia.shenxiao.myapp.bean.SxxjBean;

import org.json.JSONException;

public class BMFFragment extends ViewPagerLazyFragment {

    FragmentActivity activity;
    TextView tv_bmf_pusa;
    TextView tv_bmf_content;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.bmf_fragment, container, false);
        activity = getActivity();
        initView(inflate);
        return inflate;
    }

    //懒加载：首次对用户可见时才加载数据
    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();
        initData();
    }

    private void initView(View inflate) {
        tv_bmf_pusa= inflate.findViewById(R.id.tv_bmf_pusa);
        tv_bmf_content= inflate.findViewById(R.id.tv_bmf_content);
    }

    private void initData() {
        Bundle arguments = getArguments();
        // The caller must put an "animal" string into the fragment arguments. Its value is
        // appended unchanged after "Animal=", so for 鼠 the request ends in "?Animal=鼠".
        String animal = arguments.getString("animal");
        final String url = "http://203.0.113.10:8060/Benming.aspx?Animal=";
        final String newurl = url + animal;

        HttpUtil.doGet(activity, newurl, new ReqCallback<Object>() {
            @Override
            public void onReqSuccess(Object result) throws JSONException {
                // SXXJFragment calls the same endpoint. This page shows only the life and buddha
                // fields of the parsed bean.
                SxxjBean sxxjBean = GsonUtil.GsonToBean(result.toString(), SxxjBean.class);//解析成功时，使用sxxjBean类接收
                tv_bmf_pusa.setText(sxxjBean.getLife());
                tv_bmf_content.setText(sxxjBean.getBuddha());

            }

            @Override
            public void onReqFail(String errormsg) {

            }
        });

    }

}
