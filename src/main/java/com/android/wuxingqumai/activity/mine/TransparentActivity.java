/*
 * An Activity that shows one of several overlay panels, picked by the int extra "show_type": an
 * address form with a three-level region picker (0), a share sheet (1), a group post form (2), and
 * nickname (3), phone-with-SMS-code (4), password (5) and sex (6) editors. Every button funnels
 * into onClick, which checks the input and hands it to a post helper; each helper sends form
 * fields plus auth headers through HttpUtils and, on response code 0, usually sets RESULT_OK with
 * the new value and finishes. Sharing stores a SocialShareScene in `scene`, whose type later
 * decides which return path closes the activity. Those paths are onNewIntent, onActivityResult or
 * onRestart, with results relayed as ShareBusEvents to onShareResult. The bus registration in
 * onCreate must be matched by the unregister in onDestroy, which also cancels the SMS countdown.
 */
package com.android.wuxingqumai.activity.mine;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.wuxingqumai.R;
import com.android.wuxingqumai.model.data;
import com.android.wuxingqumai.model.dataCallback;
import com.android.wuxingqumai.model.member.DataEditPassword;
import com.android.wuxingqumai.model.member.DataEditPasswordCallback;
import com.android.wuxingqumai.model.member.SendCodeData;
import com.android.wuxingqumai.model.member.SendCodeDataCallback;
import com.android.wuxingqumai.utils.HttpUtils;
import com.android.wuxingqumai.utils.LoginState;
import com.android.wuxingqumai.utils.MyLog;
import com.android.wuxingqumai.utils.ObjectUtils;
import com.android.wuxingqumai.view.detail.ProvinceBean;
import com.bigkoo.pickerview.OptionsPickerView;
import com.elbbbird.android.socialsdk.SocialSDK;
import com.elbbbird.android.socialsdk.model.SocialShareScene;
import com.elbbbird.android.socialsdk.otto.BusProvider;
import com.elbbbird.android.socialsdk.otto.ShareBusEvent;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

/**
 * Implements IWeiboHandler.Response so that SocialSDK.shareToWeiboCallback in onNewIntent can
 * deliver its result to onResponse below.
 */
public class TransparentActivity extends Activity implements IWeiboHandler.Response {


