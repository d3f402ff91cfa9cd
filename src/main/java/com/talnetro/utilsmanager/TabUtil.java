/*
 * Makes a TabLayout's indicator span only the tab content rather than the full tab.
 */
package com.talnetro.utilsmanager;

import com.google.android.material.tabs.TabLayout;

public class TabUtil {

    /**
     * 指示器宽度与标签文字同宽
     */
    public static void setTabLayoutIndicator(TabLayout tabLayout) {
        tabLayout.setTabIndicatorFullWidth(false);
    }
}
