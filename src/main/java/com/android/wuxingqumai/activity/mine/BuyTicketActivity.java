/*
 * Lists merchant vouchers for purchase in a paged, pull-to-refresh list, and lets the user pick
 * one, change how many to buy and go on to payment. GetDataListData fetches ten items per page
 * over HTTP. Its callback replaces the list for page 1, appends later pages, and moves the page
 * counter back when a later page fails. Tapping a row copies that voucher's id, unit price and
 * unit coin into activity fields and resets the quantity to one. The add and reduce buttons then
 * change the running totals, and the pay button passes them on as intent extras, while the inner
 * adapter reads the same selection fields to draw the chosen row with a red border.
 */
package com.android.wuxingqumai.activity.mine;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.wuxingqumai.R;
import com.android.wuxingqumai.activity.BaseObject;
import com.android.wuxingqumai.activity.MainTab;
import com.android.wuxingqumai.app.BaseActivity;
import com.android.wuxingqumai.model.group.BusinessVoucherListData;
import com.android.wuxingqumai.model.group.BusinessVoucherListDataCallback;
import com.android.wuxingqumai.utils.HttpUtils;
import com.android.wuxingqumai.utils.LoginState;
import com.android.wuxingqumai.utils.ObjectUtils;
import com.android.wuxingqumai.view.recycleview.CustomLoadMoreView;
import com.android.wuxingqumai.view.recycleview.CustomRecycleView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class BuyTicketActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.main_top_bg)
    Toolbar mainTopBg;
    @BindView(R.id.listView)
    CustomRecycleView mRecyclerView;
    @BindView(R.id.really_bean)
    TextView really_bean;
    @BindView(R.id.really_price)
    TextView really_price;
    @BindView(R.id.buy_number)
    TextView buy_number;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.click_resetnetwork_refresh)
    TextView clickResetnetworkRefresh;
    /**
     * Built in RefreshData with no data; GetDataListData later fills it with setNewData or
     * addData.
     */
    private AdaptList adapter;
    /**
     * Refreshed before every fetch and pull-to-refresh, so it holds the state from the last check
     * rather than a live value.
     */
    private boolean networkConnected;
    private BuyTicketActivity mcontext;
    private LinearLayoutManager mLayoutManager = new LinearLayoutManager(mcontext);
    /**
     * Page currently requested or last loaded, starting at 1. Load-more raises it before fetching,
     * and a failed fetch of a later page lowers it again.
     */
    private int page = 1;
    private Message message;
    /**
     * Holds only the items of the most recent response, not the whole list.
     */
    private ArrayList<BusinessVoucherListData.DataBean.ListBean> listdata;
    /**
     * Coin and price of one unit of the selected voucher, set on row click and used as the step
     * size by the add and reduce buttons.
     */
    private int singlecoin;
    /**
     * Running totals for the chosen quantity, kept equal to unit value times currentnumber. For
     * example, three units at 0.1 give 0.3.
     */
    private int currentcoin;
    /**
     * Stays null until a row is clicked; add, reduce and pay all refuse to act and show a toast
     * while it is null.
     */
    private String currentid;
    private Double currentprice=0.0;
    private Double singleprice=0.0;
    private int currentnumber;
    private String currenttitle="";
    private String currentsummary="";
    private String currentthumb="";
    private String currentstime="";
    private String currentetime="";
    /**
     * True until the user first clicks a row or opens a detail dialog; while true the adapter
     * draws every row with the white border.
     */
    private boolean isInit=true;
    /**
     * Runs on the main thread and, for message 1, copies the three totals into their text views
     * after a row is selected.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    really_price.setText(""+String.valueOf(currentprice));
                    really_bean.setText(""+currentcoin);
                    buy_number.setText(""+currentnumber);
                    break;
                default:
                    break;
            }
        }
    };
    AlertDialog dialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buyticket);
        ButterKnife.bind(this);
        mcontext = this;
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        RefreshData();
        // Loads the first page right away; if offline, the else branch of GetDataListData shows a
        // toast and marks load-more as failed.
        GetDataListData(page);
    }

    /**
     * Wires the adapter, the row and child click handlers and the pull-to-refresh listener; it
     * must run before GetDataListData, whose callbacks use the adapter.
     */
    private void RefreshData() {
        adapter = new AdaptList(mcontext, null, "0");
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Selecting a row resets the quantity to 1 and both totals to one unit's values.
                // Coin must parse as an int and price as a double, otherwise parsing throws
                // NumberFormatException.
                isInit=false;
                currentid=BuyTicketActivity.this.adapter.getItem(position).getId();
                singlecoin=Integer.parseInt(BuyTicketActivity.this.adapter.getItem(position).getCoin());
                singleprice=Double.parseDouble(BuyTicketActivity.this.adapter.getItem(position).getPrice());
                currentcoin=singlecoin;
                currentprice=singleprice;
                currentnumber=1;
                currenttitle=BuyTicketActivity.this.adapter.getItem(position).getTitle();
                currentsummary=BuyTicketActivity.this.adapter.getItem(position).getSummary();
                currentthumb=BuyTicketActivity.this.adapter.getItem(position).getThumb();
                currentstime=BuyTicketActivity.this.adapter.getItem(position).getStart_time();
                currentetime=BuyTicketActivity.this.adapter.getItem(position).getEnd_time();
                if (message == null) {
                    message = new Message();
                } else {
                    message = Message.obtain();
                }
                message.what = 1;
                handler.sendMessage(message);
                // Redraws every row so convert moves the red border to the row whose id now equals
                // currentid.
                BuyTicketActivity.this.adapter.notifyDataSetChanged();
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.voucher_detail:
                        isInit=false;
                        LayoutInflater inflater = (LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View v = inflater.inflate(R.layout.dialog_voucher_detail, null);
                        TextView sure = (TextView) v.findViewById(R.id.dialog_sure);
                        TextView content = (TextView) v.findViewById(R.id.dialog_content);
                        ImageView voucher_iv = (ImageView) v.findViewById(R.id.voucher_iv);
                        TextView voucher_title = (TextView) v.findViewById(R.id.voucher_title);
                        TextView voucher_summary = (TextView) v.findViewById(R.id.voucher_summary);
                        LinearLayout usetime_ll = (LinearLayout) v.findViewById(R.id.usetime_ll);
                        TextView start_time = (TextView) v.findViewById(R.id.start_time);
                        TextView end_time = (TextView) v.findViewById(R.id.end_time);
                        LinearLayout foreveruse_ll = (LinearLayout) v.findViewById(R.id.foreveruse_ll);
                        TextView auction_bean = (TextView) v.findViewById(R.id.auction_bean);
                        TextView voucher_money = (TextView) v.findViewById(R.id.voucher_money);
                        // The detail dialog reads from the row at this position in the adapter's
                        // data and fills every field of the inflated layout from it.
                        content.setText(Html.fromHtml(BuyTicketActivity.this.adapter.getData().get(position).getContent()));
                        ObjectUtils.photo2(mcontext, BuyTicketActivity.this.adapter.getData().get(position).getThumb(), voucher_iv);
                        voucher_title.setText(BuyTicketActivity.this.adapter.getData().get(position).getTitle());
                        voucher_money.setText("售价: ¥" + BuyTicketActivity.this.adapter.getData().get(position).getPrice());
                        auction_bean.setText(BuyTicketActivity.this.adapter.getData().get(position).getCoin());
                        voucher_summary.setText(BuyTicketActivity.this.adapter.getData().get(position).getSummary());
                        // An end time of "0" marks a voucher with no expiry, so the open-ended row
                        // is shown instead of the date range.
                        if (BuyTicketActivity.this.adapter.getData().get(position).getEnd_time().equals("0")) {
                            foreveruse_ll.setVisibility(View.VISIBLE);
                            usetime_ll.setVisibility(View.INVISIBLE);
                        } else {
                            foreveruse_ll.setVisibility(View.INVISIBLE);
                            usetime_ll.setVisibility(View.VISIBLE);
                            //设置参数
                            int s_time = Integer.parseInt(BuyTicketActivity.this.adapter.getData().get(position).getStart_time());
                            // The time strings are treated as seconds and widened to long before
                            // multiplying. For example, 1500000000 * 1000 overflows int, but as a
                            // long it gives 1500000000000 ms for SimpleDateFormat.
                            long msl = (long) s_time * 1000;
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                            String text = format.format(msl);
                            start_time.setText(text);
                            //设置参数
                            int e_time = Integer.parseInt(BuyTicketActivity.this.adapter.getData().get(position).getEnd_time());
                            long msl1 = (long) e_time * 1000;
                            SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
                            String text1 = format1.format(msl1);
                            end_time.setText(text1);
                        }

                        sure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // dialog is assigned a few lines below, before the dialog appears,
                                // so it is already set by the time this button can be clicked.
                                dialog.dismiss();
                            }
                        });
                        dialog = new AlertDialog.Builder(mcontext).setView(v).setCancelable(true).show();
                        Window dialogWindow = dialog.getWindow();
                        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                        // Anchors the already-shown dialog to the bottom of the screen; the
                        // attributes are written back so the window applies the change.
                        dialogWindow.setGravity(Gravity.BOTTOM);
                        dialogWindow.setAttributes(lp);
                        break;
                }
                // Returning false leaves the click for any other handler; the dialog opens either
                // way.
                return false;
            }
        });

        //设置刷新颜色
        mRefreshLayout.setColorSchemeResources(R.color.app_title);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh always restarts from page 1 so the response replaces the list;
                // when offline it just stops the spinner.
                networkConnected = ObjectUtils.isNetworkConnected(mcontext);
                if (networkConnected) {
                    page = 1;
                    GetDataListData(page);
                } else {
                    ObjectUtils.toast(mcontext,"网络连接出现异常");
                    mRefreshLayout.setRefreshing(false);
                }
            }
        });
    }
    @OnClick({R.id.add, R.id.main_top_back, R.id.mine_voucher, R.id.reduce, R.id.gotopay,R.id.click_resetnetwork_refresh})


    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.click_resetnetwork_refresh:
                // The retry button restarts loading from page 1.
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
                page = 1;
                GetDataListData(page);
                break;
            case R.id.reduce:
                if (currentid==null){
                    ObjectUtils.toast(mcontext,"请选择商家券");
                }

                else {
                    // Decrements only while the quantity is above zero, so the count never drops
                    // below 0 and totals never go negative. For example, at quantity 1 one tap
                    // gives 0 with totals of 0.
                    if (currentnumber>0){
                        //对金额进行减法精准计算
                        BigDecimal b1 = new BigDecimal(Double.toString(currentprice));
                        BigDecimal b2 = new BigDecimal(Double.toString(singleprice));
                        currentprice=b1.subtract(b2).doubleValue();
                        currentcoin-=singlecoin;
                        currentnumber--;
                        really_price.setText(""+currentprice);
                        really_bean.setText(""+currentcoin);
                        buy_number.setText(""+currentnumber);
                    }

                }
                break;
            case R.id.mine_voucher:
                // Logged-in users go to MainTab with the given tab extras; everyone else is sent
                // to LoginActivity first.
                if (LoginState.getInstance().isLogin(mcontext)) {
                    Intent intent = new Intent(mcontext, MainTab.class);
                    intent.putExtra("tabsort_id",0);
                    intent.putExtra("tabsort_type",9);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));
                }
                break;
            case R.id.add:
                if (currentid==null){
                    ObjectUtils.toast(mcontext,"请选择商家券");
                }
                else{
                    if (currentnumber>=0){
                        //对金额进行加法精准计算
                        BigDecimal b1 = new BigDecimal(Double.toString(currentprice));
                        BigDecimal b2 = new BigDecimal(Double.toString(singleprice));
                        currentprice=b1.add(b2).doubleValue();
                        currentcoin+=singlecoin;
                        currentnumber++;
                        really_price.setText(""+currentprice);
                        really_bean.setText(""+currentcoin);
                        buy_number.setText(""+currentnumber);
                    }
                }

                break;
            case R.id.gotopay:
                if (currentid==null){
                    ObjectUtils.toast(mcontext,"请选择商家券");
                }
                else{
                    // A quantity of zero is refused even with a voucher selected, because payment
                    // needs at least one unit.
                    if (currentnumber>0){
                        // All selection values are passed as strings; the empty string prefix also
                        // turns a null title or summary into the text "null".
                        Intent intent = new Intent(mcontext, BaseObject.class);
                        intent.putExtra("title", "购劵支付");
                        intent.putExtra("need_id",currentid);
                        intent.putExtra("singleprice",""+singleprice);
                        intent.putExtra("currentprice",""+currentprice);
                        intent.putExtra("currentnumber",""+currentnumber);
                        intent.putExtra("currentcoin",""+currentcoin);
                        intent.putExtra("currenttitle",""+currenttitle);
                        intent.putExtra("currentsummary",""+currentsummary);
                        intent.putExtra("currentthumb",""+currentthumb);
                        intent.putExtra("currentstime",""+currentstime);
                        intent.putExtra("currentetime",""+currentetime);
                        startActivity(intent);
                    }
                    else {
                        ObjectUtils.toast(mcontext,"请选择商家券");
                    }


                }
                break;
            case R.id.main_top_back:
                finish();
                break;
        }
    }



    /**
     * Called by the adapter when the list scrolls to its end; a failed fetch moves page back.
     */
    @Override
    public void onLoadMoreRequested() {
        page++;
        GetDataListData(page);
    }

    /**
     * The parameter shadows the page field, so the callbacks compare against the page that was
     * requested, and write BuyTicketActivity.this.page when they need to roll back. The server is
     * asked for 10 items per page.
     */
    private void GetDataListData(final int page) {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "http://www.voucher-shop.example/api/voucher/index";
        HashMap<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("size", "" + "10");
        if (networkConnected) {
            HttpUtils.get(address, map, new BusinessVoucherListDataCallback() {

                @Override
                public void onError(Call call, Exception e, int id) {
                    mRefreshLayout.setRefreshing(false);
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                    // Only later pages roll back. For example, if page 3 fails, page returns to 2
                    // so the next load-more asks for 3 again.
                    if (page > 1) {
                        BuyTicketActivity.this.page = page - 1;
                        adapter.loadMoreFail();
                    }
                }

                @Override
                public void onResponse(BusinessVoucherListData response, int id) {
                    mRefreshLayout.setRefreshing(false);
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    // Code 0 means success. Any other code fails a load-more, or on page 1 shows
                    // the server's message in the empty view.
                    if (response.getCode() == 0) {
                        listdata = new ArrayList<>();
                        BusinessVoucherListData.DataBean data = response.getData();
                        if (data!=null&&data.getList()!=null&&data.getList().size()>0) {
                            mRecyclerView.setLayoutManager(mLayoutManager);
                            listdata.addAll(data.getList());
                            for (int i = 0; i < listdata.size(); i++) {
                                // Type 3 is the only layout registered in AdaptList, so every row
                                // must carry it to be bound by convert.
                                listdata.get(i).setItemType(3);
                            }
                            if (page == 1) {
                                adapter.setNewData(listdata);
                                mRecyclerView.setAdapter(adapter);
                            } else {
                                adapter.addData(listdata);
                                adapter.loadMoreComplete();
                            }
                            // A short page means no more data. For example, a page of 4 items is
                            // appended and load-more is then turned off.
                            if (data.getList().size() < 10) {
                                adapter.loadMoreEnd();
                            }
                        } else {
                            if (page == 1) {
                                // An empty first page replaces the list with the empty one,
                                // clearing old rows.
                                adapter.setNewData(listdata);
                            }
                            adapter.loadMoreEnd();
                        }
                    } else if (page > 1) {
                        BuyTicketActivity.this.page = page - 1;
                        adapter.loadMoreFail();
                    } else {
                        noData.setVisibility(View.VISIBLE);
                        noDataTv.setVisibility(View.VISIBLE);
                        noDataTv.setText(response.getMsg());
                    }
                }

            });
        } else {
            ObjectUtils.toast(mcontext,"网络未连接");
            // This offline branch also runs for page 1 (from onCreate or retry), where only
            // load-more is marked as failed.
            if (page > 1) {
                BuyTicketActivity.this.page = page - 1;
            }
            adapter.loadMoreFail();
        }
    }


    /**
     * Non-static inner class so convert can read the activity's isInit and currentid when drawing
     * each row.
     */
    public class AdaptList extends BaseMultiItemQuickAdapter<BusinessVoucherListData.DataBean.ListBean, BaseViewHolder> {
        public List<BusinessVoucherListData.DataBean.ListBean> data;
        private FragmentActivity mcontext;
        private String type;
        private String title;
        private int position;

        /**
         * Registers the single row layout under item type 3; rows of any other type are not bound
         * by convert.
         */
        public AdaptList(FragmentActivity context, List<BusinessVoucherListData.DataBean.ListBean> data, String type) {
            super(data);
            //第一步，为每种布局类型添加对应的布局文件id,如果是纯数据可不写
            this.data = data;
            this.mcontext = context;
            this.type = type;
            addItemType(3, R.layout.item_buyticket);
        }


        @Override
        protected void convert(BaseViewHolder holder, BusinessVoucherListData.DataBean.ListBean mainlistdata) {
            // Each bind picks the border from the current selection, so a selection change shows
            // only after a redraw such as notifyDataSetChanged.
            switch (holder.getItemViewType()) {
                case 3:
                    if (isInit){
                        holder.getView(R.id.item_buyticket_ll).setBackgroundResource(R.drawable.corner_whiteborder_bg);
                    }
                    else {
                        // currentid is compared by value with the row id; only the matching row
                        // gets the red border, and all others get white.
                        if (currentid != null && currentid.equals(mainlistdata.getId())){
                            holder.getView(R.id.item_buyticket_ll).setBackgroundResource(R.drawable.corner_redborder_bg);
                        }
                        else {
                            holder.getView(R.id.item_buyticket_ll).setBackgroundResource(R.drawable.corner_whiteborder_bg);
                        }
                    }


                    //绑定控件
                    holder.setText(R.id.voucher_price, mainlistdata.getPrice());
                    holder.setText(R.id.voucher_title, mainlistdata.getTitle());
                    holder.setText(R.id.voucher_summary, mainlistdata.getSummary());
                    // Same end-time rule as the detail dialog: "0" shows the open-ended row,
                    // otherwise both second-based timestamps are formatted as dates.
                    if (mainlistdata.getEnd_time().equals("0")) {
                        holder.setVisible(R.id.foreveruse_ll, true);
                        holder.setVisible(R.id.usetime_ll, false);
                    } else {
                        holder.setVisible(R.id.foreveruse_ll, false);
                        holder.setVisible(R.id.usetime_ll, true);
                        //设置参数
                        int s_time = Integer.parseInt(mainlistdata.getStart_time());
                        long msl = (long) s_time * 1000;
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                        String text = format.format(msl);
                        holder.setText(R.id.start_time, text);
                        //设置参数
                        int e_time = Integer.parseInt(mainlistdata.getEnd_time());
                        long msl1 = (long) e_time * 1000;
                        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
                        String text1 = format1.format(msl1);
                        holder.setText(R.id.end_time, text1);
                    }
                    holder.setText(R.id.auction_bean, mainlistdata.getCoin());
                    // Registers the detail view as a child click target so taps on it reach
                    // onItemChildClick instead of onItemClick.
                    holder.addOnClickListener(R.id.voucher_detail);
                    break;
            }
        }
    }
}
