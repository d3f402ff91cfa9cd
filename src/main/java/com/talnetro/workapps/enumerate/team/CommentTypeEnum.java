/*
 * Kinds of content a comment can be attached to.
 */
package com.talnetro.workapps.enumerate.team;

public enum CommentTypeEnum {
    COMMENT_TYPE_TOPIC,// 主题评论
    COMMENT_TYPE_FILE,// 文件评论
    COMMENT_TYPE_PHOTO// 相册照片评论
}
