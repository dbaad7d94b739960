/*
 * Binds brand rows through BaseQuickAdapter, making the ll_dapai block visible and filling its
 * name, days-left text, discount text and image from each entry.
 */
package com.android.wuxingqumai.adapt;

import android.widget.ImageView;

import com.android.wuxingqumai.R;
import com.android.wuxingqumai.model.group.SortBrandData;
import com.android.wuxingqumai.utils.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MainListSortBrandAdapt extends BaseQuickAdapter<SortBrandData.DataBean.ListBean, BaseViewHolder> {

    public MainListSortBrandAdapt(int layoutResId, List<SortBrandData.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SortBrandData.DataBean.ListBean data) {
        // Set on every bind, so the block is shown whatever visibility the layout or a recycled
        // row held before.
        helper.setVisible(R.id.ll_dapai, true);

        helper.setText(R.id.item_list_sort_dapai_img_name, data.getCatname());
        // Values are joined into fixed phrases: an end_day of 3 reads 还剩3天, and a sale of 5 reads
        // 5折起.
        helper.setText(R.id.item_list_sort_dapai_img_time, "还剩" + data.getEnd_day() + "天");
        helper.setText(R.id.item_list_sort_dapai_img_count, data.getSale() + "折起");
        ObjectUtils.photo2(mContext,data.getThumb(),(ImageView) helper.getView(R.id.item_list_sort_dapai_img) );
    }
}
