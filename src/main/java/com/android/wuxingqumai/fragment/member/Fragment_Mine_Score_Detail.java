/*
 * Shows the member's total score and two paged lists of score records, one per tab. initData first
 * requests the summary with page 0; its callback fills the total and keeps the explanation text.
 * It then builds a ViewPager holding two Fragment_Mine_Score_Detail_Tab instances created with
 * status "1" and "2". Clicking a tab header recolours the headers, swaps the underline and moves
 * the pager. Clicking the explain view opens a dialog with the stored explanation, but only once
 * that text has arrived.
 */
package com.android.wuxingqumai.fragment.member;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.wuxingqumai.R;
import com.android.wuxingqumai.adapt.BaseFragmentAdapter;
import com.android.wuxingqumai.fragment.BaseLazyFragment;
import com.android.wuxingqumai.model.member.ScoreDetailData;
import com.android.wuxingqumai.model.member.ScoreDetailDataCallback;
import com.android.wuxingqumai.utils.HttpUtils;
import com.android.wuxingqumai.utils.ObjectUtils;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/**
 * 幸福值明细
 */
public class Fragment_Mine_Score_Detail extends BaseLazyFragment {

    private View view;
    private FragmentActivity mcontext;
    @BindView(R.id.score_detail_total_score)
    TextView totalScore;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.tv_tab_score_income)
    TextView tv_Income;
    @BindView(R.id.tv_tab_score_expenditure)
    TextView tv_Expenditure;
    @BindView(R.id.line_tab_score_income)
    View line_Income;
    @BindView(R.id.line_tab_score_expenditure)
    View line_Expenditure;
    private boolean networkConnected;
    /**
     * HTML explanation from the summary response; it stays null until a code-0 response arrives,
     * which keeps the explain dialog closed.
     */
    private String explain;
    /**
     * Held so the dialog's own sure button can dismiss it.
     */
    AlertDialog dialog;

    public static Fragment_Mine_Score_Detail newInstance() {
        Fragment_Mine_Score_Detail fragment = new Fragment_Mine_Score_Detail();
        return fragment;
    }

    public Fragment_Mine_Score_Detail() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initPrepare() {

    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected void initData() {
        // The request is asynchronous, so the pager is built right away and the total appears
        // whenever the response returns.
        getScoreData();
        setupViewPager();
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_mine_score_detail, container, false);
        mcontext  = getActivity();
        ButterKnife.bind(this,view);
        return view;
    }


    /**
     * 幸福值详情
     */
    ScoreDetailDataCallback dataCallback = new ScoreDetailDataCallback() {
        // Network failures only produce a toast; the total is left unchanged.
        @Override
        public void onError(Call call, Exception e, int id) {
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }

        @Override
        public void onResponse(ScoreDetailData response, int id) {
            // A non-zero code is ignored silently, leaving the total and the explanation as they
            // were.
            if (response.getCode() == 0){
                totalScore.setText(response.getTotal_left());
                explain = response.getExplain();
            }
        }
    };


    /**
     * Only the summary fields are read from this response, so page is fixed at 0 and no status is
     * sent. With no network, nothing is requested and no message is shown.
     */
    public void getScoreData(){
        String address = "http://www.mall.example/api/score/index";
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        HashMap<String, String> map = new HashMap<>();
        map.put("page","0");
        if (networkConnected){
            HashMap<String,String> header = ObjectUtils.getHeader(mcontext);
            HttpUtils.get(address,header ,map, dataCallback);
        }
    }

    private void setupViewPager(){

        // Order matters: index 0 is the income tab (status "1") and index 1 the expenditure tab
        // (status "2"), matching the setCurrentItem calls in onClick.
        ArrayList<BaseLazyFragment> mFragments = new ArrayList<>();
        Fragment_Mine_Score_Detail_Tab fragment1 = Fragment_Mine_Score_Detail_Tab.newInstance("1");
        Fragment_Mine_Score_Detail_Tab fragment2 = Fragment_Mine_Score_Detail_Tab.newInstance("2");
        mFragments.add(fragment1);
        mFragments.add(fragment2);

        // The child fragment manager ties the tabs' lifecycle to this fragment rather than to the
        // activity.
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(
                getChildFragmentManager(),mFragments);
        mViewPager.setAdapter(adapter);
    }

    @OnClick({R.id.score_detail_explain, R.id.rl_tab_score_income, R.id.rl_tab_score_expenditure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.score_detail_explain:
                // Ignores the click until a non-empty explanation has been loaded.
                if (explain != null && ! explain.equals("")){
                    showDialog();
                }
                break;
            case R.id.rl_tab_score_income:
                // The selected header turns red with a visible underline. The other turns black,
                // and its underline stays INVISIBLE rather than GONE, so it keeps its space and
                // the row does not shift.
                tv_Income.setTextColor(Color.RED);
                tv_Expenditure.setTextColor(Color.BLACK);
                line_Income.setVisibility(View.VISIBLE);
                line_Expenditure.setVisibility(View.INVISIBLE);
                mViewPager.setCurrentItem(0);
                break;
            case R.id.rl_tab_score_expenditure:
                tv_Expenditure.setTextColor(Color.RED);
                tv_Income.setTextColor(Color.BLACK);
                line_Expenditure.setVisibility(View.VISIBLE);
                line_Income.setVisibility(View.INVISIBLE);
                mViewPager.setCurrentItem(1);
                break;
            default:
        }
    }

    private void showDialog() {
        // Inflates the dialog layout with a null parent, since AlertDialog supplies its own
        // container.
        LayoutInflater inflater = (LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.dialog_score_explain, null);
        TextView sure = (TextView) v.findViewById(R.id.dialog_sure);
        TextView content = (TextView) v.findViewById(R.id.dialog_content);
        // Html.fromHtml renders the server's markup, so tags in explain show as formatting.
        content.setText(Html.fromHtml(explain));
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dialog is assigned below before any click can reach this, because the button is
                // only on screen once show() has run.
                dialog.dismiss();
            }
        });
        dialog = new AlertDialog.Builder(mcontext)
                .setView(v)
                .setCancelable(true)
                .show();
    }
}
