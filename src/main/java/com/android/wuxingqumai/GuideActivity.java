package com.android.wuxingqumai;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.android.wuxingqumai.app.BaseActivity;

/**
 * First-run guide page. Nothing starts it, and its binder binds no views.
 */
public class GuideActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);
    }
}
