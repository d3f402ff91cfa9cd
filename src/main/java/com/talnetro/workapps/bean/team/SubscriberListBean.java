/*
 * Pairs a totalCount with the returned list of SubscriberBean entries.
 */
package com.talnetro.workapps.bean.team;

import java.io.Serializable;
import java.util.List;

public class SubscriberListBean implements Serializable {

    public int totalCount;
    public List<SubscriberBean> itemList;
}
