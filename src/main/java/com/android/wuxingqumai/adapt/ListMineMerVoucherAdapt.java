/*
 * Binds voucher rows through BaseQuickAdapter and styles each row by the list type chosen at
 * construction. Type 3 renders rows as expired; any other type renders them as usable, and there
 * the go-to-use control depends on each voucher's status. Image, title, summary and the start and
 * end times are filled in for both kinds.
 */
package com.android.wuxingqumai.adapt;

import android.widget.ImageView;

import com.android.wuxingqumai.R;
import com.android.wuxingqumai.model.member.MerVoucherListData;
import com.android.wuxingqumai.utils.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class ListMineMerVoucherAdapt extends BaseQuickAdapter<MerVoucherListData.ListBean, BaseViewHolder> {

    /**
     * Must not be null, since convert calls equals on it for every row.
     */
    private final String type;

    public ListMineMerVoucherAdapt(int layoutResId, ArrayList<MerVoucherListData.ListBean> data, String type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, MerVoucherListData.ListBean data) {

        ObjectUtils.photo2(mContext, data.getThumb(), (ImageView) helper.getView(R.id.voucher_img));

        if (!type.equals("3")) {//可使用
            helper.setTextColor(R.id.voucher_title, mContext.getResources().getColor(R.color.black));

            helper.setVisible(R.id.voucher_gotouser, true);
            helper.setVisible(R.id.voucher_detail, false);
            helper.setVisible(R.id.voucher_status, false);

            // This overrides the visibility set just above: only status 1 keeps the go-to-use
            // control, so a voucher with status 2 in a usable list shows none.
            if (data.getStatus() == 1) {
                helper.setVisible(R.id.voucher_gotouser, true);
            } else {
                helper.setVisible(R.id.voucher_gotouser, false);
            }
        } else {//过期
            helper.setTextColor(R.id.voucher_title, mContext.getResources().getColor(R.color.gray_text_color));
            helper.setVisible(R.id.voucher_gotouser, false);
            helper.setVisible(R.id.voucher_detail, false);
            helper.setVisible(R.id.voucher_status, false);
            // The expired look comes from the voucher_overdate image set as the background of
            // voucher_status_iv.
            helper.setBackgroundRes(R.id.voucher_status_iv, R.mipmap.voucher_overdate);
        }
        helper.setText(R.id.voucher_title, data.getTitle());
        helper.setText(R.id.voucher_summary, data.getSummary());
        helper.setText(R.id.start_time, data.getStart_time());
        helper.setText(R.id.end_time, data.getEnd_time());
    }
}
