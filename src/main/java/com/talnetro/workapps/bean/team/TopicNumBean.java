/*
 * Serializable holder for two integer counters, create_count and follow_count.
 */
package com.talnetro.workapps.bean.team;

import java.io.Serializable;

public class TopicNumBean implements Serializable {

    public int create_count;
    public int follow_count;

}
