/* Stand-in for material-dialogs 0.9.6.0 (com.afollestad.materialdialogs), whose served AAR needs the old support library. */
package com.afollestad.materialdialogs;

import android.view.Gravity;

public enum GravityEnum {
    START(Gravity.START), CENTER(Gravity.CENTER_HORIZONTAL), END(Gravity.END);

    private final int mGravity;

    GravityEnum(int gravity) {
        mGravity = gravity;
    }

    public int getGravityInt() {
        return mGravity;
    }
}