    @BindView(R.id.add_close)
    ImageView addClose;
    @BindView(R.id.add_name)
    EditText addName;
    @BindView(R.id.add_phone)
    EditText addPhone;
    @BindView(R.id.add_address)
    TextView addAddress;
    @BindView(R.id.add_detailaddress)
    EditText addDetailaddress;
    @BindView(R.id.add_save)
    TextView addSave;
    /**
     * Each LinearLayout or FrameLayout container bound here is one panel; onCreate makes only the
     * panel or panels for the current show_type visible.
     */
    @BindView(R.id.ll_address_addressedit)
    FrameLayout llAddressAddressedit;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.progress_loading)
    FrameLayout progressLoading;
    @BindView(R.id.ll_update)
    LinearLayout llUpdate;
    @BindView(R.id.ll_update_img)
    ImageView llUpdateImg;
    @BindView(R.id.ll_update_title)
    TextView llUpdateTitle;
    @BindView(R.id.shuliang)
    TextView shuliang;
    @BindView(R.id.ll_update_content)
    EditText llUpdateContent;
    @BindView(R.id.ll_sign)
    LinearLayout llSign;
    @BindView(R.id.radioMale)
    RadioButton radioMale;
    @BindView(R.id.radioFemale)
    RadioButton radioFemale;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.ll_change_sex)
    LinearLayout ll_change_sex;
    @BindView(R.id.ll_change_pd)
    LinearLayout llChangePd;
    @BindView(R.id.ll_change_pd_new)
    EditText llChangePdNew;
    @BindView(R.id.ll_change_pd_newagain)
    EditText llChangePdNewagain;
    @BindView(R.id.ll_change_pd_old)
    EditText llChangePdOld;
    @BindView(R.id.ll_sign_code_send)
    TextView llSignCodeSend;
    @BindView(R.id.ll_sign_code)
    EditText llSignCode;
    @BindView(R.id.ll_sign_phone)
    EditText llSignPhone;
    @BindView(R.id.ll_change_nick)
    LinearLayout llChangeNick;
    @BindView(R.id.ll_change_edit)
    EditText llChangeEdit;

    /**
     * Sent as the TOKEN header with UID by the two address requests; the other requests build
     * headers differently.
     */
    private String token;


    /**
     * Id of the address being edited, set only in initUI when number is 1, and sent only by
     * setupdateAddress.
     */
    private String id;

    /**
     * Stays null until Share runs; onRestart treats null as "nothing shared yet", while
     * onNewIntent and onResponse read its type and id.
     */
    private SocialShareScene scene;
    /**
     * Read again in onClick to choose the form behind ll_change_yes; any value other than 3, 4 or
     * 6 reaches the password branch.
     */
    private int show_type;
    /**
     * Set only for show_type 2 and posted as order_id by PostDataUpdate.
     */
    private String team_id;
    private TransparentActivity mcontext;
    /**
     * Built only for show_type 0, the only panel whose add_address view opens setAddressPop.
     */
    private OptionsPickerView pvOptions;
    private String address1;
    private String address2;
    private String address3;
    /**
     * "province city district" text from the last picker choice; returned by setAddAddress, and
     * still null if the user saves without opening the picker.
     */
    private String area;
    /**
     * 1 means edit an existing address; initUI defaults it to 2, meaning add.
     */
    private int number;
    /**
     * User id from LoginState, sent as the UID header by the address requests.
     */
    private String getid;


    /**
     * Region id sent as "zone"; comes from the intent in edit mode or from the picker, and a null
     * value blocks saving.
     */
    private String city_id;
    /**
     * Created on each tap of the send-code button and started only after the server accepts the
     * request.
     */
    private TimeCount time;
    /**
     * Defaults match the male radio; the radio listener updates both, sexy is sent and sexystring
     * is returned.
     */
    private String sexystring = "男";
    private int sexy = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme must be set before setContentView so it applies to the inflated layout.
        setTheme(R.style.Transparent);
        setContentView(R.layout.activity_city);
        // Binding must come before any @BindView field is touched below.
        ButterKnife.bind(this);
        mcontext = this;
        // Registration lets onShareResult receive ShareBusEvents; onDestroy unregisters this same
        // instance.
        BusProvider.getInstance().register(mcontext);
        getid = LoginState.getInstance().getid(mcontext);
        // Index 2 of the stored user info is what the address requests send as TOKEN.
        token = LoginState.getInstance().getUserInfo(mcontext, 2);

        // A missing extra gives 0, which opens the address panel.
        show_type = getIntent().getIntExtra("show_type", 0);
        switch (show_type) {
            case 0:
                llAddressAddressedit.setVisibility(View.VISIBLE);
                ObjectUtils.redAddress(mcontext);
                pvOptions = new OptionsPickerView<>(mcontext);
                initUI();
                break;
            case 1:
                llShare.setVisibility(View.VISIBLE);
                break;
            case 2:
                team_id = getIntent().getStringExtra("team_id");
                String team_thumb = getIntent().getStringExtra("team_thumb");
                String team_title = getIntent().getStringExtra("team_title");
                String team_num = getIntent().getStringExtra("team_num");
                ObjectUtils.photo(mcontext, team_thumb, llUpdateImg);
                llUpdateTitle.setText(team_title);
                // team_num is inserted as is into the "N more people needed" text.
                shuliang.setText("还差" + team_num + "人成团");
                llUpdate.setVisibility(View.VISIBLE);
                break;
            case 3:
                String member_data = getIntent().getStringExtra("member_data");
                // Prefills the nickname field only when the passed value is non-empty.
                if (!member_data.equals("")) {
                    llChangeEdit.setText(member_data);
                }
                llChangeNick.setVisibility(View.VISIBLE);
                llChangeEdit.setVisibility(View.VISIBLE);
                break;
            case 4:
                llChangeNick.setVisibility(View.VISIBLE);
                llSign.setVisibility(View.VISIBLE);
                break;
            case 5:
                llChangeNick.setVisibility(View.VISIBLE);
                llChangePd.setVisibility(View.VISIBLE);
                // Index 3 equal to "0" asks for the old password; any other value shows a hint
                // that third-party logins need none, and the old field may then be left empty.
                if (LoginState.getInstance().getUserInfo(mcontext, 3).equals("0")) {
                    llChangePdOld.setHint("请输入旧密码");
                } else {
                    llChangePdOld.setHint("(旧密码)第三方登录无需输入");
                }
                break;
            case 6:
                llChangeNick.setVisibility(View.VISIBLE);
                ll_change_sex.setVisibility(View.VISIBLE);
                radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup radioGroup, int i) {
                        // Any checked id other than radioMale, female included, sets the value 0.
                        if (i == radioMale.getId()) {
                            sexystring = "男";
                            sexy = 1;
                        } else {
                            sexystring = "女";
                            sexy = 0;
                        }
                    }
                });
                break;


        }

    }

    /**
     * ButterKnife routes a click on any of these ids to this single handler, which branches on the
     * view id.
     */
    @OnClick({R.id.add_close, R.id.add_address, R.id.add_save, R.id.share_wechat, R.id.share_qq, R.id.share_wechatfriends, R.id.share_sina, R.id.share_qqzone,
            R.id.share_copy, R.id.tv_yes, R.id.ll_sign_code_send,R.id.ll_change_yes,R.id.close
            ,R.id.share_canel,R.id.tv_cancel,R.id.ll_change_canel})
    public void onClick(View view) {
        switch (view.getId()) {
            // All five cancel and close ids fall through to the same finish().
            case R.id.ll_change_canel:
            case R.id.tv_cancel:
            case R.id.share_canel:
            case R.id.close:
            case R.id.add_close:
                finish();
                break;
            case R.id.add_address:
                //收起键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // The keyboard is hidden only when the IME reports it is active, so it does not
                // cover the picker that opens next.
                boolean isOpen = imm.isActive();
                if (isOpen) {
                    imm.hideSoftInputFromWindow(addAddress.getWindowToken(), 0);
                }
                setAddressPop(addAddress);
                break;
            case R.id.add_save:
                String tv_name = addName.getText().toString().trim();
                String tv_phone = addPhone.getText().toString().trim();
                String tv_detail = addDetailaddress.getText().toString().trim();
                // All three trimmed fields must be non-empty and a region chosen before the phone
                // number is checked.
                if ("".equals(tv_name) || "".equals(tv_phone) || "".equals(tv_detail) || city_id == null) {
                    ObjectUtils.toast(this, "请填入完整信息");
                } else {
                    if (!checkPhoneNumber(tv_phone)) {
                        ObjectUtils.toast(this, "请输入正确的手机号");
                        return;
                    }
                    // In edit mode the stored record id goes along; otherwise a new address is
                    // posted.
                    if (number == 1) {
                        setupdateAddress(tv_name, tv_phone, city_id, tv_detail, id);
                    } else {
                        setAddAddress(tv_name, tv_phone, city_id, tv_detail);
                    }
                }
                break;

            // Share codes 1 to 5 are mapped to platforms and scene types inside Share.
            case R.id.share_wechat:
                Share(1);
                break;
            case R.id.share_qq:
                Share(2);
                break;
            case R.id.share_wechatfriends:
                Share(3);
                break;
            case R.id.share_sina:
                Share(4);
                break;
            case R.id.share_qqzone:
                Share(5);
                break;
            case R.id.share_copy:
                ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // Copies the share_link extra, the same link that Share sends.
                cmb.setText(getIntent().getStringExtra("share_link"));
                ObjectUtils.toast(mcontext, "地址已复制");
                break;
            case R.id.tv_yes:
                String content = llUpdateContent.getText().toString().trim();
                PostDataUpdate(team_id, content);
                break;
            case R.id.ll_sign_code_send:
                // 60000 ms in total with a tick every 1000 ms; the timer is created before the
                // phone is checked but only started in SendCode's success path.
                time = new TimeCount(60000, 1000);//60秒倒计时
                String sign_phone = llSignPhone.getText().toString().trim();
                if ("".equals(sign_phone)) {
                    ObjectUtils.toast(this, "请输入手机号码");
                } else {
                    SendCode(sign_phone);
                }
                break;
            case R.id.ll_change_yes:
                String oldpass;
                String pass1;
                String pass2;
                HashMap<String, String> map = new HashMap<>();
                // Each branch fills the shared map with different keys for a different endpoint.
                if (show_type == 3) {//编辑昵称
                    String nick_update = llChangeEdit.getText().toString().trim();
                    if ("".equals(nick_update)) {
                        ObjectUtils.toast(this, "请输入昵称");
                    } else {
                        map.put("nickname", nick_update);
                        // The nickname is passed a second time so it can be returned as
                        // data_result.
                        PostDataUpdateMember(map, "http://www.shop.example/api/member/chnickname", nick_update);
                    }

                } else if (show_type == 4) {//修改手机号
                    String mobile = llSignPhone.getText().toString().trim();
                    String sms_code = llSignCode.getText().toString().trim();
                    if ("".equals(mobile)) {
                        ObjectUtils.toast(this, "请输入手机号码");

                    } else if ("".equals(sms_code)) {
                        ObjectUtils.toast(this, "请输入验证码");
                    } else {
                        map.put("mobile", mobile);
                        map.put("sms_code", sms_code);
                        // The new mobile number is returned as data_result on success.
                        PostDataUpdateMember(map, "http://www.shop.example/api/member/chmobile", mobile);
                    }
                } else if (show_type == 6) {


                    // Sent as the string "1" or "0".
                    map.put("sex", sexy + "");

                    PostDataUpdateSexy(map, "http://www.shop.example/api/member/chsex");

                } else {
                    // Reached for show_type 5; the old password is sent even when empty.
                    oldpass = llChangePdOld.getText().toString().trim();
                    pass1 = llChangePdNew.getText().toString().trim();
                    pass2 = llChangePdNewagain.getText().toString().trim();
                    if ("".equals(pass1)) {
                        ObjectUtils.toast(this, "请输入新密码");
                    } else if ("".equals(pass2)) {
                        ObjectUtils.toast(this, "请确认密码");
                    } else if (!pass1.equals(pass2)) {
                        ObjectUtils.toast(this, "两次密码输入不一致");
                    } else {
                        map.put("oldpass", oldpass);
                        map.put("pass1", pass1);
                        map.put("pass2", pass2);
                        PostDataUpdatePassWord(map, "https://www.shop.example/api/member/chpwd");
                    }
                }

                break;


        }
    }

    private void initUI() {
        // Callers that omit "number" get 2, which selects add mode.
        number = getIntent().getIntExtra("number", 2);
        if (number == 1) {

            String name = getIntent().getStringExtra("name");
            String phone = getIntent().getStringExtra("phone");
            String city = getIntent().getStringExtra("city");
            String cityid = getIntent().getStringExtra("cityid");
            String address = getIntent().getStringExtra("address");
            id = getIntent().getStringExtra("id");
            addName.setText(name);
            addPhone.setText(phone);
            addAddress.setText(city);
            addDetailaddress.setText(address);
            // Preloading city_id lets an edit be saved without opening the picker again.
            city_id = cityid;

        } else {
            // Hints are set only in add mode; edit mode shows the passed values instead.
            addName.setHint("姓名");
            addPhone.setHint("手机号码");
            addAddress.setHint("地区选择");
            addDetailaddress.setHint("请输入具体地址");

        }

    }

    /**
     * 省市区 联动的pop
     *
     * @param view
     */
    private void setAddressPop(final TextView view) {
        final ArrayList<ProvinceBean> mAddress1 = ObjectUtils.getAddress1();
        final ArrayList<ArrayList<String>> mAddress2 = ObjectUtils.getAddress2();
        final ArrayList<ArrayList<ArrayList<ProvinceBean>>> mAddress3 = ObjectUtils.getAddress3();

        // If any level of the region data is null, nothing is shown.
        if (mAddress1 == null || mAddress2 == null || mAddress3 == null) {
            return;
        }
        //设置三级联动效果
        pvOptions.setPicker(mAddress1, mAddress2, mAddress3, true);
        //设置选择的三级单位
        pvOptions.setTitle("选择城市");
        //设置是否循环滚动
        pvOptions.setCyclic(false, false, false);
        //设置默认选中的三级项目
        pvOptions.setSelectOptions(0, 0, 0);
        //监听确定选择按钮
        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                //返回的分别是三个级别的选中位置
                address1 = mAddress1.get(options1).getPickerViewText();
                // The second level holds plain Strings, while the first and third hold
                // ProvinceBean.
                address2 = mAddress2.get(options1).get(option2);
                address3 = mAddress3.get(options1).get(option2).get(options3).getPickerViewText();
                // The id comes from the third-level item, so "zone" is always the district-level
                // id.
                city_id = mAddress3.get(options1).get(option2).get(options3).getId();

                MyLog.e("城市id", "城市id" + city_id);

                // For picks A, B and C the view shows "A B C", and area keeps the same string for
                // setAddAddress's result.
                view.setText(address1 + " " + address2 + " " + address3);

                area = address1 + " " + address2 + " " + address3;

            }
        });


        // show() is called on each tap, after the data and listener have been set again.
        pvOptions.show();
    }

    /**
     * city is the region id (city_id) and is posted under "zone".
     */
    private void setAddAddress(String tv_name, String phone, String city, String useraddress) {
        boolean isnet = ObjectUtils.isNetworkConnected(this);
        String url = "http://www.shop.example/api/member/addressUpdate";
        MyLog.e("地址", "" + url);
        // With no network only a toast is shown and no request is sent.
        if (isnet) {
            progressLoading.setVisibility(View.VISIBLE);
            final HashMap<String, String> map = new HashMap<>();
            // map1 is passed as the request headers and map as the form body.
            HashMap<String, String> map1 = new HashMap<>();
            map1.put("UID", getid);
            map1.put("TOKEN", token);
            map.put("name", tv_name);
            map.put("zone", city);
            map.put("mobile", phone);
            map.put("address", useraddress);
            MyLog.e("name", tv_name);
            MyLog.e("zone", city);
            MyLog.e("mobile", phone);
            MyLog.e("address", useraddress);
            HttpUtils.post(url, map1, map, new dataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    progressLoading.setVisibility(View.GONE);
                    ObjectUtils.toast(TransparentActivity.this, "网络连接出错了");
                }

                @Override
                public void onResponse(data response, int id) {
                    progressLoading.setVisibility(View.GONE);
                    // Only code 0 has an effect: it returns the entered name, area, mobile and
                    // address. Any other code just hides the overlay.
                    if (response.getCode() == 0) {
                        ObjectUtils.toast(TransparentActivity.this, "添加成功");
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("name", tv_name);
                        resultIntent.putExtra("area", area);
                        resultIntent.putExtra("mobile", phone);
                        resultIntent.putExtra("address", useraddress);
                        setResult(RESULT_OK, resultIntent);
                        finish();
                    }
                }
            });
        } else {
            ObjectUtils.toast(this, "网络未连接");

        }
    }

    /**
     * Same endpoint as setAddAddress; the extra "id" field is the only difference in the body.
     */
    private void setupdateAddress(String tv_name, String phone, String city, String useraddress, String id) {
        boolean isnet = ObjectUtils.isNetworkConnected(this);
        String url = "http://www.shop.example/api/member/addressUpdate";
        MyLog.e("地址", "" + url);
        if (isnet) {
            progressLoading.setVisibility(View.VISIBLE);
            final HashMap<String, String> map = new HashMap<>();
            HashMap<String, String> map1 = new HashMap<>();
            map1.put("UID", getid);
            map1.put("TOKEN", token);
            // id is the parameter, which shadows the field of the same name; the caller passes
            // that field.
            map.put("id", id);
            map.put("name", tv_name);
            map.put("zone", city);
            map.put("mobile", phone);
            map.put("address", useraddress);
            HttpUtils.post(url, map1, map, new dataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    progressLoading.setVisibility(View.GONE);
                    ObjectUtils.toast(TransparentActivity.this, "网络连接出错了");
                }

                @Override
                public void onResponse(data response, int id) {
                    progressLoading.setVisibility(View.GONE);
                    // On code 0 it returns an empty result intent, so the caller gets RESULT_OK
                    // with no extras.
                    if (response.getCode() == 0) {
                        ObjectUtils.toast(TransparentActivity.this, "修改成功");

                        Intent resultIntent = new Intent();
                        setResult(RESULT_OK, resultIntent);
                        finish();
                    }
                }
            });
        } else {
            ObjectUtils.toast(this, "网络未连接");

        }
    }


    //分享
    public void Share(int t) {
        // 设置显示类型
        int type = 2;
        // 设置标题
        String title = getIntent().getStringExtra("share_title");
        // 设置内容,即想分享的文案
        String content = getIntent().getStringExtra("share_content");
        // 设置要显示的图片
        String imgurl = getIntent().getStringExtra("share_imgurl");
        // 设置链接地址
        String appUrl = getIntent().getStringExtra("share_link");
        // The app name is passed to SocialShareScene as its second argument.
        String appName = getString(R.string.app_name);

        // Built with type 2; each branch then sets the type, which onRestart, onNewIntent and
        // onResponse read back later.
        scene = new SocialShareScene(0, appName, type, title, content, imgurl, appUrl);

        // Nothing in this method hides the overlay; it stays up until one of the return paths
        // finishes the activity.
        progressLoading.setVisibility(View.VISIBLE);

        switch (t) {
            case 1:
                // Code 1 keeps type 2; code 2 sets 4, 3 sets 3, 4 sets 1 and 5 sets 5.
                scene.setType(type);
                SocialSDK.shareToWeChat(mcontext, "WECHAT_APP_ID", scene);
                break;
            case 2:
                scene.setType(4);
                SocialSDK.shareToQQ(mcontext, "QQ_APP_ID", scene);
                break;
            case 3:
                scene.setType(3);
                SocialSDK.shareToWeChatTimeline(mcontext, "WECHAT_APP_ID", scene);
                break;
            case 4:
                // Type 1 is the one value that makes onNewIntent forward the result to onResponse.
                scene.setType(1);
                SocialSDK.shareToWeibo(mcontext, "WEIBO_APP_KEY", scene);
                break;
            case 5:
                scene.setType(5);
                SocialSDK.shareToQZone(mcontext, "QQ_APP_ID", scene);
                break;

        }

    }


    //接收分享返回的各种回调
    @Subscribe
    public void onShareResult(ShareBusEvent event) {
        // Event type 0 is success, 1 failure and 2 cancel, matching what onResponse posts.
        switch (event.getType()) {
            case 0:
                ObjectUtils.toast(mcontext, "分享成功");

                break;
            case 1:

                event.getException();
                ObjectUtils.toast(mcontext, "分享失败");
                break;
            case 2:
                ObjectUtils.toast(mcontext, "取消分享");
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only a scene of type 1 forwards the new intent, which reaches onResponse, and then
        // finishes.
        if (scene.getType() == 1) {


            SocialSDK.shareToWeiboCallback(intent, this);
            finish();
        }
    }

    @Override
    public void onResponse(BaseResponse baseResponse) {

        // Maps errCode 0 to success with the scene id, 1 to cancel (event 2) and 2 to failure
        // (event 1); any other code posts nothing.
        switch (baseResponse.errCode) {
            case 0:

                BusProvider.getInstance().post(new ShareBusEvent(0, scene.getType(), scene.getId()));
                break;
            case 1:

                BusProvider.getInstance().post(new ShareBusEvent(2, scene.getType()));
                break;
            case 2:

                BusProvider.getInstance().post(new ShareBusEvent(1, scene.getType(), new Exception("WBConstants.ErrorCode.ERR_FAIL")));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // QQ / QQ空间分享的返回
        if (requestCode == 10104 ||
                requestCode == 10103) {
            // The SDK handles the returned result, then the sheet closes.
            SocialSDK.shareToQCallback(requestCode, resultCode, data);

            finish();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back to the share panel (show_type 1) before any share started closes it; other
        // panels stay open.
        if (scene == null) {
            if (show_type == 1) {
                finish();
            }
        } else if (scene.getType() == 2 || scene.getType() == 3) {
            finish();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Every finish path, including the overrides above, gets no enter animation and the
        // pop_down_out exit.
        overridePendingTransition(0, R.anim.pop_down_out);
    }

    @Override
    protected void onDestroy() {
        // Unregistering matches the register in onCreate; cancelling the timer stops ticks that
        // would update views after destroy.
        BusProvider.getInstance().unregister(this);
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }

    /**
     * order_id receives team_id; unlike the other requests, the headers are UID and UPSW read from
     * LoginState.
     */
    private void PostDataUpdate(String order_id, String square_desc) {
        boolean isnet = ObjectUtils.isNetworkConnected(mcontext);
        String url = "http://www.shop.example/api/member/issue";
        MyLog.e("地址", "" + url);
        if (isnet) {
            progressLoading.setVisibility(View.VISIBLE);
            // This local shadows the field of the same name and is read again at call time.
            String getid = LoginState.getInstance().getid(mcontext);
            String getpd = LoginState.getInstance().getpd(mcontext);
            HashMap<String, String> map1 = new HashMap<>();
            map1.put("UID", getid);
            map1.put("UPSW", getpd);
            HashMap<String, String> map = new HashMap<>();

            map.put("order_id", order_id);
            map.put("square_desc", square_desc);

            HttpUtils.post(url, map1, map, new dataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    progressLoading.setVisibility(View.GONE);
                    MyLog.e("连接错误", "" + e.toString());
                }

                @Override
                public void onResponse(data response, int id) {
                    progressLoading.setVisibility(View.GONE);
                    if (response.getCode() == 0) {
                        ObjectUtils.toast(mcontext,"发布成功");
                        Intent resultIntent = new Intent();
                        setResult(RESULT_OK, resultIntent);
                        finish();
                    } else {
                        // Any non-zero code shows the server's message and keeps the panel open.
                        ObjectUtils.toast(mcontext, response.getMsg());
                    }
                }
            });
        } else {
            ObjectUtils.toast(mcontext, "网络未连接");
        }
    }

    private void PostDataUpdateSexy(HashMap<String, String> map, String url) {
        boolean isnet = ObjectUtils.isNetworkConnected(mcontext);

        MyLog.e("地址", "" + url);
        if (isnet) {
            progressLoading.setVisibility(View.VISIBLE);
            // Headers come from ObjectUtils.getHeader, shared with the member and password
            // requests.
            HashMap<String, String> map1 = ObjectUtils.getHeader(mcontext);
            HttpUtils.post(url, map1, map, new dataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    progressLoading.setVisibility(View.GONE);
                    MyLog.e("连接错误", "" + e.toString());
                }

                @Override
                public void onResponse(data response, int id) {
                    progressLoading.setVisibility(View.GONE);
                    if (response.getCode() == 0) {
                        ObjectUtils.toast(mcontext, "更新成功");

                        Intent resultIntent = new Intent();
                        // Returns the readable label, not the 0 or 1 that was sent.
                        resultIntent.putExtra("data_result", sexystring);
                        setResult(RESULT_OK, resultIntent);
                        finish();
                    } else {
                        // Code 40001 also calls reLogin before the server message is shown.
                        if (response.getCode() == 40001) {
                            ObjectUtils.reLogin(mcontext);
                        }
                        ObjectUtils.toast(mcontext, response.getMsg());
                    }
                }
            });
        } else {
            ObjectUtils.toast(mcontext, "网络未连接");
        }
    }

    private void PostDataUpdateMember(HashMap<String, String> map, String url, final String nick) {
        boolean isnet = ObjectUtils.isNetworkConnected(mcontext);

        MyLog.e("地址", "" + url);
        if (isnet) {
            progressLoading.setVisibility(View.VISIBLE);
            HashMap<String, String> map1 = ObjectUtils.getHeader(mcontext);
            HttpUtils.post(url, map1, map, new dataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    progressLoading.setVisibility(View.GONE);
                    MyLog.e("连接错误", "" + e.toString());
                }

                @Override
                public void onResponse(data response, int id) {
                    progressLoading.setVisibility(View.GONE);
                    if (response.getCode() == 0) {
                        ObjectUtils.toast(mcontext, "更新成功");

                        Intent resultIntent = new Intent();
                        // nick holds whatever value was edited: the nickname for show_type 3, the
                        // mobile number for 4.
                        resultIntent.putExtra("data_result", nick);
                        setResult(RESULT_OK, resultIntent);
                        finish();
                    } else {
                        if (response.getCode() == 40001) {
                            ObjectUtils.reLogin(mcontext);
                        }
                        ObjectUtils.toast(mcontext, response.getMsg());
                    }
                }
            });
        } else {
            ObjectUtils.toast(mcontext, "网络未连接");
        }
    }

    private void PostDataUpdatePassWord(HashMap<String, String> map, String url) {
        boolean isnet = ObjectUtils.isNetworkConnected(mcontext);

        MyLog.e("地址", "" + url);
        if (isnet) {
            progressLoading.setVisibility(View.VISIBLE);
            HashMap<String, String> map1 = ObjectUtils.getHeader(mcontext);
            // Uses DataEditPasswordCallback because success must supply the new UPSW value.
            HttpUtils.post(url, map1, map, new DataEditPasswordCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    progressLoading.setVisibility(View.GONE);
                    MyLog.e("连接错误", "" + e.toString());
                }

                @Override
                public void onResponse(DataEditPassword response, int id) {
                    progressLoading.setVisibility(View.GONE);
                    if (response.getCode() == 0) {
                        // The new UPSW is stored before finishing; no result intent is set, so the
                        // caller gets the default result.
                        UpdataInfo(response.getUPSW());

                        ObjectUtils.toast(mcontext, "更新成功");
                        finish();
                    } else {
                        if (response.getCode() == 40001) {
                            ObjectUtils.reLogin(mcontext);
                        }
                        ObjectUtils.toast(mcontext, response.getMsg());
                    }
                }
            });
        } else {
            ObjectUtils.toast(mcontext, "网络未连接");
        }
    }

    private void UpdataInfo(String upsw) {
        // Writes key "threepd" in the private "userthreedata" file; commit() writes synchronously
        // before finish.
        SharedPreferences sp = mcontext.getSharedPreferences("userthreedata", MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString("threepd", upsw);
        edit.commit();
    }

    private void SendCode(String phone) {
        String url = "http://www.shop.example/api/login/send_verify_code";
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        // Posted without auth headers through the two-argument HttpUtils.post, with act fixed to
        // "sms_register".
        map.put("act", "sms_register");
        boolean isnet = ObjectUtils.isNetworkConnected(this);
        if (isnet) {
            progressLoading.setVisibility(View.VISIBLE);
            HttpUtils.post(url, map, new SendCodeDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    progressLoading.setVisibility(View.GONE);
                    ObjectUtils.toast(TransparentActivity.this, "网络连接出错了");
                }

                @Override
                public void onResponse(SendCodeData response, int id) {
                    progressLoading.setVisibility(View.GONE);
                    // The server's message is shown for every response code.
                    ObjectUtils.toast(mcontext, response.getMsg());
                    if (response.getCode() == 0) {
                        // Starts the timer that onClick created just before calling here.
                        time.start();
                    }
                }
            });


        } else {
            ObjectUtils.toast(this, "网络连接出错了");
        }
    }

    public boolean checkPhoneNumber(String phoneNumber) {
        // For example "13812345678" (11 digits starting with 1) matches, while "1381234567" (10
        // digits) and "23812345678" do not.
        Pattern pattern = Pattern.compile("^1[0-9]{10}$");
        Matcher matcher = pattern.matcher(phoneNumber);
        return matcher.matches();
    }

    /**
     * An inner class, so its callbacks can reach llSignCodeSend.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Makes the button clickable again with the red background once the countdown ends.
            llSignCodeSend.setText("重新获取验证码");
            llSignCodeSend.setTextColor(Color.parseColor("#ffffff"));
            llSignCodeSend.setBackgroundResource(R.drawable.corner_red_bg);
            llSignCodeSend.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Keeps the button unclickable and grey; integer division shows whole seconds, for
            // example 45500 ms shows 45.
            llSignCodeSend.setClickable(false);
            llSignCodeSend.setTextColor(Color.parseColor("#5a5a5a"));
            llSignCodeSend.setBackgroundResource(R.drawable.corner_gray_bg);
            llSignCodeSend.setText("重新发送(" + millisUntilFinished / 1000 + ")秒");
        }
    }


}
