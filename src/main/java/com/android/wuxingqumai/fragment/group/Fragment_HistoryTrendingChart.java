/*
 * Shows a web page and, through GetHistory, an auction's price history as a line chart and a list.
 * The URL given to newInstance is stored in the arguments, read back in onCreate, and loaded by
 * AgentWeb into the bound FrameLayout once initView has run ButterKnife. GetHistory requests one
 * page of history. Its callback turns the entries into parallel periods and prices arrays plus the
 * highest price, top. The getAxis methods turn those into chart values, and initLineChart then
 * draws them. Rows go to an AdaptList, replacing its data on page 1 and appended on later pages.
 */
package com.android.wuxingqumai.fragment.group;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.wuxingqumai.R;
import com.android.wuxingqumai.adapt.MyDateViewHolder;
import com.android.wuxingqumai.fragment.BaseLazyFragment;
import com.android.wuxingqumai.model.auction.AuctionHistoryData;
import com.android.wuxingqumai.model.auction.AuctionHistoryDataCallback;
import com.android.wuxingqumai.utils.HttpUtils;
import com.android.wuxingqumai.utils.MyLog;
import com.android.wuxingqumai.utils.ObjectUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.just.library.AgentWeb;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;

import okhttp3.Call;

public class Fragment_HistoryTrendingChart extends BaseLazyFragment {
    private static final String ARG_PARAM1 = "param1";
    private String mParam1;
    /**
     * Set only from the ARG_PARAM1 argument in onCreate, so it stays null when the fragment was
     * built without arguments.
     */
    private String webUrl;//网址

