/*
 * Shows a screen from activity_minerecharge: onCreate inflates the layout, binds the toolbar
 * through ButterKnife, hands title setup to BaseActivity.initTitle, then calls initUI.
 */
package com.android.wuxingqumai.activity.mine;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.wuxingqumai.R;
import com.android.wuxingqumai.app.BaseActivity;

public class Mine_Recharge extends BaseActivity {

	private String title;

	@BindView(R.id.main_top_bg)
	Toolbar mainTopBg;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_minerecharge);
		// ButterKnife.bind has to follow setContentView, because it looks up main_top_bg in the
		// layout that was just inflated.
		ButterKnife.bind(this);
		initTitle(0, title);
		initUI();
	}

	private void initUI() {

	}


}
