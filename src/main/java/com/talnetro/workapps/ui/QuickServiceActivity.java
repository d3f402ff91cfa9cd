/*
 * Hosts the quick-service screen: a ViewPager of four pages, where the first three are
 * WebFragments and the last is a TeamMixFragment, under a TabLayout whose tabs get custom
 * icon-and-title views. onCreate first overwrites the URL column of the shared ITEMS table from
 * the stored web config, then builds the pager and tabs from that table. The order matters because
 * the adapter reads ITEMS when it creates pages. The activity also serves as WebHost, so each web
 * page can hide or show the tab bar. It sets the application's isQuickService flag while it exists
 * and clears it in onDestroy.
 */
package com.talnetro.workapps.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.talnetro.workapps.R;
import com.talnetro.workapps.base.BaseActivity2;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.quickservice.QuickServiceConfig;
import com.talnetro.workapps.quickservice.TeamMixFragment;
import com.talnetro.workapps.quickservice.WebConfig;
import com.talnetro.workapps.utils.L;
import com.talnetro.workapps.widget.ViewPagerOnTabSelectedListener;

public class QuickServiceActivity extends BaseActivity2 implements WebFragment.WebHost {
    private static final String H5_URL = QuickServiceConfig.getH5BaseUrl();
    /**
     * Each row is {tab title, page URL, drawable id}, and row order is tab order. The last row is
     * treated specially by getItem and inflateTabView. These URLs are only defaults built from the
     * base URL; setupWebConfig replaces them, and because the array is static the replacements
     * stay for later instances.
     */
    private static final Object[][] ITEMS = new Object[][] {
            {"首页", H5_URL, R.drawable.ic_quick_service_home},
            {"订单", H5_URL + "order", R.drawable.ic_quick_service_order},
            {"消息", H5_URL + "chat", R.drawable.ic_quick_service_msg},
            {"云协作", H5_URL, R.drawable.ic_quick_service_team_mix}
    };

    private TabLayout mNavigationBar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_service);
        BaseApplication.get().isQuickService = true;
        setupWebConfig();
        setStatusBar();
        ViewPager pager = findViewById(R.id.vp_content);
        // With a limit of length - 1 (3 for four items), every page stays alive once created, so
        // switching tabs does not reload the web pages.
        pager.setOffscreenPageLimit(ITEMS.length - 1);
        pager.setAdapter(new QuickServicePagerAdapter(getSupportFragmentManager()));
        mNavigationBar = findViewById(R.id.tl_navigation);
        // setupWithViewPager creates one tab per adapter page, titled by getPageTitle, so
        // setupTabLayout has to run after it to put custom views on those tabs.
        mNavigationBar.setupWithViewPager(pager);
        setupTabLayout(mNavigationBar);
        mNavigationBar.addOnTabSelectedListener(new ViewPagerOnTabSelectedListener(pager));
    }

    @Override
    protected void onDestroy() {
        BaseApplication.get().isQuickService = false;
        super.onDestroy();
    }

    private void setupWebConfig() {
        WebConfig webConfig = QuickServiceConfig.getWebConfig();
        // Index 3 also receives the home URL, but getItem never passes it to a WebFragment,
        // because the last position always gets a TeamMixFragment.
        ITEMS[0][1] = webConfig.getHomeUrl();
        ITEMS[1][1] = webConfig.getOrderUrl();
        ITEMS[2][1] = webConfig.getChatUrl();
        ITEMS[3][1] = webConfig.getHomeUrl();
    }

    private void setupTabLayout(TabLayout tabLayout) {
        final int count = tabLayout.getTabCount();
        for (int i = 0; i < count; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(inflateTabView(i));
            } else {
                // A missing tab is only logged and is left without a custom view.
                L.w("QuickServiceActivity", "tab is null at " + i);
            }
        }
    }

    private View inflateTabView(int position) {
        // The last tab uses its own layout. With four items, positions 0 to 2 use
        // layout_quick_service_tab and position 3 uses layout_quick_service_tab2. Both layouts
        // need iv_icon and tv_name.
        int layoutId = (position != ITEMS.length - 1) ? R.layout.layout_quick_service_tab : R.layout.layout_quick_service_tab2;
        // Inflated without a parent because setCustomView attaches it to the tab.
        View root = getLayoutInflater().inflate(layoutId, null, false);
        ImageView icon = root.findViewById(R.id.iv_icon);
        // The cast works only while column 2 of every row holds an Integer drawable id.
        icon.setImageResource((int) ITEMS[position][2]);
        TextView title = root.findViewById(R.id.tv_name);
        title.setText(ITEMS[position][0].toString());
        return root;
    }

    @Override
    public void setNavigationBarVisibility(boolean visible) {
        // GONE rather than INVISIBLE, so the pager can use the bar's space.
        // QuickServiceChromeClient calls this on every progress update.
        mNavigationBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public Activity getContext() {
        return this;
    }

    /**
     * Declared static and reading only the static ITEMS, so it holds no reference to the activity.
     */
    private static class QuickServicePagerAdapter extends FragmentPagerAdapter {

        public QuickServicePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // The last position is the only one that is not a web page. Any other index loads the
            // URL currently stored in its ITEMS row.
            if (position == ITEMS.length - 1) {
                return new TeamMixFragment();
            } else {
                return WebFragment.newInstance(ITEMS[position][1].toString());
            }
        }

        @Override
        public int getCount() {
            return ITEMS.length;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return ITEMS[position][0].toString();
        }
    }
}
