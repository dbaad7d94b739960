/*
 * Runs a home screen that shows live auctions, a banner pager, menu shortcuts, vouchers, market
 * goods and a ticker of recent winners. Banners, menus, vouchers, goods and recent orders come
 * over HTTP through HttpUtils. Auction data comes from JSON requests sent through
 * WebSocketService, and the replies arrive as broadcasts handled by the one receiver set up in
 * broadcastReceive. Auction rows live in temporaryf1_listdata with absolute start and end epoch
 * seconds, and mRunnable turns those into remaining seconds once a second. Message 1 on handler1
 * then makes AdaptList repaint each countdown through the per-id holders that getView records.
 * Bid, result and join-log broadcasts patch that list and the shared maps, then post to handler1
 * so only the affected rows change, while a thread posts to handler2 every 3 seconds to rotate
 * auction_toplines.
 */
package com.android.wuxingqumai.fragment;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.wuxingqumai.MainActivity;
import com.android.wuxingqumai.R;
import com.android.wuxingqumai.activity.BaseObject;
import com.android.wuxingqumai.activity.BaseWeb;
import com.android.wuxingqumai.activity.GoodsDetailActivity;
import com.android.wuxingqumai.activity.mine.BuyTicketActivity;
import com.android.wuxingqumai.activity.mine.LoginActivity;
import com.android.wuxingqumai.activity.mine.NewGuideActivity;
import com.android.wuxingqumai.activity.mine.ScoreSignInActivity;
import com.android.wuxingqumai.adapt.GridMainMarketAdapt;
import com.android.wuxingqumai.model.MainTabData;
import com.android.wuxingqumai.model.auction.AuctionActivityData;
import com.android.wuxingqumai.model.auction.AuctionActivitySendData;
import com.android.wuxingqumai.model.auction.AuctionActivitySendData1;
import com.android.wuxingqumai.model.auction.AuctionBannerData;
import com.android.wuxingqumai.model.auction.AuctionRecentlyOrder;
import com.android.wuxingqumai.model.auction.AuctionRecentlyOrderCallback;
import com.android.wuxingqumai.model.auction.AuctionResultData;
import com.android.wuxingqumai.model.auction.Auction_DetailRecentlyData;
import com.android.wuxingqumai.model.auction.Auction_DetailRecentlySendData;
import com.android.wuxingqumai.model.auction.Auction_JoinBackData;
import com.android.wuxingqumai.model.auction.Auction_NavData;
import com.android.wuxingqumai.model.auction.UpdateAuctionBean;
import com.android.wuxingqumai.model.detail.Banner;
import com.android.wuxingqumai.model.detail.MainBannerData;
import com.android.wuxingqumai.model.detail.MainBannerDataCallback;
import com.android.wuxingqumai.model.group.BusinessVoucherListData;
import com.android.wuxingqumai.model.group.BusinessVoucherListDataCallback;
import com.android.wuxingqumai.model.group.DirectBuyGoodsList;
import com.android.wuxingqumai.model.group.DirectBuyGoodsListCallback;
import com.android.wuxingqumai.service.WebSocketService;
import com.android.wuxingqumai.service.WebSocketService3;
import com.android.wuxingqumai.utils.HttpUtils;
import com.android.wuxingqumai.utils.LoginState;
import com.android.wuxingqumai.utils.MyLog;
import com.android.wuxingqumai.utils.ObjectUtils;
import com.android.wuxingqumai.view.AutoVerticalScrollTextView;
import com.android.wuxingqumai.view.MyGridView;
import com.android.wuxingqumai.view.group.VRefreshLayout;
import com.android.wuxingqumai.view.group.ViewPagerIndicator;
import com.google.gson.Gson;
import com.mcxtzhang.nestlistview.NestFullListView;
import com.mcxtzhang.nestlistview.NestFullListViewAdapter;
import com.mcxtzhang.nestlistview.NestFullViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.weyye.hipermission.HiPermission;
import me.weyye.hipermission.PermissionCallback;
import me.weyye.hipermission.PermissionItem;

import okhttp3.Call;

/**
 * Fragment that holds all state for the home screen. The only work shown running off the main
 * thread is the ticker thread, which reads isRunning and posts to handler2.
 */
public class Fragment11 extends Fragment {
    /**
     * Host activity, captured in onCreateView. It is used for toasts, preferences, intents and
     * registering and unregistering the broadcast receiver.
     */
    private FragmentActivity mcontext;
    private GridLayoutManager mLayoutManager = new GridLayoutManager(mcontext, 2);
    private int lastOffset;
    private int lastPosition;
	/**
	 * Empty-state panel. It is shown when an auction reply carries no rows and hidden again by
	 * AdapterListData.
	 */
	@BindView(R.id.no_data)
	RelativeLayout noData;
	@BindView(R.id.no_data_tv)
	TextView noDataTv;
	/**
	 * Ticker view. Its text comes from auction_toplines, set first by GetRecentlyQuery and then
	 * advanced by handler2 every tick.
	 */
	@BindView(R.id.auction_topline_tv)
	AutoVerticalScrollTextView auction_topline_tv;
	//banner
	@BindView(R.id.bannerpager_fragment)
	ViewPager bannerpager;
	@BindView(R.id.viewPagerIndicator1)
	ViewPagerIndicator viewPagerIndicator1;
	//大市场
	@BindView(R.id.detail_like_grid)
	MyGridView detail_like_grid;
	/**
	 * Auction grid bound to AdaptList. Tapping a cell opens the goods detail screen for that
	 * auction.
	 */
	@BindView(R.id.detail_like_grid1)
	MyGridView gridview;

	@BindView(R.id.scroll)
	ScrollView scroll;
	//抢购中下线
	@BindView(R.id.auctioning_v)
	View auctioning_v;
	//抢购中条状
	@BindView(R.id.auctioning_lt)
	RelativeLayout auctioning_lt;

	//新手专区条状
	@BindView(R.id.newerprefecture_lt)
	RelativeLayout newerprefecture_lt;
	//新手专区下线
	@BindView(R.id.newerprefecture_v)
	View newerprefecture_v;
	//我的竞拍条状
	@BindView(R.id.mine_auction_lt)
	RelativeLayout mine_auction_lt;
	//我的竞拍下垂
	@BindView(R.id.mine_auction_v)
	View mine_auction_v;

	@BindView(R.id.type_ll)
	LinearLayout type_ll;
	//无网络时显示
	@BindView(R.id.click_resetnetwork)
	LinearLayout clickResetnetwork;
	@BindView(R.id.click_resetnetwork_refresh)
	TextView clickResetnetworkRefresh;
	@BindView(R.id.progress)
	RelativeLayout progress;

	//竞拍列表适配器
	private  AdaptList adapter;
	private GridMainMarketAdapt adapter_like;
	//下拉刷新
	@BindView(R.id.swipe_refresh_layout)
	VRefreshLayout mRefreshLayout;
	/**
	 * Token read from LoginState slot 2, loaded only when a non-empty user id is stored.
	 */
	private String token;

	@BindView(R.id.custom_ll)
	LinearLayout custom_ll;
	@BindView(R.id.main_top_bg)
	Toolbar mainTopBg;
	@BindView(R.id.main_top_title)
	TextView mainTopTitle;

	@BindView(R.id.mine_sign_in)
	TextView mine_sign_in;

	//导航类别
	@BindView(R.id.main_fragment_grid_sort1)
	NestFullListView main_fragment_grid_sort1;
	/**
	 * Menu items shared by GetMenus and the ACTION_Nav broadcast. Each clears and refills it, so
	 * whichever arrives last decides the menu, and MainSortStartTo keeps this same list reference.
	 */
	private ArrayList<MainTabData> griddata1=new ArrayList<>();

	//邦码列表
	@BindView(R.id.main_voucher_grid)
	NestFullListView main_voucher_grid;
	@BindView(R.id.ll_voucher_list)
	LinearLayout ll_voucher_list;
	/**
	 * Maximum number of vouchers to show, read from the "index_voucher_size" preference (default
	 * "3"). A value of 0 hides the whole voucher section in GetVoucher.
	 */
	private int voucher_size = 3;
	private List<BusinessVoucherListData.DataBean.ListBean> voucherlist=new ArrayList<>();


