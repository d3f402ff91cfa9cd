/*
 * Pairs a comment's text with its list of attached CommentPictureBean images.
 */
package com.talnetro.workapps.bean.team;

import java.io.Serializable;
import java.util.List;

//@brief 群聊消息
public class CommentMsgBean  implements Serializable {
    /**评论的文字*/
    public String text;//解析出来的文字是处理html的
    public List<CommentPictureBean> images;
}
