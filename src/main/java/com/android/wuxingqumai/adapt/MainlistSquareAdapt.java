/*
 * Binds square list entries into a single row layout. Each row shows an avatar, the first goods
 * image, user name, time, team and original price, goods type, a description, how many people the
 * team still needs and a padded goods title. Only the goods image is registered as a child click
 * target.
 */
package com.android.wuxingqumai.adapt;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.wuxingqumai.R;
import com.android.wuxingqumai.model.group.MainSquareData;
import com.android.wuxingqumai.utils.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * One layout, passed in by the caller, is used for every row.
 */
public class MainlistSquareAdapt extends BaseQuickAdapter<MainSquareData.DataBean.ListBean, BaseViewHolder> {
    public MainlistSquareAdapt(int layoutResId, List<MainSquareData.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainSquareData.DataBean.ListBean listBean) {
        ((TextView)helper.getView(R.id.item_list_square_price_brfore)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        //用户头像
        ObjectUtils.photoCircle(mContext, listBean.getPhoto(), (ImageView) helper.getView(R.id.item_list_square_avatar));
        //商品图片
        ObjectUtils.photo(mContext, listBean.getThumb().get(0), (ImageView) helper.getView(R.id.item_list_square_thumb));
        //用户姓名
        helper.setText(R.id.item_list_square_name, listBean.getUsername());
        //时间
        helper.setText(R.id.item_list_square_time, listBean.getSquare_time());
        //当前价格
        helper.setText(R.id.item_list_square_price_after, "￥" + listBean.getTeam_price());
        //原价
        helper.setText(R.id.item_list_square_price_brfore, "￥" +listBean.getPrice());
        //商品类型
        helper.setText(R.id.item_list_square_title_type, listBean.getGoods_typename());
        //用户评价
        helper.setText(R.id.item_list_square_content, listBean.getSquare_desc());
        //还差几人成团
        int need_num = Integer.parseInt(listBean.getTeam_num()) - Integer.parseInt(listBean.getTeam_num_yes());
        // The remaining count is team_num minus team_num_yes, both parsed as integers; for
        // example, 5 and 3 give 2. The value is shown as computed, with no lower bound.
        helper.setText(R.id.item_list_square_num_need, need_num + "");

        //商品名称
        switch (listBean.getGoods_typename()){
            // The default branch is written first but still runs only when no case matches. The
            // spaces leave room for the type label: four-character types get the widest pad,
            // three-character ones a medium pad and all others the narrowest.
            default:
                helper.setText(R.id.item_list_square_title, "            "+listBean.getGoods_name());
                break;
            case "新人专享":
            case "免费试用":
                helper.setText(R.id.item_list_square_title, "                  "+listBean.getGoods_name());
                break;
            case "自选团":
            case "阶梯团":
            case "推广团":
                helper.setText(R.id.item_list_square_title, "               "+listBean.getGoods_name());
                break;
        }

        // Taps on the goods image reach the adapter's item-child click listener.
        helper.addOnClickListener(R.id.item_list_square_thumb);


    }
}
