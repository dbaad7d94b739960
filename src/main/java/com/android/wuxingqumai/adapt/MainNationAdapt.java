/*
 * Binds nation rows through BaseQuickAdapter, showing the ll_nation block with each entry's
 * catname and thumbnail.
 */
package com.android.wuxingqumai.adapt;

import android.widget.ImageView;

import com.android.wuxingqumai.R;
import com.android.wuxingqumai.model.group.SortNationData;
import com.android.wuxingqumai.utils.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MainNationAdapt extends BaseQuickAdapter<SortNationData.Nationdata, BaseViewHolder> {

    public MainNationAdapt(int layoutResId, List<SortNationData.Nationdata> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SortNationData.Nationdata data) {
        // Made visible on every bind, so a recycled row never keeps a hidden block.
        helper.setVisible(R.id.ll_nation, true);
        helper.setText(R.id.item_list_main_haitao_city, data.getCatname());
        // The image goes into the view with id item_list_sort_dapai_img, the same id the brand
        // rows use, so this row layout must contain a view with that id.
        ObjectUtils.photo2(mContext,data.getThumb(),(ImageView) helper.getView(R.id.item_list_sort_dapai_img) );
    }
}
