/*
 * Backs a grid of direct-buy goods from a DirectBuyGoodsList. getView reuses a cached ViewHolder
 * when the grid recycles a cell and fills image, score, price and name from the entry at that
 * position. It also wires two tap targets, the whole-cell frame and the buy block, and both open
 * DirectBuyGoodsDetailActivity with the entry's id under the extra key detailid. The detail screen
 * is started through the Context given to the constructor.
 */
package com.android.wuxingqumai.adapt;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.wuxingqumai.R;
import com.android.wuxingqumai.activity.DirectBuyGoodsDetailActivity;
import com.android.wuxingqumai.model.group.DirectBuyGoodsList;
import com.android.wuxingqumai.utils.ObjectUtils;

import java.util.List;

public class GridMainMarketAdapt extends BaseAdapter
{
	private List<DirectBuyGoodsList.ListBean> listdata;
	private LayoutInflater Inflater;
	private Context content;

	public GridMainMarketAdapt(Context context, List<DirectBuyGoodsList.ListBean> list)
	{
		this.listdata = list;
		content = context;
		Inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount()
	{
		// A null list reports zero cells, so getView is never asked for one.
		return listdata == null ? 0 : listdata.size();
	}

	@Override
	public Object getItem(int position)
	{
		return null;
	}

	@Override
	public long getItemId(int i)
	{
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup viewGroup)
	{
		ViewHolder holder = new ViewHolder();
		if (convertView == null)
		{
			convertView = Inflater.inflate(R.layout.item_list_directbuy, null);
			holder.goods_list_item_image = (ImageView) convertView.findViewById(R.id.goods_list_item_image);
			holder.goods_list_item_score = (TextView) convertView.findViewById(R.id.goods_list_item_score);
			holder.goods_list_item_money = (TextView) convertView.findViewById(R.id.goods_list_item_money);
			holder.goods_list_item_title = (TextView) convertView.findViewById(R.id.goods_list_item_title);
			holder.goods_list_item_buy = (LinearLayout) convertView.findViewById(R.id.goods_list_item_buy);

			holder.directbuy_ll = (FrameLayout) convertView.findViewById(R.id.directbuy_ll);
			convertView.setTag(holder);

		} else
		{
			holder = (GridMainMarketAdapt.ViewHolder) convertView.getTag();
		}

		// Declared final so both anonymous listeners below can capture the entry bound to this
		// cell.
		final DirectBuyGoodsList.ListBean data = listdata.get(position);
		ObjectUtils.photo2(content, data.getThumb(), holder.goods_list_item_image);
		// A score of 200 shows as 200积分, and the price uses the ¥ prefix, so 15 becomes ¥15.
		holder.goods_list_item_score.setText(data.getScore() + "积分");
		holder.goods_list_item_money.setText("¥" + data.getPrice());
		holder.goods_list_item_title.setText(data.getName());

		// Listeners are set again on every bind and replace the ones a recycled cell carried, so a
		// tap opens the entry shown now, not the one first bound to the view.
		holder.directbuy_ll.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				Intent detail_intent = new Intent(content, DirectBuyGoodsDetailActivity.class);
				// The id travels under the key detailid, and the buy-block listener below puts it
				// the same way.
				detail_intent.putExtra("detailid", data.getId());
				content.startActivity(detail_intent);
			}
		});

		holder.goods_list_item_buy.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				Intent detail_intent = new Intent(content, DirectBuyGoodsDetailActivity.class);
				detail_intent.putExtra("detailid", data.getId());
				content.startActivity(detail_intent);
			}
		});

		return convertView;
	}

	static class ViewHolder
	{
		ImageView goods_list_item_image;
		TextView goods_list_item_score;
		TextView goods_list_item_money;
		TextView goods_list_item_title;
		LinearLayout goods_list_item_buy;
		FrameLayout directbuy_ll;
	}
}
