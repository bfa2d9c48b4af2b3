/*
 * Shows one constellation's reading on a lazily loaded pager page. onCreateView inflates the
 * layout, keeps the host activity and looks up each view, and the first-visible hook then calls
 * initData. initData sends a GET through HttpUtil with the "xinzuo" argument appended to the
 * query. On success the body is parsed into a XinzuoBean, whose constellation name picks the
 * matching picture and whose other properties each fill one text view; on failure the views keep
 * their inflated content.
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
import com.zaldevia.shenxiao.myapp.bean.XinzuoBean;

import org.json.JSONException;

//星座运势
public class XZYSFragment extends ViewPagerLazyFragment {
    /**
     * Host activity, captured in onCreateView so that initData, which runs later, can pass a
     * context to HttpUtil.
     */
    FragmentActivity activity;
    TextView tv_xzys_xinzuo;
    ImageView iv_xzys_xinzuo;
    TextView tv_xzys_pinjia;
    TextView tv_xzys_shiye;
    TextView tv_xzys_aiqing;
    TextView tv_xzys_chushi;
    TextView tv_xzys_xingge;
    TextView tv_xzys_weiren;
    TextView tv_xzys_waibiao;
    TextView tv_xzys_gudian;
    TextView tv_xzys_xingyun;
    TextView tv_xzys_fenxi;

    /**
     * Picture for each constellation; entry i belongs to the name at xinzuosss[i], so both arrays
     * must keep the same order and length (twelve each).
     */
    int[] xinzuoarr = new int[]{R.drawable.sx_baiyang, R.drawable.sx_chunv, R.drawable.sx_jinniu,
            R.drawable.sx_juxie, R.drawable.sx_mojie, R.drawable.sx_shaungyu, R.drawable.sx_sheshou,
            R.drawable.sx_shizi, R.drawable.sx_shuangzi, R.drawable.sx_shuiping,
            R.drawable.sx_tianping, R.drawable.sx_tianxie};
    /**
     * Names compared against the server's constellation value; the trailing comma adds no element,
     * so the length stays twelve.
     */
    String[] xinzuosss = new String[]{"白羊座", "处女座", "金牛座", "巨蟹座", "摩羯座", "双鱼座", "射手座", "狮子座",   "双子座", "水瓶座", "天秤座", "天蝎座",};

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.xzys_fragment, container, false);
        activity = getActivity();
        initView(inflate);
        return inflate;

    }

    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();
        // Loading is tied to first visibility rather than view creation, so a page that is never
        // shown sends no request.
        initData();
    }

    private void initView(View inflate) {
        tv_xzys_xinzuo = inflate.findViewById(R.id.tv_xzys_xinzuo);
        iv_xzys_xinzuo = inflate.findViewById(R.id.iv_xzys_xinzuo);
        tv_xzys_pinjia = inflate.findViewById(R.id.tv_xzys_pinjia);
        tv_xzys_shiye = inflate.findViewById(R.id.tv_xzys_shiye);
        tv_xzys_aiqing = inflate.findViewById(R.id.tv_xzys_aiqing);
        tv_xzys_chushi = inflate.findViewById(R.id.tv_xzys_chushi);
        tv_xzys_xingge = inflate.findViewById(R.id.tv_xzys_xingge);
        tv_xzys_weiren = inflate.findViewById(R.id.tv_xzys_weiren);
        tv_xzys_waibiao = inflate.findViewById(R.id.tv_xzys_waibiao);
        tv_xzys_gudian = inflate.findViewById(R.id.tv_xzys_gudian);
        tv_xzys_xingyun = inflate.findViewById(R.id.tv_xzys_xingyun);
        tv_xzys_fenxi = inflate.findViewById(R.id.tv_xzys_fenxi);
    }

    private void initData() {
        Bundle arguments = getArguments();
        // The value is appended to the query string as given, with no encoding, so the server
        // receives exactly the argument text.
        String xinzuo = arguments.getString("xinzuo");


        String url1 = "http://203.0.113.10:8060/Constellation.aspx?Constel=";
        String newurl = url1 + xinzuo;
        HttpUtil.doGet(activity, newurl, new ReqCallback<Object>() {
            @Override
            public void onReqSuccess(Object result) throws JSONException {
                // Gson maps the response body's fields onto XinzuoBean; the bean's getters below
                // are read without null checks.
                XinzuoBean xinzuoBean = GsonUtil.GsonToBean(result.toString(), XinzuoBean.class);
                String constellation = xinzuoBean.getConstellation();
                tv_xzys_xinzuo.setText(constellation);
                // Linear search over the names: for example "狮子座" matches index 7, so sx_shizi
                // becomes the background. If no name matches, the image keeps the background from
                // the layout.
                for (int i = 0; i < xinzuosss.length; i++) {
                    if (constellation.equals(xinzuosss[i])) {
                        iv_xzys_xinzuo.setBackgroundResource(xinzuoarr[i]);
                    }
                }
                tv_xzys_pinjia.setText(xinzuoBean.getEmotion());
                tv_xzys_shiye.setText(xinzuoBean.getCareer());
                tv_xzys_aiqing.setText(xinzuoBean.getLoveaffection());
                tv_xzys_chushi.setText(xinzuoBean.getCharacter());
                tv_xzys_xingge.setText(xinzuoBean.getMind());
                tv_xzys_weiren.setText(xinzuoBean.getAdvantages());
                tv_xzys_waibiao.setText(xinzuoBean.getGuardianplanet());
                tv_xzys_gudian.setText(xinzuoBean.getMyth());
                tv_xzys_xingyun.setText(xinzuoBean.getLucky());
                tv_xzys_fenxi.setText(xinzuoBean.getZh());
            }

            // A failed request is ignored, so the page stays as inflated with no message.
            @Override
            public void onReqFail(String errormsg) {

            }
        });
    }
}
