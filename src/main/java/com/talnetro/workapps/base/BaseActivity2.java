package com.talnetro.workapps.base;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.talnetro.utilsmanager.StatusBarUtils;
import com.talnetro.workapps.R;

/**
 * Base of the fragment-hosting screens. Back goes first to the visible BaseFragment2s, and
 * only closes the screen when none of them handles it.
 */
public abstract class BaseActivity2 extends AppCompatActivity {

    protected void setStatusBar() {
        StatusBarUtils.setColorDefault(this, ContextCompat.getColor(this, R.color.white));
    }

    @Override
    public void onBackPressed() {
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f instanceof BaseFragment2 && f.isVisible() && ((BaseFragment2) f).onBackPressed()) {
                return;
            }
        }
        super.onBackPressed();
    }
}
