/*
 * Carries a topic's owner, reference ids, title and content, its followers, its attached files
 * with the operation applied to them, and a list of tag ids.
 */
package com.talnetro.workapps.bean.team;

import java.io.Serializable;
import java.util.List;

public class CreateTopicEntity implements Serializable {
    public long id;
    public int owner_type_id;//": 群聊id,
    public long owner_id;
    public int ref_type;
    public long ref_type_id;
    public String ref_id;
    public String title;//": 标题,
    public String content;//": 内容
    public List<FollowBean> follows;
    public List<TopicFileEntity> fileIds;
    public int fileOperateType;//": 文件操作类型（1关联 2解除关联 3移动 4复制）
    public List<Long> tags;//: 标签 1,2,3,4,5


}
