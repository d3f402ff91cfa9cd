/* Stand-in for material-dialogs 0.9.6.0 (com.afollestad.materialdialogs), whose served AAR needs the old support library. */
package com.afollestad.materialdialogs;

public enum DialogAction {
    POSITIVE, NEUTRAL, NEGATIVE
}
