/*
 * Shows a customer service screen: a header with a service phone number, a QQ contact and working
 * hours, followed by question categories that expand into questions, all loaded by one request.
 * initView inflates and binds the layout, builds the header and footer and sets up the
 * RecyclerView adapter, while initPrepare registers pull-to-refresh. initData, the pull-to-refresh
 * listener and the retry button all lead to getQuestion, whose single shared callback fills the
 * header, rebuilds the category list and drives the loading and no-data views. Taps on the header
 * dial the number or open a QQ chat, and taps on a question open BaseObject with its title and
 * content.
 */
package com.android.wuxingqumai.fragment.member;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.wuxingqumai.R;
import com.android.wuxingqumai.activity.BaseObject;
import com.android.wuxingqumai.fragment.BaseLazyFragment;
import com.android.wuxingqumai.model.member.CustomerQuestData;
import com.android.wuxingqumai.model.member.CustomerQuestDataCallback;
import com.android.wuxingqumai.utils.HttpUtils;
import com.android.wuxingqumai.utils.MyLog;
import com.android.wuxingqumai.utils.ObjectUtils;
import com.android.wuxingqumai.view.recycleview.CustomRecycleView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class Fragment_Mine_Customer extends BaseLazyFragment implements View.OnClickListener {

    @BindView(R.id.top)
    ImageView top;
    @BindView(R.id.listView)
    CustomRecycleView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.detail_rate_tip)
    RelativeLayout detailRateTip;


    /**
     * Activity captured in initView and used as the context for network checks, toasts and the
     * question-detail Intent.
     */
    private FragmentActivity mcontext;
    private boolean networkConnected;

    private View view;
    private View headView;
    private View footView;
    private TextView headTel;
    private TextView headQQ;
    private TextView headTime;

    /**
     * Phone and QQ values from the last successful response, read by onClick(View); until a
     * response arrives they are null, and string concatenation turns null into the text "null".
     */
    private String business_tel;
    private String contact_qq;

    /**
     * Backing list for the adapter, refilled from each successful response; it is the same
     * instance handed to QuestionAdapt and later to setNewData.
     */
    ArrayList<MultiItemEntity> list = new ArrayList<>();
    private QuestionAdapt adapter;

    public static Fragment_Mine_Customer newInstance() {
        Fragment_Mine_Customer fragment = new Fragment_Mine_Customer();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initPrepare() {
        ReFreshData();
    }


    /**
     * 初始化RecycleView
     */
    private void initRecycle() {
        // headView and footView must already be inflated here, because addHeaderView and
        // addFooterView attach them as extra adapter rows; the single header shifts every data row
        // down by one position.
        adapter = new QuestionAdapt(list);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.addHeaderView(headView);
        adapter.addFooterView(footView);
        //LinearLayout形式
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.GetToTop(top, 0);
    }


    @Override
    protected void onInvisible() {
    }

    @Override
    protected void initData() {
        // When offline on first load, no request is made and the reset and progress views are put
        // into state 4 of ObjectUtils.GetDataNet.
        networkConnected = ObjectUtils.isNetworkConnected(getActivity());
        if (networkConnected) {
            getQuestion();
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
        }
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_directbuy_goodsdtail_comment, container, false);

        mcontext = getActivity();
        ButterKnife.bind(this, view);

        // Inflated without a parent so the adapter can attach them as header and footer rows.
        headView = inflater.inflate(R.layout.fragment_mine_customer_head, null, false);
        footView = inflater.inflate(R.layout.fragment_mine_customer_foot, null, false);
        headTel = (TextView) headView.findViewById(R.id.head_tv_tel);
        headQQ = (TextView) headView.findViewById(R.id.head_tv_qq);
        headTime = (TextView) headView.findViewById(R.id.head_tv_worktime);

        // Only the phone and QQ views get click handling, and both route to onClick(View) below.
        headTel.setOnClickListener(this);
        headQQ.setOnClickListener(this);

        // Must run after headView and footView exist and after ButterKnife has bound
        // mRecyclerView.
        initRecycle();
        // The inflated layout contains a rate tip view that this screen does not use, so it is
        // hidden.
        detailRateTip.setVisibility(View.GONE);
        return view;
    }

    /**
     * 下拉刷新
     */
    private void ReFreshData() {
        mRefreshLayout.setColorSchemeResources(R.color.app_title);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The network is rechecked on every pull; when offline no request is made, so the
                // spinner is stopped here because no callback will stop it.
                networkConnected = ObjectUtils.isNetworkConnected(mcontext);
                if (networkConnected) {
                    getQuestion();
                } else {
                    ObjectUtils.toast(mcontext, "网络连接出现异常");
                    mRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * 异常时点击刷新
     */
    @OnClick(R.id.click_resetnetwork_refresh)
    public void onClick() {
        // Switches the status views to state 3 before retrying; getQuestion checks the network
        // again and shows the error state if still offline.
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
        getQuestion();
    }

    /**
     * 获取数据
     */
    private void getQuestion() {

        // Fetches the header data and question categories; when online, the outcome is handled by
        // dataCallback, which also stops the refresh spinner.
        String mainurl = "http://www.shop.example/api/content/index?cat=1";
        MyLog.e("地址", mainurl);
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        if (networkConnected) {
            // No request parameters are passed; the category is fixed in the query string.
            HttpUtils.get(mainurl, null, dataCallback);
        } else {
            // When offline: state 2 on the status views, a toast, and the adapter's load-more is
            // marked as failed.
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            ObjectUtils.toast(getActivity(), "网络连接出现异常");
            adapter.loadMoreFail();
        }

    }

    /**
     * 常见问题回调接口
     */
    CustomerQuestDataCallback dataCallback = new CustomerQuestDataCallback() {
        // Any request failure stops the spinner and shows state 2, leaving previously loaded rows
        // in place.
        @Override
        public void onError(Call call, Exception e, int id) {
            mRefreshLayout.setRefreshing(false);
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
        }

        @Override
        public void onResponse(final CustomerQuestData response, int id) {
            mRefreshLayout.setRefreshing(false);
            // State 1 is set for every parsed response, before the server code is checked.
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
            // Code 0 means success; any other code shows the server's message in the no-data view.
            if (response.getCode() == 0) {
                // Stored for the dial and QQ actions in onClick(View).
                business_tel = response.getBusiness_tel();
                headTel.setText(business_tel);
                contact_qq = response.getContact_qq();
                headQQ.setText(contact_qq);
                headTime.setText(response.getWorktime());

                List<CustomerQuestData.CatlistBean> catlist = response.getCatlist();

                // A null category list returns after the header has been filled, keeping the
                // previous categories on screen.
                if (catlist == null) {
                    return;
                }
                // Copies each category's questions into its sub-items, which the expandable
                // adapter inserts below the category row on expand; for example, two categories
                // with 3 and 2 questions give 2 top-level rows and 5 sub-items.
                for (int i = 0; i < catlist.size(); i++) {
                    final CustomerQuestData.CatlistBean catlistBean = catlist.get(i);
                    for (int k = 0; k < catlist.get(i).getList().size(); k++) {
                        catlistBean.addSubItem(catlistBean.getList().get(k));
                    }
                }
                // The list is cleared only after a success code, so a failed request or error code
                // never empties the screen.
                list.clear();
                list.addAll(catlist);
                adapter.setNewData(list);
                expandAll();
            } else {
                noData.setVisibility(View.VISIBLE);
                noDataTv.setText(response.getMsg());
                noDataTv.setVisibility(View.VISIBLE);
            }
        }
    };




    /**
     * Renders the two-level list; the view type of each row decides which layout convert binds and
     * which bean type the row is cast to.
     */
    private class QuestionAdapt extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
        public QuestionAdapt(List<MultiItemEntity> data) {
            super(data);
            // 0: 分类, 1: 问题
            addItemType(0, R.layout.item_customer_expandable_lv0);
            addItemType(1, R.layout.item_customer_expandable_lv1);
        }

        @Override
        protected void convert(final BaseViewHolder holder, MultiItemEntity data) {
            switch (holder.getItemViewType()) {
                case 0:
                    final CustomerQuestData.CatlistBean catlistBean = (CustomerQuestData.CatlistBean) data;
                    // Layout position 1 is the first row after the single header view, so only
                    // that category hides its divider; for example, with the header at 0 and a
                    // first category of two expanded questions at 1, the next category sits at 4
                    // and shows its line.
                    if (holder.getLayoutPosition() == 1) {
                        holder.getView(R.id.line).setVisibility(View.GONE);
                    } else {
                        holder.getView(R.id.line).setVisibility(View.VISIBLE);
                    }
                    holder.setText(R.id.lv0_title, catlistBean.getCatname());
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The position is read at click time rather than at bind time, because
                            // expanding or collapsing other categories shifts rows after this view
                            // was bound.
                            int pos = holder.getAdapterPosition();
                            if (catlistBean.isExpanded()) {
                                collapse(pos);
                            } else {
                                expand(pos);
                            }
                        }
                    });
                    break;
                case 1:
                    // Tapping a question opens BaseObject with a fixed screen title plus the
                    // question's title and content as extras.
                    final CustomerQuestData.CatlistBean.ListBean listBean = (CustomerQuestData.CatlistBean.ListBean) data;
                    holder.setText(R.id.lv1_title, listBean.getTitle());
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mcontext, BaseObject.class);
                            intent.putExtra("title", "常见问题");
                            intent.putExtra("problem_title", listBean.getTitle());
                            intent.putExtra("problem_content", listBean.getContent());
                            mcontext.startActivity(intent);
                        }
                    });
                    break;
            }
        }
    }

    /**
     * 全部展开
     */
    private void expandAll() {
        // Positions are offset by getHeaderLayoutCount because adapter positions count the header
        // row; both flags are false, so neither animation nor a separate notify is requested.
        for (int i = 0; i < list.size(); i++) {
            adapter.expand(adapter.getHeaderLayoutCount() + i, false, false);
        }

    }


    /**
     * Handles taps on the header's phone and QQ views, using the values stored from the last
     * successful response.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.head_tv_tel:
                // ACTION_DIAL only opens the dialer with the number filled in; the user still has
                // to place the call.
                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                callIntent.setData(Uri.parse("tel:" + business_tel));
                startActivity(callIntent);
                break;
            case R.id.head_tv_qq:
                // The QQ chat Intent is started only when that package is installed; otherwise a
                // toast is shown.
                if (ObjectUtils.checkApkExist(mcontext, "com.tencent.mobileqq")) {
                    startActivity(
                            new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + contact_qq + "&version=1")));
                } else {
                    Toast.makeText(mcontext, "本机未安装QQ应用", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
