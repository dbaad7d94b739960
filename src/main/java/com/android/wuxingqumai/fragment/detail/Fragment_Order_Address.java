/*
 * Shows the signed-in user's saved addresses and lets the user pick one, which is returned to the
 * calling activity as its result. initView inflates the layout and binds the views, and
 * initPrepare sets up the list adapter and item clicks over the shared addressdata list. Every
 * onResume refetches the list, sending the user id and token as headers. The fetch clears and
 * refills addressdata, then asks the list to redraw; a failed request, an empty payload or a
 * non-zero code switches to the retry or no-data views instead.
 */
package com.android.wuxingqumai.fragment.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.wuxingqumai.R;
import com.android.wuxingqumai.activity.mine.TransparentActivity;
import com.android.wuxingqumai.fragment.BaseLazyFragment;
import com.android.wuxingqumai.model.member.AddressListData;
import com.android.wuxingqumai.model.member.AddressListDataCallback;
import com.android.wuxingqumai.utils.HttpUtils;
import com.android.wuxingqumai.utils.LoginState;
import com.android.wuxingqumai.utils.MyLog;
import com.android.wuxingqumai.utils.ObjectUtils;
import com.mcxtzhang.nestlistview.NestFullListView;
import com.mcxtzhang.nestlistview.NestFullListViewAdapter;
import com.mcxtzhang.nestlistview.NestFullViewHolder;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class Fragment_Order_Address extends BaseLazyFragment {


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

	/**
	 * Backs the adapter directly; changes to it reach the screen only when listView.updateUI()
	 * runs.
	 */
	ArrayList<AddressListData.AddressData> addressdata = new ArrayList<>();
	private FragmentActivity mcontext;
	private boolean networkConnected;
	/**
	 * Set in initUI and sent as the TOKEN header on each fetch.
	 */
	private String token;
	private View view;
	private LayoutInflater inflater;
	private String getid;

	public Fragment_Order_Address () {

	}

	public static Fragment_Order_Address newInstance () {
		Fragment_Order_Address fragment = new Fragment_Order_Address();
		return fragment;
	}


	@Override
	public void onCreate ( Bundle savedInstanceState ) {
		super.onCreate(savedInstanceState);

	}

	@Override
	protected void onInvisible () {

	}

	@Override
	protected void initData () {

	}

	@Override
	protected View initView ( LayoutInflater inflater,
	                          @Nullable ViewGroup container,
	                          @Nullable Bundle savedInstanceState ) {
		this.inflater = inflater;
		// attachToRoot is false because this view is returned and the framework attaches it.
		view = inflater.inflate(R.layout.fragment_mine_address, container, false);
		mcontext = getActivity();
		// Binding must follow inflation, since the views are looked up by id inside the inflated
		// view.
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	protected void initPrepare () {
		initUI();
	}


	private void initUI () {
		token = LoginState.getInstance().getUserInfo(mcontext, 2);
		// Each row shows the name with the mobile number in parentheses, e.g. name A and mobile
		// 100 give "A(100)", followed by area and address joined with no separator.
		listView.setAdapter(new NestFullListViewAdapter<AddressListData.AddressData>(R.layout.item_list_mine_address,
				addressdata) {
			@Override
			public void onBind ( int pos, AddressListData.AddressData mcAddressData, NestFullViewHolder holder ) {
				holder.setText(R.id.item_list_mine_address_name, mcAddressData.getName() + "(" + mcAddressData.getMobile() + ")");
				holder.setText(R.id.item_list_mine_address_address, mcAddressData.getArea() + mcAddressData.getAddress());
				// Only the string "1" marks a row as default; every other value leaves the box
				// unchecked.
				if ( mcAddressData.getIs_default().equals("1") ) {
					holder.setChecked(R.id.item_list_mine_address_check, true);
				} else {
					holder.setChecked(R.id.item_list_mine_address_check, false);
				}

			}
		});
		// Picking a row hands its name, area, mobile, address and id back to the launching
		// activity as intent extras, then closes that activity.
		listView.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
			@Override
			public void onItemClick ( NestFullListView parent, View view, int position ) {
				if ( addressdata.get(position) != null ) {
					Intent data = new Intent();
					data.putExtra("name", addressdata.get(position).getName());
					data.putExtra("area", addressdata.get(position).getArea());
					data.putExtra("mobile", addressdata.get(position).getMobile());
					data.putExtra("address", addressdata.get(position).getAddress());
					data.putExtra("id", addressdata.get(position).getId());
					// The caller receives RESULT_OK with these extras, and finishing right away
					// means a single tap completes the pick.
					getActivity().setResult(Activity.RESULT_OK, data);
					getActivity().finish();
				}
			}
		});
	}

	/**
	 * One handler serves both buttons, which are told apart by view id.
	 */
	@OnClick({R.id.click_resetnetwork_refresh, R.id.address_add})
	public void onClick ( View v ) {
		switch ( v.getId() ) {
			case R.id.click_resetnetwork_refresh:
				// GetDataNet gets code 3 before the retry fetch starts.
				ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
				GetDataListData();
				break;
			case R.id.address_add:
				Intent intent = new Intent(mcontext, TransparentActivity.class);
				intent.putExtra("show_type", 0);
				intent.putExtra("number", 2);
				startActivity(intent);
				break;
			default:
				break;
		}
	}

	@Override
	public void onResume () {
		super.onResume();
		// Reloads the list each time the screen comes back, including after the add-address screen
		// closes.
		GetDataListData();
	}

	private void GetDataListData () {
		// Checked before every request; with no connection, no request is sent, and code 4 plus a
		// toast are shown instead.
		networkConnected = ObjectUtils.isNetworkConnected(mcontext);
		String address = "http://shop.example/api/member/addressList";
		MyLog.e("地址", address);
		if ( networkConnected ) {
			// The user id is re-read from LoginState on every call and sent as the UID header next
			// to the token.
			HashMap<String, String> header = new HashMap<>();
			getid = LoginState.getInstance().getid(mcontext);
			header.put("UID", getid);
			header.put("TOKEN", token);
			HttpUtils.get(address, header, null, new AddressListDataCallback() {
				@Override
				public void onError ( Call call, Exception e, int id ) {
					ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
				}

				@Override
				public void onResponse ( AddressListData response, int id ) {
					// Clearing and redrawing first removes stale rows even when the reply carries
					// no data or an error code.
					addressdata.clear();
					listView.updateUI();
					ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
					// Code 0 is success, and a null data list then shows the no-data view; any
					// other code shows the server's message in noDataTv.
					if ( response.getCode() == 0 ) {
						if ( response.getData() != null ) {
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


}