	/**
	 * Last join_log reply. notifyMostPrice reads its first entry, so the list must be non-empty
	 * before message 5 is sent.
	 */
	private Auction_DetailRecentlyData recentlyData=new Auction_DetailRecentlyData();
	private AuctionBannerData auctionBannerData;
	private ArrayList<Banner.Bannerdata> Bannerlist=new ArrayList<>();
	/**
	 * Every assignment in this class sets it to 1, so each auction reply clears
	 * temporaryf1_listdata and replaces it rather than appending to it.
	 */
	private int page=1;
	private int[] location=new int[2];
	//key为竞拍id,用于动态更新listview
	private HashMap<String,ViewHolder> myViewHolderList=new HashMap<>();
	/**
	 * True while an auction has not started yet, meaning the server sent a non-zero start.
	 * notifyTimeData sets it back to false once the start countdown reaches 0.
	 */
	private HashMap<String,Boolean> isStartMap=new HashMap<>();
	/**
	 * True when this user's id is the auction's top bidder. While the auction runs, this makes the
	 * bid button a disabled "you are highest" state.
	 */
	private HashMap<String,Boolean> isMostMap=new HashMap<>();
	/**
	 * Latest bid per auction id (username and price), written by the join-back broadcast. A fresh
	 * bean is put for each listed id on every auction reply, so get(id) is non-null for listed
	 * rows.
	 */
	private HashMap<String,UpdateAuctionBean> updateBean=new HashMap<>();
	/**
	 * Previous-period outcome per auction id: either the winner's username or a pass-in flag.
	 * DealWithResult writes it and notifyLastPeriod reads it.
	 */
	private HashMap<String,UpdateAuctionBean> lastperiodBean=new HashMap<>();
	private AuctionActivityData auctionactivitydata;
	private Auction_NavData navData=new Auction_NavData();
	private Auction_DetailRecentlySendData recentlySendData=new Auction_DetailRecentlySendData();
	private AuctionActivitySendData auctionActivitySendData=new AuctionActivitySendData();
	private AuctionActivitySendData1 auctionActivitySendData1=new AuctionActivitySendData1();
	private Auction_JoinBackData auction_joinBackData=new Auction_JoinBackData();
	private AuctionResultData auctionResultData=new AuctionResultData();
	/**
	 * Current tab: "auctioning", "for_new" or "mine_auctioning". It decides which request filters
	 * are set, and on "mine_auctioning" result broadcasts are ignored.
	 */
	private String auction_style="auctioning";
	/**
	 * Loop flag for the 3-second ticker thread. initData sets it true; onDestroyView and onDestroy
	 * set it false.
	 */
	private  boolean isRunning = false;
	/**
	 * Grows by one per ticker tick, and handler2 shows slot count_topline % 3.
	 */
	private int count_topline;
	/**
	 * Three-slot ring of HTML ticker lines. Each slot holds a placeholder until recent orders or
	 * result broadcasts fill it.
	 */
	private String[] auction_toplines=new String[3];
	private Gson gson=new Gson();
	private String gsonstring="";
	private ArrayList<AuctionActivityData.ListBean> listdata=new ArrayList<>();
	/**
	 * Working copy of the auction rows. Its start and time fields are rewritten by mRunnable every
	 * second, while listdata holds separate bean instances built from the same reply for display
	 * and click lookup.
	 */
	private ArrayList<AuctionActivityData.ListBean> temporaryf1_listdata =new ArrayList<>();
	private LayoutInflater inflater;
	private WebSocketService service;
	/**
	 * Raw socket request re-sent on pull-to-refresh and on the reset-network button.
	 */
	private String get_banner="{\"type\":\"get_banner\"}";
	private String get_menus="{\"type\":\"get_menus\"}";


	/**
	 * 当前网络是否连接
	 */
	private boolean networkConnected;
	/**
	 * Each runnable below keeps its last Message here. The first send builds one with new
	 * Message(); later sends take one from Message.obtain().
	 */
	private Message message;
	private Message message2;
	private Message message3;
	private Message message4;
	/**
	 * Numeric user id parsed from LoginState. It stays 0 until a stored id is found, and is
	 * compared as a string with each bean's mid to decide isMostMap.
	 */
	private int mid;
	private View view;
	/**
	 * 计时是否已启动
	 */
	private  boolean isStartThread=false;


	//广播
	private BroadcastReceiver mBroadcastReceiver;

