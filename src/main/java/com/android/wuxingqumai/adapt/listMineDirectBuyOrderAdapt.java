/*
 * Binds direct-purchase orders into a list row. It fills the order number and creation time, then
 * the first goods item's name, quantity, price, score price and image, then one action bar chosen
 * by the order's status id. Before each status case shows its own bar, hideBottom hides them all,
 * so a recycled row never keeps a bar from an earlier order. The action buttons are registered as
 * child click targets so the hosting screen handles pay, logistics, confirm-receipt and rating
 * taps.
 */
package com.android.wuxingqumai.adapt;

import android.widget.ImageView;
import android.widget.TextView;

import com.android.wuxingqumai.R;
import com.android.wuxingqumai.model.member.DirectBuyOrderList;
import com.android.wuxingqumai.utils.CommonUtils;
import com.android.wuxingqumai.utils.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class listMineDirectBuyOrderAdapt extends BaseQuickAdapter<DirectBuyOrderList.DataBean.ListBean, BaseViewHolder> {

    public listMineDirectBuyOrderAdapt(int layoutResId, List<DirectBuyOrderList.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DirectBuyOrderList.DataBean.ListBean data) {
        helper.setText(R.id.item_mineorder_number_tv, "订单号:" + data.getOrder_sn());
        // c_time is formatted by ObjectUtils.getStrTime into a full date and time.
        String time = ObjectUtils.getStrTime(data.getC_time(), "yyyy-MM-dd HH:mm:ss");
        helper.setText(R.id.item_mineorder_time, time);

        // An order with a null or empty goods list returns here, leaving its goods views, action
        // bars and click listeners unset for this row.
        if (data.getGoods_item() == null || data.getGoods_item().size() == 0) return;
        // Only the first goods item is shown, even when the order holds several.
        DirectBuyOrderList.DataBean.ListBean.GoodsItemBean goodsItemBean = data.getGoods_item().get(0);

        helper.setText(R.id.item_mineorder_goods_title, goodsItemBean.getName());
        helper.setText(R.id.item_mineorder_goods_num, "x" + goodsItemBean.getBuy_num());
        helper.setText(R.id.item_mineorder_goods_money, "¥" + goodsItemBean.getSell_price());
        helper.setText(R.id.item_mineorder_goods_score, goodsItemBean.getScore_price() + "积分");

        // Runs after the price text is set, passing the price view, the addfuhao view and the raw
        // sell price to CommonUtils.
        CommonUtils.SetPriceViewHideOrVisible((TextView) helper.getView(R.id.item_mineorder_goods_money),
                (TextView) helper.getView(R.id.addfuhao), goodsItemBean.getSell_price());

        //设置图片
        ObjectUtils.photo(mContext, goodsItemBean.getThumb(), (ImageView) helper.getView(R.id.item_mineorder_goods_img));

        // Status ids 100, 101, 102, 110 and 111 each call hideBottom and then show one bar. Any
        // other id skips hideBottom, so the bars keep whatever state the layout or a recycled row
        // had.
        switch (data.getStatus_id()) {
            case 100:
                hideBottom(helper);
                //取消订单
                helper.setVisible(R.id.item_list_mine_dingdang_daifukuang_ll, true);
                break;
            case 101:
                hideBottom(helper);
                //待发货
                helper.setVisible(R.id.item_list_mineorder_daifuahuo_ll, true);
                break;
            case 102:
                hideBottom(helper);
                //待收货
                helper.setVisible(R.id.item_list_mine_dingdang_daishouhuo_ll, true);
                break;
            case 110:
                hideBottom(helper);
                // A missing is_rate counts as not rated; only the exact string "1" shows the rated
                // bar.
                if (data.getIs_rate() == null || !data.getIs_rate().equals("1")) {
                    //未评价
                    helper.setVisible(R.id.item_list_mine_dingdang_daipinjia_ll, true);
                } else {
                    //已评价
                    helper.setVisible(R.id.item_list_mineorder_pinjia_ll, true);
                }
                break;
            case 111:
                hideBottom(helper);
                //交易关闭
                helper.setVisible(R.id.item_list_mineorder_cancel_ll, true);
                break;
        }
        // Registered on every row that has goods, whatever its status.
        helper.addOnClickListener(R.id.daishouhuo_wuliu);//查看物流
        helper.addOnClickListener(R.id.daishouhuo_queren);//待收货 确认收货
        helper.addOnClickListener(R.id.daifukuang_pay);//立即付款
        helper.addOnClickListener(R.id.daipinjia_pinjia);//待拼价 去拼价
    }


    /**
     * Hides all six action bars; each handled status calls this first and then shows exactly one.
     */
    private void hideBottom(BaseViewHolder helper) {
        helper.setVisible(R.id.item_list_mine_dingdang_daifukuang_ll, false);//取消订单
        helper.setVisible(R.id.item_list_mine_dingdang_daishouhuo_ll, false);//待收货 查看物流
        helper.setVisible(R.id.item_list_mine_dingdang_daipinjia_ll, false);//待拼价 去拼价
        helper.setVisible(R.id.item_list_mineorder_pinjia_ll, false);//已拼价
        helper.setVisible(R.id.item_list_mineorder_daifuahuo_ll, false);//待发货
        helper.setVisible(R.id.item_list_mineorder_cancel_ll, false);//交易关闭
    }
}
