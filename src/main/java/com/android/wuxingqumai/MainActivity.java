/*
 * Hosts the app's bottom tab bar and swaps tab screens inside one fragment container, while also
 * fetching a home config value and a remote version number at startup. onCreate calls initUI,
 * which binds the tab views, shows tab 0, then starts the version check and the config request.
 * Tab clicks go through setTabSelect, which hides every known fragment before adding or showing
 * the chosen one by tag, except tab 1, which opens a separate activity instead. currentTabIndex
 * and index are shared by the click handlers to move the selected look from the old tab to the new
 * one. Pressing back twice within two seconds clears stored preferences, stops four socket
 * services and ends the process.
 */
package com.android.wuxingqumai;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.wuxingqumai.activity.mine.BuyTicketActivity;
import com.android.wuxingqumai.app.BaseActivity;
import com.android.wuxingqumai.fragment.Fragment11;
import com.android.wuxingqumai.fragment.Fragment3;
import com.android.wuxingqumai.fragment.Fragment4;
import com.android.wuxingqumai.model.auction.AuctionHomeConfig;
import com.android.wuxingqumai.model.auction.AuctionHomeConfigCallback;
import com.android.wuxingqumai.service.WebSocketService;
import com.android.wuxingqumai.service.WebSocketService1;
import com.android.wuxingqumai.service.WebSocketService2;
import com.android.wuxingqumai.service.WebSocketService3;
import com.android.wuxingqumai.utils.HttpUtils;
import com.android.wuxingqumai.utils.MyLog;
import com.android.wuxingqumai.utils.ObjectUtils;
import com.android.wuxingqumai.utils.update.DownloadCallback;
import com.android.wuxingqumai.utils.update.UpVersion;
import com.android.wuxingqumai.utils.update.UpVersionDialog;

import okhttp3.Call;

