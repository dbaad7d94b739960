/*
 * Binds time-limited sale rows through BaseQuickAdapter. Each row gets an image, a name, a team
 * price whose currency sign is drawn smaller, and a struck-through regular price. Then start, end
 * and run_time pick one of three states: ended, on sale with a sold-percentage bar, or upcoming
 * with the start time shown. Only the on-sale state with stock left registers a child click on the
 * buy block.
 */
package com.android.wuxingqumai.adapt;

import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.wuxingqumai.R;
import com.android.wuxingqumai.model.group.SortKillData;
import com.android.wuxingqumai.utils.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MainListSortKillAdapt extends BaseQuickAdapter<SortKillData.SortXianshiData.ListBean, BaseViewHolder> {

    public MainListSortKillAdapt(int layoutResId, List<SortKillData.SortXianshiData.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SortKillData.SortXianshiData.ListBean data) {


        TextView before = (TextView) helper.getView(R.id.item_list_sort_kill_before);
        // setFlags overwrites the paint flags, leaving strike-through set on its own, without
        // anti-alias.
        before.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);


        ObjectUtils.photo2(mContext, data.getThumb(), (ImageView) helper.getView(R.id.item_list_sort_kill_img));


        SpannableString msp = new SpannableString("￥" + data.getTeam_price());
        // The span covers index 0 to 1, which is only the ￥ sign, and sizes it to 13 dp because
        // the true flag means device-independent units; the digits keep the view's text size.
        msp.setSpan(new AbsoluteSizeSpan(13, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        helper.setText(R.id.item_list_sort_kill_title, data.getName());
        helper.setText(R.id.item_list_sort_kill_after, msp);
        helper.setText(R.id.item_list_sort_kill_before, "￥" + data.getPrice());


        // End and start must be numeric strings within int range, or parseInt throws. They are
        // compared directly with run_time, so all three share one unit.
        int endtime = Integer.parseInt(data.getEnd_time());
        int starttime = Integer.parseInt(data.getStart_time());
        int run_time = data.getRun_time();

        /**
         * 如果当前时间大于开始时间并且大于结束时间，活动已结束
         * 当前时间大于等于开始时间小于等于结束时间，立即抢购
         * 当前时间小于开始时间，活动即将开始
         */

        if (run_time > endtime && run_time > starttime) {//如果当前时间大于开始时间并且大于结束时间，活动已结束

            // With start 100 and end 200, a run_time of 250 lands here, 150 in the next branch and
            // 50 in the last one. Whenever end is not before start, every run_time falls into
            // exactly one branch.
            helper.setVisible(R.id.item_list_sort_kill_start_ll, true);
            helper.setVisible(R.id.item_list_sort_kill_time, true);
            helper.setVisible(R.id.item_list_sort_kill_kai_ll, false);

            helper.setText(R.id.item_list_sort_kill_time, "活动已结束");
            helper.setText(R.id.item_list_sort_kill_start_tv, "活动已结束");
            helper.setBackgroundRes(R.id.item_list_sort_kill_start_tv, R.drawable.corner_gray_bg);


        } else if (run_time >= starttime && run_time <= endtime) {//当前时间大于等于开始时间小于等于结束时间，立即抢购

            // The on-sale state swaps the status row for the progress and buy block.
            helper.setVisible(R.id.item_list_sort_kill_start_ll, false);
            helper.setVisible(R.id.item_list_sort_kill_time, false);
            helper.setVisible(R.id.item_list_sort_kill_kai_ll, true);

            helper.setText(R.id.item_list_sort_kill_progress_tv, "已售：" + data.getScale() + "%");
            // scale serves both as the percentage text and as the progress value: 40 shows 已售：40%
            // and sets the progress to 40.
            helper.setProgress(R.id.item_list_sort_kill_progress, data.getScale());

            if (data.getScale() == 100) {
                helper.setText(R.id.item_list_sort_kill_kai, "已被抢完");
                helper.setBackgroundRes(R.id.item_list_sort_kill_kai, R.drawable.corner_gray_bg);
                // Clearing the listener matters for recycled rows, because a row last bound as
                // buyable may still carry the click hook.
                helper.getView(R.id.item_list_sort_kill_kai_ll).setOnClickListener(null);
            } else {
                helper.setText(R.id.item_list_sort_kill_kai, "立即抢购");
                helper.setBackgroundRes(R.id.item_list_sort_kill_kai, R.drawable.corner_red_bg);
                // Registers the block with BaseQuickAdapter so taps on it reach the adapter's
                // item-child click callback.
                helper.addOnClickListener(R.id.item_list_sort_kill_kai_ll);
            }

        } else if (run_time < starttime) {//当前时间小于开始时间，活动即将开始

            helper.setVisible(R.id.item_list_sort_kill_start_ll, true);
            helper.setVisible(R.id.item_list_sort_kill_time, true);
            helper.setVisible(R.id.item_list_sort_kill_kai_ll, false);
            // strendTime holds the start time formatted by ObjectUtils.getStrTime with the pattern
            // MM月dd日 HH:mm, and it is shown followed by 开抢.
            String strendTime = ObjectUtils.getStrTime(data.getStart_time(), "MM月dd日 HH:mm");

            helper.setText(R.id.item_list_sort_kill_time, strendTime + "开抢");
            helper.setText(R.id.item_list_sort_kill_start_tv, "即将开始");
            helper.setBackgroundRes(R.id.item_list_sort_kill_start_tv, R.drawable.corner_kill_bg);

        }

    }
}
