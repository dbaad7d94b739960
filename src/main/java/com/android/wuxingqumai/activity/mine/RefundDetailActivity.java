/*
 * Switches one screen among three panels: llApply, llDetail and llExpress. ShowPanel keeps the
 * serviceApply and resultApply views' selection in step with the panel shown. onCreate sets the
 * title and opens llApply. The single onClick routes every bound tap to one of four places:
 * ShowPanel, another activity, a toast, or the express check. That check copies the entered
 * courier and number from edit views into read-only text.
 */
package com.android.wuxingqumai.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.wuxingqumai.R;
import com.android.wuxingqumai.activity.BaseObject;
import com.android.wuxingqumai.app.BaseActivity;
import com.android.wuxingqumai.utils.ObjectUtils;
import com.android.wuxingqumai.view.MyGridView;

/**
 * After-sale page with two tabs: the apply form (service_apply) and the result (result_apply),
 * from which 退货 opens the return-express form. Nothing starts it and no refund endpoint exists,
 * so it shows and checks what the user enters without sending it.
 */
public class RefundDetailActivity extends BaseActivity {
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.ll_detail_stauts_img)
    ImageView llDetailStautsImg;
    @BindView(R.id.ll_detail_stauts_tv)
    TextView llDetailStautsTv;
    @BindView(R.id.ll_detail_stauts_reason)
    TextView llDetailStautsReason;
    @BindView(R.id.ll_detail_back)
    TextView llDetailBack;
    @BindView(R.id.ll_detail_contact)
    TextView llDetailContact;
    @BindView(R.id.ll_detail)
    LinearLayout llDetail;
    @BindView(R.id.ll_express_store_name)
    TextView llExpressStoreName;
    @BindView(R.id.ll_express_store_phone)
    TextView llExpressStorePhone;
    @BindView(R.id.ll_express_store_address)
    TextView llExpressStoreAddress;
    @BindView(R.id.ll_express_edit_name)
    EditText llExpressEditName;
    @BindView(R.id.ll_express_edit_number)
    EditText llExpressEditNumber;
    @BindView(R.id.ll_express_edit_ll)
    LinearLayout llExpressEditLl;
    @BindView(R.id.ll_express_tv_name)
    TextView llExpressTvName;
    @BindView(R.id.ll_express_tv_number)
    TextView llExpressTvNumber;
    @BindView(R.id.ll_express_tv_ll)
    LinearLayout llExpressTvLl;
    @BindView(R.id.post)
    Button post;
    @BindView(R.id.ll_express)
    ScrollView llExpress;
    @BindView(R.id.service_apply)
    TextView serviceApply;
    @BindView(R.id.result_apply)
    TextView resultApply;
    @BindView(R.id.content_apply)
    EditText contentApply;
    @BindView(R.id.gridphoto)
    MyGridView gridphoto;
    @BindView(R.id.photo)
    Button photo;
    @BindView(R.id.ll_apply)
    ScrollView llApply;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.progress_loading)
    FrameLayout progressLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refunddetail);
        ButterKnife.bind(this);
        mainTopTitle.setText("售后详情");
        // llApply is the starting state, so serviceApply starts selected.
        ShowPanel(llApply);
    }

    /**
     * Shows only the panel passed and hides the other two. Passing any other view hides all three
     * and selects resultApply.
     */
    private void ShowPanel(View panel) {
        llApply.setVisibility(panel == llApply ? View.VISIBLE : View.GONE);
        llDetail.setVisibility(panel == llDetail ? View.VISIBLE : View.GONE);
        llExpress.setVisibility(panel == llExpress ? View.VISIBLE : View.GONE);
        serviceApply.setSelected(panel == llApply);
        // resultApply stays selected for both llDetail and llExpress. For example, after the
        // ll_detail_back tap opens llExpress, serviceApply is unselected and resultApply is
        // selected.
        resultApply.setSelected(panel != llApply);
    }

    @OnClick({R.id.main_top_back, R.id.click_resetnetwork_refresh, R.id.ll_detail_back, R.id.ll_detail_contact,
            R.id.post, R.id.service_apply, R.id.result_apply, R.id.photo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.main_top_back:
                finish();
                break;
            case R.id.click_resetnetwork_refresh:
                // The retry tap passes the clickResetnetwork and progress layouts to
                // ObjectUtils.GetDataNet with the value 1. No panel is changed here.
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                break;
            case R.id.service_apply:
                ShowPanel(llApply);
                break;
            case R.id.result_apply:
                ShowPanel(llDetail);
                break;
            case R.id.ll_detail_back://退货
                ShowPanel(llExpress);
                break;
            case R.id.ll_detail_contact://联系客服
                // Opens BaseObject with a single title extra.
                Intent intent = new Intent(this, BaseObject.class);
                intent.putExtra("title", "客服中心");
                startActivity(intent);
                break;
            case R.id.post:
                String name = llExpressEditName.getText().toString().trim();
                String number = llExpressEditNumber.getText().toString().trim();
                // The courier and the number must both be non-empty after trimming.
                // TextUtils.isEmpty also treats null as empty.
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(number)) {
                    ObjectUtils.toast(this, "请填写物流公司和运单号");
                } else {
                    // On success the typed values go into the read-only row, the edit row is
                    // hidden and the post button is set to GONE. Nothing here shows the button
                    // again, so the form can be sent once per activity instance.
                    llExpressTvName.setText(name);
                    llExpressTvNumber.setText(number);
                    llExpressEditLl.setVisibility(View.GONE);
                    llExpressTvLl.setVisibility(View.VISIBLE);
                    post.setVisibility(View.GONE);
                }
                break;
            case R.id.photo:
                // Only shows a toast; no picker is opened and gridphoto is left as it is.
                ObjectUtils.toast(this, "暂不支持上传图片");
                break;
        }
    }
}
