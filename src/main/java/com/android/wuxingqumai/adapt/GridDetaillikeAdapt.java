/*
 * Feeds a grid with entries from a MainList data list, one cell per entry. getView inflates
 * item_grid_detail_like only when the grid offers no recycled view, caches the five child views in
 * a ViewHolder kept as the view's tag, and then rebinds every field from the entry at that
 * position. Each cell shows name, thumbnail, team price, a struck-through regular price and a
 * people count.
 */
package com.android.wuxingqumai.adapt;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.wuxingqumai.R;
import com.android.wuxingqumai.model.group.MainList;
import com.android.wuxingqumai.utils.ObjectUtils;

import java.util.ArrayList;

public class GridDetaillikeAdapt extends BaseAdapter {
    /**
     * Held by reference and not copied, so changes the caller makes to this list appear once the
     * grid is told to refresh.
     */
    private ArrayList<MainList.MainListdata.Mainlistdata> listdata;
    private LayoutInflater Inflater;
    private Context content;

    public GridDetaillikeAdapt(Context context, ArrayList<MainList.MainListdata.Mainlistdata> list) {
        this.listdata = list;
        content = context;
        Inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The list must not be null here, because size() is called on it without a check.
        return listdata.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = new ViewHolder();
        if (convertView == null) {
            convertView = Inflater.inflate(R.layout.item_grid_detail_like, null);
            holder.item_grid_detail_like_img = (ImageView) convertView.findViewById(R.id.item_grid_detail_like_img);
            holder.item_grid_detail_like_title = (TextView) convertView.findViewById(R.id.item_grid_detail_like_title);
            holder.item_grid_detail_like_number_after =
                    (TextView) convertView.findViewById(R.id.item_grid_detail_like_number_after);

            holder.item_grid_detail_like_number_before =
                    (TextView) convertView.findViewById(R.id.item_grid_detail_like_number_before);

            holder.item_grid_detail_like_tuanshu = (TextView) convertView.findViewById(R.id.item_grid_detail_like_tuanshu);
            // Storing the holder as the tag lets the else branch below skip the findViewById
            // lookups when the grid hands back a recycled cell.
            convertView.setTag(holder);

        } else {
            holder = (GridDetaillikeAdapt.ViewHolder) convertView.getTag();
        }

        // setFlags replaces the whole flag set, so anti-alias is passed back in alongside
        // strike-through; the two constants are separate bits, so adding them gives the same value
        // as OR-ing them. This runs on every bind, whether the cell is new or recycled.
        holder.item_grid_detail_like_number_before.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG + Paint.ANTI_ALIAS_FLAG);

        MainList.MainListdata.Mainlistdata data = listdata.get(position);


        holder.item_grid_detail_like_title.setText(data.getName());
        ObjectUtils.photo2(content, data.getThumb(), holder.item_grid_detail_like_img);
        holder.item_grid_detail_like_number_after.setText("￥" + data.getTeam_price());
        holder.item_grid_detail_like_number_before.setText("￥" + data.getPrice());
        // For example, a team_people_num of 12 reads 已有12人参团.
        holder.item_grid_detail_like_tuanshu.setText("已有" + data.getTeam_people_num() + "人参团");


        return convertView;
    }

    static class ViewHolder {
        ImageView item_grid_detail_like_img;
        TextView item_grid_detail_like_title;
        TextView item_grid_detail_like_number_after;
        TextView item_grid_detail_like_number_before;
        TextView item_grid_detail_like_tuanshu;
    }
}
