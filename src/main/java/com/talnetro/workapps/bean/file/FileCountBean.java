/*
 * Wraps a file's follow-up post count in a nested TopicNumBean, matching a payload such as
 * {"topic":{"count":3}}. toString defers to that object's own toString.
 */
package com.talnetro.workapps.bean.file;

import com.talnetro.workapps.bean.team.TopicNumBean;

import java.io.Serializable;

/**
 * @description 显示文件的跟帖和引用的数量
 */
public class FileCountBean implements Serializable{
    /**
     * topic : {"count":3}
     */

    /**
     * 跟帖
     */
    public TopicNumBean topic;

    @Override
    public String toString() {
        return "FileCountBean{" +
                "topic=" + topic +
                '}';
    }
}
