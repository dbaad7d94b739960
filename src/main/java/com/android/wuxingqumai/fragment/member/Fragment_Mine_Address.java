/*
 * Shows the signed-in member's saved shipping addresses in a nested list, lets a tap make one the
 * default, and opens TransparentActivity to add or edit an address. Each onResume calls
 * GetDataListData, which sends the LoginState id and password as UID and UPSW headers and refills
 * the shared addressdata list that the adapter renders. setDefault changes the default on the
 * server and then refetches the whole list. A successful delete removes the row locally instead.
 * initUI depends on the views that ButterKnife binds in initView, so the adapter can only be
 * attached after binding.
 */
package com.android.wuxingqumai.fragment.member;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.wuxingqumai.R;
import com.android.wuxingqumai.activity.mine.TransparentActivity;
import com.android.wuxingqumai.fragment.BaseLazyFragment;
import com.android.wuxingqumai.model.data;
import com.android.wuxingqumai.model.dataCallback;
import com.android.wuxingqumai.model.member.AddressListData;
import com.android.wuxingqumai.model.member.AddressListData.AddressData;
import com.android.wuxingqumai.model.member.AddressListDataCallback;
import com.android.wuxingqumai.utils.HttpUtils;
import com.android.wuxingqumai.utils.LoginState;
import com.android.wuxingqumai.utils.MyLog;
import com.android.wuxingqumai.utils.ObjectUtils;
import com.android.wuxingqumai.view.dialog.MainMsg;
import com.mcxtzhang.nestlistview.NestFullListView;
import com.mcxtzhang.nestlistview.NestFullListViewAdapter;
import com.mcxtzhang.nestlistview.NestFullViewHolder;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class Fragment_Mine_Address extends BaseLazyFragment {
    /**
     * Bundle key that newInstance writes and onCreate reads back into resultid.
     */
    private static final String ARG_PARAM1 = "param1";
    @BindView(R.id.listView)
    NestFullListView listView;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.no_data_address)
    RelativeLayout noData;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.progress_loading)
    FrameLayout progressLoading;
    private String resultid;
    private LayoutInflater inflater;
    private View view;
    private FragmentActivity mcontext;
    private boolean networkConnected;
    private String getid;
    private String getpd;
    /**
     * Single list shared by the adapter, the item click listener and ClickUpdateAddress; every
     * position they use indexes into it, so it must stay in step with what the list last rendered.
     */
    ArrayList<AddressData> addressdata = new ArrayList<>();

    /**
     * The value goes into the fragment arguments bundle rather than a field, so Android can
     * restore it when it recreates the fragment.
     */
    public static Fragment_Mine_Address newInstance(String param1) {
        Fragment_Mine_Address fragment = new Fragment_Mine_Address();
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
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        // attachToRoot is false because the view is returned and attached by the fragment
        // machinery, not added to container here.
        view = inflater.inflate(R.layout.fragment_mine_address, container, false);
        // The host activity is kept for toasts, network checks, LoginState lookups, intents and
        // dialogs.
        mcontext = getActivity();
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Each row shows "name(mobile)" and area followed directly by address with no separator, so
     * name "A", mobile "123", area "X", address "Y" renders as "A(123)" and "XY".
     */
    private void initUI() {
        listView.setAdapter(new NestFullListViewAdapter<AddressData>(R.layout.item_list_mine_address, addressdata) {
            @Override
            public void onBind(int pos, AddressData AddressData, NestFullViewHolder holder) {
                holder.setText(R.id.item_list_mine_address_name, AddressData.getName() + "(" + AddressData.getMobile() + ")");
                holder.setText(R.id.item_list_mine_address_address, AddressData.getArea() + AddressData.getAddress());
                // Only the exact string "1" checks the box; any other value, such as "0", leaves
                // it unchecked.
                if (AddressData.getIs_default().equals("1")) {
                    holder.setChecked(R.id.item_list_mine_address_check, true);
                } else {
                    holder.setChecked(R.id.item_list_mine_address_check, false);
                }
                // The edit area gets a listener with type 1, which opens the edit screen for this
                // row's position.
                holder.getView(R.id.edit_rl).setOnClickListener(new ClickUpdateAddress(1, pos));
            }
        });
        listView.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
            @Override
            public void onItemClick(NestFullListView parent, View view, int position) {
                // Tapping the current default only shows a toast; any other row sends its id to
                // setDefault.
                if (addressdata.get(position).getIs_default().equals("1")) {
                    ObjectUtils.toast(mcontext, "已设置为默认地址");
                } else {
                    setDefault(addressdata.get(position).getId());
                }
            }
        });

    }

    @OnClick({R.id.address_add, R.id.click_resetnetwork_refresh})
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens the add screen with show_type 0 and number 2; editing uses number 1 with the
            // row's fields as extras.
            case R.id.address_add:
                Intent intent = new Intent(mcontext, TransparentActivity.class);
                intent.putExtra("show_type", 0);
                intent.putExtra("number", 2);
                startActivity(intent);
                break;
            case R.id.click_resetnetwork_refresh:
                // Switches the network views to state 3 and then fetches the list again.
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
                GetDataListData();
                break;
        }
    }

    /**
     * Fetching on every resume makes an address added or edited in TransparentActivity appear when
     * the user returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        GetDataListData();
    }

    private void GetDataListData() {
        // The connectivity check comes first; when offline, no request is sent and only the error
        // views and a toast change.
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String url = "http://www.shop.example/api/member/addressList";
        MyLog.e("地址", url);
        if (networkConnected) {
            HashMap<String, String> headers = new HashMap<>();
            getid = LoginState.getInstance().getid(mcontext);
            getpd = LoginState.getInstance().getpd(mcontext);
            // Credentials travel as request headers on every member call made from this fragment
            // except the delete.
            headers.put("UID", getid);
            headers.put("UPSW", getpd);
            HttpUtils.get(url, headers, null, new AddressListDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                }

                @Override
                public void onResponse(AddressListData response, int id) {
                    // The old rows are cleared and redrawn before the code is checked, so stale
                    // addresses disappear even when the reply is an error or has no data.
                    addressdata.clear();
                    listView.updateUI();
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    // Code 0 with data shows the rows; code 0 with null data shows the empty view;
                    // any other code shows the empty view with the server message.
                    if (response.getCode() == 0) {
                        if (response.getData() != null) {
                            noData.setVisibility(View.GONE);
                            addressdata.addAll(response.getData());
                            listView.updateUI();
                        } else {
                            noData.setVisibility(View.VISIBLE);
                        }
                    } else {
                        noData.setVisibility(View.VISIBLE);
                        noDataTv.setText(response.getMsg());
                        noDataTv.setVisibility(View.VISIBLE);
                    }
                }
            });
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }
    }

    /**
     * A loading overlay covers the list while the request runs and is hidden in both onError and
     * onResponse.
     */
    private void setDefault(String id) {
        // The id is concatenated into the query string as it is.
        String url = "http://www.shop.example/api/member/addressDefault?id=" + id;
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        if (networkConnected) {
            progressLoading.setVisibility(View.VISIBLE);
            HashMap<String, String> headers = new HashMap<>();
            getid = LoginState.getInstance().getid(mcontext);
            getpd = LoginState.getInstance().getpd(mcontext);
            headers.put("UID", getid);
            headers.put("UPSW", getpd);
            HttpUtils.get(url, headers, null, new dataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    progressLoading.setVisibility(View.GONE);
                }

                @Override
                public void onResponse(data response, int id) {
                    progressLoading.setVisibility(View.GONE);
                    if (response.getCode() == 0) {
                        ObjectUtils.toast(mcontext, "设置成功");
                        // On success the full list is refetched rather than flags being edited
                        // locally, so every checkbox reflects what the server now reports.
                        GetDataListData();
                    } else {
                        ObjectUtils.toast(mcontext, response.getMsg());
                    }
                }
            });
        } else {
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }
    }

    /**
     * Uses the HttpUtils.get overload without a headers argument; member id and address id go in
     * the query string.
     */
    private void setDetele(String id, String member_id, final int position) {
        progressLoading.setVisibility(View.VISIBLE);
        String url = "http://www.shop.example/api/member/addressDelete" + "?mid=" + member_id + "&" + "id=" + id;
        HttpUtils.get(url, null, new dataCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                progressLoading.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(data response, int id) {
                progressLoading.setVisibility(View.GONE);
                // The server message is shown whether or not the delete succeeded.
                ObjectUtils.toast(mcontext, response.getMsg());
                if (response.getCode() == 0) {
                    // Removes by the position captured when the row was bound, which holds only if
                    // addressdata has not been refetched or reordered since.
                    addressdata.remove(position);
                    listView.updateUI();
                    // The empty view appears once the last address is deleted.
                    if (addressdata.size() == 0) {
                        noData.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Row click handler: type 0 asks for confirmation and deletes, and any other type opens the
     * edit screen prefilled with that row.
     */
    private class ClickUpdateAddress implements View.OnClickListener {
        private int type;
        private int position;

        public ClickUpdateAddress(int type, int position) {
            this.position = position;
            this.type = type;
        }

        @Override
        public void onClick(View v) {
            if (type == 0) {
                final MainMsg mainMsg = new MainMsg(mcontext);
                // The confirmation dialog is shown over the activity's decor view; only onSure
                // triggers the delete.
                mainMsg.show(mcontext.getWindow().getDecorView(), 0, "是否删除该地址？");
                mainMsg.setOnSetSureClickListener(new MainMsg.OnSetSureClickListener() {
                    @Override
                    public void onSure() {
                        // The literal "1" is passed as member_id, and the dialog closes right
                        // after the request is sent.
                        setDetele(addressdata.get(position).getId(), "1", position);
                        mainMsg.close();
                    }
                });
            } else {
                // Passes name, mobile, area, address and id so the edit screen starts with this
                // address filled in.
                Intent intent = new Intent(mcontext, TransparentActivity.class);
                intent.putExtra("show_type", 0);
                intent.putExtra("number", 1);
                intent.putExtra("name", addressdata.get(position).getName());
                intent.putExtra("phone", addressdata.get(position).getMobile());
                intent.putExtra("city", addressdata.get(position).getArea());
                intent.putExtra("address", addressdata.get(position).getAddress());
                intent.putExtra("id", addressdata.get(position).getId());
                startActivity(intent);
            }
        }
    }
}
