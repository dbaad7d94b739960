/*
 * Binds each withdrawal record to one list row, showing its time, its amount with a ￥ prefix and
 * its status name. All three text views are overwritten on every bind, so a recycled row keeps no
 * old values.
 */
package com.android.wuxingqumai.adapt;

import com.android.wuxingqumai.R;
import com.android.wuxingqumai.model.member.CashRecordData;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

//提现明细 适配器
public class listMineMoneyRecordAdapt extends BaseQuickAdapter<CashRecordData.DataBean.ListBean, BaseViewHolder> {

    /**
     * The layout id and the initial list go to BaseQuickAdapter unchanged.
     */
    public listMineMoneyRecordAdapt(int layoutResId, List<CashRecordData.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CashRecordData.DataBean.ListBean item) {
        //提现时间
        helper.setText(R.id.item_list_mine_money_record_time, item.getAddtime());

        //提现金额
        helper.setText(R.id.item_list_mine_money_record_price, "￥" + item.getAmount());

        //提现状态
        helper.setText(R.id.item_list_mine_money_record_stauts ,item.getStatus_name());
    }
}
