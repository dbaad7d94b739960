/*
 * Shows one item's details and its paged list of winners. initView inflates the layout, binds the
 * views and strikes through the original price. initPrepare attaches a NestFullListView adapter
 * over listdata, and initData fetches page 1 for the id taken from the arguments. Each response
 * fills the header, clears listdata on page 1 and appends rows, then sets isLoading. The load-more
 * text uses isLoading either to fetch the next page or to report the end. Failed or offline
 * requests call cancelLoadMore to step page back.
 */
package com.android.wuxingqumai.fragment.group;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.wuxingqumai.R;
import com.android.wuxingqumai.fragment.BaseLazyFragment;
import com.android.wuxingqumai.model.group.SortLotteryResultData;
import com.android.wuxingqumai.model.group.SortLotteryResultDataCallback;
import com.android.wuxingqumai.utils.HttpUtils;
import com.android.wuxingqumai.utils.MyLog;
import com.android.wuxingqumai.utils.ObjectUtils;
import com.mcxtzhang.nestlistview.NestFullListView;
import com.mcxtzhang.nestlistview.NestFullListViewAdapter;
import com.mcxtzhang.nestlistview.NestFullViewHolder;

import java.util.ArrayList;

import okhttp3.Call;

public class Fragment_Main_Type_Result extends BaseLazyFragment {
    @BindView(R.id.list_free_result)
    NestFullListView listFreeResult;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.money_after)
    TextView moneyAfter;
    @BindView(R.id.money_before)
    TextView moneyBefore;
    @BindView(R.id.result_list_loadmore_pb)
    ProgressBar resultListLoadmorePb;
    @BindView(R.id.result_list_loadmore_tv)
    TextView resultListLoadmoreTv;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;


    private static final String ARG_PARAM1 = "param1";

    private View view;
    private String resultid;//幸运列表id
    private int page = 1;//分页
    private LayoutInflater inflater;//转化器
    private boolean networkConnected;//是否连接网络
    private FragmentActivity mcontext;//上下文

    /**
     * True after a page that returned rows; the load-more click fetches the next page only while
     * this is true.
     */
    private boolean isLoading = false;//是否还能加载更多
    /**
     * Shared with the list adapter set in initUI; updateUI redraws from it after rows are added.
     */
    private ArrayList<SortLotteryResultData.DataBean.ListBean> listdata = new ArrayList<>();

    public static Fragment_Main_Type_Result newInstance(String param1) {
        Fragment_Main_Type_Result fragment = new Fragment_Main_Type_Result();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            resultid = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    protected void initPrepare() {
        initUI();
    }

    @Override
    protected void onInvisible() {
    }

    @Override
    protected void initData() {
        GetListData(page, resultid);
    }

    @Nullable
    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        view = inflater.inflate(R.layout.fragment_main_type_result, container, false);
        mcontext = getActivity();
        ButterKnife.bind(this, view);
        //中划线
        moneyBefore.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        return view;
    }

    /**
     * 设置中奖列表的适配器
     */
    private void initUI() {
        listFreeResult.setAdapter(new NestFullListViewAdapter<SortLotteryResultData.DataBean.ListBean>(R.layout.item_list_sort_free_result, listdata) {
            @Override
            public void onBind(int pos, SortLotteryResultData.DataBean.ListBean testBean, NestFullViewHolder holder) {
                holder.setText(R.id.item_list_sort_free_result_phone, testBean.getMobile());
                holder.setText(R.id.item_list_sort_free_result_number, testBean.getOrder_sn());
                holder.setText(R.id.item_list_sort_free_result_name, testBean.getUsername());
                ObjectUtils.photoCircle(mcontext, testBean.getAvatar(), ((ImageView) holder.getView(R.id.item_list_sort_free_result_img)));
            }
        });
        LoadMore();
    }

    private void LoadMore() {
    }

    /**
     * The page parameter shadows the field, so the callbacks and cancelLoadMore see the page this
     * request was made for.
     */
    private void GetListData(final int page, String id) {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);//判断是否连接了网络
        //1.地址
        String address = "http://www.shop.example/api/goods/luck?page=" + page + "&id=" + id;
        MyLog.e("地址", address);
        if (networkConnected) {//2.网络请求
            HttpUtils.get(address, null, new SortLotteryResultDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                    cancelLoadMore(page);
                }

                @Override
                public void onResponse(SortLotteryResultData response, int id) {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    //3.数据使用前的各种判断
                    if (response.getCode() == 0 && response.getData() != null) {
                        String picurl = response.getData().getGoods().getImg_cover();
                        title.setText(response.getData().getGoods().getName());
                        String moneya = response.getData().getGoods().getTeam_price();
                        String moneyb = response.getData().getGoods().getPrice();
                        moneyAfter.setText("￥" + moneya);
                        moneyBefore.setText("￥" + moneyb);
                        ObjectUtils.photo(mcontext, picurl, img);

                        // An empty first page leaves listdata and the list unchanged and stops
                        // further loading.
                        if (response.getData().getList().size() == 0 && page == 1) {
                            isLoading = false;
                        } else {
                            // Page 1 replaces the list, so a refresh does not duplicate rows.
                            if (page == 1) {
                                listdata.clear();
                            }
                            if (response.getData().getList().size() > 0) {
                                isLoading = true;
                                listdata.addAll(response.getData().getList());
                                listFreeResult.updateUI();
                                resultListLoadmoreTv.setVisibility(View.VISIBLE);
                                resultListLoadmorePb.setVisibility(View.GONE);
                            } else {
                                isLoading = false;
                                resultListLoadmoreTv.setVisibility(View.VISIBLE);
                                resultListLoadmoreTv.setText("已经到底了");
                                resultListLoadmorePb.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        // A non-zero code or null data shows the no-data view with the server's
                        // message.
                        noData.setVisibility(View.VISIBLE);
                        noDataTv.setVisibility(View.VISIBLE);
                        noDataTv.setText(response.getMsg());
                    }
                }
            });
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
            ObjectUtils.toast(mcontext, "网络连接出现异常");
            cancelLoadMore(page);
        }
    }

    /**
     * Puts the load-more views back and steps the page counter back when a later page failed.
     */
    private void cancelLoadMore(int failedPage) {
        // Only later pages are undone, e.g. a failed page 3 sets page back to 2 so the next tap
        // asks for page 3 again; page 1 is left as it is.
        if (failedPage > 1) {
            page = failedPage - 1;
            resultListLoadmoreTv.setVisibility(View.VISIBLE);
            resultListLoadmorePb.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.result_list_loadmore_tv, R.id.click_resetnetwork_refresh})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.result_list_loadmore_tv:
                // page is raised before the request; if the request fails, cancelLoadMore lowers
                // it again.
                if (isLoading) {
                    resultListLoadmoreTv.setVisibility(View.GONE);
                    resultListLoadmorePb.setVisibility(View.VISIBLE);
                    page++;
                    GetListData(page, resultid);
                } else {
                    resultListLoadmoreTv.setText("已经到底了");
                }
                break;
            case R.id.click_resetnetwork_refresh://刷新
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
                // Refresh restarts from page 1, and that response clears listdata before new rows
                // are added.
                page = 1;
                GetListData(page, resultid);
                break;
        }
    }
}
