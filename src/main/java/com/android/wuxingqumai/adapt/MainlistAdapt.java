/*
 * Binds group-buy goods rows into a RecyclerView using three layouts: view type 0 is a full list
 * row, type 1 a compact recommendation grid cell and type 3 a main-page grid card. For type 0
 * rows, convert first fills the fields shared by all goods. It then labels the title from the
 * item's typeid. Last, it applies the adapter-wide type string fixed at construction, which
 * switches the row into trial, lottery, AA-split or default mode and decides which status panels
 * and price blocks are visible. Child views registered with addOnClickListener report taps through
 * the adapter's item-child click listener.
 */
package com.android.wuxingqumai.adapt;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.wuxingqumai.R;
import com.android.wuxingqumai.model.group.MainList;
import com.android.wuxingqumai.utils.ObjectUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MainlistAdapt extends BaseMultiItemQuickAdapter<MainList.MainListdata.Mainlistdata, BaseViewHolder> {
    /**
     * Adapter-wide list mode from the constructor, not read per item. In view type 0 rows, "3"
     * selects trial, "6" lottery, "7" AA-split and any other value the default layout. It must be
     * non-null, since switching on a null String throws NullPointerException.
     */
    private String type;

    public MainlistAdapt(Context context, List<MainList.MainListdata.Mainlistdata> mainlistdata, String type) {
        super(mainlistdata);
        this.type = type;
        // BaseMultiItemQuickAdapter picks the layout from each item's getItemType(), so every item
        // must report 0, 1 or 3; no layout is registered for 2.
        addItemType(0, R.layout.item_list_main);
        addItemType(1, R.layout.item_grid_detail_like);
        addItemType(3, R.layout.item_grid_aishangmainpage);


    }


    @Override
    protected void convert(BaseViewHolder helper, MainList.MainListdata.Mainlistdata item) {
        // Branches on the view type registered in the constructor. Rows are recycled, so any view
        // a branch does not write keeps what the layout or the previously bound item left in it.
        switch (helper.getItemViewType()) {
            case 0:
                ((TextView)helper.getView(R.id.item_list_sort_aa_before)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中划线
                // The thumbnail is loaded through ObjectUtils.photo2, the same loader the two grid
                // branches use.
                ObjectUtils.photo2(mContext, item.getThumb(), (ImageView) helper.getView(R.id.main_list_item_image));

                // These shared count and team fields are written before the mode switch. The trial
                // and lottery branches later overwrite main_list_item_count and
                // main_list_item_alltuannumber2, so this order must be kept.
                helper.setText(R.id.main_list_item_count, item.getDiscount_price() + "折");
                helper.setText(R.id.main_list_item_tuannumber, item.getTeam_num() + "人团");
                helper.setText(R.id.ll_start_soon_num, item.getTeam_num() + "人团");
                helper.setText(R.id.ll_free_num, item.getTeam_num() + "人团");
                helper.setText(R.id.main_list_item_alltuannumber2, "已团" + item.getTeam_people_num() + "件");
                //设置团价钱
                String price1 = item.getTeam_price();
                // Only the leading currency sign (span 0 to 1) is set to 13dip; the price digits
                // keep the TextView's own size.
                SpannableString msp = new SpannableString("￥" + price1);
                msp.setSpan(new AbsoluteSizeSpan(13, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); //设置字体大小 true表示前面的字体大小单位为dip
                helper.setText(R.id.main_list_item_money_after, msp);
                ((TextView)helper.getView(R.id.main_list_item_money_before)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中划线
                helper.setText(R.id.main_list_item_money_before, "￥" + item.getPrice());
                // Start and end times must be integer strings, or parseInt throws
                // NumberFormatException. The item's run_time is compared with them below to
                // classify the activity as ended, running or upcoming.
                int endtime = Integer.parseInt(item.getEnd_time());
                int starttime = Integer.parseInt(item.getStart_time());
                int run_time = item.getRun_time();

                // The leading spaces leave room for the title_type label, and longer labels get
                // more spaces: the two-character 拼团 gets fewer than the four-character 新人专享.
                // Typeids 3 and 4 share the 限时秒杀 label. For any other typeid, neither view is
                // written here.
                switch (item.getTypeid()) {
                    case "1":
                        helper.setText(R.id.title_type, "拼团");
                        helper.setText(R.id.main_list_item_title, "             " + item.getName());
                        break;
                    case "2":
                        helper.setText(R.id.title_type, "新人专享");
                        helper.setText(R.id.main_list_item_title, "                     " + item.getName());
                        break;
                    case "3":
                        helper.setText(R.id.title_type, "限时秒杀");
                        helper.setText(R.id.main_list_item_title, "                     " + item.getName());
                        break;
                    case "4":
                        helper.setText(R.id.title_type, "限时秒杀");
                        helper.setText(R.id.main_list_item_title, "                     " + item.getName());
                        break;
                    case "5":
                        helper.setText(R.id.title_type, "免费试用");
                        helper.setText(R.id.main_list_item_title, "                     " + item.getName());
                        break;
                    case "6":
                        helper.setText(R.id.title_type, "抽奖");
                        helper.setText(R.id.main_list_item_title, "             " + item.getName());
                        break;
                    case "7":
                        helper.setText(R.id.title_type, "AA团");
                        helper.setText(R.id.main_list_item_title, "             " + item.getName());
                        break;
                    case "8":
                        helper.setText(R.id.title_type, "推广团");
                        helper.setText(R.id.main_list_item_title, "                 " + item.getName());
                        break;
                    case "9":
                        helper.setText(R.id.title_type, "自选团");
                        helper.setText(R.id.main_list_item_title, "                 " + item.getName());
                        break;
                    case "10":
                        helper.setText(R.id.title_type, "阶梯团");
                        helper.setText(R.id.main_list_item_title, "                 " + item.getName());
                        break;
                }
                switch (type) {

                    case "3":
                        //试用
                        helper.setText(R.id.main_list_item_count, "试用");
                        helper.setVisible(R.id.item_list_sort_lottory_time, true);

                        // The deadline is the item's end_time formatted by ObjectUtils.getStrTime
                        // as month, day, hour and minute.
                        String strendTime = ObjectUtils.getStrTime(item.getEnd_time(), "MM月dd日 HH:mm");
                        helper.setText(R.id.item_list_sort_lottory_time,  "截止时间"+ strendTime);

                        helper.setVisible(R.id.main_list_item_stock, true);
                        // Ended once run_time is past the end, running from the start through
                        // the end, upcoming while before the start.
                        if (run_time > endtime && run_time > starttime) {
                            // Each branch makes exactly one of ll_result, ll_free and
                            // ll_start_soon visible. For example, with start 100, end 200 and
                            // run_time 150, the middle branch shows ll_free and the limited stock
                            // count.
                            helper.setText(R.id.main_list_item_stock, "活动已经结束");
                            helper.setVisible(R.id.ll_result, true);//显示颜色字体
                            helper.setVisible(R.id.ll_free, false);
                            helper.setVisible(R.id.ll_start_soon, false);
                        } else if (run_time >= starttime && run_time <= endtime) {
                            helper.setText(R.id.main_list_item_stock, "限量" + item.getLuck_num() + "件");
                            helper.setVisible(R.id.ll_result, false);
                            helper.setVisible(R.id.ll_free, true);
                            helper.setVisible(R.id.ll_start_soon, false);
                        } else if (run_time < starttime) {
                            helper.setText(R.id.main_list_item_stock, "限量" + item.getLuck_num() + "件");
                            helper.setVisible(R.id.ll_result, false);
                            helper.setVisible(R.id.ll_free, false);
                            helper.setVisible(R.id.ll_start_soon, true);
                        }

                        // In trial and lottery modes, the sold-count slot shows the original price
                        // struck through instead.
                        helper.setText(R.id.main_list_item_alltuannumber2, "￥" + item.getPrice());
                        ((TextView)helper.getView(R.id.main_list_item_alltuannumber2)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中划线
                        break;
                    case "6":
                        //抽奖
                        helper.setText(R.id.main_list_item_count, "抽奖");
                        helper.setVisible(R.id.item_list_sort_lottory_time, true);

                        String strendTime1 = ObjectUtils.getStrTime(item.getEnd_time(), "MM月dd日 HH:mm");
                        helper.setText(R.id.item_list_sort_lottory_time, "截止时间"+ strendTime1);

                        // Uses the same ended, running and upcoming split as the trial branch.
                        // Here the running state shows main_list_item_go_kai instead of ll_free,
                        // and the stock text is not written.
                        if (run_time > endtime && run_time > starttime) {
                            helper.setVisible(R.id.ll_result, true);
                            helper.setVisible(R.id.main_list_item_go_kai, false);
                            helper.setVisible(R.id.ll_start_soon, false);
                        } else if (run_time >= starttime && run_time <= endtime) {
                            helper.setVisible(R.id.ll_result, false);
                            helper.setVisible(R.id.main_list_item_go_kai, true);//显示颜色字体
                            helper.setVisible(R.id.ll_start_soon, false);
                        } else if (run_time < starttime) {
                            helper.setVisible(R.id.ll_result, false);
                            helper.setVisible(R.id.main_list_item_go_kai, false);
                            helper.setVisible(R.id.ll_start_soon, true);
                        }

                        helper.setText(R.id.main_list_item_alltuannumber2, "￥" + item.getPrice());
                        ((TextView)helper.getView(R.id.main_list_item_alltuannumber2)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中划线
                        break;
                    case "7":
                        //AA团
                        helper.setVisible(R.id.ll_price_aa, true);
                        helper.setVisible(R.id.main_list_item_go_kai, true);
                        helper.setVisible(R.id.ll_price_normal, false);

                        SpannableString msp_aa = new SpannableString("￥" + item.getTeam_price());
                        msp_aa.setSpan(new AbsoluteSizeSpan(13, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); //设置字体大小 true表示前面的字体大小单位为dip
                        helper.setText(R.id.item_list_sort_aa_total, msp_aa);
                        helper.setText(R.id.item_list_sort_aa_before, "￥" + item.getPrice());//原价
                        helper.setText(R.id.item_list_sort_aa_tuanshu2, item.getTeam_num() + "人团总价:");
                        //省略小数点
                        double v = Double.parseDouble(price1);
                        int tuan = Integer.parseInt(item.getTeam_num());
                        String price = ObjectUtils.div(v, tuan, 2) + "";
                        String[] split = price.split("\\.");
                        if (split[1].equals("0")) {
                            price = split[0];
                        }
                        helper.setText(R.id.item_list_sort_aa_after, "每人" + price + "元");
                        break;
                    default:
                        // Any other mode only makes the go_kai button visible.
                        helper.setVisible(R.id.main_list_item_go_kai, true);
                        break;
                }

                // These listeners are registered on every view type 0 row, whatever the mode. Taps
                // on these views arrive through the adapter's OnItemChildClickListener, which
                // tells them apart by view id.
                helper.addOnClickListener(R.id.main_list_item_go_kai)
                        .addOnClickListener(R.id.ll_free)
                        .addOnClickListener(R.id.ll_start_soon)
                        .addOnClickListener(R.id.ll_result);

                break;
            // Compact grid cell showing the name, team price, original price struck through and
            // participant count.
            case 1:
                ((TextView)helper.getView(R.id.item_grid_detail_like_number_before)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中划线
                helper.setText(R.id.item_grid_detail_like_title, item.getName());
                helper.setText(R.id.item_grid_detail_like_number_after, "￥" + item.getTeam_price());
                helper.setText(R.id.item_grid_detail_like_number_before, "￥" + item.getPrice());
                helper.setText(R.id.item_grid_detail_like_tuanshu, item.getTeam_people_num() + "人参团");
                ObjectUtils.photo2(mContext, item.getThumb(), (ImageView) helper.getView(R.id.item_grid_detail_like_img));
                break;
            // Main-page grid card: image, team price and name.
            case 3:
                ObjectUtils.photo2(mContext, item.getThumb(), (ImageView) helper.getView(R.id.item_grid_aishang_img));
                helper.setText(R.id.item_rightnow_price, "￥" + item.getTeam_price());
                // Reuses the item_grid_detail_like_title id, so item_grid_aishangmainpage must
                // contain a view with that id.
                helper.setText(R.id.item_grid_detail_like_title, item.getName());
                break;



        }


    }
}