    @BindView(R.id.mLinearLayout)
    FrameLayout mLinearLayout;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.webView)
    WebView webView1;

    private View view;

    private FragmentActivity mcontext;//上下文

    private boolean networkConnected;//是否连接网络

    private TextView htc_title, recently_turnovernumbers, history_average_price;//标题,最新交易，平均价格

    AgentWeb agentweb;

    private ImageView htc_iv;

    /**
     * Page number sent with the history request; page 1 fills the header and the chart, and any
     * other page only appends list rows.
     */
    private int page = 1;
    ArrayList<AuctionHistoryData.ListBean> listdata = new ArrayList<>();
    private LineChartView lineChart;
    /**
     * periods and prices are filled together from each response, so periods[i] labels the x
     * position of prices[i].
     */
    String[] periods;//横坐标集合
    float[] prices;//数据集合
    private List<PointValue> mPointValues = new ArrayList<>(); //折线点
    private List<AxisValue> mAxisValues = new ArrayList<>(); //X坐标点
    private List<AxisValue> mAxisValuesy = new ArrayList<>(); //Y坐标点
    /**
     * Highest price in the last response; it sets the chart's top edge and the range of the y
     * labels.
     */
    private float top;//折点折线顶点


    private AdaptList adapter;//适配器
    private String id;//竞拍id
    private LayoutInflater inflater;//转化器

    public Fragment_HistoryTrendingChart() {
    }

    /**
     * Passes the URL through the argument Bundle so it is restored with the fragment; onCreate
     * reads it back into webUrl.
     */
    public static Fragment_HistoryTrendingChart newInstance(String webUrl) {
        Fragment_HistoryTrendingChart fragment = new Fragment_HistoryTrendingChart();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, webUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            webUrl = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    protected void initPrepare() {
    }

    /**
     * 初始化折线图的属性
     */
    private void initLineChart() {
        // The line draws mPointValues, so getAxisPoints has to fill that list before this method
        // runs.
        Line line = new Line(mPointValues).setColor(Color.RED);
        List<Line> lines = new ArrayList<Line>();
        line.setShape(ValueShape.CIRCLE);//折线图上每个顶点的形状（这里是圆形）
        line.setCubic(false);//曲线是否平滑 true是 曲线 false是折线
        line.setFilled(false);//是否填充曲线的面积
        line.setHasLabels(true);//曲线的数据坐标是否加上备注
        line.setHasLines(true);//是否用线显示。如果为false 则没有曲线只有点显示
        line.setHasPoints(true);//是否显示圆点
        line.setStrokeWidth(1);
        lines.add(line);
        LineChartData data = new LineChartData();//折线的属性
        data.setBaseValue(Float.NEGATIVE_INFINITY);//填充区域的基准值
        data.setValueLabelBackgroundEnabled(false);//数据标签是否有背景
        data.setValueLabelsTextColor(Color.RED);//设置数据文字颜色
        data.setValueLabelTextSize(8);//设置数据文字大小
        data.setLines(lines);
        Axis axisX = new Axis();  //X轴 水平方向
        axisX.setHasTiltedLabels(true);
        axisX.setLineColor(Color.BLACK);// 坐标轴外表线的颜色
        axisX.setTextColor(Color.BLACK);  //底部字体颜色
        axisX.setTextSize(10);  //底部字体大小
        axisX.setMaxLabelChars(7);//标签最多字符数
        axisX.setValues(mAxisValues);  //底部x轴字体填充
        data.setAxisXBottom(axisX); //底部X轴

        Axis axisY = new Axis();  //Y轴 垂直方向
        axisY.setHasLines(true);
        axisY.setLineColor(Color.BLACK);// 坐标轴外表线的颜色
        axisY.setMaxLabelChars(6);//标签最多字符数
        axisY.setTextColor(Color.BLACK);  //Y轴字体颜色
        axisY.setTextSize(10);//设置字体大小
        data.setAxisYLeft(axisY);  //Y轴位置是左侧
        // This later call turns label backgrounds back on, so the false set above does not apply.
        data.setValueLabelBackgroundEnabled(true);//数据标签是否有背景
        lineChart.setLineChartData(data);
        // Copies the current maximum viewport, then fixes its x range to 0..7 and its y range to
        // 0..top, so the y axis starts at zero rather than at the lowest price.
        Viewport v = new Viewport(lineChart.getMaximumViewport());
        v.left = 0;
        v.bottom = 0;
        MyLog.e("dddsdtop", top + "");
        v.top = top;
        v.right = 7;
        lineChart.setMaximumViewport(v);
    }

    /**
     * 初始化y坐标点数据
     */
    private void getAxisLablesY() {
        // Steps by a sixth of top, e.g. top 60 gives labels 0, 10, 20 up to 60; when top/6 is not
        // exact in float, the running sum can pass top and the last label is left out.
        for (float i = 0; i <= top; i += top / 6) {
            mAxisValuesy.add(new AxisValue(i).setLabel(i + ""));
        }
    }

    /**
     * 初始化底部X轴数据
     */
    private void getAxisLables() {
        // X positions are the indices 0..n-1, the same x values getAxisPoints gives each
        // PointValue, so each period label sits under its price.
        for (int i = 0; i < periods.length; i++) {
            mAxisValues.add(new AxisValue(i).setLabel(periods[i]));
        }
    }

    /**
     * 初始化折线的显示点
     */
    private void getAxisPoints() {
        // Each price becomes a point at x equal to its index, e.g. prices {12.5, 30} give (0,
        // 12.5) and (1, 30).
        for (int i = 0; i < prices.length; i++) {
            mPointValues.add(new PointValue(i, prices[i]));
        }
    }

    @Override
    protected void onInvisible() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        view = inflater.inflate(R.layout.fragment_historytrendingchart_ry, container, false);
        mcontext = getActivity();
        ButterKnife.bind(this, view);
        // Must run after ButterKnife.bind, because mLinearLayout has to be bound before it can
        // host the AgentWeb view; the view fills its parent and loads webUrl with the default
        // progress indicator.
        agentweb = AgentWeb.with(this).setAgentWebParent(mLinearLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)).useDefaultIndicator().createAgentWeb().ready().go(webUrl);

        return view;
    }

    @Override
    public void onDestroyView() {
        if (agentweb != null) {
            // Destroys AgentWeb's WebView before the fragment's view hierarchy is torn down.
            agentweb.getWebView().destroy();
        }
        super.onDestroyView();
    }

    @OnClick({R.id.click_resetnetwork_refresh})
    public void onClick() {
    }

    private void GetHistory() {
        String address = "http://www.shop.example/api/auction/history";
        //1.准备参数
        HashMap<String, String> map = new HashMap<>();
        // Pages hold 20 entries each; auction_id comes from the id field.
        map.put("page", "" + page);
        map.put("size", "20");
        map.put("auction_id", id);
        MyLog.e("地址", address);
        // With no connection no request is sent; the user gets a toast and the adapter is told the
        // load failed.
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);//判断是否连接了网络
        if (networkConnected) {
            //2.网络请求
            HttpUtils.get(address, map, new AuctionHistoryDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                }

                @Override
                public void onResponse(AuctionHistoryData response, int id) {
                    if (response.getCode() == 0) {
                        // Emptied on each response so listdata holds only this page's rows, which
                        // are then set as the list on page 1 or appended on later pages.
                        listdata.clear();
                        if (response.getList() != null) {
                            // top starts at the first entry's price and is raised to any higher
                            // one in the loop, e.g. prices 12.5, 30 and 18 give 30.
                            top = Float.parseFloat(response.getList().get(0).getPrice());//初始化折线最大值
                            periods = new String[response.getList().size()];//初始化横坐标集合
                            prices = new float[response.getList().size()];//初始化折线点集合
                            for (int i = 0; i < response.getList().size(); i++) {
                                if (top < Float.parseFloat(response.getList().get(i).getPrice())) {
                                    top = Float.parseFloat(response.getList().get(i).getPrice());
                                }
                                periods[i] = response.getList().get(i).getPeriod();
                                prices[i] = Float.parseFloat(response.getList().get(i).getPrice());
                                // Each row is rebuilt with item type 3, the only type AdaptList
                                // registers a layout for.
                                listdata.add(new AuctionHistoryData.ListBean(3, response.getList().get(i).getId(), response.getList().get(i).getOrder_sn(), response.getList().get(i).getMid(), response.getList().get(i).getUsername(), response.getList().get(i).getC_time(), response.getList().get(i).getPrice(), response.getList().get(i).getMobile(), response.getList().get(i).getNickname(), response.getList().get(i).getC_time_format(), response.getList().get(i).getPhoto(), response.getList().get(i).getDiff(), response.getList().get(i).getPeriod()));
                            }
                            if (page == 1) {
                                adapter.setNewData(listdata);
                                //设置头布局界面
                                ObjectUtils.photo2(mcontext, response.getAuction().getThumb(), htc_iv);
                                htc_title.setText(response.getAuction().getTitle());
                                history_average_price.setText(response.getAuction().getAvg_price());
                                // The header gives the real count when the page holds fewer than
                                // the 20 requested.
                                if (response.getList().size() < 20) {
                                    recently_turnovernumbers.setText("最新" + response.getList().size() + "期成交数");
                                } else {
                                    recently_turnovernumbers.setText("最新20期成交数");
                                }
                                //初始化表格
                                getAxisLables();
                                getAxisLablesY();
                                getAxisPoints();
                                initLineChart();
                            } else {
                                adapter.addData(listdata);
                                adapter.loadMoreComplete();
                            }
                        } else {
                            // A null list is treated as the end of the data.
                            adapter.loadMoreEnd();
                        }
                    }
                }
            });
        } else {
            if (page == 1) {
            }
            ObjectUtils.toast(getActivity(), "网络连接出现异常");
            adapter.loadMoreFail();
        }
    }

    /**
     * List adapter for history rows; item type 3 maps to item_htchart_ry, and convert fills one
     * row from one ListBean.
     */
    public class AdaptList extends BaseMultiItemQuickAdapter<AuctionHistoryData.ListBean, MyDateViewHolder> {
        private int limitposition;

        private FragmentActivity mcontext;
        private String type;

        public AdaptList(FragmentActivity mcontext, List<AuctionHistoryData.ListBean> data, String type) {
            super(data);
            this.mcontext = mcontext;
            this.type = type;

            addItemType(3, R.layout.item_htchart_ry);
        }

        @Override
        protected void convert(final MyDateViewHolder helper, AuctionHistoryData.ListBean mainlistdata) {
            switch (helper.getItemViewType()) {
                case 3:
                    // c_time holds seconds; it is widened to long before being multiplied by 1000
                    // so large values do not overflow int, e.g. 100 becomes 100000 ms.
                    int ctime = Integer.parseInt(mainlistdata.getC_time());
                    long msl = (long) ctime * 1000;
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");//时间格式化
                    SimpleDateFormat sdftime = new SimpleDateFormat("HH:mm:ss");//时间格式化
                    String datetime = sdf.format(msl);
                    String time = sdftime.format(msl);
                    helper.setText(R.id.aishang_datetime, datetime);
                    helper.setText(R.id.aishang_time, time);
                    helper.setText(R.id.aishang_Firstname, mainlistdata.getUsername());
                    // The price string is shown as it comes, after a yuan sign.
                    helper.setText(R.id.aishang_marketprice, "¥" + mainlistdata.getPrice());
                    if (mainlistdata.getDiff() != null && Float.parseFloat(mainlistdata.getDiff()) > 0) {
                    }
                    break;
            }
        }
    }


}
