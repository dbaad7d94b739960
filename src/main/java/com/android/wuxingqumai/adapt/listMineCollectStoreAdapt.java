/*
 * Binds collected stores into a list row showing the store logo, store name and follower count
 * followed by 人关注. It shares the item_list_mine_collect_img and title ids with the goods
 * collection adapter but registers no child click targets.
 */
package com.android.wuxingqumai.adapt;

import android.widget.ImageView;

import com.android.wuxingqumai.R;
import com.android.wuxingqumai.model.detail.CollectStore;
import com.android.wuxingqumai.utils.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class listMineCollectStoreAdapt extends BaseQuickAdapter<CollectStore.DataBean.ListBean, BaseViewHolder> {
    public listMineCollectStoreAdapt(int layoutResId, List<CollectStore.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectStore.DataBean.ListBean listBean) {
        ObjectUtils.photo(mContext, listBean.getStore_logo(), (ImageView) helper.getView(R.id.item_list_mine_collect_img));
        helper.setText(R.id.item_list_mine_collect_title, listBean.getStore_name());
        // The layout given to the constructor must define item_list_mine_collect_number as well as
        // the image and title views.
        helper.setText(R.id.item_list_mine_collect_number, listBean.getStore_fav_num() + "人关注");
    }
}
