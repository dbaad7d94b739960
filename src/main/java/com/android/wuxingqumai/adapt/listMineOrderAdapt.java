/*
 * Binds auction order rows into MyOrderUserViewHolder views and picks a layout section for each
 * row: type 3 rows show the live auction block, and all other rows are laid out by order_code.
 * Holders of live rows are kept in myViewHolderList, keyed by auction id, so
 * notifyUsernameDataAndRemove can write a newer bidder and price from updateBean straight into the
 * bound views without a rebind. Callers choose the auction with setCurrentId and fill updateBean
 * before that call. setMid supplies the current user's mid, which decides whether the action
 * button and the winning badge show on closed rows.
 */
package com.android.wuxingqumai.adapt;

import android.widget.ImageView;
import android.widget.TextView;

import com.android.wuxingqumai.R;
import com.android.wuxingqumai.model.auction.AuctionOrderListData;
import com.android.wuxingqumai.model.auction.UpdateAuctionBean;
import com.android.wuxingqumai.utils.MyLog;
import com.android.wuxingqumai.utils.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class listMineOrderAdapt extends BaseQuickAdapter<AuctionOrderListData.DataBean.ListBean, MyOrderUserViewHolder> {
    /**
     * Auction id chosen by setCurrentId; notifyUsernameDataAndRemove reads both maps with it.
     */
    private String id;
    /**
     * Latest bid per auction id, read only by notifyUsernameDataAndRemove.
     */
    private HashMap<String, UpdateAuctionBean> updateBean = new HashMap<>();
    /**
     * Maps an auction id to the holder now bound to that live (type 3) row; convert keeps it in
     * step as holders are recycled.
     */
    private HashMap<String, MyOrderUserViewHolder> myViewHolderList = new HashMap<>();
    /**
     * Current user's mid. The empty default only equals an order mid that is also empty, so in
     * practice winner views stay hidden until setMid is called.
     */
    private String Mid = "";

    /**
     * All rows share this one layout, so it must hold the views of all three sections that convert
     * switches between.
     */
    public listMineOrderAdapt(int layoutResId, List<AuctionOrderListData.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    /**
     * Returns the live map, so callers can put bids into it directly.
     */
    public HashMap<String, UpdateAuctionBean> getUpdateBean() {
        return updateBean;
    }

    /**
     * Keeps the caller's map itself; later changes the caller makes to that map are seen here.
     */
    public void setUpdateBean(HashMap<String, UpdateAuctionBean> updateBean) {
        this.updateBean = updateBean;

    }

    /**
     * Must be called before notifyUsernameDataAndRemove so that it looks up the intended auction.
     */
    public void setCurrentId(String currentid) {
        this.id = currentid;
    }

    public void setMid(String Mid) {
        this.Mid = Mid;
    }

    /**
     * 通知数据刷新
     */
    public void notifyUsernameDataAndRemove() {
        // Only an id whose holder is registered as a live row is touched. updateBean must then
        // hold an entry for that id, since get(id) is dereferenced with no check.
        if (myViewHolderList.containsKey(id)) {
            // A price of 0 or less leaves the shown bidder and price as they are. The views are
            // set directly, and the adapter's data list is not changed by this method.
            if (updateBean.get(id).getPrice() > 0) {
                myViewHolderList.get(id).getBid_people().setText(updateBean.get(id).getUsername());
                myViewHolderList.get(id).getAuctioning_price().setText("当前价: ￥" + updateBean.get(id).getPrice());
            }
        }
    }


    @Override
    protected void convert(final MyOrderUserViewHolder holder, AuctionOrderListData.DataBean.ListBean mineChoujiangdata) {
        // Removing through the map's values view deletes every mapping whose value is this holder,
        // so a holder now bound to a closed order is no longer written to by
        // notifyUsernameDataAndRemove.
        myViewHolderList.values().removeAll(Collections.singleton(holder));
        // Every path sets all three containers, auctioning_ll, auction_ll and promised_ll, so
        // exactly one shows: auctioning_ll here, promised_ll for order_code 10, and auction_ll for
        // every other code.
        if (mineChoujiangdata.getAuctioning_itemType() == 3) {//這里有兩種Item依據 type 來判斷，拍賣中(3)與一般顯示
            // The holder last bound for an id is kept; a holder rebound to another row drops its
            // old entry.
            myViewHolderList.put(mineChoujiangdata.getAuctioning_id(), holder);
            //拍賣品要顯示的
            ObjectUtils.photo2(mContext, mineChoujiangdata.getAuctioning_thumb(), (ImageView) holder.getView(R.id.item_list_mine_dingdang_img));
            //加入item位置 讓目前時間回傳  讓 settext() 比對該用哪個位置_開獎時間做置換動作
            holder.setTime_position(holder.getLayoutPosition());
            //這版 : 拍賣品顯示狀態
            holder.setVisible(R.id.auctioning_ll, true);//啟用拍賣中
            // Hiding the other two sections here matters because a recycled holder may last have
            // shown a closed or presale order.
            holder.setVisible(R.id.auction_ll, false);
            holder.setVisible(R.id.promised_ll, false);//啟用預售
            //市場價
            holder.setText(R.id.marking_price, mineChoujiangdata.getMarket_price());
            //決標價
            holder.setText(R.id.auctioning_price, "当前价: ￥" + mineChoujiangdata.getAuctioning_price());
            //得標人
            holder.setText(R.id.bid_people, mineChoujiangdata.getAuctioning_username());
        } else {//;拍賣結標
            MyLog.e("getOrder_code()", "" + mineChoujiangdata.getOrder_code());
            // Reset before the switch because case 9 hides this row. Without the reset, a holder
            // recycled from a case 9 row would keep the bid count hidden.
            holder.setVisible(R.id.bid_number2_ll, true);
            // Cases 1, 2, 4 and 5 differ only in the button label. Default uses the same layout
            // but leaves waiting_topay_tv's visibility and text as the holder last had them. Case
            // 10 fills only the presale section.
            switch (mineChoujiangdata.getOrder_code()) {
                case 1://'待支付',
                    //這版 : 拍賣品顯示狀態
                    holder.setVisible(R.id.auctioning_ll, false);//啟用拍賣中
                    holder.setVisible(R.id.promised_ll, false);//啟用預售
                    holder.setVisible(R.id.auction_ll, true);//啟用結標
                    //拍賣品要顯示的
                    ImageView v = holder.getView(R.id.item_list_mine_dingdang_img2);
                    ObjectUtils.photo2(mContext, mineChoujiangdata.getThumb(), v);
                    // HH is the 24-hour clock; formatting uses the device's default time zone and
                    // locale.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                    // c_time holds Unix seconds, so "1600000000" becomes 1600000000000 ms.
                    // Integer.parseInt throws NumberFormatException for non-digits or values past
                    // 2147483647. The multiply is done in long, so it cannot overflow.
                    long ll = Integer.parseInt(mineChoujiangdata.getC_time());
                    long msl = ll * 1000;
                    String date = sdf.format(new java.util.Date(msl));
                    //結標時間
                    ((TextView) holder.getView(R.id.turnover_time)).setText(date);
                    //市場價
                    ((TextView) holder.getView(R.id.marking_price2)).setText(mineChoujiangdata.getMarket_price());
                    //決標價
                    ((TextView) holder.getView(R.id.turnover_price)).setText(mineChoujiangdata.getPrice());
                    //出價次數
                    ((TextView) holder.getView(R.id.bid_number2)).setText(mineChoujiangdata.getMid_count());
                    //得標人
                    ((TextView) holder.getView(R.id.turnover_people)).setText(mineChoujiangdata.getUsername());

                    // Saving is the share of the market price not paid: price "80" with market
                    // "100" gives percent 80 and savepercent 20, shown as "20.00%".
                    // Float.parseFloat throws NumberFormatException on non-numeric text. A market
                    // price of 0 gives float infinity or NaN rather than an exception.
                    float p1, p2;
                    p1 = Float.parseFloat(mineChoujiangdata.getPrice());
                    p2 = Float.parseFloat(mineChoujiangdata.getMarket_price());
                    float percent = p1 / p2 * 100f;
                    float savepercent = 100f - percent;
                    // "0.00" keeps one integer digit, so 0.5 formats as "0.50". Rounding is
                    // DecimalFormat's default, HALF_EVEN.
                    DecimalFormat df = new DecimalFormat("0.00");
                    String aishang_savepercent = df.format(savepercent);// 格式化小数
                    // The empty-string prefix forces string concatenation; the % sign is appended
                    // after formatting.
                    holder.setText(R.id.save_percent, "" + aishang_savepercent + "%");
                    //去领取
                    holder.setVisible(R.id.waiting_topay_tv, true);
                    holder.setText(R.id.waiting_topay_tv, "去领取");
                    break;
                case 2://'中獎已支付',
                    //這版 : 拍賣品顯示狀態
                    holder.setVisible(R.id.auctioning_ll, false);//啟用拍賣中
                    holder.setVisible(R.id.promised_ll, false);//啟用預售
                    holder.setVisible(R.id.auction_ll, true);//啟用結標
                    // Here the button is made visible before the texts are set, unlike case 1; the
                    // order of these calls does not change the result.
                    holder.setVisible(R.id.waiting_topay_tv, true);
                    //拍賣品要顯示的
                    ImageView v1 = holder.getView(R.id.item_list_mine_dingdang_img2);
                    ObjectUtils.photo2(mContext, mineChoujiangdata.getThumb(), v1);
                    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                    long ll1 = Integer.parseInt(mineChoujiangdata.getC_time());
                    long msl1 = ll1 * 1000;
                    String date1 = sdf1.format(new java.util.Date(msl1));
                    //結標時間
                    ((TextView) holder.getView(R.id.turnover_time)).setText(date1);
                    //市場價
                    ((TextView) holder.getView(R.id.marking_price2)).setText(mineChoujiangdata.getMarket_price());
                    //決標價
                    ((TextView) holder.getView(R.id.turnover_price)).setText(mineChoujiangdata.getPrice());
                    //出價次數
                    ((TextView) holder.getView(R.id.bid_number2)).setText(mineChoujiangdata.getMid_count());
                    //得標人
                    ((TextView) holder.getView(R.id.turnover_people)).setText(mineChoujiangdata.getUsername());

                    // Each case needs new local names because all cases of a switch share one
                    // block scope.
                    float p11, p22;
                    p11 = Float.parseFloat(mineChoujiangdata.getPrice());
                    p22 = Float.parseFloat(mineChoujiangdata.getMarket_price());
                    float percent1 = p11 / p22 * 100f;
                    float savepercent1 = 100f - percent1;
                    DecimalFormat df1 = new DecimalFormat("0.00");
                    String aishang_savepercent1 = df1.format(savepercent1);// 格式化小数
                    holder.setText(R.id.save_percent, "" + aishang_savepercent1 + "%");
                    //去支付
                    holder.setText(R.id.waiting_topay_tv, "去支付");
                    break;
                case 4://'中獎已發貨',
                    //這版 : 拍賣品顯示狀態
                    holder.setVisible(R.id.auctioning_ll, false);//啟用拍賣中
                    holder.setVisible(R.id.promised_ll, false);//啟用預售
                    holder.setVisible(R.id.auction_ll, true);//啟用結標
                    holder.setVisible(R.id.waiting_topay_tv, true);
                    //拍賣品要顯示的
                    ImageView v4 = holder.getView(R.id.item_list_mine_dingdang_img2);
                    ObjectUtils.photo2(mContext, mineChoujiangdata.getThumb(), v4);
                    SimpleDateFormat sdf4 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                    long ll4 = Integer.parseInt(mineChoujiangdata.getC_time());
                    long msl4 = ll4 * 1000;
                    String date4 = sdf4.format(new java.util.Date(msl4));
                    //結標時間
                    ((TextView) holder.getView(R.id.turnover_time)).setText(date4);
                    //市場價
                    ((TextView) holder.getView(R.id.marking_price2)).setText(mineChoujiangdata.getMarket_price());
                    //決標價
                    ((TextView) holder.getView(R.id.turnover_price)).setText(mineChoujiangdata.getPrice());
                    //出價次數
                    ((TextView) holder.getView(R.id.bid_number2)).setText(mineChoujiangdata.getMid_count());
                    //得標人
                    ((TextView) holder.getView(R.id.turnover_people)).setText(mineChoujiangdata.getUsername());

                    // Each case repeats the full computation, so any change to how the saving is
                    // shown must be made in cases 1, 2, 4, 5 and default.
                    float p111, p222;
                    p111 = Float.parseFloat(mineChoujiangdata.getPrice());
                    p222 = Float.parseFloat(mineChoujiangdata.getMarket_price());
                    float percent4 = p111 / p222 * 100f;
                    float savepercent4 = 100f - percent4;
                    DecimalFormat df4 = new DecimalFormat("0.00");
                    String aishang_savepercent4 = df4.format(savepercent4);// 格式化小数
                    holder.setText(R.id.save_percent, "" + aishang_savepercent4 + "%");
                    //确认收货
                    holder.setText(R.id.waiting_topay_tv, "确认收货");
                    break;
                case 5://'收貨完成'
                    //這版 : 拍賣品顯示狀態
                    holder.setVisible(R.id.auctioning_ll, false);//啟用拍賣中
                    holder.setVisible(R.id.promised_ll, false);//啟用預售
                    holder.setVisible(R.id.auction_ll, true);//啟用結標
                    holder.setVisible(R.id.waiting_topay_tv, true);
                    //拍賣品要顯示的
                    ImageView v5 = holder.getView(R.id.item_list_mine_dingdang_img2);
                    ObjectUtils.photo2(mContext, mineChoujiangdata.getThumb(), v5);
                    SimpleDateFormat sdf5 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                    long ll5 = Integer.parseInt(mineChoujiangdata.getC_time());
                    long msl5 = ll5 * 1000;
                    String date5 = sdf5.format(new java.util.Date(msl5));
                    //結標時間
                    ((TextView) holder.getView(R.id.turnover_time)).setText(date5);
                    //市場價
                    ((TextView) holder.getView(R.id.marking_price2)).setText(mineChoujiangdata.getMarket_price());
                    //決標價
                    ((TextView) holder.getView(R.id.turnover_price)).setText(mineChoujiangdata.getPrice());
                    //出價次數
                    ((TextView) holder.getView(R.id.bid_number2)).setText(mineChoujiangdata.getMid_count());
                    //得標人
                    ((TextView) holder.getView(R.id.turnover_people)).setText(mineChoujiangdata.getUsername());

                    float p1111, p2222;
                    p1111 = Float.parseFloat(mineChoujiangdata.getPrice());
                    p2222 = Float.parseFloat(mineChoujiangdata.getMarket_price());
                    float percent5 = p1111 / p2222 * 100f;
                    float savepercent5 = 100f - percent5;
                    DecimalFormat df5 = new DecimalFormat("0.00");
                    String aishang_savepercent5 = df5.format(savepercent5);// 格式化小数
                    holder.setText(R.id.save_percent, "" + aishang_savepercent5 + "%");
                    //去晒单
                    holder.setText(R.id.waiting_topay_tv, "去晒单");

                    break;
                // Presale rows use their own image view, img3, and time view, turnover_time1.
                case 10://'預售(商品流拍，自動預售)',
                    //这版 : 拍賣品顯示狀態
                    holder.setVisible(R.id.auctioning_ll, false);//啟用拍賣中
                    holder.setVisible(R.id.promised_ll, true);//啟用預售
                    holder.setVisible(R.id.auction_ll, false);//啟用結標
                    //拍賣品要顯示的
                    ImageView v10 = holder.getView(R.id.item_list_mine_dingdang_img3);
                    ObjectUtils.photo2(mContext, mineChoujiangdata.getThumb(), v10);
                    SimpleDateFormat sdf10 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                    long ll10 = Integer.parseInt(mineChoujiangdata.getC_time());
                    long msl10 = ll10 * 1000;
                    String date10 = sdf10.format(new java.util.Date(msl10));
                    //結標時間
                    ((TextView) holder.getView(R.id.turnover_time1)).setText(date10);
                    // No prices, bid count, saving or button label are set for presale rows.
                    break;
                case 9://'流拍'
                    //這版 : 拍賣品顯示狀態
                    holder.setVisible(R.id.auctioning_ll, false);//啟用拍賣中
                    holder.setVisible(R.id.promised_ll, false);//啟用預售
                    // A failed auction reuses the closed-auction section but skips the bid count.
                    holder.setVisible(R.id.auction_ll, true);//啟用結標
                    //拍賣品要顯示的
                    ImageView v9 = holder.getView(R.id.item_list_mine_dingdang_img2);
                    ObjectUtils.photo2(mContext, mineChoujiangdata.getThumb(), v9);
                    SimpleDateFormat sdf9 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                    long ll9 = Integer.parseInt(mineChoujiangdata.getC_time());
                    long msl9 = ll9 * 1000;
                    String date9 = sdf9.format(new java.util.Date(msl9));
                    //結標時間
                    ((TextView) holder.getView(R.id.turnover_time)).setText(date9);
                    //市場價
                    ((TextView) holder.getView(R.id.marking_price2)).setText(mineChoujiangdata.getMarket_price());
                    //決標價
                    ((TextView) holder.getView(R.id.turnover_price)).setText(mineChoujiangdata.getPrice());
                    //流拍不顯示出價次數
                    holder.setVisible(R.id.bid_number2_ll, false);
                    //得標人
                    ((TextView) holder.getView(R.id.turnover_people)).setText(mineChoujiangdata.getUsername());

                    // The price ratio is not computed here, so "0%" is shown for any prices.
                    holder.setText(R.id.save_percent, "0%");
                    // Hidden whatever the mid check below decides, since that check can only hide
                    // the button, never show it.
                    holder.setVisible(R.id.waiting_topay_tv, false);
                    break;
                // Any order_code not listed above, such as 3 on a row whose itemType is not 3,
                // lands here.
                default://未知狀態照結標處置
                    //這版 : 拍賣品顯示狀態
                    holder.setVisible(R.id.auctioning_ll, false);//啟用拍賣中
                    holder.setVisible(R.id.promised_ll, false);//啟用預售
                    holder.setVisible(R.id.auction_ll, true);//啟用結標
                    //拍賣品要顯示的
                    ImageView v11 = holder.getView(R.id.item_list_mine_dingdang_img2);
                    ObjectUtils.photo2(mContext, mineChoujiangdata.getThumb(), v11);
                    SimpleDateFormat sdf11 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                    long ll11 = Integer.parseInt(mineChoujiangdata.getC_time());
                    long msl11 = ll11 * 1000;
                    String date11 = sdf11.format(new java.util.Date(msl11));
                    //結標時間
                    ((TextView) holder.getView(R.id.turnover_time)).setText(date11);
                    //市場價
                    ((TextView) holder.getView(R.id.marking_price2)).setText(mineChoujiangdata.getMarket_price());
                    //決標價
                    ((TextView) holder.getView(R.id.turnover_price)).setText(mineChoujiangdata.getPrice());
                    //出價次數
                    ((TextView) holder.getView(R.id.bid_number2)).setText(mineChoujiangdata.getMid_count());
                    //得標人
                    ((TextView) holder.getView(R.id.turnover_people)).setText(mineChoujiangdata.getUsername());

                    float p111111, p222222;
                    p111111 = Float.parseFloat(mineChoujiangdata.getPrice());
                    p222222 = Float.parseFloat(mineChoujiangdata.getMarket_price());
                    float percent11 = p111111 / p222222 * 100f;
                    float savepercent11 = 100f - percent11;
                    DecimalFormat df11 = new DecimalFormat("0.00");
                    String aishang_savepercent11 = df11.format(savepercent11);// 格式化小数
                    // No button text or visibility is set on this path, so the mid check below is
                    // the only change it makes to waiting_topay_tv.
                    holder.setText(R.id.save_percent, "" + aishang_savepercent11 + "%");

                    break;
            }
            //看我是不是得标人 是的话要显示标签
            if (!Mid.equals(mineChoujiangdata.getMid())) {
                holder.setVisible(R.id.waiting_topay_tv, false);//领取等
                holder.setVisible(R.id.item_list_mine_dingdang_winning_bg, false);//得标标签

            } else {
                // For the user's own win, the button keeps whatever visibility the case above gave
                // it.
                holder.setVisible(R.id.item_list_mine_dingdang_winning_bg, true);//得标标签
            }

        }
        //去支付的btn监听
        holder.addOnClickListener(R.id.waiting_topay_tv);
        //继续拍卖
        holder.addOnClickListener(R.id.go_on_auctioning_ll);

    }


}
