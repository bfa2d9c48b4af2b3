/*
 * Shows a profile built from the fragment's arguments and from two HTTP lookups. On first
 * visibility, initData fills the fixed text views and splits the name into characters. It then
 * sends one request per character; each non-empty reply becomes a row in ll_zlxj_parent, kept in
 * name order by its tag. Each such row also triggers getMoreInfo, which fetches the blood-type and
 * sex profile and overwrites the same views each time. initData relies on the views bound by
 * initView and on activity, both set in onCreateView.
 */
package com.zaldevia.shenxiao.myapp.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldevia.shenxiao.R;
import com.zaldevia.shenxiao.lalala.http.HttpUtil;
import com.zaldevia.shenxiao.lalala.http.ReqCallback;
import com.zaldevia.shenxiao.lalala.utils.GsonUtil;
import com.zaldevia.shenxiao.myapp.adapter.NameAdapter;
import com.zaldevia.shenxiao.myapp.bean.ExNameBean;
import com.zaldevia.shenxiao.myapp.bean.ZLXJMoreBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

//宝宝资料
public class ZLXJFragment extends ViewPagerLazyFragment {
    /**
     * Captured in onCreateView and used later as the context for inflating rows and for every HTTP
     * call made from callbacks.
     */
    FragmentActivity activity;
    TextView tv_zlxj_sex;
    TextView tv_zlxj_nongli;
    TextView tv_zlxj_xiongji;
    TextView tv_zlxj_shijv;
    LinearLayout ll_zlxj_parent;
    TextView tv_zlxj_blood;
    ImageView iv_zlxj_blood;
    TextView tv_zlxj_mianxiang;
    TextView tv_zlxj_xingdong;
    TextView tv_zlxj_sanguan;
    TextView tv_zlxj_youdian;
    TextView tv_zlxj_qvedian;
    TextView tv_zlxj_weiren;
    TextView tv_zlxj_tedian;
    TextView tv_zlxj_xingyun;
    TextView tv_zlxj_chushi;
    /**
     * sex and bloods are stored as fields rather than locals because getMoreInfo reads them later,
     * from inside a response callback.
     */
    String sex;
    String bloods;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.zlxj_fragment, container, false);
        activity = getActivity();
        initView(inflate);
        return inflate;
    }

    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();
        initData();
    }

    /**
     * Binds every view field once; the callbacks write to these references, so they must be set
     * before initData runs.
     */
    private void initView(View inflate) {
        tv_zlxj_sex = inflate.findViewById(R.id.tv_zlxj_sex);
        tv_zlxj_nongli = inflate.findViewById(R.id.tv_zlxj_nongli);
        tv_zlxj_xiongji = inflate.findViewById(R.id.tv_zlxj_xiongji);
        tv_zlxj_shijv = inflate.findViewById(R.id.tv_zlxj_shijv);
        ll_zlxj_parent = inflate.findViewById(R.id.ll_zlxj_parent);
        tv_zlxj_blood = inflate.findViewById(R.id.tv_zlxj_blood);
        iv_zlxj_blood = inflate.findViewById(R.id.iv_zlxj_blood);
        tv_zlxj_mianxiang = inflate.findViewById(R.id.tv_zlxj_mianxiang);
        tv_zlxj_xingdong = inflate.findViewById(R.id.tv_zlxj_xingdong);
        tv_zlxj_sanguan = inflate.findViewById(R.id.tv_zlxj_sanguan);
        tv_zlxj_youdian = inflate.findViewById(R.id.tv_zlxj_youdian);
        tv_zlxj_qvedian = inflate.findViewById(R.id.tv_zlxj_qvedian);
        tv_zlxj_weiren = inflate.findViewById(R.id.tv_zlxj_weiren);
        tv_zlxj_tedian = inflate.findViewById(R.id.tv_zlxj_tedian);
        tv_zlxj_xingyun = inflate.findViewById(R.id.tv_zlxj_xingyun);
        tv_zlxj_chushi = inflate.findViewById(R.id.tv_zlxj_chushi);
    }

    /**
     * Reads all of its input from the fragment arguments. The name is split into characters and
     * each one is queried separately.
     */
    private void initData() {
        Bundle arguments = getArguments();
        sex = arguments.getString("sex");
        String nongli = arguments.getString("nongli");
        String fortune = arguments.getString("fortune");
        String message = arguments.getString("message");
        String xname = arguments.getString("xname");
        bloods = arguments.getString("bloods");
        tv_zlxj_sex.setText(sex);
        tv_zlxj_nongli.setText(nongli);
        tv_zlxj_xiongji.setText(fortune);


        // Turns space-separated pieces into two per line: even-indexed pieces get a trailing
        // space, odd ones a newline. For example, "a b c d" becomes "a b\nc d\n". A message with
        // no space is shown unchanged.
        if (message.contains(" ")) {
            String[] split = message.split(" ");
            message = "";
            for (int i = 0; i < split.length; i++) {
                if (i % 2 == 0) {
                    message = message + split[i] + " ";
                } else {
                    message = message + split[i] + "\n";
                }
            }
        }
        tv_zlxj_shijv.setText(message);


        //拆分姓名，逐字查询
        ArrayList<String> xinnamelist = new ArrayList<>();
        // Splits per code point, so a character outside the Basic Multilingual Plane stays whole.
        for (int i = 0; i < xname.length(); i = xname.offsetByCodePoints(i, 1)) {
            xinnamelist.add(xname.substring(i, xname.offsetByCodePoints(i, 1)));
        }


        // Uri.encode percent-encodes each character, so non-ASCII characters survive in the query
        // string.
        String url1 = "http://203.0.113.10:8060/Source.aspx?Name=";
        // One request is sent per character. Each row goes into ll_zlxj_parent after the rows of
        // earlier characters, whichever response is handled first.
        for (int i = 0; i < xinnamelist.size(); i++) {
            String newurl = url1 + Uri.encode(xinnamelist.get(i));
            // A final copy of the loop index lets the callback tag its row with the character's
            // position in the name.
            final int index = i;
            HttpUtil.doGetno(activity, newurl, new ReqCallback<Object>() {
                @Override
                public void onReqSuccess(Object result) throws JSONException {
                    JSONArray jsonArray = new JSONArray(result.toString());
                    ArrayList<ExNameBean> exnamelist = new ArrayList<>();
                    // An empty array adds no row and skips getMoreInfo, so that character is left
                    // out of the list.
                    if (jsonArray.length()>0){
                        for (int j = 0; j < jsonArray.length(); j++) {
                            ExNameBean exNameBean = GsonUtil.GsonToBean(jsonArray.get(j).toString(), ExNameBean.class);
                            exnamelist.add(exNameBean);
                        }
                        View inflate = View.inflate(activity, R.layout.item_zlxj_name, null);
                        TextView tv_item_zlxj_name = inflate.findViewById(R.id.tv_item_zlxj_name);
                        TextView tv_item_zlxj_piny = inflate.findViewById(R.id.tv_item_zlxj_piny);
                        TextView tv_item_zlxj_bushou = inflate.findViewById(R.id.tv_item_zlxj_bushou);
                        TextView tv_item_zlxj_wu = inflate.findViewById(R.id.tv_item_zlxj_wu);
                        RecyclerView rcl_item_zlxj = inflate.findViewById(R.id.rcl_item_zlxj);
                        // The header fields come from the first result only; the full list,
                        // including that first entry, goes to NameAdapter.
                        tv_item_zlxj_name.setText(exnamelist.get(0).getFName());
                        tv_item_zlxj_piny.setText("拼音：" + exnamelist.get(0).getPinY());
                        tv_item_zlxj_bushou.setText("部首：" + exnamelist.get(0).getRadical());
                        tv_item_zlxj_wu.setText("五行：" + exnamelist.get(0).getFive_line());

                        NameAdapter nameAdapter = new NameAdapter(R.layout.item_name_adapter, exnamelist);
                        //禁止列表纵向滚动
                        LinearLayoutManager layoutManager = new LinearLayoutManager(activity) {
                            @Override
                            public boolean canScrollVertically() {
                                return false;
                            }
                        };
                        rcl_item_zlxj.setLayoutManager(layoutManager);
                        rcl_item_zlxj.setAdapter(nameAdapter);
                        // The tag records the character's position so rows from responses that
                        // arrive out of order can still be sorted.
                        inflate.setTag(index);
                        int position = 0;
                        // Walks past children whose tag is smaller than this row's index and
                        // inserts before the first larger one. Example: rows tagged 0 and 2 are
                        // present and index 1 arrives; position stops at 1 because tag 2 is not
                        // less than 1, so the new row goes between them.
                        while (position < ll_zlxj_parent.getChildCount() && (int) ll_zlxj_parent.getChildAt(position).getTag() < index) {
                            position++;
                        }
                        ll_zlxj_parent.addView(inflate, position);
                        // Called once per character that returns results, so the blood profile may
                        // be requested several times; each reply overwrites the same views.
                        getMoreInfo();
                    }
                }

                @Override
                public void onReqFail(String errormsg) {

                }
            });
        }

    }

    /**
     * Builds the query from the bloods and sex values stored by initData, then parses the single
     * object in the reply into ZLXJMoreBean.
     */
    private void getMoreInfo() {


        String url1 = "http://203.0.113.10:8060/BloodType.aspx?Bool=";
        String url2 = "&Sex=";
        String newurl = url1 + bloods + url2 + sex;
        HttpUtil.doGet(activity, newurl, new ReqCallback<Object>() {
            @Override
            public void onReqSuccess(Object result) throws JSONException {
                ZLXJMoreBean zlxjMoreBean = GsonUtil.GsonToBean(result.toString(), ZLXJMoreBean.class);
                String type = zlxjMoreBean.getType();
                tv_zlxj_blood.setText(type);
                // Only the four exact strings AB, A, B and O pick an image; any other type leaves
                // the image background as it was while still showing the text.
                if (type.equals("AB")) {
                    iv_zlxj_blood.setBackgroundResource(R.drawable.ab);
                } else if (type.equals("A")) {
                    iv_zlxj_blood.setBackgroundResource(R.drawable.a);
                } else if (type.equals("B")) {
                    iv_zlxj_blood.setBackgroundResource(R.drawable.b);
                } else if (type.equals("O")) {
                    iv_zlxj_blood.setBackgroundResource(R.drawable.o);
                }
                // Each remaining view takes one field of the bean, replacing whatever an earlier
                // reply had written.
                tv_zlxj_mianxiang.setText(zlxjMoreBean.getShape());
                tv_zlxj_xingdong.setText(zlxjMoreBean.getHobby());
                tv_zlxj_sanguan.setText(zlxjMoreBean.getPeople());
                tv_zlxj_youdian.setText(zlxjMoreBean.getOptimallack());
                tv_zlxj_qvedian.setText(zlxjMoreBean.getCharacter());
                tv_zlxj_weiren.setText(zlxjMoreBean.getFeelings());
                tv_zlxj_tedian.setText(zlxjMoreBean.getMost());
                tv_zlxj_xingyun.setText(zlxjMoreBean.getLucky());
                tv_zlxj_chushi.setText(zlxjMoreBean.getEvaluation());
            }

            @Override
            public void onReqFail(String errormsg) {

            }
        });

    }
}
