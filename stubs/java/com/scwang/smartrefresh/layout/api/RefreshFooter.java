/* Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh), not served by any registry. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {
    /** Tells the footer whether all data is loaded; returns true if it shows that state. */
    default boolean setNoMoreData(boolean noMoreData) {
        return false;
    }
}
