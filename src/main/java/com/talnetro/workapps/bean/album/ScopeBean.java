package com.talnetro.workapps.bean.album;

import java.io.Serializable;

/**
 * 可见范围: target_type 为 VisibleRangeEnum 的名称, target_id 为对应的 id (所有人时为 "0")
 */
public class ScopeBean implements Serializable {
    private static final long serialVersionUID = 1L;

    public String target_type;
    public String target_id;

    public ScopeBean(String target_type, String target_id) {
        this.target_type = target_type;
        this.target_id = target_id;
    }

    public ScopeBean() {
    }
}
