/*
 * Serializable record of one permission request: the permission name, an outcome code and the
 * request time as text. The fields are public and are also exposed through getters and setters.
 */
package com.talnetro.workapps.bean.application;

import java.io.Serializable;

/**
 * 权限申请结果，被拒绝后记录时间以免频繁申请
 */
public class PermissionRequestResultBean implements Serializable {
    private static final long serialVersionUID = 1L;

    public String permissionName;
    /**
     * -1 拒绝
     */
    public int permissionState;
    public String requestTime;

    /**
     * Arguments follow field order; pass -1 as permissionState to record a refusal.
     */
    public PermissionRequestResultBean(String permissionName, int permissionState, String requestTime) {
        this.permissionName = permissionName;
        this.permissionState = permissionState;
        this.requestTime = requestTime;
    }

    /**
     * Leaves the strings null and permissionState at 0, which differs from the refusal code -1.
     */
    public PermissionRequestResultBean() {
    }

    public String getPermissionName() {
        return permissionName;
    }

    public void setPermissionName(String permissionName) {
        this.permissionName = permissionName;
    }

    public int getPermissionState() {
        return permissionState;
    }

    public void setPermissionState(int permissionState) {
        this.permissionState = permissionState;
    }

    public String getRequestTime() {
        return requestTime;
    }

    public void setRequestTime(String requestTime) {
        this.requestTime = requestTime;
    }
}
