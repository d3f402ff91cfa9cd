/*
 * Hosts a WebFragment that shows the URL passed in the "url" intent extra. launch builds that
 * intent and starts the activity, and onCreate places the fragment into fl_container. As WebHost,
 * it returns itself as the context and ignores requests to change navigation-bar visibility.
 */
package com.talnetro.workapps.quickservice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseActivity2;
import com.talnetro.workapps.ui.WebFragment;

import x.common.util.AndroidUtils;

public class QuickServiceWebActivity extends BaseActivity2 implements WebFragment.WebHost {

    public static void launch(@NonNull Context context, String url) {
        Intent i = new Intent(context, QuickServiceWebActivity.class);
        i.putExtra("url", url);
        AndroidUtils.safeStartActivity(context, i);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        final String url = getIntent().getStringExtra("url");
        // savedInstanceState is not checked, so when the activity is recreated this replaces the
        // restored fragment with a new one loading the original URL.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, WebFragment.newInstance(url), "tag_fragment_container")
                .commit();
    }

    /**
     * No-op: navigation-bar visibility requests from the fragment have no effect here.
     */
    @Override
    public void setNavigationBarVisibility(boolean visibility) {

    }

    @Override
    public Activity getContext() {
        return this;
    }
}
