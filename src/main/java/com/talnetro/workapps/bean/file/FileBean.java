/*
 * Describes one entry of a file listing, which is either a file or a folder as the dir flag says.
 * The fields up to is_permission mirror server data. The fields after the marker comment are kept
 * by the mobile client only: list selection, a failed-upload flag, uploaded byte count, the folder
 * path and the resolved icon url. Most fields are read and written directly. is_permission is the
 * one field that also has a getter and setter pair. toString prints only part of the state.
 */
package com.talnetro.workapps.bean.file;

import java.io.Serializable;
import java.util.List;

/**
 * @description 用于存放某个文件夹下的数据
 */
public class FileBean implements Serializable {
    /**
     * 新增的文件夹id
     */
    public long folder_id;
    /**
     * 文件夹名称
     */
    public String name;
    /**
     * 文件类型，格式为文件后缀
     */
    public String ext_type;
    /**
     * id
     */
    public long id;
    /**
     * org_id
     */
    public String org_id;
    /**
     * oid : 1pTjvl
     */
    public String oid;
    /**
     * eid : (内部编码, 加密后的字符串) string 9dabaj
     */
    public String eid;
    /**
     * 创建时间
     */
    public long create_time;
    /**
     * 更新时间
     */
    public long update_time;
    /**
     * parent_id
     */
    public long parent_id;
    /**
     * 所有者id
     */
    public long owner_id;
    /**
     * 跟帖数
     */
    public int comment_count;
    /**
     * 子目录的文件夹数
     */
    public int file_count;
    /**
     * 成员数
     */
    public int member_count;
    /**
     * 是否是文件夹
     */
    public boolean dir;
    /**
     * 文件大小
     */
    public long size;
    /**
     * 文件状态
     */
    public int status;
    /**
     * 头像的图标id
     */
    public String channel_icon;
    /**
     * 图标对应的标题
     */
    public String channel_title;
    /**
     * 文件uuid
     */
    public String url_id;
    /**
     * 文件下载标识
     */
    public boolean is_enable;
    /**
     * 标签id
     */
    public String tag_ids;
    /**
     * 引用个数
     */
    public int quote_count;
    /**
     * 是否被编辑
     */
    public boolean is_edit;
    /**
     * 被谁关注了
     */
    public int follow_id;
    /**
     * 频道的状态
     */
    public int channel_status;
    /**
     * 权限字段
     */
    public boolean is_permission;

    /**
     * The name follows the JavaBeans rule for boolean getters, prefixing the field name with "is".
     * Introspection lowercases only the first letter of "Is_permission", so bean-based tools see
     * this property as is_permission, the same name as the field.
     */
    public boolean isIs_permission() {
        return is_permission;
    }

    /**
     * This is the matching setter, so is_permission counts as a read-write bean property.
     */
    public void setIs_permission(boolean is_permission) {
        this.is_permission = is_permission;
    }
    /*以下是移动端为了使得逻辑正常而额外增加的字段*/
    /** 是否被选中 用于自定义列表组件 */
    public boolean isSelected;
    /** 用于记录上传失败的title的对象 */
    public boolean isFailUpload;
    /** 用于记录已传完成的数值 */
    public int uploadSize;
    /** 记录文件的路径的集合 */
    public List<FileFolderBean> folder_path;
    /** 头像的路径 */
    public String channel_icon_url;

    @Override
    public String toString() {
        // Leaves out owner_id, member_count, status, follow_id, channel_status, is_permission and
        // every client-only field. Check here when a logged entry seems to lack a value.
        return "FileBean{" +
                "id=" + id +
                ", org_id='" + org_id + '\'' +
                ", oid='" + oid + '\'' +
                ", eid='" + eid + '\'' +
                ", eid='" + eid + '\'' +
                ", create_time=" + create_time +
                ", update_time=" + update_time +
                ", parent_id=" + parent_id +
                ", folder_id=" + folder_id +
                ", name='" + name + '\'' +
                ", ext_type='" + ext_type + '\'' +
                ", dir=" + dir +
                ", url_id='" + url_id + '\'' +
                ", size=" + size +
                ", is_enable=" + is_enable +
                ", tag_ids='" + tag_ids + '\'' +
                ", comment_count=" + comment_count +
                ", file_count=" + file_count +
                ", is_edit=" + is_edit +
                ", quote_count=" + quote_count +
                ", channel_icon='" + channel_icon + '\'' +
                ", channel_title='" + channel_title + '\'' +
                '}';
    }
}
