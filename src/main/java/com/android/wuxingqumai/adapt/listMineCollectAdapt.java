/*
 * Binds collected goods into a list row showing the thumbnail, name, team price with a smaller
 * currency sign, and team size. Two child views, the start-team area and the collect toggle, are
 * registered so the hosting screen handles their taps through the adapter's item-child click
 * listener.
 */
package com.android.wuxingqumai.adapt;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.widget.ImageView;

import com.android.wuxingqumai.R;
import com.android.wuxingqumai.model.member.CollectListGoodsData;
import com.android.wuxingqumai.utils.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class listMineCollectAdapt extends BaseQuickAdapter<CollectListGoodsData.MineCollectData.MineCollectdata, BaseViewHolder> {
    public listMineCollectAdapt(int layoutResId, List<CollectListGoodsData.MineCollectData.MineCollectdata> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectListGoodsData.MineCollectData.MineCollectdata listBean) {
        //图片
        ObjectUtils.photo(mContext, listBean.getGoods_thumb(), (ImageView) helper.getView(R.id.item_list_mine_collect_img));
        SpannableString msp = new SpannableString("￥" + listBean.getGoods_team_price());
        // Only the currency sign at index 0 is set to 10dip; the price digits keep the layout's
        // text size.
        msp.setSpan(new AbsoluteSizeSpan(10, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); //设置字体大小 true表示前面的字体大小单位为dip
        //标题
        helper.setText(R.id.item_list_mine_collect_title, listBean.getGoods_name());
        //价格
        helper.setText(R.id.item_list_mine_collect_money, msp);
        //人团几人
        helper.setText(R.id.item_list_mine_collect_tuanshu, listBean.getGoods_team_num() + "人团");

        // Both ids must exist in the row layout passed to the constructor, since registering a
        // listener looks the view up in the row.
        helper.addOnClickListener(R.id.item_list_mine_collect_kaituan_ll);
        helper.addOnClickListener(R.id.item_list_mine_collect_collect);
    }
}
