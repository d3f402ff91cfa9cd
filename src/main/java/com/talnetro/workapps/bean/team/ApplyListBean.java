/*
 * Pairs a totalCount with the returned list of ApplyBean entries.
 */
package com.talnetro.workapps.bean.team;

import java.io.Serializable;
import java.util.List;

public class ApplyListBean implements Serializable {
    public int totalCount;
    public List<ApplyBean> itemList;
}