	/**
	 * Fragment是否是可见状态
	 */
	private boolean isVisible;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		this.inflater=inflater;
		    view = inflater.inflate(R.layout.fragment_fragment11, container, false);
			mcontext = getActivity();
			ButterKnife.bind(this,view);
			String appName = getResources().getString(R.string.app_name);
			mainTopTitle.setText(appName);
			mainTopTitle.setTextColor(Color.parseColor("#ffffff"));
			mainTopBg.setBackgroundColor(Color.parseColor("#FF2741"));
			initUI();
			// The id is parsed only when the stored id is non-empty; otherwise mid keeps its
			// previous value, which is 0 on first creation.
			if(!LoginState.getInstance().getid(mcontext).equals("")&&LoginState.getInstance().getid(mcontext)!=null) {
				mid = Integer.parseInt(LoginState.getInstance().getid(mcontext));
				token =LoginState.getInstance().getUserInfo(mcontext, 2);
			}
			// Only fills the recent-winner ticker lines over HTTP.
			Refreshdata();
			if (!isStartThread) {
				// Starts the one-second countdown loop. mRunnable reposts itself, so this single
				// post keeps it going until onDestroy removes it.
				handler1.post(mRunnable);
				isStartThread = true;
			}
			// Drops holders and rows left over from an earlier view so the notify methods do not
			// patch views that no longer exist.
			myViewHolderList.clear();
			temporaryf1_listdata.clear();
			broadcastReceive();
			initData();
			// Runtime permission prompts apply only from API 23 on.
			if (Build.VERSION.SDK_INT >= 23) {
				getPermission();
			}
		    return view;
	}

	/**
	 * Asks for camera, storage and phone-state permissions through HiPermission. If the user
	 * closes the dialog, it shows the progress overlay and a toast, then after 2000 ms asks
	 * MainActivity to destroy its service and ends the process. The other callbacks do nothing.
	 */
	private void getPermission() {
		List<PermissionItem> permissonItems = new ArrayList<>();
		permissonItems.add(new PermissionItem(Manifest.permission.CAMERA, "照相机", R.drawable.permission_ic_camera));
		permissonItems.add(new PermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE, "存储", R.drawable.permission_ic_storage));
		permissonItems.add(new PermissionItem(Manifest.permission.READ_PHONE_STATE, "电话", R.drawable.permission_ic_phone));
		HiPermission.create(mcontext)
				.permissions(permissonItems)
				.checkMutiPermission(new PermissionCallback() {
					@Override
					public void onClose() {
						progress.setVisibility(View.VISIBLE);
						ObjectUtils.toast(mcontext, "权限申请失败,即将退出程序");
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								  // Casts the host to MainActivity, so this fragment must be
								  // hosted by that activity.
								  MainActivity activity= (MainActivity) getActivity();
								  activity.destroyService();
								  System.exit(0);
							}
						},2000);
					}

					@Override
					public void onFinish() {

					}

					@Override
					public void onDeny(String permisson, int position) {


					}

					@Override
					public void onGuarantee(String permisson, int position) {


					}
				});
	}

	/**
	 * Reloads mid and token on every resume so a login made on another screen is picked up, and
	 * shows the banner indicator again.
	 */
	@Override
	public void onResume() {
		super.onResume();
		if(!LoginState.getInstance().getid(mcontext).equals("")&&LoginState.getInstance().getid(mcontext)!=null) {
			mid = Integer.parseInt(LoginState.getInstance().getid(mcontext));
			token =LoginState.getInstance().getUserInfo(mcontext, 2);
		}
		viewPagerIndicator1.setVisible(true);
	}


	/**
	 * Sets up pull-to-refresh, puts placeholders in the ticker, sends the first get_auctions
	 * request, starts the 3-second ticker thread, and then starts the voucher and market-goods
	 * HTTP loads.
	 */
	protected void initData() {
		if (mRefreshLayout != null) {
			//设置刷新背景颜色(传0就是取消背景颜色设置)
			mRefreshLayout.setBackgroundColor(0);
			mRefreshLayout.setAutoRefreshDuration(400);
			mRefreshLayout.addOnRefreshListener(new VRefreshLayout.OnRefreshListener() {
				@Override
				public void onRefresh() {
					// Network state is checked again on every pull. When offline, the pull only
					// shows a toast and nothing is reset.
					networkConnected = ObjectUtils.isNetworkConnected(mcontext);
					if (networkConnected) {
						// The reset and requests run 1000 ms after the pull. refreshComplete is
						// called inside that delayed block, so the refresh indicator stays up for
						// about a second.
						mRefreshLayout.postDelayed(new Runnable() {
							@Override
							public void run() {
								myViewHolderList.clear();
								temporaryf1_listdata.clear();
								if (listdata!=null){
									listdata.clear();
								}
								service = WebSocketService.getInstance();
								WebSocketService.sendMsg(get_banner);
								auctioning_v.setVisibility(View.VISIBLE);
								newerprefecture_v.setVisibility(View.INVISIBLE);
								mine_auction_v.setVisibility(View.INVISIBLE);
								auction_style="auctioning";
								page=1;
								mRefreshLayout.refreshComplete();
								// mid and for_new are zeroed before the switch so a filter from an
								// earlier tab does not leak into this request. Because
								// auction_style was just set to "auctioning", only the setCid(0)
								// branch runs. For example, after the mine tab set mid 42, a pull
								// sends mid 0 and cid 0.
								auctionActivitySendData.setMid(0);
								auctionActivitySendData.setFor_new(0);
								auctionActivitySendData.setType("get_auctions");
								auctionActivitySendData.setPage(1);
								auctionActivitySendData.setPer_page(8);
								switch (auction_style){
									case "auctioning":
										auctionActivitySendData.setCid(0);
										break;
									case "for_new":
										auctionActivitySendData.setFor_new(0);
										break;
									case "mine_auctioning":
										String mid=LoginState.getInstance().getid(mcontext);
										auctionActivitySendData.setMid(Integer.parseInt(mid));
										break;
									default:
										break;
								}
								gsonstring=gson.toJson(auctionActivitySendData);
								WebSocketService.sendMsg(gsonstring);
								GetVoucher();
                                GetListData();
							}
						}, 1000);
					}else {
						ObjectUtils.toast(mcontext, "网络连接出现异常");
					}
				}
			});
		}
		// Placeholder ticker lines, kept until GetRecentlyQuery or a result broadcast replaces
		// them.
		for (int i = 0; i < 3; i++) {
			auction_toplines[i] = "暂无竞买消息";
		}
		networkConnected = ObjectUtils.isNetworkConnected(mcontext);
		// On first load auction_style still holds its default "auctioning", so the request asks
		// for page 1, 8 per page, with cid 0.
		if (networkConnected) {
			auctionActivitySendData.setType("get_auctions");
			auctionActivitySendData.setPage(1);
			auctionActivitySendData.setPer_page(8);
			switch (auction_style){
				case "auctioning":
					auctionActivitySendData.setCid(0);
					break;
				case "mine_auctioning":
					String mid=LoginState.getInstance().getid(mcontext);
					auctionActivitySendData.setMid(Integer.parseInt(mid));
					break;
				case "for_new":
					auctionActivitySendData.setFor_new(0);
					break;
				default:
					break;
			}
			gsonstring=gson.toJson(auctionActivitySendData);
			WebSocketService.sendMsg(gsonstring);
		}else {
			ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
		}
		// The flag is set before the thread starts. Once it turns false, the loop ends after its
		// current 3-second sleep, so one more tick can still arrive.
		isRunning = true;
		//每3秒切换一条成交消息
		new Thread() {
			@Override
			public void run() {
				while (isRunning) {
					// Sleeps off the main thread, then hands the tick to handler2 so the ticker
					// view is changed on the handler's thread.
					SystemClock.sleep(3000);
					handler2.sendEmptyMessage(1);
				}
			}
		}.start();
		// These HTTP loads run whatever the network check above returned; each method checks the
		// network again itself.
		GetVoucher();
		GetListData();
	}


	/**
	 * Reads the voucher limit, binds the auction adapter and wires the three tab strips and both
	 * grid click listeners. A non-numeric stored preference would make Integer.parseInt throw
	 * NumberFormatException here.
	 */
	private void initUI() {
		SharedPreferences sharedPreferences=mcontext.getSharedPreferences("my_pref", Context.MODE_PRIVATE);
		String strVouSize=sharedPreferences.getString("index_voucher_size", "3");
        voucher_size=Integer.parseInt(strVouSize);
		adapter = new AdaptList(mcontext, listdata);
		gridview.setAdapter(adapter);
		scroll.smoothScrollTo(0,0);
		// Auctioning tab: clears rows and holders, moves the underline, zeroes the cid, mid and
		// for_new filters, and requests page 1 with 8 per page.
		auctioning_lt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				myViewHolderList.clear();
				temporaryf1_listdata.clear();
				if (listdata!=null){
					listdata.clear();
				}
				adapter.notifyDataSetChanged();
				auctioning_v.setVisibility(View.VISIBLE);
				newerprefecture_v.setVisibility(View.INVISIBLE);
				mine_auction_v.setVisibility(View.INVISIBLE);
				page=1;
				auction_style="auctioning";
				auctionActivitySendData.setCid(0);
				auctionActivitySendData.setMid(0);
				auctionActivitySendData.setFor_new(0);
				auctionActivitySendData.setType("get_auctions");
				auctionActivitySendData.setPage(1);
				auctionActivitySendData.setPer_page(8);
				switch (auction_style){
					case "auctioning":
						auctionActivitySendData.setCid(0);
						break;
					case "for_new":
						auctionActivitySendData.setFor_new(0);
						break;
					case "mine_auctioning":
						String mid=LoginState.getInstance().getid(mcontext);
						auctionActivitySendData.setMid(Integer.parseInt(mid));
						break;
					default:
						break;
				}
				gsonstring=gson.toJson(auctionActivitySendData);
				WebSocketService.sendMsg(gsonstring);
			}
		});
		// The newcomer tab uses the separate auctionActivitySendData1 with for_new 1, so the
		// filters on the shared auctionActivitySendData are left as they were.
		newerprefecture_lt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				myViewHolderList.clear();
				temporaryf1_listdata.clear();
				if (listdata!=null){
					listdata.clear();
				}
				adapter.notifyDataSetChanged();
				auctioning_v.setVisibility(View.INVISIBLE);
				newerprefecture_v.setVisibility(View.VISIBLE);
				mine_auction_v.setVisibility(View.INVISIBLE);
				page=1;
				auction_style="for_new";
				auctionActivitySendData1.setType("get_auctions");
				auctionActivitySendData1.setPage(1);
				auctionActivitySendData1.setPer_page(8);
				auctionActivitySendData1.setFor_new(1);
				gsonstring=null;
				gsonstring=gson.toJson(auctionActivitySendData1);
				WebSocketService.sendMsg(gsonstring);
			}
		});
		// The "my auctions" tab needs a login. Without one it opens LoginActivity with request
		// code 2, and that result sends the screen back to the auctioning tab in onActivityResult.
		mine_auction_lt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (LoginState.getInstance().isLogin(mcontext)) {
					myViewHolderList.clear();
					temporaryf1_listdata.clear();
					listdata.clear();
					adapter.notifyDataSetChanged();
					auctioning_v.setVisibility(View.INVISIBLE);
					newerprefecture_v.setVisibility(View.INVISIBLE);
					mine_auction_v.setVisibility(View.VISIBLE);
					page = 1;
					auction_style = "mine_auctioning";
					auctionActivitySendData.setCid(0);
					auctionActivitySendData.setMid(0);
					auctionActivitySendData.setFor_new(0);
					auctionActivitySendData.setType("get_auctions");
					auctionActivitySendData.setPage(1);
					auctionActivitySendData.setPer_page(8);
					switch (auction_style) {
						case "auctioning":
							auctionActivitySendData.setCid(0);
							break;
						case "for_new":
							auctionActivitySendData.setFor_new(0);
							break;
						case "mine_auctioning":
							String mid = LoginState.getInstance().getid(mcontext);
							// The parse is guarded, so an empty stored id leaves mid at 0 in the
							// request.
							if (mid != null && !(mid.equals(""))) {
								auctionActivitySendData.setMid(Integer.parseInt(mid));
							}
							break;
						default:
							break;
					}
					gsonstring = gson.toJson(auctionActivitySendData);
					WebSocketService.sendMsg(gsonstring);
				} else {
					startActivityForResult(new Intent(mcontext, LoginActivity.class), 2);
				}
			}
		});
		//大市场item点击监听
		detail_like_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

			}
		});
		//进入详情
		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			// Opens the detail screen for the tapped auction with request code 1. When the screen
			// returns extras, onActivityResult asks for that auction's join log. Without a login
			// it opens LoginActivity instead.
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (LoginState.getInstance().isLogin(mcontext)) {
					Intent intent = new Intent(mcontext, GoodsDetailActivity.class);
					intent.putExtra("ischecking_det", 1);
					// position indexes listdata, which is the list the current adapter was built
					// on, because AdapterListData creates the adapter from the field right after
					// it is reassigned.
					intent.putExtra("detailid", listdata.get(position).getId());
					intent.putExtra("common_id", "");
					startActivityForResult(intent, 1);
				} else {
					startActivityForResult(new Intent(mcontext, LoginActivity.class), 2);
				}
			}
		});
	}

	/**
	 * Opens BaseWeb on the given address, passed in the "web_url" extra.
	 */
	private void toWeb(String href) {
		Intent intent = new Intent(getActivity(), BaseWeb.class);
		intent.putExtra("web_url", href);
		startActivity(intent);
	}

	/**
	 * Turns the banner indicator's visible flag on with onStart; onPause turns it off.
	 */
	@Override
		public void onStart() {
			super.onStart();
			viewPagerIndicator1.setVisible(true);

		}
	@Override
		public void onPause() {
			super.onPause();
			viewPagerIndicator1.setVisible(false);
		}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode){
			case 1:
				if (data!=null) {
					Bundle bundle = data.getExtras();
					String id = bundle.getString("auction_id");
					String period = bundle.getString("auction_period");
					recentlySendData.setType("join_log");
					String order_sn = id + "_" + period;
					recentlySendData.setOrder_sn(order_sn);
					recentlySendData.setPage(1);
					recentlySendData.setPer_page(2);
					gsonstring = gson.toJson(recentlySendData);
					WebSocketService.sendMsg(gsonstring);
				}
				break;
			case 2:
				myViewHolderList.clear();
				temporaryf1_listdata.clear();
				if (listdata!=null){
					listdata.clear();
				}
				auctioning_v.setVisibility(View.VISIBLE);
				newerprefecture_v.setVisibility(View.INVISIBLE);
				mine_auction_v.setVisibility(View.INVISIBLE);
				page=1;
				auction_style="auctioning";
				auctionActivitySendData.setType("get_auctions");
				auctionActivitySendData.setPage(1);
				auctionActivitySendData.setPer_page(8);
				switch (auction_style){
					case "for_new":
						auctionActivitySendData.setFor_new(0);
						break;
					case "mine_auctioning":
						String mid=LoginState.getInstance().getid(mcontext);
						if (mid!=null&&!(mid.equals(""))) {
							auctionActivitySendData.setMid(Integer.parseInt(mid));
						}
						break;
					case "auctioning":
						break;
					default:
						break;
				}
				gsonstring=gson.toJson(auctionActivitySendData);
				WebSocketService.sendMsg(gsonstring);
				break;
			default:
				break;
		}
	}
	/**
	 * The reset-network button re-sends get_banner and get_auctions with the current tab's
	 * filters. The other three buttons open the market, latest-deals and voucher screens.
	 */
	@OnClick({R.id.topline_ll,R.id.mine_sign_in,R.id.big_market, R.id.click_resetnetwork_refresh})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.click_resetnetwork_refresh:
                myViewHolderList.clear();
				temporaryf1_listdata.clear();
				WebSocketService.sendMsg(get_banner);
				page = 1;
				auctionActivitySendData.setType("get_auctions");
				auctionActivitySendData.setPage(1);
				auctionActivitySendData.setPer_page(8);
				switch (auction_style) {
					case "auctioning":
						break;
					case "for_new":
						auctionActivitySendData.setFor_new(0);
						break;
					case "mine_auctioning":
						String mid = LoginState.getInstance().getid(mcontext);
						auctionActivitySendData.setMid(Integer.parseInt(mid));
						break;
					default:
						break;
				}
				gsonstring = gson.toJson(auctionActivitySendData);
				WebSocketService.sendMsg(gsonstring);
				break;
			case R.id.big_market:
				Intent intent = new Intent(mcontext, BaseObject.class);
				intent.putExtra("title", "大市场");
				startActivity(intent);
				break;
			case R.id.topline_ll:
				Intent intent_topline_ll = new Intent(mcontext, BaseObject.class);
				intent_topline_ll.putExtra("title", "最新成交");
				startActivity(intent_topline_ll);
				break;
			case R.id.mine_sign_in:
				Intent intent_voucher = new Intent(mcontext, BuyTicketActivity.class);
				startActivity(intent_voucher);
				break;
		}
	}

	/**
	 * First starts the HTTP banner and menu loads, then registers one receiver for six actions.
	 * Each action's payload sits in a differently named bundle extra under its own key, so the
	 * extra and key must match what WebSocketService puts.
	 */
	private void broadcastReceive() {
		service = WebSocketService.getInstance();
		GetBanner();
		GetMenus();
		mBroadcastReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				String action = intent.getAction();
				// Period results are handled on every tab except "mine_auctioning".
				if (action.equals(WebSocketService.ACTION_NOT)) {
					mcontext.getIntent();
					Bundle bundletop = intent.getBundleExtra("bundle");
					auctionResultData = (AuctionResultData) bundletop.getSerializable("AuctionResult");
					if (auctionResultData != null && !auction_style.equals("mine_auctioning")) {
						DealWithResult();
					}
				}
				// Rebuilds the menu from socket data, giving items index-based ids "1", "2" and so
				// on. Unlike GetMenus, it passes no href to MainTabData.
				if (action.equals(WebSocketService.ACTION_Nav)) {
					Bundle bundle = intent.getBundleExtra("bundle6");
					navData = (Auction_NavData) bundle.getSerializable("AuctionNav");
					griddata1.clear();
					for (int i = 0; i < navData.getList().size(); i++) {
						griddata1.add(new MainTabData(navData.getList().get(i).getTitle(), "" + (i + 1), navData.getList().get(i).getSrc()));
					}
					main_fragment_grid_sort1.setAdapter(new NestFullListViewAdapter<MainTabData>(R.layout.item_grid_fragment_sort, griddata1) {
						@Override
						public void onBind(int position, MainTabData testBean, NestFullViewHolder holder) {
							holder.setText(R.id.item_grid_fragment_sort_tv, testBean.getName());
							ObjectUtils.photo2(mcontext, testBean.getSrc(), ((ImageView) holder.getView(R.id.item_grid_fragment_sort_img)));
						}
					});
					main_fragment_grid_sort1.setOnItemClickListener(new MainSortStartTo(griddata1));

				}
				// The banner payload is kept in auctionBannerData; the pager itself is filled by
				// GetBanner.
				if (action.equals(WebSocketService.ACTION_BANNER)) {
					Bundle bundle = intent.getBundleExtra("bundle1");
					auctionBannerData = (AuctionBannerData) bundle.getSerializable("AuctionBanner");
				}
				// Converts each row's relative seconds into absolute epoch seconds. With a clock
				// of 1000 s, current_time becomes 998; start 30 gives start_time 1028 and time 300
				// gives end_time 1298. At 1010 s, mRunnable then shows 18 s to start and 288 s to
				// end.
				if (action.equals(WebSocketService.ACTION_AUCTION)) {
					Bundle bundle = intent.getBundleExtra("bundle2");
					auctionactivitydata = (AuctionActivityData) bundle.getSerializable("AuctionGetAuctions");
					if (auctionactivitydata.getList()!=null&&auctionactivitydata.getList().size()>0) {
						// A new list is created on each reply, and AdapterListData binds it to a
						// new adapter. A null or empty reply only toggles the empty-state views.
						listdata = new ArrayList<>();
						if (page == 1) {
							temporaryf1_listdata.clear();
						}
						for (int i = 0; i < auctionactivitydata.getList().size(); i++) {
							AuctionActivityData.ListBean listBean = auctionactivitydata.getList().get(i);
							long current_time=System.currentTimeMillis()/1000-2;
							int time=listBean.getTime();
							int start=listBean.getStart();
							long start_time=current_time+start;
							long end_time=current_time+time;
							String price=listBean.getPrice();
							price= ObjectUtils.decimalFormat(price);
							// Two separate bean instances are made from the same data: this one is
							// the working copy mRunnable counts down, and the next is the display
							// copy.
							temporaryf1_listdata.add(new AuctionActivityData.ListBean(3, listBean.getId(), listBean.getPeriod(), listBean.getTitle(), listBean.getThumb(), price, time, start, listBean.getMid(), listBean.getUsername(),start_time,end_time));
							listdata.add(new AuctionActivityData.ListBean(3, listBean.getId(), listBean.getPeriod(), listBean.getTitle(), listBean.getThumb(), price, time, start, listBean.getMid(), listBean.getUsername(),start_time,end_time));
							// A non-zero start means the auction has not opened yet, so
							// notifyTimeData counts down to the start instead of to the end.
							if (start != 0) {
								isStartMap.put(listBean.getId(), true);
							} else {
								isStartMap.put(listBean.getId(), false);
							}
							//最高出价是自己设为不可点击
							if (listBean.getMid() == null || listBean.getMid().equals("")) {
								isMostMap.put(listBean.getId(), false);
							} else {
								// A guest has mid 0, so only a server mid of "0" would mark a row
								// as this user's top bid.
								if (listBean.getMid().equals("" + mid)) {
									isMostMap.put(listBean.getId(), true);
								} else {
									isMostMap.put(listBean.getId(), false);
								}
							}
							// Fresh beans reset any bid and previous-period state kept from an
							// earlier list for these ids.
							updateBean.put(listBean.getId(), new UpdateAuctionBean());
							lastperiodBean.put(listBean.getId(), new UpdateAuctionBean());
						}
						AdapterListData();
					}else {
						gridview.setVisibility(View.GONE);
						noData.setVisibility(View.VISIBLE);

					}
				}
				// If the newest join-log entry belongs to this user, message 5 makes
				// notifyMostPrice mark matching rows "you are highest". An empty log does nothing.
				if (action.equals(WebSocketService3.ACTION_JOINLOG)) {
					Bundle bundle = intent.getBundleExtra("bundle5");
					recentlyData = (Auction_DetailRecentlyData) bundle.getSerializable("AuctionJoinLog");
					if (recentlyData.getList()!=null&&recentlyData.getList().size()>0) {
						if (recentlyData.getList().get(0).getMid().equals("" + mid)) {
							Message message = new Message();
							message.what = 5;
							handler1.sendMessage(message);
						}
					}
				}
				// A bid notice. A numeric code above 0 shows the server message as a toast. The
				// first row whose numeric id matches, with a non-empty username and price above 0,
				// records the bidder in updateBean, clears its top-bidder flag, pushes its end
				// time forward when time is above 0, and takes the new mid when it is above 0.
				if (action.equals(WebSocketService.ACTION_JOINBACK)) {
					Bundle bundle = intent.getBundleExtra("bundle3");
					auction_joinBackData = (Auction_JoinBackData) bundle.getSerializable("AuctionJoinBack");
					String code=auction_joinBackData.getCode();
					if (code!=null&&!code.equals("")){
						if (Integer.parseInt(code)>0){
						   ObjectUtils.toast(mcontext,auction_joinBackData.getMsg());
						}
					}
					if (temporaryf1_listdata != null ){
						// Offset of one second here, against two seconds when the list loads.
						long current_time=System.currentTimeMillis()/1000-1;
						boolean isupdateusername=false;
						for (int i = 0; i <temporaryf1_listdata.size(); i++) {
							AuctionActivityData.ListBean listBean = temporaryf1_listdata.get(i);
							// Row ids must parse as integers to be compared with the numeric id in
							// the notice; a non-numeric id throws NumberFormatException.
							int id = Integer.parseInt(listBean.getId());
							if (auction_joinBackData.getId() == id && !(auction_joinBackData.getUsername().equals(""))&& auction_joinBackData.getPrice() > 0) {
								isupdateusername=true;
								isMostMap.put(listBean.getId(), false);
								UpdateAuctionBean update = new UpdateAuctionBean();
								update.setUsername(auction_joinBackData.getUsername());
								update.setPrice(auction_joinBackData.getPrice());
								updateBean.put(listBean.getId(),update);
								int time=auction_joinBackData.getTime();
								if (time>0){
									listBean.setTime(time);
									long end_time=current_time+time;
									listBean.setEndTime(end_time);
								}
								if (auction_joinBackData.getMid()>0){
									    listBean.setMid(""+auction_joinBackData.getMid());
								}
								break;
							}
						}
						// One matched row is enough: mRunnable3 sends message 3 and
						// notifyUsernameData repaints every row that has a recorded bid.
						if (isupdateusername){
							handler1.post(mRunnable3);
						}
					}

				}
				}

		};
		// onDestroyView unregisters this receiver, so each registration here pairs with one
		// onDestroyView.
		IntentFilter myIntentFilter = new IntentFilter();
		myIntentFilter.addAction(WebSocketService3.ACTION_JOINLOG);
		myIntentFilter.addAction(WebSocketService.ACTION_NOT);
		myIntentFilter.addAction(WebSocketService.ACTION_BANNER);
		myIntentFilter.addAction(WebSocketService.ACTION_AUCTION);
		myIntentFilter.addAction(WebSocketService.ACTION_JOINBACK);
		myIntentFilter.addAction(WebSocketService.ACTION_Nav);
		mcontext.registerReceiver(mBroadcastReceiver, myIntentFilter);
	}

	/**
	 * Hides the section when the limit is 0. Otherwise it POSTs for page 1 with 3 items and keeps
	 * the first voucher_size entries. With a limit of 2 and three vouchers returned, subList(0,2)
	 * keeps two; with a limit of 5, at most the 3 requested can appear.
	 */
	private void GetVoucher(){
		if (voucher_size==0){
			ll_voucher_list.setVisibility(View.GONE);
		}else {
			ll_voucher_list.setVisibility(View.VISIBLE);
			networkConnected = ObjectUtils.isNetworkConnected(mcontext);
			String address = "http://www.shop.example/api/voucher/index";
			MyLog.e("地址",address);
			if(networkConnected){
				HashMap<String, String> map = new HashMap<>();
				map.put("page","1");
				map.put("size","3");
				HttpUtils.post(address, map, new BusinessVoucherListDataCallback() {
					@Override
					public void onError(Call call, Exception e, int id) {
						ObjectUtils.toast(mcontext,e.getMessage());
					}
					@Override
					public void onResponse(BusinessVoucherListData response, int id) {
						if(response.getCode()==0){
							if (response.getData().getList()!=null){
								voucherlist.clear();
								voucherlist.addAll(response.getData().getList());
								if (voucherlist.size()>voucher_size){
									voucherlist=voucherlist.subList(0,voucher_size);
								}
								main_voucher_grid.setAdapter(new NestFullListViewAdapter<BusinessVoucherListData.DataBean.ListBean>(R.layout.item_mainvoucher,voucherlist) {
									@Override
									public void onBind(final int position, BusinessVoucherListData.DataBean.ListBean testBean, NestFullViewHolder holder) {
										//结束时间为0表示永久可用
										if (testBean.getEnd_time().equals("0")){
											holder.setVisible(R.id.foreveruse_ll,true);
											holder.setVisible(R.id.usetime_ll,false);
										}else {
											holder.setVisible(R.id.foreveruse_ll,false);
											holder.setVisible(R.id.usetime_ll,true);
											//邦码开始时间
											String s_time_str=testBean.getStart_time();
											// Start and end are epoch seconds held as strings.
											// They are cast to long before multiplying by 1000 for
											// SimpleDateFormat's milliseconds, since 2,000,000,000
											// × 1000 would overflow an int. Formatting uses the
											// default time zone.
											int s_time=Integer.parseInt(s_time_str);
											long Time1=(long)s_time*1000;
											SimpleDateFormat sdf1=new SimpleDateFormat("yyyy-MM-dd");
											String s_time_dataTime=sdf1.format(Time1);
											holder.setText(R.id.start_time,s_time_dataTime);
											//邦码结束时间
											String e_time_str=testBean.getEnd_time();
											int e_time=Integer.parseInt(e_time_str);
											long Time2=(long)e_time*1000;
											SimpleDateFormat sdf2=new SimpleDateFormat("yyyy-MM-dd");
											String e_time_dataTime=sdf2.format(Time2);
											holder.setText(R.id.end_time,e_time_dataTime);
										}
										holder.setText(R.id.auction_bean,testBean.getCoin());
										holder.setText(R.id.voucher_price,testBean.getPrice());
										holder.setText(R.id.voucher_title,testBean.getTitle());
										holder.setText(R.id.voucher_summary,testBean.getSummary());
										ObjectUtils.photo2(mcontext,testBean.getThumb(),(ImageView) holder.getView(R.id.main_voucher_iv));
									}
								});
								main_voucher_grid.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
									@Override
									public void onItemClick(NestFullListView nestFullListView, View view, int pos) {
										Intent intent_voucher = new Intent(mcontext, BuyTicketActivity.class);
										startActivity(intent_voucher);
									}
								});
							}
						}else {
							// A non-zero voucher response code resets the ticker lines to the
							// placeholder and leaves the voucher list as it was.
							for (int i = 0; i < 3; i++) {
								auction_toplines[i] = "暂无竞买消息";
							}
						}
					}
				});
			}else {
				ObjectUtils.toast(mcontext,"网络连接出现异常");
			}
		}
	}
	/**
	 * Market goods callback. On error it passes state code 2 to GetDataNet. On success it passes
	 * code 1 and binds a new GridMainMarketAdapt, but only for a non-empty list; otherwise the
	 * previous grid stays.
	 */
	DirectBuyGoodsListCallback listCallback=new DirectBuyGoodsListCallback() {
		@Override
		public void onError(Call call, Exception e, int id) {
			ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
		}

		@Override
		public void onResponse(DirectBuyGoodsList response, int id) {
			ObjectUtils.GetDataNet(clickResetnetwork,progress,1);
			if (response.getCode() == 0 && response.getList() != null && response.getList().size() > 0) {
				adapter_like = new GridMainMarketAdapt(mcontext, response.getList());
				detail_like_grid.setAdapter(adapter_like);
			}
		}
	};
	/**
	 * GETs page 1 with 4 goods and id 0. When offline it shows the reset-network panel while page
	 * is 1 and posts a toast.
	 */
	private void GetListData() {
		networkConnected = ObjectUtils.isNetworkConnected(getActivity());
		String address = "http://www.shop.example/api/goods/lists";
		HashMap<String, String> map = new HashMap<>();
		map.put("page", "1");
		map.put("size", "4");
		map.put("id", "0");
		if (networkConnected) {
			HttpUtils.get(address, map, listCallback);
		} else {
			if (page == 1) {
				ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
			}
			ObjectUtils.toast(getActivity(), "网络连接出现异常，无大市场产品");
		}
	}
	private void Refreshdata() {
		GetRecentlyQuery();

	}
	//获取最新成交消息
	private void GetRecentlyQuery(){
		networkConnected = ObjectUtils.isNetworkConnected(mcontext);
		String address = "http://www.shop.example/api/auction/order";
		MyLog.e("地址",address);
		if(networkConnected){
			HashMap<String, String> map = new HashMap<>();
			map.put("page","1");
			map.put("size","3");
			HttpUtils.post(address, map, new AuctionRecentlyOrderCallback() {
				@Override
				public void onError(Call call, Exception e, int id) {
					ObjectUtils.toast(mcontext,e.getMessage());
				}

				@Override
				public void onResponse(AuctionRecentlyOrder response, int id) {
					if(response.getCode()==0){
						if (response.getData().getList()!=null){
							int size=3;
							if (response.getData().getList().size()<3){
								size=response.getData().getList().size();
							}
							String keyName = mcontext.getString(R.string.app_keyname);
							for (int i = 0; i < size; i++) {
								String content = "恭喜" + htmlText(response.getData().getList().get(i).getUsername()) + "以<font color='#FF0000'>¥" + htmlText(response.getData().getList().get(i).getPrice()) + "</font>" + keyName + "到<font color='#99ccff'>" + htmlText(response.getData().getList().get(i).getTitle()) + "</font>";
								auction_toplines[i] = content;
							}
							// The ticker view is set directly only when it is bound; otherwise the
							// next handler2 tick shows the new lines.
							if (auction_topline_tv!=null) {
								auction_topline_tv.setText(Html.fromHtml(auction_toplines[0]));
							}
						}else {
							for (int i = 0; i < 3; i++) {
								auction_toplines[i] = "暂无竞买消息";
							}
						}
					}else {
						for (int i = 0; i < 3; i++) {
							auction_toplines[i] = "暂无竞买消息";
						}
					}
				}
			});
		}else {
			ObjectUtils.toast(mcontext,"网络连接出现异常");
		}
	}

	/**
	 * POSTs without parameters. Each entry's path becomes the thumb and its link is copied, with
	 * path left empty. The list then feeds the pager indicator: auto-scroll first, then data, then
	 * a change notice. A non-zero code or an empty list leaves the current banners.
	 */
	private void GetBanner(){
		networkConnected = ObjectUtils.isNetworkConnected(mcontext);
		String address = "http://www.shop.example/api/home/banner";
		MyLog.e("地址",address);
		if(networkConnected){
			HttpUtils.post(address, null, new MainBannerDataCallback() {
				@Override
				public void onError(Call call, Exception e, int id) {
					ObjectUtils.toast(mcontext,e.getMessage());
				}

				@Override
				public void onResponse(MainBannerData response, int id) {
					if(response.getCode()==0){
						List<MainBannerData.DataBean> dataBeanList = response.getData();
						if (dataBeanList != null){
							int listSize=dataBeanList.size();
                            if (listSize>0) {
                                Bannerlist.clear();
                                ObjectUtils.GetDataNet(clickResetnetwork,progress,1);
                                for (int i = 0; i < listSize; i++) {
                                    Banner.Bannerdata data = new Banner.Bannerdata();
                                    MainBannerData.DataBean dataBean = dataBeanList.get(i);
                                    data.setThumb(dataBean.getPath());
                                    data.setLink(dataBean.getLink());
                                    data.setPath("");
                                    Bannerlist.add(data);
                                }
                                if (Bannerlist != null) {
                                    viewPagerIndicator1.autoScroll(getChildFragmentManager(), bannerpager, 1);
                                    viewPagerIndicator1.setViewPager(Bannerlist);
                                    viewPagerIndicator1.setNotifyDataSetChanged();
                                }
                            }
						}
					}
				}
			});
		}else {
			ObjectUtils.toast(mcontext,"网络连接出现异常");
		}
	}
	/**
	 * Same shape as GetBanner, but builds menu items that include an href, which MainSortStartTo
	 * routes on. The menu list and its click listener are rebound each time.
	 */
	private void GetMenus(){
		networkConnected = ObjectUtils.isNetworkConnected(mcontext);
		String address = "http://www.shop.example/api/home/get_menus";
		MyLog.e("地址",address);
		if(networkConnected){
			HttpUtils.post(address, null, new MainBannerDataCallback() {
				@Override
				public void onError(Call call, Exception e, int id) {
					ObjectUtils.toast(mcontext,e.getMessage());
				}

				@Override
				public void onResponse(MainBannerData response, int id) {
					if(response.getCode()==0){
						if (response.getData() != null&&response.getData().size()>0){
						    griddata1.clear();
						    for (int i = 0; i < response.getData().size(); i++) {
							    MainBannerData.DataBean dataBean = response.getData().get(i);
							    griddata1.add(new MainTabData(dataBean.getTitle(), "" + (i + 1), dataBean.getSrc(),dataBean.getHref()));
						}
							main_fragment_grid_sort1.setAdapter(new NestFullListViewAdapter<MainTabData>(R.layout.item_grid_fragment_sort, griddata1) {
								@Override
								public void onBind(int position, MainTabData testBean, NestFullViewHolder holder) {
									holder.setText(R.id.item_grid_fragment_sort_tv, testBean.getName());
									ObjectUtils.photo2(mcontext, testBean.getSrc(), ((ImageView) holder.getView(R.id.item_grid_fragment_sort_img)));
								}
							});
							main_fragment_grid_sort1.setOnItemClickListener(new MainSortStartTo(griddata1));
						}
					}
				}
			});
		}else {
			ObjectUtils.toast(mcontext,"网络连接出现异常");
		}
	}

	/**
	 * Routes a menu tap by the item's href. "tab.auction" switches MainActivity to fragment index
	 * 2; "voucher", "goods", "guide", "service" and "sign" open their screens, with sign-in
	 * needing a login. Any other href starting with "http" opens the web view, and other strings
	 * are ignored. A null href makes the switch throw NullPointerException.
	 */
	class MainSortStartTo implements NestFullListView.OnItemClickListener {
		ArrayList<MainTabData> griddata;

		public MainSortStartTo(ArrayList<MainTabData> griddata) {
			this.griddata = griddata;
		}

		@Override
		public void onItemClick(NestFullListView nestFullListView, View view, int position) {
			// griddata is the shared griddata1 list, so a later refill changes which item each
			// position maps to.
			MainTabData mainTabData = griddata.get(position);
			String href = mainTabData.getHref();
			switch (href) {
				case "tab.auction":
					MainActivity B = (MainActivity) getActivity();
					B.ChangeMainFragment(2);
					break;
				case "voucher":
					Intent intent_voucher = new Intent(mcontext, BuyTicketActivity.class);
					startActivity(intent_voucher);
					break;
				case "goods":
					Intent intent_address = new Intent(mcontext, BaseObject.class);
					intent_address.putExtra("title", "大市场");
					startActivity(intent_address);
					break;
				case "guide":
					Intent intent_q = new Intent(getActivity(), NewGuideActivity.class);
					intent_q.putExtra("web_url", "http://www.shop.example/home/www/#/guide");
					intent_q.putExtra("title", mainTabData.getName());
					startActivity(intent_q);
					break;
				case "service":
					Intent intent_address1 = new Intent(mcontext, BaseObject.class);
					intent_address1.putExtra("title", "客服中心");
					startActivity(intent_address1);
					break;
				case "sign":
					if (LoginState.getInstance().isLogin(mcontext)) {
						startActivity(new Intent(getActivity(), ScoreSignInActivity.class));
					} else {
						startActivity(new Intent(mcontext, LoginActivity.class));
					}
					break;
				default:
					if (href.startsWith("http")) {
						toWeb(href);
					}
					break;
			}
		}
	}


	/**
	 * Handles one period result. When both time and start are above 0, the matching row's times
	 * are reset to absolute values and it is marked not started and not top-bid. Then, whichever
	 * branch ran, mid above 0 means a winner: the ticker shifts left and the winner is recorded;
	 * otherwise a pass-in is recorded. Both paths post mRunnable4, which leads to
	 * notifyLastPeriod.
	 */
	private void DealWithResult() {
		if (auctionResultData.getTime()>0&&auctionResultData.getStart()>0){
			if (temporaryf1_listdata != null) {
				long current_time=System.currentTimeMillis()/1000-1;
				for (int i = 0; i < temporaryf1_listdata.size(); i++) {
					AuctionActivityData.ListBean listBean = temporaryf1_listdata.get(i);
					String id = listBean.getId();
					if (auctionResultData.getId().equals(id)) {
						int time=auctionResultData.getTime();
						listBean.setTime(time);
						int start=auctionResultData.getStart();
						listBean.setStart(start);
						long end_time=current_time+time;
						long start_time=current_time+start;
						listBean.setEndTime(end_time);
						listBean.setStartTime(start_time);
						if (start>0){
							isStartMap.put(listBean.getId(), true);
						}
						isMostMap.put(listBean.getId(),false);
						break;
					}
				}
			}
			if (auctionResultData.getMid()>0){
				//上期
				String keyName = getString(R.string.app_keyname);
				String content = "恭喜" + htmlText(auctionResultData.getUsername()) + "以<font color='#FF0000'>¥" + htmlText(auctionResultData.getLast_price()) + "</font>" + keyName + "到<font color='#99ccff'>" + htmlText(auctionResultData.getTitle()) + "</font>";
				// Drops the oldest line: slots [A,B,C] become [B,C,new].
				for (int i = 0; i < 2; i++) {
					auction_toplines[i] = auction_toplines[i+1];
				}
				auction_toplines[2] = content;
				UpdateAuctionBean update=new UpdateAuctionBean();
				update.setUsername(auctionResultData.getUsername());
				update.setIspass_in(false);
				lastperiodBean.put(""+auctionResultData.getId(),update);
				handler1.post(mRunnable4);
			}else {
				//没中标
				UpdateAuctionBean update=new UpdateAuctionBean();
				update.setIspass_in(true);
				lastperiodBean.put(""+auctionResultData.getId(),update);
				handler1.post(mRunnable4);
			}
		}else {
			if (auctionResultData.getMid()>0){
				//上期
				String keyName = getString(R.string.app_keyname);
				String content = "恭喜" + htmlText(auctionResultData.getUsername()) + "以<font color='#FF0000'>¥" + htmlText(auctionResultData.getLast_price()) + "</font>" + keyName + "到<font color='#99ccff'>" + htmlText(auctionResultData.getTitle()) + "</font>";
				for (int i = 0; i < 2; i++) {
					auction_toplines[i] = auction_toplines[i+1];
				}
				auction_toplines[2] = content;
				UpdateAuctionBean update=new UpdateAuctionBean();
				update.setUsername(auctionResultData.getUsername());
				update.setIspass_in(false);
				lastperiodBean.put(""+auctionResultData.getId(),update);
				handler1.post(mRunnable4);
			}else {
				//没中标
				UpdateAuctionBean update=new UpdateAuctionBean();
				update.setIspass_in(true);
				lastperiodBean.put(""+auctionResultData.getId(),update);
				handler1.post(mRunnable4);
			}
		}
	}

	/**
	 * String.valueOf turns null into "null", and htmlEncode escapes markup characters, so "a<b"
	 * becomes "a&lt;b" before being embedded in the ticker HTML.
	 */
	private static String htmlText(Object value) {
		return TextUtils.htmlEncode(String.valueOf(value));
	}

	/**
	 * Shows the grid, hides the empty state, passes state code 1 to GetDataNet, and binds a new
	 * adapter on the current listdata.
	 */
	private void AdapterListData() {
		gridview.setVisibility(View.VISIBLE);
		noData.setVisibility(View.INVISIBLE);
		ObjectUtils.GetDataNet(clickResetnetwork,progress,1);
		adapter = new AdaptList(mcontext, listdata);
		gridview.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}

	/**
	 * Message codes: 1 repaints countdowns, 2 rebinds everything, 3 applies recorded bids, 4
	 * applies last-period results, 5 marks this user as top bidder. Created with the no-argument
	 * constructor, so it runs on the looper of the thread that builds the fragment.
	 */
	private Handler handler1 = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
				case 1:
					adapter.notifyTimeData();
					break;
				case 2:
					adapter.notifyDataSetChanged();
					break;
				case 3:
					adapter.notifyUsernameData();
					break;
				case 4:
					adapter.notifyLastPeriod();
					break;
                case 5:
                    adapter.notifyMostPrice();
                    break;
				default:
					break;
			}
		}
	};
	private Handler handler2 = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
				// Advances the vertical ticker animation and shows the next slot; count 4 shows
				// slot 4 % 3 = 1.
				case 1:
					if (auction_topline_tv !=null) {
						auction_topline_tv.next();
						count_topline ++;
						auction_topline_tv.setText(Html.fromHtml(auction_toplines[count_topline%3]));
					}
					break;
				default:
					break;
			}
		}
	};
	/**
	 * These runnables let broadcast code post a specific message code to handler1. Each send takes
	 * a fresh Message, new on the first run and from Message.obtain() afterwards, so a message is
	 * never sent twice.
	 */
	private Runnable mRunnable4 = new Runnable() {
		@Override
		public void run() {
			if (message4 == null) {
				message4 = new Message();
			} else {
				message4 = Message.obtain();
			}
			message4.what = 4;
			handler1.sendMessage(message4);
		}
	};
	private Runnable mRunnable3 = new Runnable() {
		@Override
		public void run() {
			if (message3 == null) {
				message3 = new Message();
			} else {
				message3 = Message.obtain();
			}
			message3.what = 3;
			handler1.sendMessage(message3);
		}
	};
	private Runnable mRunnable2 = new Runnable() {
		@Override
		public void run() {
			if (message2 == null) {
				message2 = new Message();
			} else {
				message2 = Message.obtain();
			}
			message2.what = 2;
			handler1.sendMessage(message2);
		}
	};
	/**
	 * Each second, converts every working row's absolute start and end into remaining seconds,
	 * clamped at 0, then sends message 1 so the countdowns repaint. With end 1298 at clock 1300,
	 * time2 is -2 and time becomes 0, which shows the bid as ended.
	 */
	private Runnable mRunnable =new Runnable() {
		@Override
		public void run() {
				 if (temporaryf1_listdata!=null){
					 long current_time=System.currentTimeMillis()/1000;
					 for (int i = 0; i < temporaryf1_listdata.size(); i++) {
						 AuctionActivityData.ListBean listBean=temporaryf1_listdata.get(i);
						 long start_time=listBean.getStartTime();
						 long time1=start_time-current_time;
						 int start=0;
						 if (time1>0){
							 start=(int)time1;
						 }
						 listBean.setStart(start);
						 long end_time=listBean.getEndTime();
						 long time2=end_time-current_time;
						 int time=0;
						 if (time2>0){
							 time=(int)time2;
						 }
						 listBean.setTime(time);
					 }
				 }
				if (message == null) {
					message = new Message();
				} else {
					message = Message.obtain();
				}
				message.what = 1;
				handler1.sendMessage(message);
				// Reschedules itself; only removeCallbacks in onDestroy stops the loop.
				handler1.postDelayed(mRunnable, 1000);
		}
	};
	/**
	 * Adapter for the auction grid. getView binds only the image, price and title. Live state such
	 * as countdowns, bidder, button text and enabled state is patched straight onto cached holders
	 * by the notify methods, keyed by auction id.
	 */
	public class AdaptList extends BaseAdapter {
		private List<AuctionActivityData.ListBean> listdata;
		private Context content;
		private LayoutInflater Inflater;
		public AdaptList(Context content, List<AuctionActivityData.ListBean> listdata) {
			this.listdata = listdata;
			this.content = content;
			Inflater = LayoutInflater.from(content);
		}
		@Override
		public int getCount() {
			// Counts rows safely when the list is null.
			return listdata == null ? 0 : listdata.size();
		}
		@Override
		public Object getItem(int position) {
			// Returns no item and id 0; the grid click listener reads listdata by position
			// directly.
			return null;
		}
		@Override
		public long getItemId(int position) {
			return 0;
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = new ViewHolder();
			if (convertView == null) {
				convertView = Inflater.inflate(R.layout.item_grid_aishangmainpage, null);
				// Set only when a row view is inflated.
				holder.time_position=position;
				holder.kill_minute = convertView.findViewById(R.id.kill_minute);
				holder.kill_second = convertView.findViewById(R.id.kill_second);
				holder.kill_millsecond = convertView.findViewById(R.id.kill_millsecond);
				holder.item_rightnow_price=convertView.findViewById(R.id.item_rightnow_price);
				holder.rightnow_openteam=convertView.findViewById(R.id.rightnow_openteam);
				holder.item_lastperiod_person=convertView.findViewById(R.id.item_lastperiod_person);
				holder.item_lastperiod_person=convertView.findViewById(R.id.item_lastperiod_person);
				holder.item_grid_detail_like_title=convertView.findViewById(R.id.item_grid_detail_like_title);
				//上期
				holder.item_lastperiod_failed=convertView.findViewById(R.id.item_lastperiod_failed);
				holder.item_lastperiod_ll=convertView.findViewById(R.id.item_lastperiod_ll);
				holder.item_rightnow_ll=(LinearLayout)convertView.findViewById(R.id.item_rightnow_ll);
				holder.item_rightnow_default=convertView.findViewById(R.id.item_rightnow_default);
				holder.item_grid_aishang_img=convertView.findViewById(R.id.item_grid_aishang_img);
                //倒计时
				holder.ll_count_down2 = (LinearLayout) convertView.findViewById(R.id.ll_count_down2);
				holder.ll_count_down1 = (LinearLayout) convertView.findViewById(R.id.ll_count_down1);
				holder.cd_day = (TextView)convertView.findViewById(R.id.cd_day);
				holder.cd_hour = (TextView)convertView.findViewById(R.id.cd_hour);
				holder.cd_minute = (TextView)convertView.findViewById(R.id.cd_minute);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			AuctionActivityData.ListBean mainlistdata = listdata.get(position);
            // The first holder bound for an id is the one the notify methods update for that id.
            if (!myViewHolderList.containsKey(mainlistdata.getId())){
				myViewHolderList.put(mainlistdata.getId(),holder);
			}
			ObjectUtils.photo2(content,mainlistdata.getThumb(), holder.item_grid_aishang_img);
			// The price shown here comes from the display copy; later bid prices appear only
			// through notifyUsernameData.
			holder.item_rightnow_price.setText("当前价: ￥"+mainlistdata.getPrice());
			holder.item_grid_detail_like_title.setText(mainlistdata.getTitle());
			return convertView;
		}
		/**
		 * For each bound row whose recorded bid price is above 0, it clears the top-bidder flag,
		 * shows the bidder's ID and price, and re-enables the red bid button. The beans keep their
		 * values, so every later message 3 applies the same bids again.
		 */
		public void notifyUsernameData(){
			if (temporaryf1_listdata != null) {
				for (int i = 0; i <temporaryf1_listdata.size(); i++) {
					String id=temporaryf1_listdata.get(i).getId();
					if (myViewHolderList.containsKey(id)&&updateBean.get(id).getPrice()>0) {
                        isMostMap.put(id,false);
						myViewHolderList.get(id).item_lastperiod_failed.setVisibility(View.GONE);
						myViewHolderList.get(id).item_rightnow_default.setVisibility(View.GONE);
						myViewHolderList.get(id).item_lastperiod_ll.setVisibility(View.VISIBLE);
						myViewHolderList.get(id).item_lastperiod_person.setText("ID: " + updateBean.get(id).getUsername());
						myViewHolderList.get(id).item_rightnow_price.setText("当前价: ￥" + updateBean.get(id).getPrice());
						myViewHolderList.get(id).rightnow_openteam.setText(R.string.app_fragment3_keyname);
						myViewHolderList.get(id).rightnow_openteam.setBackgroundResource(R.drawable.corner_red_bg2);
						myViewHolderList.get(id).rightnow_openteam.setEnabled(true);
					}
				}
			}
		}
        /**
         * Compares each bound row's mid with the newest join-log entry's mid; a match shows that
         * entry's bidder and price and disables the button as "you are highest". Rows with a null
         * or empty mid are skipped. Only message 5 calls this, and it is sent only after a
         * non-empty log is seen.
         */
        public void notifyMostPrice(){
            if (temporaryf1_listdata != null) {
                for (int i = 0; i <temporaryf1_listdata.size(); i++) {
                    List<Auction_DetailRecentlyData.ListBean> newlistdata = recentlyData.getList();
                    String id=temporaryf1_listdata.get(i).getId();
                    if (myViewHolderList.containsKey(id)&&temporaryf1_listdata.get(i).getMid()!=null&&!(temporaryf1_listdata.get(i).getMid().equals(""))) {
                        if (temporaryf1_listdata.get(i).getMid().equals(newlistdata.get(0).getMid())) {
                            isMostMap.put(id,true);
                            myViewHolderList.get(id).item_lastperiod_failed.setVisibility(View.GONE);
                            myViewHolderList.get(id).item_rightnow_default.setVisibility(View.GONE);
                            myViewHolderList.get(id).item_lastperiod_ll.setVisibility(View.VISIBLE);
                            myViewHolderList.get(id).item_lastperiod_person.setText("ID: " + newlistdata.get(0).getUsername());
                            myViewHolderList.get(id).item_rightnow_price.setText("当前价: ￥" + newlistdata.get(0).getPrice());
                            myViewHolderList.get(id).rightnow_openteam.setText("你已最高");
                            myViewHolderList.get(id).rightnow_openteam.setBackgroundResource(R.drawable.corner_gray_bg2);
                            myViewHolderList.get(id).rightnow_openteam.setEnabled(false);
                        }
                    }
                }
            }
        }
		/**
		 * For the row matching the current result id, it resets the price to 0 and re-enables the
		 * bid button. A pass-in shows the failed panel; otherwise the previous winner's name is
		 * shown after the app_last_winner text.
		 */
		public void notifyLastPeriod(){
            if (temporaryf1_listdata != null ){
				for (int i = 0; i < temporaryf1_listdata.size(); i++) {
					String id=temporaryf1_listdata.get(i).getId();
					if (auctionResultData.getId().equals(id)&&myViewHolderList.containsKey(id)) {
                        myViewHolderList.get(id).item_rightnow_price.setText("当前价: ￥"+0);
                        myViewHolderList.get(id).rightnow_openteam.setText(R.string.app_fragment3_keyname);
                        myViewHolderList.get(id).rightnow_openteam.setBackgroundResource(R.drawable.corner_red_bg2);
                        myViewHolderList.get(id).rightnow_openteam.setEnabled(true);
                        if (lastperiodBean.get(id).ispass_in()) {
							myViewHolderList.get(id).item_rightnow_default.setVisibility(View.GONE);
							myViewHolderList.get(id).item_lastperiod_failed.setVisibility(View.VISIBLE);
							myViewHolderList.get(id).item_lastperiod_ll.setVisibility(View.GONE);
						}else {
                            myViewHolderList.get(id).item_lastperiod_failed.setVisibility(View.GONE);
                            myViewHolderList.get(id).item_rightnow_default.setVisibility(View.GONE);
                            myViewHolderList.get(id).item_lastperiod_ll.setVisibility(View.VISIBLE);
                            String last_des=getString(R.string.app_last_winner);
                            myViewHolderList.get(id).item_lastperiod_person.setText(last_des+lastperiodBean.get(id).getUsername());
                        }
					}
				}
			}
		}
		/**
		 * Both branches below apply the same steps to each bound row. A row that has not started
		 * counts down to its start behind a disabled yellow "about to start" button, and at 0
		 * turns into an enabled red bid button with the start flag cleared. A started row counts
		 * down to its end, enabled unless this user is top bidder. At 0 it shows 00:00:00,
		 * "bidding ended" and a disabled button.
		 */
		public void notifyTimeData(){
            if (temporaryf1_listdata != null) {
                if (auction_style.equals("mine_auctioning")) {
                    for (int i = 0; i < temporaryf1_listdata.size(); i++) {
                        AuctionActivityData.ListBean listBean = temporaryf1_listdata.get(i);
                        int time = listBean.getTime();
                        int start=listBean.getStart();
                        String id=listBean.getId();
                        if (myViewHolderList.containsKey(id)) {
                            boolean isstart=isStartMap.get(id);
                            boolean isMost=isMostMap.get(id);
                            if (isstart) {
                                setCountDown(myViewHolderList.get(id),start);
                                myViewHolderList.get(id).rightnow_openteam.setText("即将开始");
                                myViewHolderList.get(id).rightnow_openteam.setEnabled(false);
                                myViewHolderList.get(id).rightnow_openteam.setBackgroundResource(R.drawable.corner_yellow_bg2);
                                if (start == 0) {
                                    myViewHolderList.get(id).rightnow_openteam.setText(R.string.app_fragment3_keyname);
                                    myViewHolderList.get(id).rightnow_openteam.setBackgroundResource(R.drawable.corner_red_bg2);
                                    myViewHolderList.get(id).item_rightnow_default.setVisibility(View.VISIBLE);
                                    myViewHolderList.get(id).item_lastperiod_failed.setVisibility(View.GONE);
                                    myViewHolderList.get(id).item_lastperiod_ll.setVisibility(View.GONE);
                                    myViewHolderList.get(id).rightnow_openteam.setEnabled(true);
                                    isStartMap.put(id,false);
                                }
                            }else {
                                setCountDown(myViewHolderList.get(id),time);
                                if (time>0) {
                                    if (!isMost) {
                                        myViewHolderList.get(id).rightnow_openteam.setText(R.string.app_fragment3_keyname);
                                        myViewHolderList.get(id).rightnow_openteam.setBackgroundResource(R.drawable.corner_red_bg2);
                                        myViewHolderList.get(id).rightnow_openteam.setEnabled(true);
                                    } else {
                                        myViewHolderList.get(id).rightnow_openteam.setText("你已最高");
                                        myViewHolderList.get(id).rightnow_openteam.setBackgroundResource(R.drawable.corner_gray_bg2);
                                        myViewHolderList.get(id).rightnow_openteam.setEnabled(false);
                                    }
                                }
                                if (time == 0) {
                                    myViewHolderList.get(id).kill_millsecond.setText("00");
                                    myViewHolderList.get(id).kill_minute.setText("00");
                                    myViewHolderList.get(id).kill_second.setText("00");
                                    myViewHolderList.get(id).rightnow_openteam.setText("出价结束");
                                    myViewHolderList.get(id).rightnow_openteam.setBackgroundResource(R.drawable.corner_gray_bg2);
                                    myViewHolderList.get(id).rightnow_openteam.setEnabled(false);
                                    isMostMap.put(id, false);
                                }
                            }
                        }
                    }
                } else {
                    for (int i = 0; i < temporaryf1_listdata.size(); i++) {
                        AuctionActivityData.ListBean listBean = temporaryf1_listdata.get(i);
                        int time = listBean.getTime();
                        int start = listBean.getStart();
                        String id = listBean.getId();
                        if (myViewHolderList.containsKey(id)) {
                            boolean isstart = isStartMap.get(id);
                            boolean isMost = isMostMap.get(id);
                            if (isstart) {
                                setCountDown(myViewHolderList.get(id), start);
                                myViewHolderList.get(id).rightnow_openteam.setText("即将开始");
                                myViewHolderList.get(id).rightnow_openteam.setEnabled(false);
                                myViewHolderList.get(id).rightnow_openteam.setBackgroundResource(R.drawable.corner_yellow_bg2);
                                if (start == 0) {
                                    myViewHolderList.get(id).rightnow_openteam.setText(R.string.app_fragment3_keyname);
                                    myViewHolderList.get(id).rightnow_openteam.setBackgroundResource(R.drawable.corner_red_bg2);
                                    myViewHolderList.get(id).item_rightnow_default.setVisibility(View.VISIBLE);
                                    myViewHolderList.get(id).item_lastperiod_failed.setVisibility(View.GONE);
                                    myViewHolderList.get(id).item_lastperiod_ll.setVisibility(View.GONE);
                                    myViewHolderList.get(id).rightnow_openteam.setEnabled(true);
                                    isStartMap.put(id, false);
                                }
                            } else {
                                setCountDown(myViewHolderList.get(id), time);
                                if (time > 0) {
                                    if (!isMost) {
                                        myViewHolderList.get(id).rightnow_openteam.setText(R.string.app_fragment3_keyname);
                                        myViewHolderList.get(id).rightnow_openteam.setBackgroundResource(R.drawable.corner_red_bg2);
                                        myViewHolderList.get(id).rightnow_openteam.setEnabled(true);
                                    } else {
                                        myViewHolderList.get(id).rightnow_openteam.setText("你已最高");
                                        myViewHolderList.get(id).rightnow_openteam.setBackgroundResource(R.drawable.corner_gray_bg2);
                                        myViewHolderList.get(id).rightnow_openteam.setEnabled(false);
                                    }
                                }
                                if (time == 0) {
                                    myViewHolderList.get(id).kill_millsecond.setText("00");
                                    myViewHolderList.get(id).kill_minute.setText("00");
                                    myViewHolderList.get(id).kill_second.setText("00");
                                    myViewHolderList.get(id).rightnow_openteam.setText("出价结束");
                                    myViewHolderList.get(id).rightnow_openteam.setBackgroundResource(R.drawable.corner_gray_bg2);
                                    myViewHolderList.get(id).rightnow_openteam.setEnabled(false);
                                    isMostMap.put(id, false);
                                }
                            }
                        }
                    }
                }
            }
		}
	}

	/**
	 * When more than one day remains (above 86400 s) it shows days, hours and minutes; 90061 s
	 * gives 1天 1时 1分. Otherwise kill_minute, kill_second and kill_millsecond receive hours,
	 * minutes and seconds; 3725 s gives "01", "02", "05". d is computed before the clamp, so a
	 * negative time takes the short branch and shows 00:00:00.
	 */
	private void setCountDown(ViewHolder holder,int time){
		double d=(time*1.0)/(60*60*24);
		if (time < 0) {
			time = 0;
		}
        if (d > 1.0){
        	holder.ll_count_down1.setVisibility(View.GONE);
        	holder.ll_count_down2.setVisibility(View.VISIBLE);
        	int day  = time / (60*60*24);
        	int hour=( time/(60*60) )%24 ;
			int minute=(time/60)%60;
        	holder.cd_day.setText(day+"天");
        	holder.cd_hour.setText(hour+"时");
        	holder.cd_minute.setText(minute+"分");
		}else {
        	holder.ll_count_down1.setVisibility(View.VISIBLE);
        	holder.ll_count_down2.setVisibility(View.GONE);
        	String hour = String.format("%02d", time / 3600);
			String minute = String.format("%02d", (time % 3600) / 60);
			String second = String.format("%02d", time % 60);
			holder.kill_minute.setText(hour);
			holder.kill_second.setText(minute);
			holder.kill_millsecond.setText(second);
		}
	}

	/**
	 * Stops the ticker thread and unregisters the receiver registered in broadcastReceive, once
	 * for each onCreateView.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		isRunning = false;
		mcontext.unregisterReceiver(mBroadcastReceiver);
		mBroadcastReceiver = null;
	}

	/**
	 * Stops the ticker flag, ends the one-second countdown loop and empties the rows and holder
	 * map.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		isRunning = false;
		service=null;
		handler1.removeCallbacks(mRunnable);
		handler2.removeCallbacks(mRunnable4);
		listdata.clear();
		myViewHolderList.clear();
		temporaryf1_listdata.clear();
		mBroadcastReceiver = null;
	}
	/**
	 * Cached views for one auction cell. myViewHolderList stores it by auction id so the notify
	 * methods can update a row without rebinding the grid.
	 */
	static class ViewHolder {
		TextView item_lastperiod_person;
		ImageView item_grid_aishang_img;
		TextView item_rightnow_default;
		TextView item_grid_detail_like_title;
		TextView item_rightnow_price;
		LinearLayout item_lastperiod_failed;
		LinearLayout item_lastperiod_ll;
		LinearLayout item_rightnow_ll;
		int time_position;
	    TextView rightnow_openteam;
		TextView kill_minute;
	    TextView kill_second;
	    TextView kill_millsecond;
		LinearLayout ll_count_down2;
		LinearLayout ll_count_down1;
		TextView cd_day;
		TextView cd_hour;
		TextView cd_minute;
	}
}
