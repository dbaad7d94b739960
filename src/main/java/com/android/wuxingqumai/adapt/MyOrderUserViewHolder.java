package com.android.wuxingqumai.adapt;

import android.view.View;
import android.widget.TextView;

import com.android.wuxingqumai.R;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Row of my auction orders; running rows keep their holder so live prices can be written in.
 */
public class MyOrderUserViewHolder extends BaseViewHolder {
    private int time_position;

    public MyOrderUserViewHolder(View view) {
        super(view);
    }

    public void setTime_position(int time_position) {
        this.time_position = time_position;
    }

    public TextView getAuctioning_price() {
        return (TextView) itemView.findViewById(R.id.auctioning_price);
    }

    public TextView getBid_people() {
        return (TextView) itemView.findViewById(R.id.bid_people);
    }
}
