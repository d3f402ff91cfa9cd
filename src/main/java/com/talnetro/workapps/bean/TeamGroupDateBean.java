/*
 * Serializable group record with an id, a name, a channel count and the total unread count across
 * its channels.
 */
package com.talnetro.workapps.bean;

import java.io.Serializable;

public class TeamGroupDateBean implements Serializable {

    public long id;
    public String name;
    /*所有频道count*/
    public int channel_count;
    /*所有频道的消息未读总和*/
    public int channel_all_count;

}
