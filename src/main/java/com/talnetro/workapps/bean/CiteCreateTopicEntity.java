/*
 * Serializable holder for one piece of cited content added to a topic; citeType picks the kind,
 * and the other fields carry its ids, creator, file details, title and text.
 */
package com.talnetro.workapps.bean;

import java.io.Serializable;

/**
 * 添加话题内容实体类
 */
public class CiteCreateTopicEntity implements Serializable {

    //1-正文 ,2-日程，3-通知，4-资料库文件，5-讨论前缀，6-选择文件前缀，7-上传文件前缀
    public int citeType;
    public long citeTypeId;
    public String citeIds;
    public String creator;
    public String fileSize;
    public String fileType;
    public String iconUrl;
    public String title;
    public String content;
    public String topicContent;

}
