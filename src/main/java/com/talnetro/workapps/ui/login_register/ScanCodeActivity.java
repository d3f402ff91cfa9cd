/*
 * Screen that only inflates activity_scan_code; initData and onClick are empty, so it loads no
 * data and reacts to no clicks.
 */
package com.talnetro.workapps.ui.login_register;

import android.os.Bundle;
import android.view.View;

import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseActivity;

public class ScanCodeActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_code);

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {

    }
}
