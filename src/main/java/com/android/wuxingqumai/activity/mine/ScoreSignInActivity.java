/*
 * Daily sign-in screen: onCreate binds the views and calls getData, whose dataCallback stores
 * today's score, balance, streak, signed flag, rule and explanation in fields and then draws them
 * with initUI. Tapping the sign-in button calls toSign. If the reply says sign-in succeeded,
 * signInCallback stores the new score and streak and shows a success dialog. Confirming that
 * dialog calls getData again, so the page redraws from fresh server data. The rule dialog reads
 * the stored rule and opens only after the first successful load.
 */
package com.android.wuxingqumai.activity.mine;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.wuxingqumai.R;
import com.android.wuxingqumai.activity.BaseObject;
import com.android.wuxingqumai.app.BaseActivity;
import com.android.wuxingqumai.model.member.SignInData;
import com.android.wuxingqumai.model.member.SignInDataCallback;
import com.android.wuxingqumai.model.member.SignInRCData;
import com.android.wuxingqumai.model.member.SignInRCDataCallback;
import com.android.wuxingqumai.utils.HttpUtils;
import com.android.wuxingqumai.utils.MyLog;
import com.android.wuxingqumai.utils.ObjectUtils;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 功能描述：每日签到
 */

public class ScoreSignInActivity extends BaseActivity {

    /**
     * Holds this activity; it is used as the context for network checks, headers, toasts, intents
     * and dialogs.
     */
    private Activity mcontext;

    /**
     * Re-read before every request, so it reflects the state at the last call to toSign or
     * getData.
     */
    private boolean networkConnected;

    @BindView(R.id.main_top_back)
    ImageView back;

    @BindView(R.id.main_top_scoredetail)
    TextView main_top_scoredetail;

    @BindView(R.id.sign_in_score)
    TextView sign_in_score;

    @BindView(R.id.signin_date)
    TextView signin_date;

    @BindView(R.id.sign_in_score_add)
    TextView sign_in_score_add;

    @BindView(R.id.sign_in_progress)
    ImageView sign_in_progress;

    @BindView(R.id.sign_in_rightnow)
    ImageView sign_in_rightnow;

    @BindView(R.id.sign_in)
    ImageView sign_in;

    @BindView(R.id.scorein_explain_tv)
    TextView scoreExplain;

    // 连续签到多少天
    private String continue_day;

    /**
     * Kept in a field so the confirm button's listener can dismiss the dialog it belongs to.
     */
    AlertDialog successDialog;

    AlertDialog dialog;

    private String score;

    private String score_left;

    private String rule;

    private String explain;

    /**
     * initUI treats 1 as already signed today and any other value as not yet signed.
     */
    private int signed;

    /**
     * Errors are ignored, and any reply whose message differs from the success text changes
     * nothing, so the page keeps its current state.
     */
    SignInDataCallback signInCallback = new SignInDataCallback() {

        @Override
        public void onError(Call call, Exception e, int id) {

        }

        @Override
        public void onResponse(SignInData response, int id) {
            // Only the message text is compared; the reply's code is not checked here.
            if (response.getMsg().equals("签到成功")) {
                score = response.getData().getScore();
                continue_day = response.getData().getContinue();
                showSuccessDialog();
            }
        }
    };

    /**
     * Fills every field that initUI reads, so initUI runs only after a reply with code "0"; on an
     * error or another code the views keep their layout defaults.
     */
    SignInRCDataCallback dataCallback = new SignInRCDataCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {

        }

        @Override
        public void onResponse(SignInRCData response, int id) {
            if (response.getCode().equals("0")) {
                score = response.getData().getToday_sign_score();
                score_left = response.getData().getTotal_left();
                continue_day = response.getData().getContinue_sign();
                signed = response.getData().getSigned();
                rule = response.getData().getRule();
                explain = response.getData().getExplain();
                initUI();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scoresignin);
        mcontext = this;
        // Binding must come before getData, because the callback's initUI writes to the bound
        // views.
        ButterKnife.bind(this);
        getData();

    }

