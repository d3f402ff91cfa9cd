/* Stand-in for pager-bottom-tab-strip 2.x (me.majiajie.pagerbottomtabstrip), not served by any registry. */
package me.majiajie.pagerbottomtabstrip.listener;

public interface OnTabItemSelectedListener {
    void onSelected(int index, int old);

    void onRepeat(int index);
}
