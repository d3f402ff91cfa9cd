/*
 * Names a member by oid and eid, with is_exit as a flag.
 */
package com.talnetro.workapps.bean.team;

import java.io.Serializable;

public class ExitTeamEntity implements Serializable {
    public String oid;
    public String eid;
    public boolean is_exit;
}
