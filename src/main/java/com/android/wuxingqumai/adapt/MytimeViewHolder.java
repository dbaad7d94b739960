/*
 * Gives typed access to the views of one live auction row by id: countdown fields, image, title,
 * and the lastperiod and rightnow groups. Every getter searches itemView again on each call, so
 * the result belongs to whatever row this holder currently wraps. A layout without that id yields
 * null.
 */
package com.android.wuxingqumai.adapt;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.wuxingqumai.R;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Row of the live auction lists; the list keeps the holder per item to update countdown, price
 * and last winner without a rebind.
 */
public class MytimeViewHolder extends BaseViewHolder {
    private int time_position;

    public MytimeViewHolder(View view) {
        super(view);
    }

    public void setTime_position(int time_position) {
        this.time_position = time_position;
    }

    /**
     * Shared by the TextView getters; the cast fails with ClassCastException if the layout gives
     * the id to a view that is not a TextView.
     */
    private TextView text(int id) {
        return (TextView) itemView.findViewById(id);
    }

    /**
     * Same pattern for the container ids; a LinearLayout subclass passes the cast, any other
     * ViewGroup does not.
     */
    private LinearLayout layout(int id) {
        return (LinearLayout) itemView.findViewById(id);
    }

    public TextView getCd_day() {
        return text(R.id.cd_day);
    }

    public TextView getCd_hour() {
        return text(R.id.cd_hour);
    }

    public TextView getCd_minute() {
        return text(R.id.cd_minute);
    }

    public TextView getKill_minute() {
        return text(R.id.kill_minute);
    }

    public TextView getKill_second() {
        return text(R.id.kill_second);
    }

    public TextView getKill_millsecond() {
        return text(R.id.kill_millsecond);
    }

    /**
     * Casts inline because neither helper returns an ImageView.
     */
    public ImageView getItem_grid_aishang_img() {
        return (ImageView) itemView.findViewById(R.id.item_grid_aishang_img);
    }

    public TextView getItem_grid_detail_like_title() {
        return text(R.id.item_grid_detail_like_title);
    }

    public LinearLayout getItem_lastperiod_failed() {
        return layout(R.id.item_lastperiod_failed);
    }

    public LinearLayout getItem_lastperiod_ll() {
        return layout(R.id.item_lastperiod_ll);
    }

    public TextView getItem_lastperiod_person() {
        return text(R.id.item_lastperiod_person);
    }

    public TextView getItem_rightnow_default() {
        return text(R.id.item_rightnow_default);
    }

    public LinearLayout getItem_rightnow_ll() {
        return layout(R.id.item_rightnow_ll);
    }

    public TextView getItem_rightnow_price() {
        return text(R.id.item_rightnow_price);
    }

    public LinearLayout getLl_count_down1() {
        return layout(R.id.ll_count_down1);
    }

    public LinearLayout getLl_count_down2() {
        return layout(R.id.ll_count_down2);
    }

    public TextView getRightnow_openteam() {
        return text(R.id.rightnow_openteam);
    }
}
