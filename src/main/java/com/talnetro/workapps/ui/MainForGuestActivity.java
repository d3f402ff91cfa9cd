package com.talnetro.workapps.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.talnetro.workapps.ui.organization.PersonCenterFragment;

/**
 * 访客（未加入组织）主页，只承载个人中心
 */
public class MainForGuestActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new PersonCenterFragment()).commit();
        }
    }
}
