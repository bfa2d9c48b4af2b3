/*
 * Binds each ExNameBean in the list to a row built from the layout resource passed to the
 * constructor, showing the bean's source text.
 */
package com.zaldevia.shenxiao.myapp.adapter;

import android.support.annotation.Nullable;

import com.zaldevia.shenxiao.R;
import com.zaldevia.shenxiao.myapp.bean.ExNameBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class NameAdapter extends BaseQuickAdapter<ExNameBean, BaseViewHolder>{

    public NameAdapter(int layoutResId, @Nullable List<ExNameBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExNameBean item) {
        helper.setText(R.id.tv_item_name_adapter,item.getSource());
    }
}
