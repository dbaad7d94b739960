/*
 * Uses the same grid cell pattern for the tj list of a DirectBuyGoodsDetail. A cell layout is
 * inflated once per new view, its four child views are cached in a ViewHolder kept as the view's
 * tag, and each getView call rebinds name, cover image, team price and struck-through price from
 * the entry at that position.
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
import com.android.wuxingqumai.model.detail.DirectBuyGoodsDetail;
import com.android.wuxingqumai.utils.ObjectUtils;

import java.util.List;

public class GridDirectBuyGoodsDetaillikeAdapt extends BaseAdapter {
    private List<DirectBuyGoodsDetail.DataBean.TjListBean> listdata;
    private LayoutInflater Inflater;
    private Context content;

    public GridDirectBuyGoodsDetaillikeAdapt(Context context, List<DirectBuyGoodsDetail.DataBean.TjListBean> list) {
        this.listdata = list;
        content = context;
        Inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list yields zero cells, so the grid never calls getView and listdata.get below is
        // not reached.
        return listdata == null ? 0 : listdata.size();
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
            convertView = Inflater.inflate(R.layout.item_grid_directbuy_goodsdetail_like, null);
            holder.item_grid_detail_like_img = (ImageView) convertView.findViewById(R.id.item_grid_detail_like_img);
            holder.item_grid_detail_like_title = (TextView) convertView.findViewById(R.id.item_grid_detail_like_title);
            holder.item_grid_detail_like_number_after =
                    (TextView) convertView.findViewById(R.id.item_grid_detail_like_number_after);

            holder.item_grid_detail_like_number_before =
                    (TextView) convertView.findViewById(R.id.item_grid_detail_like_number_before);
            // The tag carries the holder, so a recycled cell reuses its looked-up views in the
            // else branch.
            convertView.setTag(holder);

        } else {
            holder = (GridDirectBuyGoodsDetaillikeAdapt.ViewHolder) convertView.getTag();
        }

        // setFlags overwrites all paint flags, which is why anti-alias is passed together with
        // strike-through.
        holder.item_grid_detail_like_number_before.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG + Paint.ANTI_ALIAS_FLAG);

        DirectBuyGoodsDetail.DataBean.TjListBean data = listdata.get(position);


        holder.item_grid_detail_like_title.setText(data.getName());
        // The image comes from the img_cover field and is handed to ObjectUtils.photo2 with the
        // cached image view.
        ObjectUtils.photo2(content, data.getImg_cover(), holder.item_grid_detail_like_img);
        holder.item_grid_detail_like_number_after.setText("￥" + data.getTeam_price());
        // Both prices are plain string concatenation: a price of 59 shows as ￥59, and a null price
        // shows as ￥null.
        holder.item_grid_detail_like_number_before.setText("￥" + data.getPrice());


        return convertView;
    }

    static class ViewHolder {
        ImageView item_grid_detail_like_img;
        TextView item_grid_detail_like_title;
        TextView item_grid_detail_like_number_after;
        TextView item_grid_detail_like_number_before;
    }
}
