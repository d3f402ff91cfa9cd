/*
 * Serializable pairing of an integer total count with a list of TopicBean items.
 */
package com.talnetro.workapps.bean.team;

import java.io.Serializable;
import java.util.List;

public class TopicListBean implements Serializable {

    public int totalCount;
    public List<TopicBean> itemList;

}
