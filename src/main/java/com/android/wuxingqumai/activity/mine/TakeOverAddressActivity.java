/*
 * A saved-address list that toggles between two modes. GetDataListData fetches the list with an
 * auth header and refills the shared `addressdata` list that the adapter draws from. While
 * `isEdit` is true, each row shows a default checkbox and a tap sets that address as default
 * through setDefault, which refetches on success. When `isEdit` is false, each row shows an edit
 * entry that opens EditAddressActivity. Every screen opened with request code 0 triggers a refetch
 * when it returns.
 */
package com.android.wuxingqumai.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.wuxingqumai.R;
import com.android.wuxingqumai.app.BaseActivity;
import com.android.wuxingqumai.model.data;
import com.android.wuxingqumai.model.dataCallback;
import com.android.wuxingqumai.model.member.AddressListData;
import com.android.wuxingqumai.model.member.AddressListDataCallback;
import com.android.wuxingqumai.utils.HttpUtils;
import com.android.wuxingqumai.utils.MyLog;
import com.android.wuxingqumai.utils.ObjectUtils;
import com.mcxtzhang.nestlistview.NestFullListView;
import com.mcxtzhang.nestlistview.NestFullListViewAdapter;
import com.mcxtzhang.nestlistview.NestFullViewHolder;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class TakeOverAddressActivity extends BaseActivity {
    private Activity mcontext;
    @BindView(R.id.main_top_back)
    ImageView back;
    @BindView(R.id.listView)
    NestFullListView listView;
    @BindView(R.id.no_data_address)
    LinearLayout noData;
    @BindView(R.id.address_add)
    TextView address_add;
    @BindView(R.id.main_top_title_editaddress)
    TextView maintop_title_editaddress;
    private boolean networkConnected;
    private FindPwActivity.TimeCount time;
    /**
     * Starts true, matching the initial "编辑" title. The title click flips it, onBind reads it to
     * pick the row layout, and it is also passed to EditAddressActivity as "isedit".
     */
    private boolean isEdit = true;
    /**
     * The adapter holds this exact list object. GetDataListData clears and refills it in place
     * rather than replacing it, so the adapter keeps seeing the current rows.
     */
    ArrayList<AddressListData.AddressData> addressdata = new ArrayList<AddressListData.AddressData>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_takeoveraddress);
        mcontext = this;
        ButterKnife.bind(this);
        maintop_title_editaddress.setText("编辑");
        GetDataListData();
        initUI();

    }

    private void initUI() {
        // Each row inflates item_list_mine_address and is bound from the matching entry of
        // `addressdata`.
        listView.setAdapter(new NestFullListViewAdapter<AddressListData.AddressData>(R.layout.item_list_mine_address, addressdata) {
            @Override
            public void onBind(int pos, final AddressListData.AddressData addressData, NestFullViewHolder holder) {
                holder.setText(R.id.item_list_mine_address_phone, addressData.getMobile());
                holder.setText(R.id.item_list_mine_address_name, addressData.getName());
                // Area and street are concatenated with no separator.
                holder.setText(R.id.item_list_mine_address_address, addressData.getArea() + addressData.getAddress());
                if (isEdit) {
                    holder.setVisible(R.id.item_list_mine_address_check, true);
                    holder.setVisible(R.id.add_address_in, false);
                    // An entry counts as default only when is_default is the string "1"; any other
                    // value leaves the box unchecked.
                    if (addressData.getIs_default().equals("1")) {
                        holder.setChecked(R.id.item_list_mine_address_check, true);
                    } else {
                        holder.setChecked(R.id.item_list_mine_address_check, false);
                    }
                    // The listener is set on the whole list, not the row. Its position indexes
                    // `addressdata` directly. It rechecks `isEdit` at click time because the
                    // listener stays attached after the mode changes.
                    listView.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
                        @Override
                        public void onItemClick(NestFullListView parent, View view, int position) {
                            if (isEdit) {
                                if (addressdata.get(position).getIs_default().equals("1")) {
                                    ObjectUtils.toast(mcontext,"已设置为默认地址");
                                } else setDefault(addressdata.get(position).getId());

                            }
                        }
                    });
                } else {
                    holder.setVisible(R.id.item_list_mine_address_check, false);
                    holder.setVisible(R.id.add_address_in, true);
                    // Passes the address id, name, phone and combined address text. Request code 0
                    // makes onActivityResult refetch when the editor closes.
                    holder.getView(R.id.edit_rl).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mcontext, EditAddressActivity.class);
                            intent.putExtra("isedit", isEdit);
                            intent.putExtra("addressdetail_id", addressData.getId());
                            intent.putExtra("addressdetail_name", addressData.getName());
                            intent.putExtra("addressdetail_phone", addressData.getMobile());
                            intent.putExtra("addressdetail", addressData.getArea() + addressData.getAddress());
                            startActivityForResult(intent, 0);
                        }
                    });

                }
            }
        });
    }

    /**
     * Posts the chosen address id with the auth header. On code 0 it refetches, so the checkmarks
     * follow the server's state rather than a local change.
     */
    private void setDefault(String id) {
        String address = "http://www.shop.example/api/member/addressDefault";
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        if (networkConnected) {
            HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("id", id);
            HttpUtils.post(address, header, map, new dataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ObjectUtils.toast(mcontext, "网络连接出现异常");
                }

                @Override
                public void onResponse(data response, int id) {
                    if (response.getCode() == 0) {
                        ObjectUtils.toast(mcontext,"设置成功");
                        GetDataListData();
                    } else ObjectUtils.toast(mcontext,response.getMsg());
                }
            });
        } else ObjectUtils.toast(mcontext, "网络连接出现异常");

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 refetches whatever the result code, so even a cancelled edit reloads the
        // list.
        switch (requestCode) {
            case 0:
                GetDataListData();
        }
    }


    @OnClick({R.id.address_add, R.id.main_top_back, R.id.address_add1, R.id.main_top_title_editaddress})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.main_top_back:
                finish();
                break;
            case R.id.main_top_title_editaddress:
                // The mode comes from the title's current text. "编辑" switches rows to edit entries
                // and changes the label to "完成", and the other label switches back.
                if (maintop_title_editaddress.getText().equals("编辑")) {
                    isEdit = false;
                    maintop_title_editaddress.setText("完成");
                } else {
                    isEdit = true;
                    maintop_title_editaddress.setText("编辑");
                }
                // Rebinding every row makes onBind re-read the new `isEdit` value and swap the row
                // layout.
                listView.updateUI();
                break;
            // Both add buttons open an empty editor with the current mode and request code 0, so
            // the list refreshes after either.
            case R.id.address_add:
                Intent intent = new Intent(mcontext, EditAddressActivity.class);
                intent.putExtra("isedit", isEdit);
                startActivityForResult(intent, 0);
                break;
            case R.id.address_add1:
                Intent intent1 = new Intent(mcontext, EditAddressActivity.class);
                intent1.putExtra("isedit", isEdit);
                startActivityForResult(intent1, 0);
                break;
        }
    }


    /**
     * Fetches the address list with the auth header and replaces `addressdata`. With no network it
     * only toasts, and the current rows stay as they are.
     */
    private void GetDataListData() {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "http://www.shop.example/api/member/addressList";
        MyLog.e("地址", address);

        if (networkConnected) {
            HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
            HttpUtils.get(address, header, null, new AddressListDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ObjectUtils.toast(mcontext, "网络连接出现异常");
                }

                @Override
                public void onResponse(AddressListData response, int id) {
                    // The old rows are cleared and redrawn before the code is checked, so a failed
                    // response leaves an empty list instead of stale rows.
                    addressdata.clear();
                    listView.updateUI();
                    if (response.getCode() == 0) {
                        // A non-null list hides the empty-state layout and fills the rows. A null
                        // list shows that layout.
                        if (response.getData() != null) {
                            noData.setVisibility(View.GONE);
                            addressdata.addAll(response.getData());
                            listView.updateUI();
                        } else noData.setVisibility(View.VISIBLE);
                    } else {
                        // Code 40001 additionally calls ObjectUtils.reLogin. Every non-zero code
                        // shows the empty-state layout.
                        if (response.getCode() == 40001) {
                            ObjectUtils.reLogin(mcontext);
                        }
                        noData.setVisibility(View.VISIBLE);
                    }
                }
            });
        } else ObjectUtils.toast(mcontext, "网络连接出现异常");
    }
}
