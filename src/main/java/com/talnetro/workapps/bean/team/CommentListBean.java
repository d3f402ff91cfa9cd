/*
 * Wraps the returned list of CommentBean items alongside totalCount.
 */
package com.talnetro.workapps.bean.team;

import java.io.Serializable;
import java.util.List;

public class CommentListBean implements Serializable {
    /**评论总个数*/
    public int totalCount;
    public List<CommentBean> itemList;
}
