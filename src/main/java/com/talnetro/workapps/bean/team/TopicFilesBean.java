/*
 * Serializable record of one topic file's id, name, size, type, url and deleted flag.
 */
package com.talnetro.workapps.bean.team;

import java.io.Serializable;

public class TopicFilesBean implements Serializable {

    public boolean deleted;
    public long file_id;
    public String name;
    public long size;
    public String type;
    public String url;
}
