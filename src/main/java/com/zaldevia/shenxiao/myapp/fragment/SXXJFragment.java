/*
 * Shows the zodiac animal, its fortune and character text, and a matching picture, loaded over
 * HTTP the first time the fragment becomes visible. It follows the same path as BMFFragment.
 * onCreateView looks up the views, and onFirstUserVisible calls initData. initData requests the
 * endpoint for the "animal" argument and fills the views from the parsed SxxjBean. The picture is
 * chosen by matching the returned animal name against a name array that runs parallel to a
 * drawable array.
 */
package com.zaldevia.shenxiao.myapp.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldevia.shenxiao.R;
import com.zaldevia.shenxiao.lalala.http.HttpUtil;
import com.zaldevia.shenxiao.lalala.http.ReqCallback;
import com.zaldevia.shenxiao.lalala.utils.GsonUtil;
import com.zaldevia.shenxiao.myapp.bean.SxxjBean;

import org.json.JSONException;

public class SXXJFragment extends ViewPagerLazyFragment {

    FragmentActivity activity;
    TextView tv_sxxj_animal;
    ImageView iv_sxxj_animal;
    TextView tv_sxxj_pinjia;
    TextView tv__sxxj_like;
    /**
     * Parallel to shenxiao: the name at index i uses the drawable at index i. For example, 鸡 at 0
     * uses naming_shengxiao_1 and 鼠 at 11 uses naming_shengxiao_12. Both arrays must keep the same
     * length and order.
     */
    int[] shenxiaoarr={R.drawable.naming_shengxiao_1,R.drawable.naming_shengxiao_2,R.drawable.naming_shengxiao_3,R.drawable.naming_shengxiao_4,R.drawable.naming_shengxiao_5,R.drawable.naming_shengxiao_6,R.drawable.naming_shengxiao_7,R.drawable.naming_shengxiao_8,R.drawable.naming_shengxiao_9,R.drawable.naming_shengxiao_10,R.drawable.naming_shengxiao_11,R.drawable.naming_shengxiao_12};
    String[] shenxiao={"鸡","猪","狗","猴","羊","马","蛇","龙","兔","虎","牛","鼠"};


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.sxxj_fragment, container, false);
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
        tv_sxxj_animal= inflate.findViewById(R.id.tv_sxxj_animal);
        iv_sxxj_animal= inflate.findViewById(R.id.iv_sxxj_animal);
        tv_sxxj_pinjia= inflate.findViewById(R.id.tv_sxxj_pinjia);
        tv__sxxj_like= inflate.findViewById(R.id.tv__sxxj_like);
    }

    private void initData() {
        Bundle arguments = getArguments();
        // The caller must supply an "animal" string in the fragment arguments. It is appended
        // unchanged after "Animal=" in the request URL.
        String animal = arguments.getString("animal");
        final String url = "http://203.0.113.10:8060/Benming.aspx?Animal=";
        final String newurl = url + animal;

        HttpUtil.doGet(activity, newurl, new ReqCallback<Object>() {
            @Override
            public void onReqSuccess(Object result) throws JSONException {
                SxxjBean sxxjBean = GsonUtil.GsonToBean(result.toString(), SxxjBean.class);//解析成功时，使用sxxjBean类接收
                tv_sxxj_animal.setText(sxxjBean.getAnimal());
                tv_sxxj_pinjia.setText(sxxjBean.getFortune());
                tv__sxxj_like.setText(sxxjBean.getCharacter());
                // Picks the picture by comparing the returned animal name with each entry. If no
                // entry matches, the ImageView keeps whatever background it already had.
                for (int i=0;i<shenxiao.length;i++){
                    if(shenxiao[i].equals(sxxjBean.getAnimal())){
                        iv_sxxj_animal.setBackgroundResource(shenxiaoarr[i]);
                    }
                }

                // These later calls overwrite the texts set above. The character text is shown
                // with each "<start>" marker turned into a line break.
                tv_sxxj_pinjia.setText(sxxjBean.getFortune());
                tv__sxxj_like.setText(sxxjBean.getCharacter().replace("<start>", "\n"));
            }

            @Override
            public void onReqFail(String errormsg) {
            }
        });

    }

}
