/*
 * Shows one screen, chosen by the "title" string extra of the launching Intent. onCreate reads the
 * title, passes it to initTitle, binds the toolbar and, on a fresh start only, calls initUI.
 * initUI maps the title to a fragment placed in R.id.frament and forwards further Intent extras to
 * it. For the empty title and "客服" the hosted Fragment_Main_WebView hands its WebView back through
 * SendMessageValue. onKeyDown then uses that WebView so Back steps through page history before the
 * activity finishes.
 */
package com.android.wuxingqumai.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.wuxingqumai.R;
import com.android.wuxingqumai.app.BaseActivity;
import com.android.wuxingqumai.fragment.Fragment2;
import com.android.wuxingqumai.fragment.detail.Fragment_Detail_DirectBuy_GoodsDetail_Comment;
import com.android.wuxingqumai.fragment.detail.Fragment_Detail_GoodsDetail_Comment;
import com.android.wuxingqumai.fragment.detail.Fragment_Detail_GoodsDetail_DetailWeb;
import com.android.wuxingqumai.fragment.detail.Fragment_DirectBuy_FirmOrder;
import com.android.wuxingqumai.fragment.detail.Fragment_Order_Address;
import com.android.wuxingqumai.fragment.detail.Fragment_Store_Info;
import com.android.wuxingqumai.fragment.group.Fragment_BidHistory;
import com.android.wuxingqumai.fragment.group.Fragment_DirectBuy;
import com.android.wuxingqumai.fragment.group.Fragment_HistoryTrendingChart;
import com.android.wuxingqumai.fragment.group.Fragment_Main_Type_Result;
import com.android.wuxingqumai.fragment.group.Fragment_Main_WebView;
import com.android.wuxingqumai.fragment.group.Fragment_OrderToShare;
import com.android.wuxingqumai.fragment.group.Fragment_VoucherPay;
import com.android.wuxingqumai.fragment.group.Fragment_group_BrandNation_Sort;
import com.android.wuxingqumai.fragment.member.Fragment_FeedBack;
import com.android.wuxingqumai.fragment.member.Fragment_Mine_AboutUs;
import com.android.wuxingqumai.fragment.member.Fragment_Mine_Address;
import com.android.wuxingqumai.fragment.member.Fragment_Mine_Coin_Detail;
import com.android.wuxingqumai.fragment.member.Fragment_Mine_CommonProblem;
import com.android.wuxingqumai.fragment.member.Fragment_Mine_Customer;
import com.android.wuxingqumai.fragment.member.Fragment_Mine_Detail;
import com.android.wuxingqumai.fragment.member.Fragment_Mine_DirectBuy_Order_Detail;
import com.android.wuxingqumai.fragment.member.Fragment_Mine_Express;
import com.android.wuxingqumai.fragment.member.Fragment_Mine_Fans;
import com.android.wuxingqumai.fragment.member.Fragment_Mine_Invitation;
import com.android.wuxingqumai.fragment.member.Fragment_Mine_Invitation_List;
import com.android.wuxingqumai.fragment.member.Fragment_Mine_Message;
import com.android.wuxingqumai.fragment.member.Fragment_Mine_Money;
import com.android.wuxingqumai.fragment.member.Fragment_Mine_Money_Cash;
import com.android.wuxingqumai.fragment.member.Fragment_Mine_Rank;
import com.android.wuxingqumai.fragment.member.Fragment_Mine_Rate;
import com.android.wuxingqumai.fragment.member.Fragment_Mine_Score_Detail;
import com.android.wuxingqumai.fragment.member.Fragment_Mine_TeamDetail;
import com.android.wuxingqumai.fragment.member.Fragment_Setting;
import com.android.wuxingqumai.fragment.member.Fragment_Use_MerVoucher;

/**
 * Implements Fragment_Main_WebView.CallBackValue so the web fragment can give this activity a
 * reference to its WebView.
 */
public class BaseObject extends BaseActivity implements Fragment_Main_WebView.CallBackValue {
    /**
     * Filled in by ButterKnife.bind in onCreate and null until then; initUI and the restore branch
     * hide it for some titles.
     */
    @BindView(R.id.main_top_bg)
    Toolbar mainTopBg;

