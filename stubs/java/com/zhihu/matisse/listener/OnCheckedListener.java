/* Stand-in for Matisse (com.zhihu.matisse fork), not served by any registry: told when the "original" box is toggled. */
package com.zhihu.matisse.listener;

public interface OnCheckedListener {
    void onCheck(boolean isChecked);
}
