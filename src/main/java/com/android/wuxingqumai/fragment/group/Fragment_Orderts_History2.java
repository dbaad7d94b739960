/*
 * Lists comments for the logged-in member, ten per request. Each row has an avatar, a formatted
 * time, a user name, a title, text and a thumbnail strip that opens ImagePagerActivity at the
 * tapped image. initView binds the views, reads mid and token from LoginState and builds
 * AdaptList. initData loads the first page, and each message 2 posted to the public mHandler
 * advances page and loads again. Each page is appended at lastposition. No host activity is
 * notified, and a failed request leaves page as it is.
 */
package com.android.wuxingqumai.fragment.group;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.wuxingqumai.R;
import com.android.wuxingqumai.activity.GoodsDetailActivity;
import com.android.wuxingqumai.activity.ImagePagerActivity;
import com.android.wuxingqumai.adapt.MyDateViewHolder;
import com.android.wuxingqumai.fragment.BaseLazyFragment;
import com.android.wuxingqumai.model.auction.Orderts_HistoryData;
import com.android.wuxingqumai.model.auction.Orderts_HistoryDataCallback;
import com.android.wuxingqumai.utils.HttpUtils;
import com.android.wuxingqumai.utils.LoginState;
import com.android.wuxingqumai.utils.MyLog;
import com.android.wuxingqumai.utils.ObjectUtils;
import com.android.wuxingqumai.view.CustomViewpager;
import com.android.wuxingqumai.view.recycleview.CustomRecycleView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.mcxtzhang.nestlistview.NestFullListView;
import com.mcxtzhang.nestlistview.NestFullListViewAdapter;
import com.mcxtzhang.nestlistview.NestFullViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class Fragment_Orderts_History2 extends BaseLazyFragment {
    private static final String ARG_PARAM1 = "param1";
    private String mParam1;
    private View view;
    @BindView(R.id.listView)
    CustomRecycleView mRecyclerView;
    private FragmentActivity mcontext;
    private boolean networkConnected;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    /**
     * Member id parsed in initView and sent as the "mid" parameter. Without a stored id it stays
     * 0, so the request carries mid "0".
     */
    private int mid;
    private String token;
    /**
     * Given to the adapter in initRecycle. Each successful response reassigns it to a new list
     * holding only that page, which is then passed to addData.
     */
    private ArrayList<Orderts_HistoryData.DataBean.ListBean> listdata = new ArrayList<>();
    private AdaptList adapter;
    /**
     * 1-based page number, raised only by message 2 to mHandler.
     */
    private int page = 1;
    /**
     * Rows already added, used as the insertion index for the next page. After pages of 10 and 7
     * items it is 17.
     */
    private int lastposition = 0;
    private CustomViewpager viewpager;
    private GoodsDetailActivity mActivity;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    private String auction_id;

    /**
     * Creates the fragment with an empty argument bundle, and onCreate reads nothing from it.
     */
    public static Fragment_Orderts_History2 newInstance() {
        Fragment_Orderts_History2 fragment = new Fragment_Orderts_History2();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
    }

    @Override
    protected void initPrepare() {
        ReFreshData();
    }

    private void initRecycle() {
        //创建默认的线性LayoutManager
        adapter = new AdaptList(mcontext, listdata, "");
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void onInvisible() {
    }

    @Override
    protected void initData() {
        // Page 1 is requested only when online. When offline, only GetDataNet mode 4 is applied,
        // and a tap on click_resetnetwork is needed to load.
        networkConnected = ObjectUtils.isNetworkConnected(getActivity());
        if (networkConnected) {
            GetDataListData();
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
        }
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_recycle_pastedturnover, container, false);
        mcontext = getActivity();
        ButterKnife.bind(this, view);
        // A non-empty id must be numeric, or parseInt throws NumberFormatException. token is user
        // info entry 2.
        if (LoginState.getInstance().getid(mcontext) != null && !LoginState.getInstance().getid(mcontext).equals("")) {
            mid = Integer.parseInt(LoginState.getInstance().getid(mcontext));
            token = LoginState.getInstance().getUserInfo(mcontext, 2);
        }
        // Runs after ButterKnife.bind, because it needs the bound mRecyclerView.
        initRecycle();
        return view;
    }


    private void ReFreshData() {
    }

    @OnClick(R.id.click_resetnetwork)
    public void onClick() {
        // Reloads the current page value, which can be above 1 after paging.
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
        GetDataListData();
    }

    private void GetDataListData() {
        // Connectivity is rechecked on every request, including those triggered from mHandler.
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        HashMap<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("size", 10 + "");
        // Results are selected by member, for example page "1", size "10", mid "42".
        map.put("mid", mid + "");
        MyLog.e("auction_id", auction_id);
        MyLog.e("mid", mid + "");
        if (networkConnected) {
            HttpUtils.get("https://api.auction-shop.example/api/auction/comment", map, new Orderts_HistoryDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // Only the views change, through GetDataNet mode 2. page keeps its raised
                    // value, so the next message 2 moves on to the page after the failed one.
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                }

                @Override
                public void onResponse(Orderts_HistoryData response, int id) {
                    // Applied for every response, whatever its code.
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    switch (response.getCode()) {
                        case 0:
                            listdata = new ArrayList<>();
                            if (response.getData().getList() != null && response.getData().getList().size() > 0) {
                                for (int i = 0; i < response.getData().getList().size(); i++) {
                                    // Item type 3 is the only type AdaptList registers, so every
                                    // row uses item_ordertoshare_ry.
                                    listdata.add(
                                            new Orderts_HistoryData.DataBean.ListBean(
                                                    3,
                                                    response.getData().getList().get(i).getId(),
                                                    response.getData().getList().get(i).getThumbs(),
                                                    response.getData().getList().get(i).getMid(),
                                                    response.getData().getList().get(i).getContent(),
                                                    response.getData().getList().get(i).getStar(),
                                                    response.getData().getList().get(i).getC_time(),
                                                    response.getData().getList().get(i).getUsername(),
                                                    response.getData().getList().get(i).getTitle(),
                                                    response.getData().getList().get(i).getPhoto()));
                                }
                                // New rows go after those already shown. With lastposition 10 and
                                // 3 new items, they occupy indexes 10 to 12 and lastposition
                                // becomes 13.
                                adapter.addData(lastposition, listdata);
                                lastposition = lastposition + response.getData().getList().size();
                            } else {
                                // An empty page shows the no-data view only when no earlier rows
                                // are visible.
                                if (lastposition == 0) {
                                    noData.setVisibility(View.VISIBLE);
                                }
                            }
                            break;
                        // A nonzero code leaves the list and the no-data view unchanged.
                        default:
                            break;
                    }
                }
            });
        } else {
            // When offline, the no-data view and its text are shown whatever the page number, and
            // page is not rolled back.
            noData.setVisibility(View.VISIBLE);
            noDataTv.setVisibility(View.VISIBLE);
            ObjectUtils.toast(mcontext, "网络未连接");
        }
    }

    /**
     * Adapter with only view type 3 registered, mapped to item_ordertoshare_ry. Its own mcontext
     * supplies screen metrics and thumbnail loading.
     */
    public class AdaptList extends BaseMultiItemQuickAdapter<Orderts_HistoryData.DataBean.ListBean, MyDateViewHolder> {
        private FragmentActivity mcontext;
        private String type;
        private int limitposition;

        public AdaptList(FragmentActivity context, List<Orderts_HistoryData.DataBean.ListBean> data, String type) {
            super(data);
            this.mcontext = context;
            this.type = type;
            addItemType(3, R.layout.item_ordertoshare_ry);
        }

        @Override
        protected void convert(MyDateViewHolder holder, Orderts_HistoryData.DataBean.ListBean mainlistdata) {
            // Only type 3 is bound, and rows of other types stay as inflated.
            switch (holder.getItemViewType()) {
                case 3:
                    // mContext is inherited from BaseMultiItemQuickAdapter and is separate from
                    // this class's mcontext.
                    ObjectUtils.photoCircle(mContext, mainlistdata.getPhoto(), (ImageView) holder.getView(R.id.toastpic_comsumer));
                    // c_time holds seconds as text, and a non-numeric value throws. Multiplying by
                    // 1000L gives milliseconds as a long, so "1600000000" becomes 1600000000000,
                    // which is then formatted in the device's default time zone.
                    int time = Integer.parseInt(mainlistdata.getC_time());
                    long msl = time * 1000L;
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String d = format.format(msl);
                    holder.setText(R.id.recently_day, d);
                    holder.setText(R.id.detail_phonenumber, d);
                    holder.setText(R.id.detail_phonenumber, mainlistdata.getUsername());
                    holder.setText(R.id.statement_title, mainlistdata.getTitle());
                    holder.setText(R.id.statement_content, mainlistdata.getContent());
                    NestFullListView tabrow = ((NestFullListView) holder.getView(R.id.main_fragment_grid_sort1));
                    DisplayMetrics dm = new DisplayMetrics();
                    // Fills dm with the window's size. Half its width, for example 540 on a 1080
                    // px screen, is the value used for params.
                    mcontext.getWindowManager().getDefaultDisplay().getMetrics(dm);
                    // Sized to the thumbnail list; an empty list gives an empty array.
                    String[] tablist = new String[mainlistdata.getThumbs().size()];
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dm.widthPixels / 2, -1);
                    // One item_detail_orderts_grid view per thumbnail URL, each loaded through
                    // ObjectUtils.photo2.
                    tabrow.setAdapter(new NestFullListViewAdapter<String>(R.layout.item_detail_orderts_grid, mainlistdata.getThumbs()) {
                        @Override
                        public void onBind(int pos, String testBean, NestFullViewHolder holder) {
                            ObjectUtils.photo2(mcontext, testBean, (ImageView) holder.getView(R.id.item_grid_detail_like_img));
                        }
                    });
                    tabrow.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
                        @Override
                        public void onItemClick(NestFullListView nestFullListView, View view, int position) {
                            // Open the image viewer at the tapped thumbnail
                            Intent intent = new Intent(getActivity(), ImagePagerActivity.class);
                            Bundle bundle = new Bundle();
                            // toArray fills the sized array in list order. image_currentid is the
                            // tapped index, so the viewer opens on that image.
                            String[] array = new String[mainlistdata.getThumbs().size()];
                            bundle.putStringArray("image_urls", mainlistdata.getThumbs().toArray(array));
                            intent.putExtras(bundle);
                            intent.putExtra("image_currentid", position);
                            startActivity(intent);
                        }
                    });
                    break;
            }
        }
    }
    // Message 2 loads the next page
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only what == 2 is acted on, and other messages are dropped.
            switch (msg.what) {
                case 2:
                    page++;
                    GetDataListData();
                    break;
            }
        }

    };
}
