/*
 * Pairs a total count with the list of TopicResultBean entries for one topic hit group.
 */
package com.talnetro.workapps.bean.query;

import java.io.Serializable;
import java.util.List;

public class TopicHitsBean implements Serializable {
    public int total;
    public List<TopicResultBean> result_list;

    @Override
    public String toString() {
        return "TopicHitsBean{" +
                "total=" + total +
                ", result_list=" + result_list +
                '}';
    }
}
