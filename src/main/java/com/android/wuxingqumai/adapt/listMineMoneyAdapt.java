/*
 * Binds each cash detail entry to one list row, filling the source, description, time, total and
 * commission text views from the entry's getters, with the ￥ sign in front of both amounts.
 */
package com.android.wuxingqumai.adapt;

import com.android.wuxingqumai.R;
import com.android.wuxingqumai.model.member.CashData;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

//金额明细 适配器
public class listMineMoneyAdapt extends BaseQuickAdapter<CashData.DataBean.ListBean, BaseViewHolder> {

    /**
     * The layout must contain every view id that convert writes to.
     */
    public listMineMoneyAdapt(int layoutResId, List<CashData.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CashData.DataBean.ListBean item) {
        //铜板明细来源
        helper.setText(R.id.item_list_mine_money_from, item.getWhereFrom());
        //铜板明细描述
        helper.setText(R.id.item_list_mine_money_tip, item.getDesc());
        //铜板消费时间
        helper.setText(R.id.item_list_mine_money_time, item.getAddtime());
        //铜板明细消费金额
        helper.setText(R.id.item_list_mine_money_price, "￥" + item.getTotal());
        // Commission gets the same ￥ prefix as the total. String concatenation prints a null value
        // as "null", so a missing amount shows as "￥null".
        helper.setText(R.id.item_list_mine_money_c, "￥" + item.getCommission());


    }
}
