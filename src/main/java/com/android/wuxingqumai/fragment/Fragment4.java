/*
 * Shows the member page: login state, balances, score and unread message count, with rows that
 * open other screens. onCreateView inflates and binds the views. onStart and the DataChange
 * callback both call initData, which reads the cached login from LoginState. If the user is logged
 * in, initData fires two asynchronous GETs whose callbacks fill the views; otherwise it resets
 * them to a logged-out state. A static flag lets an ID card check run once per process, and that
 * check may show a dialog that leads to verification. All clicks go through one onClick switch,
 * and most of its branches are gated on login.
 */
package com.android.wuxingqumai.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.wuxingqumai.MainActivity;
import com.android.wuxingqumai.R;
import com.android.wuxingqumai.activity.BaseObject;
import com.android.wuxingqumai.activity.MainTab;
import com.android.wuxingqumai.activity.mine.DataEditActivity;
import com.android.wuxingqumai.activity.mine.LoginActivity;
import com.android.wuxingqumai.activity.mine.NewGuideActivity;
import com.android.wuxingqumai.activity.mine.ScoreSignInActivity;
import com.android.wuxingqumai.activity.mine.TakeOverAddressActivity;
import com.android.wuxingqumai.activity.mine.VerifyIdCardActivity;
import com.android.wuxingqumai.model.member.CheckIDCardData;
import com.android.wuxingqumai.model.member.CheckIDCardDataCallback;
import com.android.wuxingqumai.model.member.MemberInfoData;
import com.android.wuxingqumai.model.member.MemberInfoDataCallback;
import com.android.wuxingqumai.model.member.MessageIndexData;
import com.android.wuxingqumai.model.member.MessageIndexDataCallback;
import com.android.wuxingqumai.utils.HttpUtils;
import com.android.wuxingqumai.utils.LoginState;
import com.android.wuxingqumai.utils.MyLog;
import com.android.wuxingqumai.utils.ObjectUtils;
import com.android.wuxingqumai.view.dialog.MainMsg;
import com.elbbbird.android.socialsdk.SocialSDK;

import java.util.HashMap;

import okhttp3.Call;

public class Fragment4 extends Fragment implements MainActivity.DataChange {


