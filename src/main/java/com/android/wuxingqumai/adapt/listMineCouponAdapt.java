/*
 * Binds coupons into a list row showing the title, amount and validity period. It then styles the
 * row by the adapter-wide type string given at construction. Type "1" gets the unused background
 * with orange highlights. The other styled case, for the exact string "2|3", swaps in the used
 * background and grey text.
 */
package com.android.wuxingqumai.adapt;

import android.graphics.Color;

import com.android.wuxingqumai.R;
import com.android.wuxingqumai.model.member.CouponListData;
import com.android.wuxingqumai.utils.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class listMineCouponAdapt extends BaseQuickAdapter<CouponListData.Mineyouhuiquandata, BaseViewHolder> {
    /**
     * List mode shared by all rows. It must be non-null, because switching on a null String throws
     * NullPointerException. A value that matches no case leaves colours and background as the
     * layout or a recycled row set them.
     */
    private String type;

    public listMineCouponAdapt(int layoutResId, List<CouponListData.Mineyouhuiquandata> data, String type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponListData.Mineyouhuiquandata item) {
        // Both dates are formatted before the check, so getStrTime also runs when the end time is
        // "0". getB_end_time must be non-null for the equals call.
        String start = ObjectUtils.getStrTime(item.getB_start_time(), "yyyy-MM-dd");
        String end = ObjectUtils.getStrTime(item.getB_end_time(), "yyyy-MM-dd");
        // An end time of "0" is shown as 有效期不限; any other end time shows the two yyyy-MM-dd dates
        // joined by two dashes.
        if (item.getB_end_time().equals("0")) {
            helper.setText(R.id.item_list_mine_youhuiquan_tv3, "有效期不限");
        } else {
            helper.setText(R.id.item_list_mine_youhuiquan_tv3, start + "--" + end);
        }
        helper.setText(R.id.item_list_mine_youhuiquan_tv1, item.getB_title());
        helper.setText(R.id.item_list_mine_youhuiquan_img, "￥" + item.getB_amount());

        switch (type) {
            //未使用
            case "1":
                // Background and all five text colours are set together so a recycled row takes on
                // the full palette of its mode.
                helper.setBackgroundRes(R.id.ll_noused, R.mipmap.mine_youhuiquan_bg);
                helper.setTextColor(R.id.item_list_mine_youhuiquan_tv1, Color.parseColor("#fca242"));
                helper.setTextColor(R.id.item_list_mine_youhuiquan_tv2, Color.parseColor("#333333"));
                helper.setTextColor(R.id.item_list_mine_youhuiquan_tv3, Color.parseColor("#333333"));
                helper.setTextColor(R.id.item_list_mine_youhuiquan_img, Color.parseColor("#fca242"));
                helper.setTextColor(R.id.dianpuquan, Color.parseColor("#fca242"));
                break;
            //已经使用和过期的
            case "2|3":
                helper.setBackgroundRes(R.id.ll_noused, R.mipmap.mine_youhuiquan_bg_used);
                helper.setTextColor(R.id.item_list_mine_youhuiquan_tv1, Color.parseColor("#5A5A5A"));
                helper.setTextColor(R.id.item_list_mine_youhuiquan_tv2, Color.parseColor("#5A5A5A"));
                helper.setTextColor(R.id.item_list_mine_youhuiquan_tv3, Color.parseColor("#5A5A5A"));
                helper.setTextColor(R.id.item_list_mine_youhuiquan_img, Color.parseColor("#5A5A5A"));
                helper.setTextColor(R.id.dianpuquan, Color.parseColor("#5A5A5A"));
                break;
        }
    }
}
