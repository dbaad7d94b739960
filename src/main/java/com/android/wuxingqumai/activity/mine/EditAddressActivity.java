/*
 * Lets the user enter or edit a shipping address, then submit it or delete it over HTTP. The form
 * fields start from intent extras. The area is picked in three cascading steps (province, city and
 * county), and casCade marks the current step. Each pick stores the area id in currently_id and
 * fetches the children for the next step, and the picked name reaches its label through mHandler.
 * Submitting checks the inputs and posts them with currently_id as the zone, while deleting asks
 * for confirmation first. Every request first checks connectivity, and a response code of 40001
 * leads to ObjectUtils.reLogin.
 */
package com.android.wuxingqumai.activity.mine;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.wuxingqumai.R;
import com.android.wuxingqumai.app.BaseActivity;
import com.android.wuxingqumai.model.data;
import com.android.wuxingqumai.model.dataCallback;
import com.android.wuxingqumai.model.detail.DeleteAddressData;
import com.android.wuxingqumai.model.detail.DeleteAddressDataCallback;
import com.android.wuxingqumai.model.member.AddressAreaData;
import com.android.wuxingqumai.model.member.AddressAreaDataCallback;
import com.android.wuxingqumai.utils.HttpUtils;
import com.android.wuxingqumai.utils.MyLog;
import com.android.wuxingqumai.utils.ObjectUtils;
import com.android.wuxingqumai.view.dialog.AddressPop;
import com.android.wuxingqumai.view.dialog.MainMsg;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class EditAddressActivity extends BaseActivity {
    @BindView(R.id.add_detailname)
    EditText       add_detailname;
    @BindView(R.id.add_detailaddress_phone)
    EditText       add_detailaddress_phone;
    @BindView(R.id.add_detailaddress)
    EditText       add_detailaddress;
    @BindView(R.id.add_detailaddress_province)
    TextView       add_detailaddress_province;
    @BindView(R.id.add_detailaddress_city)
    TextView       add_detailaddress_city;
    @BindView(R.id.add_detailaddress_county)
    TextView       add_detailaddress_county;
    @BindView(R.id.city_ll)
    LinearLayout   city_ll;
    @BindView(R.id.county_ll)
    LinearLayout   county_ll;
    @BindView(R.id.main_top_title_delete)
    TextView       maintop_title_delete;
    @BindView(R.id.province_ll)
    LinearLayout   province_ll;
    /**
     * Replaced each time showRuleDialog runs; the list's item click dismisses whichever dialog was
     * created last.
     */
    AlertDialog dialog;
    private AddressPop pop;
    private Activity   mcontext;
    /**
     * Read from the isedit extra and defaults to false; when it is true the delete action stays
     * hidden.
     */
    private boolean    isEdit;
    /**
     * Overwritten in onCreate by the addressdetail_id extra, so it can be null; in that case Add
     * sends an empty id.
     */
    private String     id         = "";
    /**
     * Current step of the area cascade: 0 is province, 1 is city, 2 is county. Both the fetch
     * callback and the dialog adapter read it when they run, so it must be set before
     * GetDataListData or showRuleDialog is called.
     */
    private int  casCade   = 0;
    private boolean   networkConnected;
    /**
     * Id of the last area picked. It is sent as zone and used as the parentid for the next fetch,
     * and it starts at the same value the province row fetches with.
     */
    private String    currently_id  = "1";
    /**
     * One list per step: addressdata1 holds provinces, addressdata2 the cities of the picked
     * province, and addressdata3 the counties of the picked city. A successful fetch for a step
     * clears its list and refills it.
     */
    private ArrayList<AddressAreaData.DataBean> addressdata1 = new ArrayList<AddressAreaData.DataBean>();
    private ArrayList<AddressAreaData.DataBean> addressdata2 = new ArrayList<AddressAreaData.DataBean>();
    private ArrayList<AddressAreaData.DataBean> addressdata3 = new ArrayList<AddressAreaData.DataBean>();
    /**
     * Set by mHandler when a pick lands; the submit path reads the label texts instead of these
     * fields.
     */
    private String province;
    private String city;
    private String county;
    /**
     * Intent values copied into the form. The complete branch of onClick uses locals with the same
     * names, read back from the form.
     */
    private String name;
    private String phone;
    private String addressdetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editaddress);
        mcontext = this;
        ButterKnife.bind(this);
        isEdit = getIntent().getBooleanExtra("isedit", false);
        id = getIntent().getStringExtra("addressdetail_id");
        name = getIntent().getStringExtra("addressdetail_name");
        phone = getIntent().getStringExtra("addressdetail_phone");
        addressdetail = getIntent().getStringExtra("addressdetail");
        add_detailname.setText(name);
        add_detailaddress_phone.setText(phone);
        add_detailaddress.setText(addressdetail);
        // The delete action shows only when isedit is false and an id was passed. For example,
        // isedit=false with an id shows it, while a missing id hides it whatever isedit is.
        if (isEdit || id == null) {
            maintop_title_delete.setVisibility(View.GONE);
        } else {
            maintop_title_delete.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.main_top_back, R.id.main_top_title_delete, R.id.province_ll, R.id.city_ll,
            R.id.county_ll, R.id.complete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.main_top_back:
                finish();
                break;
            case R.id.main_top_title_delete: {
                final MainMsg mainMsg = new MainMsg(mcontext);
                mainMsg.show(mcontext.getWindow().getDecorView(), 0, "是否删除该地址？");
                mainMsg.setOnSetSureClickListener(new MainMsg.OnSetSureClickListener() {
                    @Override
                    public void onSure() {
                        Delete();
                        mainMsg.close();
                    }
                });
                break;
            }
            case R.id.province_ll:
                // Going back to the province step clears the lower labels, so a city or county
                // from an earlier province is not submitted together with a new one.
                casCade = 0;
                add_detailaddress_city.setText("");
                add_detailaddress_county.setText("");
                // The dialog opens from the fetch callback once addressdata1 is filled, not from
                // here.
                GetDataListData("1");
                break;
            case R.id.city_ll:
                // The city and county rows only reopen the list fetched by the previous pick; they
                // start no request.
                casCade = 1;
                showRuleDialog();
                break;
            case R.id.county_ll:
                casCade = 2;
                showRuleDialog();
                break;
            case R.id.complete:
                String name = add_detailname.getText().toString().trim();
                String phone = add_detailaddress_phone.getText().toString().trim();
                String addressdetail = add_detailaddress.getText().toString().trim();
                String province = add_detailaddress_province.getText().toString().trim();
                String city = add_detailaddress_city.getText().toString().trim();
                String county = add_detailaddress_county.getText().toString().trim();
                if ("".equals(name)) {
                    ObjectUtils.toast(this, "请输入名字");
                } else if ("".equals(phone)) {
                    ObjectUtils.toast(this, "请输入手机号");
                } else if ("".equals(addressdetail)) {
                    ObjectUtils.toast(this, "请输入详细地址");
                } else if ("".equals(province)) {
                    ObjectUtils.toast(this, "请选择省份");
                } else if (city_ll.isShown() && "".equals(city)) {
                    ObjectUtils.toast(this, "请选择城市");
                } else if (county_ll.isShown() && "".equals(county)) {
                    ObjectUtils.toast(this, "请选择县区");
                } else {
                    // The picked area reaches the server only as currently_id, not as the label
                    // texts checked above.
                    Add(name, phone, addressdetail);
                }
                break;
        }
    }

    private void Add(String name, String phone, String addressdetail) {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "https://www.mall.example/api/member/addressUpdate";
        MyLog.e("地址", address);
        // When offline, a toast is shown and no request is made; Delete and GetDataListData follow
        // the same rule.
        if (networkConnected) {
            HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("id", id == null ? "" : id);
            map.put("name", name);
            map.put("mobile", phone);
            map.put("address", addressdetail);
            // zone is the deepest area picked so far; after picking a province and then a city it
            // is the city's id.
            map.put("zone", currently_id);
            HttpUtils.post(address, header, map, new dataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ObjectUtils.toast(mcontext, e.getMessage());
                }

                @Override
                public void onResponse(data response, int id) {
                    // Code 0 closes the screen and 40001 calls ObjectUtils.reLogin; any other code
                    // is ignored without a message.
                    if (response.getCode() == 0) {
                        finish();
                        ObjectUtils.toast(mcontext, "添加地址成功");
                    } else if (response.getCode() == 40001) {
                        ObjectUtils.reLogin(mcontext);
                    }
                }
            });
        } else {
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }
    }

    private void Delete() {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "https://www.mall.example/api/member/addressDelete";
        MyLog.e("地址", address);
        if (networkConnected) {
            HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
            HashMap<String, String> map = new HashMap<String, String>();
            // The delete action that leads here is shown only when id is non-null.
            map.put("id", id);
            HttpUtils.get(address, header, map, new DeleteAddressDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ObjectUtils.toast(mcontext, e.getMessage());
                }

                @Override
                public void onResponse(DeleteAddressData response, int id) {
                    if (response.getCode() == 0) {
                        ObjectUtils.toast(mcontext, "删除成功");
                        finish();
                    } else if (response.getCode() == 40001) {
                        ObjectUtils.reLogin(mcontext);
                    }
                }
            });
        } else {
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }
    }

    private void GetDataListData(String parentid) {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "https://www.mall.example/api/member/getArea";
        MyLog.e("地址", address);
        if (networkConnected) {
            HashMap<String, String> header = ObjectUtils.getHeader(mcontext);
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("parentid", parentid);
            HttpUtils.get(address, header, map, new AddressAreaDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ObjectUtils.toast(mcontext, e.getMessage());
                }

                @Override
                public void onResponse(AddressAreaData response, int id) {
                    if (response.getCode() == 0) {
                        // A null data list leaves the lists and the rows unchanged.
                        if (response.getData() != null) {
                            // Switches on casCade at response time, so the step must be set before
                            // the request is sent, as the item click does.
                            switch (casCade) {
                                case 0:
                                    addressdata1.clear();
                                    addressdata1.addAll(response.getData());
                                    // Only the province step opens the dialog itself; the city and
                                    // county lists wait until the user taps their row.
                                    showRuleDialog();
                                    break;
                                case 1:
                                    addressdata2.clear();
                                    // A new city list also hides the county row until a city is
                                    // picked, so a county from an earlier city is not required.
                                    city_ll.setVisibility(View.VISIBLE);
                                    county_ll.setVisibility(View.GONE);
                                    addressdata2.addAll(response.getData());
                                    break;
                                case 2:
                                    addressdata3.clear();
                                    county_ll.setVisibility(View.VISIBLE);
                                    addressdata3.addAll(response.getData());
                                    break;
                            }
                        }
                    } else if (response.getCode() == 40001) {
                        ObjectUtils.reLogin(mcontext);
                    }
                }
            });
        } else {
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }
    }

    /**
     * Applies a picked name to its label: what 1 is province, 2 is city and 3 is county, with the
     * name in obj. Messages are queued, so the label changes only after the click handler returns.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    province = (String) msg.obj;
                    add_detailaddress_province.setText(province);
                    break;
                case 2:
                    city = (String) msg.obj;
                    add_detailaddress_city.setText(city);
                    break;
                case 3:
                    county = (String) msg.obj;
                    add_detailaddress_county.setText(county);
                    break;
            }
        }
    };

    /**
     * Builds a fresh list dialog for the current casCade step over the matching addressdata list.
     * On a pick it records the id, queues the label update, moves to the next step and fetches
     * that step's children.
     */
    public void showRuleDialog() {
        LayoutInflater mInflater = (LayoutInflater) mcontext.getSystemService(Context
                .LAYOUT_INFLATER_SERVICE);
        View view = mInflater.inflate(R.layout.areaaddress, null);
        ListView listview = (ListView) view.findViewById(R.id.listview);
        listview.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                // The row count follows casCade, so an empty list for the current step gives an
                // empty dialog.
                return casCade == 0 ? addressdata1.size() : casCade == 1 ? addressdata2.size() : addressdata3.size();
            }

            @Override
            public Object getItem(int i) {
                return null;
            }

            @Override
            public long getItemId(int i) {
                return i;
            }

            @Override
            public View getView(final int i, View view, ViewGroup viewGroup) {
                if (view == null) {
                    // A row is inflated only when the list has no view to reuse.
                    view = getLayoutInflater().inflate(R.layout.item_area_address, null);
                }
                TextView text = (TextView) view.findViewById(R.id.text);
                switch (casCade) {
                    case 0:
                        text.setText(addressdata1.get(i).getName());
                        break;
                    case 1:
                        text.setText(addressdata2.get(i).getName());
                        break;
                    case 2:
                        text.setText(addressdata3.get(i).getName());
                        break;
                }
                return view;
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {
                switch (casCade) {
                    case 0:
                        // Recorded before the step advances, so the fetch below uses the picked
                        // area as its parent.
                        currently_id = addressdata1.get(i).getId();
                        break;
                    case 1:
                        currently_id = addressdata2.get(i).getId();
                        break;
                    case 2:
                        currently_id = addressdata3.get(i).getId();
                        break;
                }

                // run() is called directly, so this body runs at once on the click's thread; only
                // the label update is deferred through mHandler.
                new Runnable() {
                    @Override
                    public void run() {
                        // 主线程（UI线程）
                        // 创建一条消息对象。
                        Message msg = new Message();
                        switch (casCade) {
                            case 0:
                                msg.what = 1;
                                msg.obj = addressdata1.get(i).getName();
                                // Advancing here makes the fetch callback treat the result as city
                                // data. For example, picking a province moves to step 1 and loads
                                // that province's cities into addressdata2.
                                casCade = 1;
                                add_detailaddress_city.setText("");
                                add_detailaddress_county.setText("");
                                GetDataListData(currently_id);
                                break;
                            case 1:
                                msg.what = 2;
                                msg.obj = addressdata2.get(i).getName();
                                casCade = 2;
                                // Clears the county label because the previous county may not
                                // belong to the newly picked city.
                                add_detailaddress_county.setText("");
                                GetDataListData(currently_id);
                                break;
                            case 2:
                                msg.what = 3;
                                msg.obj = addressdata3.get(i).getName();
                                // The last step neither advances nor fetches; casCade stays 2
                                // until a row is tapped again.
                                break;
                        }
                        mHandler.sendMessage(msg);
                    }
                }.run();
                // The dialog closes on every pick, including picks that have just started a fetch.
                dialog.dismiss();
            }
        });
        dialog = new AlertDialog.Builder(mcontext).create();
        dialog.setView(view);
        dialog.setCancelable(true);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (100); // 宽度
        // Stretches the dialog window to full screen width; this later assignment is the width
        // that takes effect.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        dialog.show();
    }
}
