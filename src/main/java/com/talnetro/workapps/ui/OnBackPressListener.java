/*
 * Lets a fragment consume a back press; returning true stops further handling.
 */
package com.talnetro.workapps.ui;

public interface OnBackPressListener {
    boolean onBackPressed();
}