    /**
     * These fields are filled by ButterKnife.bind in onCreateView from fragment_fragment4 and are
     * null before that, so initData can only run once the view exists.
     */
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_avatar)
    ImageView userAvatar;
    @BindView(R.id.mine_exit)
    Button mineExit;
    @BindView(R.id.myscore)
    TextView myscore;
    @BindView(R.id.money_auction)
    TextView money_auction;
    @BindView(R.id.money_sending)
    TextView money_sending;
    @BindView(R.id.num_all)
    TextView numAll;
    @BindView(R.id.num_auctioning_now)
    TextView num_Auctioning_now;
    @BindView(R.id.num_auctioning_mine)
    TextView num_Auctioning_mine;
    @BindView(R.id.num_waiting_aucton)
    TextView numWaiting_aucton;
    @BindView(R.id.num_mine_obligation)
    TextView numMine_obligation;
    @BindView(R.id.num_msg)
    TextView num_msg;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.set_setting)
    ImageView set_setting;

    /**
     * Balance strings taken from the member info response; ToObject mode 4 forwards them, so they
     * are null until that response has arrived.
     */
    private String coin, free_coin;
    private String commission;


    /**
     * These start from LoginState in initData and are then overwritten by the member info
     * response; the avatar click forwards nickname, photo, mobile and sexy to DataEditActivity.
     */
    private String nickname;
    private String photo;
    private String sexy;
    private String mobile;
    /**
     * Read on logout to choose which social account to revoke: "1", "2" and "3" select Weibo,
     * WeChat and QQ.
     */
    private String login_type;
    private FragmentActivity mcontext;
    /**
     * Read again before every request, so a connection change is noticed on the next call.
     */
    private boolean networkConnected;
    /**
     * Static, so every Fragment4 instance shares it and it survives fragment recreation.
     */
    private static boolean isChecked;


    private View view;
    /**
     * Kept in a field so the dialog's own buttons can dismiss it.
     */
    private AlertDialog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the returned view is added to container by the fragment
        // framework, not by the inflater.
        view = inflater.inflate(R.layout.fragment_fragment4, container, false);
        ButterKnife.bind(this, view);
        mcontext = getActivity();
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        return view;
    }




    /**
     * Runs each time the fragment starts, so the header and counts are fetched again on every
     * return.
     */
    @Override
    public void onStart() {
        super.onStart();
        initData();

        // the ID card check runs only once per process
        if (!isChecked) {
            // The flag is set before the request goes out, so a failed or offline check is not
            // retried later in the process.
            isChecked = true;
            checkIDCard();
        }
    }

    /**
     * curr is ignored; any change notification simply reruns initData.
     */
    @Override
    public void setDataChange(int curr) {
        initData();
    }

    /**
     * Nickname, photo and login type are read from LoginState keys 0, 1 and 3 so the header fills
     * at once; GetDataNumber later replaces nickname and photo with the server's values.
     */
    private void initData() {
        // get login user info
        boolean isLogin = LoginState.getInstance().isLogin(mcontext);
        if (isLogin) {
            nickname = LoginState.getInstance().getUserInfo(mcontext, 0);
            photo = LoginState.getInstance().getUserInfo(mcontext, 1);
            login_type = LoginState.getInstance().getUserInfo(mcontext, 3);

            userName.setText(nickname);
            ObjectUtils.photoCircle(mcontext, photo, userAvatar);
            mineExit.setVisibility(View.VISIBLE);
            // The two requests run independently. Each callback updates only its own views plus
            // the shared clickResetnetwork and progress views.
            GetDataNumber();
            GetMessageNumber();
        } else {
            unloginUI();
        }
    }

    /**
     * Puts every per-user view in a logged-out state: amounts show 0, and badge counts are hidden
     * with INVISIBLE, which keeps their layout space, unlike GONE. Both response handlers also
     * call this when the server returns code 40001.
     */
    private void unloginUI() {
        // Passes the same code 1 that both onResponse handlers pass, so the network and progress
        // views match a finished load.
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
        mineExit.setVisibility(View.GONE);

        userName.setText("未登录");
        userAvatar.setImageResource(R.mipmap.avater);
        money_auction.setText("0");
        money_sending.setText("0");
        myscore.setText("0");
        numAll.setVisibility(View.INVISIBLE);
        num_Auctioning_now.setVisibility(View.INVISIBLE);
        num_Auctioning_mine.setVisibility(View.INVISIBLE);
        numWaiting_aucton.setVisibility(View.INVISIBLE);
        numMine_obligation.setVisibility(View.INVISIBLE);
        num_msg.setVisibility(View.INVISIBLE);
    }

    /**
     * Sends the check only when online, with the headers from ObjectUtils.getHeader; the callback
     * field handles the reply. When offline nothing happens, and since isChecked is already true
     * the check will not run again.
     */
    private void checkIDCard() {
        String address = "http://www.shop.example/api/member/checkIdCard";
        MyLog.e("地址", address);
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        if (networkConnected) {
            HashMap<String, String> map = ObjectUtils.getHeader(mcontext);
            HttpUtils.get(address, map, null, callback);
        }
    }

    /**
     * Builds a cancelable dialog from dialog_verify_idcard: the close icon only dismisses it, and
     * the confirm text opens VerifyIdCardActivity and then dismisses it.
     */
    private void showVerifyDialog() {
        LayoutInflater inflater = (LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.dialog_verify_idcard, null);
        TextView sure = (TextView) v.findViewById(R.id.dialog_sure);
        ImageView close = (ImageView) v.findViewById(R.id.dialog_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mcontext, VerifyIdCardActivity.class));
                dialog.dismiss();
            }
        });

        // The field is set when show() returns; clicks are handled only after this method
        // finishes, so the listeners above find it assigned.
        dialog = new AlertDialog.Builder(mcontext).setView(v).setCancelable(true).show();
    }


    /**
     * Fetches the message list and shows its size on the num_msg badge, for example three entries
     * show "3". A request error passes code 2 to GetDataNet, and no connection passes code 4.
     */
    private void GetMessageNumber() {
        String address = "http://www.shop.example/api/message/index";
        MyLog.e("地址", address);
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        if (networkConnected) {
            HashMap<String, String> map = ObjectUtils.getHeader(mcontext);
            HttpUtils.get(address, map, null, new MessageIndexDataCallback() {

                @Override
                public void onError(Call call, Exception e, int id) {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                }

                @Override
                public void onResponse(MessageIndexData response, int id) {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    // Any code other than 0 or 40001 leaves the badge as it was.
                    if (response.getCode() == 0) {
                        String messagenumber = response.getList().size() + "";
                        if (response.getList().size() == 0) {
                            num_msg.setVisibility(View.INVISIBLE);
                        } else {
                            num_msg.setVisibility(View.VISIBLE);
                            num_msg.setText(messagenumber);
                        }
                    } else if (response.getCode() == 40001) {
                        unloginUI();
                        ObjectUtils.reLogin(mcontext);
                    }
                }
            });
        }else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
        }
    }

    /**
     * Loads the member profile. On code 0 it keeps name, photo, mobile and sex for the avatar
     * click, stores name, photo and id through UpdataInfo, and fills the name, both balances,
     * score and avatar. Errors and no connection pass codes 2 and 4 to GetDataNet, as in
     * GetMessageNumber.
     */
    private void GetDataNumber() {
        String address = "http://www.shop.example/api/member/info";
        MyLog.e("地址", address);
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        if (networkConnected) {
            final HashMap<String, String> map = ObjectUtils.getHeader(mcontext);
            HttpUtils.get(address, map, null, new MemberInfoDataCallback() {


                @Override
                public void onError(Call call, Exception e, int id) {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                }

                @Override
                public void onResponse(MemberInfoData response, final int id) {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    if (response.getCode() == 0) {
                        nickname = response.getData().getUsername();
                        photo = response.getData().getPhoto();
                        mobile = response.getData().getMobile();
                        sexy = response.getData().getSex();
                        // These preferences live in the same userthreedata file that logout
                        // clears.
                        UpdataInfo(nickname, photo, response.getData().getMid());
                        userName.setText(nickname);
                        coin = response.getData().getCoin();
                        money_auction.setText(coin);
                        free_coin = response.getData().getFree_coin();
                        money_sending.setText(free_coin);
                        myscore.setText(response.getData().getScore());
                        ObjectUtils.photoCircle(mcontext, photo, userAvatar);
                    } else if (response.getCode() == 40001) {
                        unloginUI();
                        ObjectUtils.reLogin(mcontext);
                    }
                }
            });
        }else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
        }
    }

    /**
     * Overwrites threename, threephoto and threeid in the private userthreedata preferences.
     * commit writes synchronously and returns only after the store is done, unlike apply.
     */
    private void UpdataInfo(String uname, String avatar, String uid) {
        SharedPreferences shared = this.mcontext.getSharedPreferences("userthreedata",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = shared.edit();
        editor.putString("threename", uname);
        editor.putString("threephoto", avatar);
        editor.putString("threeid", uid);
        editor.commit(); // 数据修改后必须提交，否则下次使用SharedPreferences时看不到这次存放的数据

    }

    /**
     * The verify dialog appears only when code is 0, data is present and its status is 1; errors
     * and every other reply are dropped without feedback.
     */
    CheckIDCardDataCallback callback = new CheckIDCardDataCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {

        }

        @Override
        public void onResponse(CheckIDCardData response, int id) {
            if (response.getCode() == 0) {
                if (response.getData() != null && response.getData().getStatus() == 1) {
                    showVerifyDialog();
                }
            }
        }
    };

    /**
     * One handler serves all clickable rows, chosen by view id. Most branches check LoginState
     * first and send a logged-out user to LoginActivity; ToOrder does that check itself. The
     * service centre, about, question, guide, recharge and refresh entries act without the check.
     */
    @OnClick({2131689939, 2131690015, 2131690026, 2131690027, 2131690029, 2131690031, 2131690033, 2131690035,
            2131690045, 2131690603, 2131690038, 2131690017, 2131689998, 2131690040, 2131690039, 2131690044, 2131690041,
            2131690042, 2131690043, 2131690037, 2131690019, 2131690021, 2131690023, 2131690025})
    public void onClick(View v) {
        Intent intent_q = null;
        switch (v.getId()) {
            // mobile and sexy are still null here until the member info response has arrived.
            case R.id.user_avatar:
                boolean isAvatar = LoginState.getInstance().isLogin(mcontext);
                if (isAvatar) {
                    Intent intent_data = new Intent(mcontext, DataEditActivity.class);
                    intent_data.putExtra("member_avatar", photo);
                    intent_data.putExtra("member_nick", nickname);
                    intent_data.putExtra("member_phone", mobile);
                    intent_data.putExtra("member_sexy", sexy);
                    startActivity(intent_data);
                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));
                }
                break;
            case R.id.mine_fans://我的粉丝
                boolean isLogin1 = LoginState.getInstance().isLogin(mcontext);
                if (isLogin1) {
                    ToObject("我的粉丝", 0);
                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));
                }
                break;
            case R.id.mine_collect:
                ToOrder(0, 6);
                break;
            case R.id.mine_coupon:
                ToOrder(0, 7);
                break;
            case R.id.mine_rank://拼团王
                boolean isRank = LoginState.getInstance().isLogin(mcontext);
                if (isRank) {
                    ToObject("拼团王", 0);
                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));
                }
                break;
            case R.id.mine_group:
                ToOrder(0, 5);

                break;
            case R.id.mine_service_centre://客服中心
                ToObject("客服中心", 0);

                break;
            case R.id.set_setting://设置
                boolean isJin = LoginState.getInstance().isLogin(mcontext);
                if (isJin) {
                    ToObject("设置", 0);
                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));
                }
                break;
            // Both balance rows open the same detail page with ToObject mode 4, which adds coin
            // and free_coin.
            case R.id.ll_coin://余额明细
                boolean isAuCoin = LoginState.getInstance().isLogin(mcontext);
                if (isAuCoin) {
                    ToObject("余额明细", 4);
                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));
                }
                break;
            case R.id.ll_free_coin://余额明细
                boolean isAuFreeCoin = LoginState.getInstance().isLogin(mcontext);
                if (isAuFreeCoin) {
                    ToObject("余额明细", 4);
                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));
                }
                break;
            case R.id.ll_free_sorce://积分明细
                boolean isGet = LoginState.getInstance().isLogin(mcontext);

                if (isGet) {
                    ToObject("积分明细", 0);
                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));
                }
                break;
            case R.id.mine_sign_in://我的签到
                boolean isSignIn = LoginState.getInstance().isLogin(mcontext);
                if (isSignIn) {
                    intent_q = new Intent(getActivity(), ScoreSignInActivity.class);
                    startActivity(intent_q);
                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));
                }
                break;
            case R.id.recharge://充值
                // The cast needs the host activity to be a MainActivity; this branch switches its
                // main fragment instead of starting an activity.
                MainActivity mainActivity = (MainActivity) getActivity();
                mainActivity.ChangeMainFragment(1);
                break;

            case R.id.message:
                ToOrder(0, 10);
                break;
            // For a logged-in user a click on this row does nothing.
            case R.id.user_ll:
                if (!LoginState.getInstance().isLogin(mcontext)) {
                    startActivity(new Intent(mcontext, LoginActivity.class));

                }
                break;
            case R.id.mine_auction_all:
                ToOrder(0, 4);

                break;
            case R.id.mine_share_bill:
                ToOrder(0, 11);
                break;
            case R.id.mine_shopping_address:
                boolean isAddress = LoginState.getInstance().isLogin(mcontext);
                if (isAddress) {
                    intent_q = new Intent(getActivity(), TakeOverAddressActivity.class);
                    startActivity(intent_q);
                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));
                }
                break;
            case R.id.mine_mer_voucher:
                ToOrder(0, 9);

                break;

            case R.id.mine_invitation:
                boolean isYaoqing = LoginState.getInstance().isLogin(mcontext);
                if (isYaoqing) {
                    ToObject("邀请好友", 0);
                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));
                }
                break;

            case R.id.mine_verify:
                boolean isvVerify = LoginState.getInstance().isLogin(mcontext);
                if (isvVerify) {
                    startActivity(new Intent(mcontext, VerifyIdCardActivity.class));
                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));
                }
                break;

            // mine_all and mine_auction_all both send tabsort_id 0 with tabsort_type 4; the next
            // four rows keep type 4 and use ids 1 to 4.
            case R.id.mine_all:
                ToOrder(0, 4);

                break;
            case R.id.mine_auctioning_now:
                ToOrder(1, 4);
                break;
            case R.id.mine_auctioning_mine:
                ToOrder(2, 4);
                break;
            case R.id.mine_waiting_aucton:
                ToOrder(3, 4);
                break;
            case R.id.mine_obligation:
                ToOrder(4, 4);
                break;

            case R.id.mine_directbuy_order:
                ToOrder(0, 8);
                break;


            case R.id.mine_newer_guide://新手指南
                intent_q = new Intent(getActivity(), NewGuideActivity.class);
                intent_q.putExtra("web_url", "http://www.shop.example/home/www/#/guide");
                intent_q.putExtra("title", "新手指南");
                startActivity(intent_q);

                break;
            case R.id.mine_about://关于我们
                ToObject("关于我们", 0);
                break;
            case R.id.mine_question://常见问题
                // Mode 1 adds a web_url extra, so BaseObject receives a page address with an empty
                // title.
                ToObject("", 1);
                break;

            // Passes code 3 to GetDataNet before reloading; initData then follows the same path as
            // onStart.
            case R.id.click_resetnetwork_refresh:
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
                initData();
                break;
            case R.id.mine_exit://退出
                // The logout confirmation pops up over the activity's decor view; only onSure
                // acts, and dismissing the popup changes nothing.
                final MainMsg mainMsg = new MainMsg(mcontext);
                mainMsg.show(mcontext.getWindow().getDecorView(), Gravity.NO_GRAVITY, "是否退出登录？");
                mainMsg.setOnSetSureClickListener(new MainMsg.OnSetSureClickListener() {
                    @Override
                    public void onSure() {
                        // Revokes the social login that matches login_type, the value initData
                        // last read from LoginState; any other value skips revocation.
                        if (login_type.equals("1")) {
                            SocialSDK.revokeWeibo(getActivity());
                        } else if (login_type.equals("2")) {
                            SocialSDK.revokeWeChat(getActivity());
                        } else if (login_type.equals("3")) {
                            SocialSDK.revokeQQ(getActivity());
                        }

                        SharedPreferences shared = mcontext.getSharedPreferences("userthreedata",
                                Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = shared.edit();
                        // Clearing the whole userthreedata file also removes what UpdataInfo
                        // wrote. initData then rereads LoginState, so the screen follows whatever
                        // state it now reports.
                        editor.clear();
                        editor.commit(); // 数据修改后必须提交，否则下次使用SharedPreferences时看不到这次存放的数据
                        mineExit.setVisibility(View.GONE);
                        initData();
                        mainMsg.close();
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Opens BaseObject with a title and mode-specific extras: mode 1 or 2 adds a web page address,
     * 3 adds commission, and 4 adds both balances. Mode 0 or any other value adds nothing beyond
     * the title.
     */
    private void ToObject(String title, int intent) {
        Intent intent_q;
        intent_q = new Intent(getActivity(), BaseObject.class);
        intent_q.putExtra("title", title);
        switch (intent) {
            case 0:

                break;
            case 1:
                intent_q.putExtra("web_url", "http://content.example/content/index/22");
                break;
            case 2:
                intent_q.putExtra("web_url", "http://content.example/content/index/23");
                break;

            case 3:
                intent_q.putExtra("need_id", commission);
                break;
            case 4:
                intent_q.putExtra("coin_num", coin);
                intent_q.putExtra("free_coin_num", free_coin);
                break;
            default:
                break;
        }

        startActivity(intent_q);
    }

    /**
     * Opens MainTab with type as tabsort_id and flag_tab as tabsort_type, or LoginActivity when
     * logged out. For example, ToOrder(2, 4) sends tabsort_id 2 and tabsort_type 4.
     */
    private void ToOrder(int type, int flag_tab) {
        if (LoginState.getInstance().isLogin(mcontext)) {
            Intent mine = new Intent(mcontext, MainTab.class);
            mine.putExtra("tabsort_id", type);
            mine.putExtra("tabsort_type", flag_tab);
            startActivity(mine);
        } else {
            startActivity(new Intent(mcontext, LoginActivity.class));
        }
    }


}
