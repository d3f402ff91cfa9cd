/*
 * Splits teams into two TeamsBean lists, finish and follow.
 */
package com.talnetro.workapps.bean.team;

import java.io.Serializable;
import java.util.List;

public class OtherTeamListBean implements Serializable {

    public List<TeamsBean> finish;
    public List<TeamsBean> follow;


}
