/*
 * One scope entry: a target id and its target type.
 */
package com.talnetro.workapps.bean.team;

import java.io.Serializable;

public class ScopesEntity implements Serializable {
    public String target_id;//": "enterprise_id",
    public String target_type;//": "enterprises"
}