    /**
     * Read once in onCreate. It selects the fragment in initUI, decides in the restore branch
     * whether the toolbar is hidden, and gates WebView back navigation in onKeyDown.
     */
    private String title;
    /**
     * Null until the hosted web fragment calls SendMessageValue. It is read only in onKeyDown, and
     * only after the empty-title and Back checks have passed.
     */
    private WebView web;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be inflated before ButterKnife.bind, because binding looks up
        // R.id.main_top_bg among the views that setContentView created.
        setContentView(R.layout.activity_object);
        ButterKnife.bind(this);
        //获取标题
        title = getIntent().getStringExtra("title");
        //初始化标题
        initTitle(0,title);

        // After recreation the FragmentManager restores the fragment that was in R.id.frament, so
        // initUI runs only on a fresh start; calling it again would replace the restored fragment
        // with a new instance. The toolbar hiding done inside initUI is skipped on that path, so
        // it is repeated here for the same three titles.
        if (savedInstanceState == null) {
            initUI();
        } else if ("团详情".equals(title) || "客服".equals(title) || "".equals(title)) {
            mainTopBg.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces whatever is in R.id.frament with the fragment for the current title, using one
     * committed transaction per case. need_id is read once up front because several cases pass it
     * on; other cases read their own extra keys. A title that matches no case commits nothing,
     * leaving the container empty.
     */
    private void initUI() {
        String need_id = getIntent().getStringExtra("need_id");
        FragmentManager fm = getSupportFragmentManager();
        switch (title){
            // Both group titles use the same sort fragment; only the int given to newInstance
            // differs, 0 here and 1 for "海淘团".
            case "品牌团"://品牌团
                fm.beginTransaction().replace(R.id.frament, Fragment_group_BrandNation_Sort.newInstance(0))
                        .commit();
                break;
            case "海淘团"://海淘团
                fm.beginTransaction().replace(R.id.frament, Fragment_group_BrandNation_Sort.newInstance(1))
                        .commit();
                break;
            case "试用结果"://试用结果
                fm.beginTransaction().replace(R.id.frament, Fragment_Main_Type_Result.newInstance(need_id))
                        .commit();
                break;
            case "出价记录"://出价记录
                String order_sn=getIntent().getStringExtra("order_sn");
                // DETAIL_SHOW falls back to 0 when the caller sends no such extra.
                int detail_show=getIntent().getIntExtra("DETAIL_SHOW",0);
                fm.beginTransaction().replace(R.id.frament, Fragment_BidHistory.newInstance(order_sn,detail_show))
                        .commit();
                break;
            case "历史成交走势图"://历史成交走势图
               // The extra key detail_htc carries the only argument for the chart fragment.
               String detail_htc=getIntent().getStringExtra("detail_htc");
                fm.beginTransaction().replace(R.id.frament, Fragment_HistoryTrendingChart.newInstance(detail_htc))
                        .commit();
                break;
            case "用户评价"://用户评价
                fm.beginTransaction().replace(R.id.frament, Fragment_Detail_GoodsDetail_Comment.newInstance(need_id))
                        .commit();
                break;
            case "商品详情"://商品详情
                // This case uses the detail_goodsid extra rather than need_id, unlike the comment
                // screen above it.
                String detail_goodsid=getIntent().getStringExtra("detail_goodsid");
                fm.beginTransaction().replace(R.id.frament, Fragment_Detail_GoodsDetail_DetailWeb.newInstance(detail_goodsid))
                        .commit();
                break;
            case "大市场"://大市场
                fm.beginTransaction().replace(R.id.frament, Fragment_DirectBuy.newInstance())
                        .commit();
                break;
            case "确认订单"://确认订单
                String detailid=getIntent().getStringExtra("detailid");
                // qty falls back to 1 when the extra is missing, so an order opened without a
                // quantity starts with one item rather than zero.
                int qty=getIntent().getIntExtra("qty",1);
                fm.beginTransaction().replace(R.id.frament, Fragment_DirectBuy_FirmOrder.newInstance(detailid,qty))
                        .commit();
                break;
            case "选择收货地址"://选择收货地址
                fm.beginTransaction().replace(R.id.frament, Fragment_Order_Address.newInstance())
                        .commit();
                break;
            case "店铺详情"://店铺详情
                fm.beginTransaction().replace(R.id.frament, Fragment_Store_Info.newInstance(need_id))
                        .commit();
                break;
            case "商品评价"://商品评价
                fm.beginTransaction().replace(R.id.frament, Fragment_Detail_DirectBuy_GoodsDetail_Comment.newInstance(need_id))
                        .commit();
                break;
            // Commission and withdrawal records share Fragment_Mine_Money, told apart by
            // newInstance(0) here and newInstance(1) for "提现记录".
            case "我的佣金"://我的佣金
                fm.beginTransaction().replace(R.id.frament, Fragment_Mine_Money.newInstance(0))
                        .commit();
                break;
            case "提现记录"://提现记录
                fm.beginTransaction().replace(R.id.frament, Fragment_Mine_Money.newInstance(1))
                        .commit();
                break;
            case "提现"://提现
                fm.beginTransaction().replace(R.id.frament, Fragment_Mine_Money_Cash.newInstance(need_id))
                        .commit();
                break;
            case "收货地址"://收货地址
                fm.beginTransaction().replace(R.id.frament, Fragment_Mine_Address.newInstance(need_id))
                        .commit();
                break;
            case "我的消息"://我的消息
                // An empty string is passed instead of need_id.
                fm.beginTransaction().replace(R.id.frament, Fragment_Mine_Message.newInstance(""))
                        .commit();
                break;
            case "评价"://评价
                // The four extras are read as good_id, id, buy_num, thumb but passed as thumb,
                // buy_num, good_id, id. Any change must follow newInstance's parameter order, not
                // the read order.
                String good_id =getIntent().getStringExtra("good_id");
                String id =getIntent().getStringExtra("id");
                String buy_num =getIntent().getStringExtra("buy_num");
                String thumb =getIntent().getStringExtra("thumb");
                fm.beginTransaction().replace(R.id.frament, Fragment_Mine_Rate.newInstance(thumb,buy_num,good_id,id))
                        .commit();
                break;
            case "物流详情"://物流详情
                fm.beginTransaction().replace(R.id.frament, Fragment_Mine_Express.newInstance(need_id))
                        .commit();
                break;
            case "订单详情"://订单详情
                // type 1 opens the direct-buy order detail; every other value opens
                // Fragment_Mine_Detail, including the default 0 when the extra is absent. Example:
                // type=1 gives Fragment_Mine_DirectBuy_Order_Detail, type=2 gives
                // Fragment_Mine_Detail.
                int type =getIntent().getIntExtra("type",0);
                if(type==1){
                    fm.beginTransaction().replace(R.id.frament, Fragment_Mine_DirectBuy_Order_Detail.newInstance(need_id))
                            .commit();
                }else {
                    fm.beginTransaction().replace(R.id.frament, Fragment_Mine_Detail.newInstance(need_id))
                            .commit();
                }
                break;
            case "拼团王"://拼团王
                fm.beginTransaction().replace(R.id.frament, Fragment_Mine_Rank.newInstance())
                        .commit();
                break;
            case "团详情"://团详情
                fm.beginTransaction().replace(R.id.frament, Fragment_Mine_TeamDetail.newInstance(need_id))
                        .commit();
                // commit only schedules the transaction, so hiding the toolbar after it still
                // applies to the same screen. This title must stay in onCreate's restore check, or
                // the toolbar reappears after recreation.
                mainTopBg.setVisibility(View.GONE);
                break;
            case "我的粉丝"://我的粉丝
                fm.beginTransaction().replace(R.id.frament, Fragment_Mine_Fans.newInstance())
                        .commit();
                break;
            case "积分明细"://积分明细
                fm.beginTransaction().replace(R.id.frament, Fragment_Mine_Score_Detail.newInstance())
                        .commit();
                break;
            case "关于我们"://关于我们
                fm.beginTransaction().replace(R.id.frament, Fragment_Mine_AboutUs.newInstance())
                        .commit();
                break;
            case ""://常见问题 (Fragment4 mine_question), the web page onKeyDown goes back in
            case "客服"://客服
                // Both the empty title, reached by fall-through, and "客服" hide the toolbar and
                // load web_url and web_content. Only the empty title gets back navigation in
                // onKeyDown; on "客服", Back finishes the activity even when the page has history.
                mainTopBg.setVisibility(View.GONE);
                String web_url =getIntent().getStringExtra("web_url");
                String web_content =getIntent().getStringExtra("web_content");
                fm.beginTransaction().replace(R.id.frament, Fragment_Main_WebView.newInstance(web_url,web_content))
                        .commit();
                break;
            case "客服中心"://客服中心
                fm.beginTransaction().replace(R.id.frament, Fragment_Mine_Customer.newInstance())
                        .commit();
                break;
            case "我的邀请"://我的邀请
                fm.beginTransaction().replace(R.id.frament, Fragment_Mine_Invitation_List.newInstance())
                        .commit();
                break;
            case "邀请好友"://邀请好友
                fm.beginTransaction().replace(R.id.frament, Fragment_Mine_Invitation.newInstance())
                        .commit();
                break;
            case "常见问题"://常见问题
                // The question's title and body come from the caller as extras, so the fragment
                // gets text to show instead of an id to load.
                String problem_title=getIntent().getStringExtra("problem_title");
                String problem_content=getIntent().getStringExtra("problem_content");
                fm.beginTransaction().replace(R.id.frament, Fragment_Mine_CommonProblem.newInstance(problem_title,problem_content))
                        .commit();
                break;
            case "余额明细"://余额明细
                // The extra keys are coin_num and free_coin_num, which differ from the local
                // names.
                String coin=getIntent().getStringExtra("coin_num");
                String free_coin=getIntent().getStringExtra("free_coin_num");
                fm.beginTransaction().replace(R.id.frament, Fragment_Mine_Coin_Detail.newInstance(coin,free_coin))
                        .commit();
                break;
            case "最新成交"://最新成交
                fm.beginTransaction().replace(R.id.frament, Fragment2.newInstance())
                        .commit();
                break;
            case "设置"://设置
                fm.beginTransaction().replace(R.id.frament, Fragment_Setting.newInstance())
                        .commit();
                break;
            case "我的抽奖"://我的抽奖
                break;
            case "意见反馈"://意见反馈
                fm.beginTransaction().replace(R.id.frament, Fragment_FeedBack.newInstance())
                        .commit();
                break;
            case "使用商家券"://使用商家券
                fm.beginTransaction().replace(R.id.frament, Fragment_Use_MerVoucher.newInstance(need_id))
                        .commit();
                break;
            case "购劵支付":
                final String singleprice = getIntent().getStringExtra("singleprice");
                final String currentprice = getIntent().getStringExtra("currentprice");
                final String currentnumber = getIntent().getStringExtra("currentnumber")   ;
                final String currentcoin = getIntent().getStringExtra("currentcoin")  ;
                final String currentsummary = getIntent().getStringExtra("currentsummary") ;
                final String currenttitle = getIntent().getStringExtra("currenttitle")  ;
                final String currentthumb =getIntent().getStringExtra("currentthumb")  ;
                final String currentstime = getIntent().getStringExtra("currentstime");
                final String currentetime = getIntent().getStringExtra("currentetime");
                // Ten values go to Fragment_VoucherPay, with need_id first. currenttitle is passed
                // before currentsummary, the reverse of the order they are read, so the argument
                // order must track newInstance's parameters.
                fm.beginTransaction().replace(R.id.frament, Fragment_VoucherPay.newInstance(need_id, singleprice
                                , currentprice, currentnumber, currentcoin, currenttitle, currentsummary
                                , currentthumb, currentstime, currentetime))
                                .commit();
                break;
            case "晒单":
                final String order_thumbs = getIntent().getStringExtra("order_thumbs")  ;
                final String order_title = getIntent().getStringExtra("order_title")   ;
                final String order_price = getIntent().getStringExtra("order_price")   ;
                // need_id leads, followed by the thumbnail, title and price extras in the order
                // the share fragment expects.
                fm.beginTransaction().replace(R.id.frament, Fragment_OrderToShare.newInstance(need_id,order_thumbs,order_title
                        ,order_price))
                        .commit();
                break;
            default:
                break;
        }
    }
    /**
     * The key goes to the WebView's history only when all three conditions hold. Otherwise Back
     * closes the activity and other keys go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //点击了返回键
        if (title.equals("") && keyCode == KeyEvent.KEYCODE_BACK && web.canGoBack())
        {
            //网页可以后退时,返回上一层
            web.goBack();
            // Returning true consumes the Back event, so the activity stays open while the page
            // moves one history entry back.
            return true;
        }
        // Reached by Back on any other title, or on the empty title once the page has no history
        // left. Either way the activity finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        // Every key, Back included after finish, still reaches the superclass handler.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Called by the web fragment through CallBackValue. Each call replaces the stored reference,
     * so onKeyDown always checks the most recently reported WebView.
     */
    @Override
    public void SendMessageValue(WebView webview) {
        web=webview;
    }
}