public class MainActivity extends BaseActivity {
    /**
     * Cached tab fragments; they can be null after the activity is recreated, so setTabSelect and
     * hideTab look them up again by tag (TAG1, TAG3, TAG4).
     */
    private Fragment Fragment1,Fragment3;
    private Fragment Fragment4, Fragment5,Fragment2;
    /**
     * index is the tab being selected; currentTabIndex is the one last shown as selected, so the
     * next change knows which tab's look to clear.
     */
    private int index;
    private int currentTabIndex;
    private ImageView[] imagebuttons;
    private TextView[] textviews;
    private MainActivity mcontext;
    /**
     * Set by the first back press and cleared by a delayed task two seconds later; a back press
     * while it is true exits the app.
     */
    private boolean isExit;
    Handler mHandler = new Handler();
    /**
     * Optional listener registered through setData; ONscroll forwards an int to it and does
     * nothing when none is set.
     */
    private DataChange dataChange;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mcontext = this;
        initUI();
    }

    /**
     * changeFragment must fill the tab view arrays before any tab switch indexes into them, and
     * setTabSelect(0) adds the first fragment so the container starts with content.
     */
    public void initUI() {
        changeFragment();
        setTabSelect(0);
        Update(); //检查更新
        getConfig();
    }

    /**
     * Fetches the home config and persists its index_voucher_size string in the my_pref
     * preferences, where it can be read later.
     */
    private void getConfig() {
        HttpUtils.get("http://www.mall.example/api/home/get_config", null, new AuctionHomeConfigCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(AuctionHomeConfig response, int id) {
                if(response!=null){
                    // Only a response with code 0 is stored; a null or non-zero response leaves
                    // any earlier stored value in place.
                    if(response.getCode()==0){
                        AuctionHomeConfig.DataBean data = response.getData();
                        String index_voucher_size = data.getIndex_voucher_size();

                        SharedPreferences myPref = getSharedPreferences("my_pref", MODE_PRIVATE);
                        SharedPreferences.Editor editor = myPref.edit();
                        editor.putString("index_voucher_size", index_voucher_size);
                        editor.commit();

                    }
                }
            }
        });
    }

    /**
     * Compares the installed version code with the remote one and shows the update dialog only
     * when the remote one is higher.
     */
    private void Update() {
        String url = "http://www.mall.example/api/goods/version";
        MyLog.e("地址",url);
        HttpUtils.get(url, null,null,new DownloadCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(UpVersion response, int id) {
                // Skips the dialog if the activity is already closing, since showing a dialog
                // through a finishing activity's fragment manager can fail.
                if (isFinishing()) {
                    return;
                }
                int code =response.getCode();
                if (code==0)  {
                    int versionCode = ObjectUtils.getVersionCode(MainActivity.this);
                    // The remote version arrives as the data's name string and is parsed as an
                    // int; e.g. installed 5 with name "6" shows the dialog, while "5" does not.
                    int remoteVersionCode = Integer.parseInt(response.getData().getName());
                    if (versionCode < remoteVersionCode) {
                        UpVersionDialog upVersionDialog = new UpVersionDialog();
                        // Uses the framework fragment manager, not the support one that hosts the
                        // tab fragments.
                        upVersionDialog.show(mcontext.getFragmentManager(), "upVersionDialog");
                    }
                }
            }
        });
    }


    public interface DataChange {
        void setDataChange(int curr);
    }

    public void setData(DataChange dataChange) {
        this.dataChange = dataChange;
    }

    private void ONscroll(int curr) {
        if (dataChange != null) {
            dataChange.setDataChange(curr);
        }
    }

    /**
     * Switches content to tab 0, 2 or 3 by hiding all known fragments, then showing the tag's
     * existing fragment or adding a new one, so each fragment is created once and reused. Tab 1
     * starts BuyTicketActivity for a result and leaves the transaction empty; any other value
     * changes nothing.
     */
    public void setTabSelect(int tab) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction tx = fm.beginTransaction();
        switch (tab) {
            case 0:
                // Looking up by tag first finds a fragment the manager restored after recreation,
                // so a second copy is not added.
                Fragment1 = fm.findFragmentByTag("TAG1");
                // Hiding goes into the same transaction as the show or add, so only the chosen
                // fragment is visible once it commits.
                hideTab(tx);
                if (Fragment1 == null) {
                    Fragment1 = new Fragment11();
                    tx.add(R.id.fragment_container, Fragment1, "TAG1");
                } else {
                    tx.show(Fragment1);
                }
                break;
            case 1:
                Intent intent_voucher = new Intent(mcontext,BuyTicketActivity.class);
                // Request code 0; onActivityResult only passes results on to super.
                startActivityForResult(intent_voucher,0);
                 break;
            case 2:

                Fragment3 = fm.findFragmentByTag("TAG3");
                hideTab(tx);
                if(Fragment3 ==null){
                    Fragment3 = new Fragment3();
                    tx.add(R.id.fragment_container,Fragment3,"TAG3");
                }else{
                    tx.show(Fragment3);
                }
                break;
            case 3:
                Fragment4 = fm.findFragmentByTag("TAG4");
                hideTab(tx);
                if (Fragment4 == null) {
                    Fragment4 = new Fragment4();
                    tx.add(R.id.fragment_container, Fragment4, "TAG4");
                } else {
                    tx.show(Fragment4);
                }
                break;

        }
        // Allowing state loss lets the commit run even after onSaveInstanceState, such as when a
        // tab is chosen while the activity is stopping; the change may then be dropped on restore.
        tx.commitAllowingStateLoss();//以允许状态丢失方式提交
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Refills any null fragment field from the manager by tag before hiding, so fragments restored
     * after recreation are hidden too.
     */
    private void hideTab(FragmentTransaction tx) {
        FragmentManager fm = getSupportFragmentManager();
        if (Fragment1 == null) Fragment1 = fm.findFragmentByTag("TAG1");
        if (Fragment3 == null) Fragment3 = fm.findFragmentByTag("TAG3");
        if (Fragment4 == null) Fragment4 = fm.findFragmentByTag("TAG4");
        if (Fragment1 != null) {
            tx.hide(Fragment1);
        }
        if (Fragment2 !=null){
            tx.hide(Fragment2);
        }

        if(Fragment3 != null){
            tx.hide(Fragment3);
        }

        if (Fragment4 != null) {
            tx.hide(Fragment4);
        }

    }

    /**
     * Binds four tab icons and labels and marks tab 0 as selected, matching the fragment initUI
     * shows first.
     */
    private void changeFragment() {
        imagebuttons = new ImageView[5];
        imagebuttons[0] = (ImageView) findViewById(R.id.mian_tab_img_1);
        imagebuttons[1] = (ImageView) findViewById(R.id.mian_tab_img_2);
        imagebuttons[2] = (ImageView) findViewById(R.id.mian_tab_img_3);
        imagebuttons[3] = (ImageView) findViewById(R.id.mian_tab_img_4);

        imagebuttons[0].setSelected(true);

        textviews = new TextView[5];
        textviews[0] = (TextView) findViewById(R.id.mian_tab_tv_1);
        textviews[1] = (TextView) findViewById(R.id.mian_tab_tv_2);
        textviews[2] = (TextView) findViewById(R.id.mian_tab_tv_3);
        textviews[3] = (TextView) findViewById(R.id.mian_tab_tv_4);
        // 0xFFFF2741 is the selected label color and 0xFF333333 the unselected one, as the tab
        // switch methods use them.
        textviews[0].setTextColor(0xFFFF2741);
    }

    /**
     * Switches tabs from code: moves the selected icon and label color from currentTabIndex to
     * index, then calls setTabSelect. For index 1 the bar marks tab 1 selected while a separate
     * activity opens.
     */
    public void ChangeMainFragment(int index){
        this.index = index;
        imagebuttons[currentTabIndex].setSelected(false);
        // 把当前tab设为选中状态
        imagebuttons[this.index].setSelected(true);
        textviews[currentTabIndex].setTextColor(0xFF333333);
        textviews[this.index].setTextColor(0xFFFF2741);
        currentTabIndex = this.index;
        setTabSelect(index);
    }

    /**
     * Click handler for the four tab containers; an unknown view id leaves index equal to the
     * current tab, so the highlight update below changes nothing.
     */
    public void onTabClicked(View view) {
        switch (view.getId()) {
            case R.id.mian_tab_rl_1:
                index = 0;
                setTabSelect(0);
                break;
            case R.id.mian_tab_rl_2:
                index = 1;
                setTabSelect(1);
                break;
            case R.id.mian_tab_rl_3:
                index = 2;
                setTabSelect(2);
                break;
            case R.id.mian_tab_rl_4:
                index = 3;
                setTabSelect(3);
                break;
        }
        // The old tab must be cleared before currentTabIndex is overwritten; e.g. moving from 0 to
        // 2 deselects icon 0, selects icon 2, then stores 2.
        imagebuttons[currentTabIndex].setSelected(false);
        // 把当前tab设为选中状态
        imagebuttons[index].setSelected(true);
        textviews[currentTabIndex].setTextColor(0xFF333333);
        textviews[index].setTextColor(0xFFFF2741);
        currentTabIndex = index;

    }

    /**
     * Back is fully consumed here: the first press shows a hint and sets isExit, and a second
     * press within two seconds exits.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (isExit) {
                // Clears every entry in the time preferences and stops the socket services before
                // the process ends.
                SharedPreferences sp = getSharedPreferences("time", MODE_PRIVATE);
                SharedPreferences.Editor edit = sp.edit();
                edit.clear();
                edit.commit();
                destroyService();
                System.exit(0);
            } else {
                ObjectUtils.toast(mcontext,"再按一次就可以退出了");
                isExit = true;
            }
            // A reset is posted after every back press, so isExit returns to false two seconds
            // later and the next press shows the hint again.
            mHandler.postDelayed(new Runnable() {     //判定2秒不退出则取消
                @Override
                public void run() {
                    isExit = false;
                }
            }, 2000);
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    /**
     * Stops all four WebSocket services; stopService on a service that is not running has no
     * effect.
     */
    public void destroyService(){
        Intent intent = new Intent(this,WebSocketService.class);
        Intent intent1 = new Intent(this,WebSocketService1.class);
        Intent intent2 = new Intent(this,WebSocketService2.class);
        Intent intent3 = new Intent(this,WebSocketService3.class);
        stopService(intent);
        stopService(intent1);
        stopService(intent2);
        stopService(intent3);
    }
}
