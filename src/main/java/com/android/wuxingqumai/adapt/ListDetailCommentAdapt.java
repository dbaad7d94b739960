/*
 * Binds one comment entry per list row through BaseQuickAdapter. Nickname, time and text go to
 * their text views, the star field becomes a rating, and the avatar goes to
 * ObjectUtils.photoCircle with the row's image view.
 */
package com.android.wuxingqumai.adapt;

import android.widget.ImageView;

import com.android.wuxingqumai.R;
import com.android.wuxingqumai.model.detail.Pingjia;
import com.android.wuxingqumai.utils.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ListDetailCommentAdapt extends BaseQuickAdapter<Pingjia.PingjiaData.Pingjiadata, BaseViewHolder> {

    public ListDetailCommentAdapt(int layoutResId, List<Pingjia.PingjiaData.Pingjiadata> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Pingjia.PingjiaData.Pingjiadata data) {
        helper.setText(R.id.item_item_detail_comment_name, data.getNickname());
        helper.setText(R.id.item_item_detail_comment_time, data.getC_time());
        helper.setText(R.id.item_item_detail_comment_comment, data.getContent());

        // getStar returns a string, so it must hold a plain integer: "4" sets a rating of 4, while
        // anything else, or null, makes parseInt throw.
        helper.setRating(R.id.item_item_detail_comment_star, Integer.parseInt(data.getStar()));

        ObjectUtils.photoCircle(mContext, data.getAvatar(), (ImageView) helper.getView(R.id.item_item_detail_comment_img));

    }
}
