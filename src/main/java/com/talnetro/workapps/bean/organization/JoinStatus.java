/*
 * Carries an application's int status together with a memo switch and the memo's hint text.
 */
package com.talnetro.workapps.bean.organization;

import java.io.Serializable;

/**
 * 申请状态
 */

public class JoinStatus implements Serializable {


    /**
     * 状态值
     */
    public int status;

    public boolean memo_switch;

    public String memo_tip;

    /**
     * memo_tip is quoted, while the int and the boolean print bare.
     */
    @Override
    public String toString() {
        return "JoinStatus{" +
                "status=" + status +
                ", memo_switch=" + memo_switch +
                ", memo_tip='" + memo_tip + '\'' +
                '}';
    }
}