    private void initUI() {
        // 当前积分
        sign_in_score.setText(score_left);
        // 签到积分
        sign_in_score_add.setText("+" + score + "积分");
        // Exactly one of the two sign-in images is visible: the button while not yet signed, the
        // signed image once signed.
        if (signed == 1) {// 已签到
            signin_date.setText("明日签到");
            sign_in_rightnow.setVisibility(View.GONE);
            sign_in.setVisibility(View.VISIBLE);
        } else {// 未签到
            signin_date.setText("今日签到");
            sign_in_rightnow.setVisibility(View.VISIBLE);
            sign_in.setVisibility(View.GONE);
        }

        // Streak values "1" to "7" each pick a progress image; any other value leaves the current
        // image unchanged.
        switch (continue_day) {
            case "1":
                sign_in_progress.setImageResource(R.mipmap.sign_progress1);
                break;

            case "2":
                sign_in_progress.setImageResource(R.mipmap.sign_progress2);
                break;

            case "3":
                sign_in_progress.setImageResource(R.mipmap.sign_progress3);
                break;

            case "4":
                sign_in_progress.setImageResource(R.mipmap.sign_progress4);
                break;

            case "5":
                sign_in_progress.setImageResource(R.mipmap.sign_progress5);
                break;

            case "6":
                sign_in_progress.setImageResource(R.mipmap.sign_progress6);
                break;

            case "7":
                sign_in_progress.setImageResource(R.mipmap.sign_progress7);
                break;

        }

        // 签到说明
        scoreExplain.setText(Html.fromHtml(explain));
    }

    /**
     * Handles the four ids wired by the view binding; rule is null until the page data has loaded,
     * so an early tap on the rule row does nothing.
     */
    @OnClick({R.id.main_top_back, R.id.main_top_scoredetail, R.id.signin_rule_ll, R.id.sign_in_rightnow})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.main_top_back:
                finish();
                break;

            case R.id.main_top_scoredetail:
                // Opens BaseObject with the "title" extra set to the score-detail heading.
                Intent intent_score = new Intent(mcontext, BaseObject.class);
                intent_score.putExtra("title", "积分明细");
                startActivity(intent_score);
                break;

            case R.id.sign_in_rightnow:
                // 立即签到
                toSign();
                break;

            case R.id.signin_rule_ll:
                // 签到规则
                if (rule != null) {
                    showRuleDialog();
                }
                break;

            default:
                break;
        }
    }

    // 签到
    private void toSign() {
        // Without a connection no request is sent and only a toast is shown.
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = null;
        address = "https://www.shop.example/api/sign/action";
        MyLog.e("地址", address);
        if (networkConnected) {
            HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
            // The request carries the headers from ObjectUtils.getHeader and no parameters; its
            // reply goes to signInCallback.
            HttpUtils.get(address, header, null, signInCallback);
        } else {
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }
    }

    private void getData() {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = null;
        address = "https://www.shop.example/api/sign/index";
        MyLog.e("地址", address);
        if (networkConnected) {
            HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
            // Same request shape as toSign, but the reply goes to dataCallback, which redraws the
            // page.
            HttpUtils.get(address, header, null, dataCallback);
        } else {
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }
    }

    /**
     * Uses the score and continue_day that signInCallback has just stored.
     */
    private void showSuccessDialog() {
        successDialog = new AlertDialog.Builder(mcontext).create();
        // Dims the screen behind the dialog to half strength; the dialog cannot be closed by
        // touching outside it.
        successDialog.getWindow().setDimAmount(0.5f);
        successDialog.setCanceledOnTouchOutside(false);
        successDialog.show();
        View v = ((LayoutInflater) mcontext.getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_sign_success, null);
        TextView sure = (TextView) v.findViewById(R.id.dialog_sure);
        TextView tvTodatScore = (TextView) v.findViewById(R.id.dialog_tv_score_num);
        TextView tvContinueDay = (TextView) v.findViewById(R.id.dialog_tv_sign_day);
        // The prefix "获得 " is three characters, so the span runs from index 3 to 3 +
        // score.length(). For example, with score "10" the span covers indices 3 to 5 and only
        // "10" turns red.
        SpannableString spannableString = new SpannableString("获得 " + score + " 积分");
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);
        spannableString.setSpan(colorSpan, 3, 3 + score.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//设置部分字体颜色
        tvTodatScore.setText(spannableString);
        tvContinueDay.setText("已连续签到" + continue_day + "天");
        sure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                successDialog.dismiss();
                // Reloading after the user confirms refreshes the balance, streak image and signed
                // state shown behind the dialog.
                getData();
            }
        });
        // The content is set after show() so it replaces the layout the AlertDialog installs when
        // it is first shown.
        successDialog.getWindow().setContentView(v);// 设置弹出框加载的布局
    }

    private void showRuleDialog() {
        View v = ((LayoutInflater) mcontext.getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_signin_rule, null);
        TextView sure = (TextView) v.findViewById(R.id.dialog_sure);
        TextView content = (TextView) v.findViewById(R.id.dialog_content);
        // rule is set only by dataCallback, so the dialog opens only once the page data has loaded.
        content.setText(Html.fromHtml(rule));
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The field is assigned from show() before any click can reach the confirm listener, which
        // dismisses through it.
        dialog = new AlertDialog.Builder(mcontext)
                .setView(v)
                .setCancelable(true)
                .show();
    }
}
