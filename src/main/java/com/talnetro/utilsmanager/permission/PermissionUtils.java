/*
 * Checks runtime permissions through ContextCompat, either alone or followed by a request for
 * whatever is missing. The requesting variants return the state at call time. A false result means
 * a request was made, and the answer arrives later in the activity's onRequestPermissionsResult
 * under requestCode. Below API 16, every check reports true without asking. getPermissionStrings
 * supplies a fixed list of permissions.
 */
package com.talnetro.utilsmanager.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.log.MLog;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {

    /**
     * Returns false as soon as the permission is missing, even if the user then grants it from the
     * dialog this call triggers.
     */
    public static boolean havePermission(Activity activity, String string, int requestCode) {
        boolean b = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            int checkPermission = ContextCompat.checkSelfPermission(activity, string);
            MLog.i("ConversationActivity", "onClick permission = " + string);
            if(checkPermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, new String[]{string}, requestCode);
            }
            b = checkPermission == PackageManager.PERMISSION_GRANTED;
        }
        return b;
    }

    /**
     * Only the missing permissions are requested, all in one call. Example: with CAMERA granted
     * and RECORD_AUDIO missing, only RECORD_AUDIO is requested and false is returned. When no
     * names are passed, nothing is requested and true is returned.
     */
    public static boolean havePermission(Activity activity,int requestCode, String... strings) {
        boolean b = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            List<String> pers = new ArrayList<>();
            MLog.i("ConversationActivity", "onClick permission = " + strings);
            int num = 0;
            for (int i = 0; i < strings.length; i++) {
                String lan = strings[i];
                if (ContextCompat.checkSelfPermission(activity, lan) !=
                        PackageManager.PERMISSION_GRANTED) {
                    // num always equals the number of names added to pers.
                    num++;
                    pers.add(lan);
                }
            }
            if (!ListUtils.isEmpty(pers)) {
                // requestPermissions takes an array, so the list is copied into one in the same
                // order.
                String[] lans = new String[pers.size()];
                for (int i = 0; i < pers.size(); i++) {
                    lans[i] = pers.get(i);
                }
                ActivityCompat.requestPermissions(activity, lans, requestCode);
            }
            b = num == 0;
        }
        return b;
    }


    /**
     * Only checks and never starts a request, so it can be used where no result callback is set
     * up.
     */
    public static boolean havePermissionNoRequest(Activity activity, String string) {
        boolean b = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            int checkPermission = ContextCompat.checkSelfPermission(activity, string);
            MLog.i("ConversationActivity", "onClick permission = " + string);
            b = checkPermission == PackageManager.PERMISSION_GRANTED;
        }
        return b;
    }

    /**
     * Runs the same check for a Context, so callers without an Activity, such as a service, can
     * use it.
     */
    public static boolean havePermissionNoRequest(Context activity, String string) {
        boolean b = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            int checkPermission = ContextCompat.checkSelfPermission(activity, string);
            MLog.i("ConversationActivity", "onClick permission = " + string);
            b = checkPermission == PackageManager.PERMISSION_GRANTED;
        }
        return b;
    }

    /**
     * Never null. Both branches return the same list.
     */
    @NonNull
    public static String[] getPermissionStrings() {
        String[] list;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            list = new String[]{
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_NOTIFICATION_POLICY,
                    Manifest.permission.SYSTEM_ALERT_WINDOW
            };
        } else {
            list = new String[]{
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_NOTIFICATION_POLICY,
                    Manifest.permission.SYSTEM_ALERT_WINDOW
            };
        }
        return list;
    }

}
