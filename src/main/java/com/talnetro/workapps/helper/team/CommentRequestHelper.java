/*
 * Builds and sends the comment requests for topics, files and photos: operations on existing
 * comments, posting comments, and fetching comment lists, like lists, quoted comments, replies and
 * paged views. A numeric comment type is turned into an owner_type string, and optional fields are
 * left out when they hold a sentinel value: -1 for ids, 0 or less for file and reply ids, and
 * empty strings for text. Each map is then handed to the inherited postBody or getData. The
 * several sendComment overloads all fill in defaults and end in the ten-argument sendComment,
 * which alone builds the request. A single lazily created instance is shared across callers.
 */
package com.talnetro.workapps.helper.team;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.talnetro.workapps.network.AbstractRetrofitCallBack;
import com.talnetro.workapps.network.ConstantsApiType;
import com.talnetro.workapps.network.RetrofitHelper;

import java.util.List;
import java.util.Map;

/**
 * description： 频道、文件评论相关请求管理类
 */
public class CommentRequestHelper extends RetrofitHelper {
    /**
     * Declared volatile so the double-checked locking in getInstance publishes one fully built
     * instance to all threads.
     */
    private static volatile CommentRequestHelper instance;
    public static CommentRequestHelper getInstance() {
        if (null == instance) {
            synchronized (CommentRequestHelper.class) {
                if (null == instance) {
                    instance = new CommentRequestHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 评论所有操作
     * type：1 设置评论点赞/取消点赞、2 设置评论删除/未删除、3 设置评论已读/未读、4 评论置顶/取消置顶
     */
    public void commentOperate(long channelId, int type, boolean thumbs, List<Long> commentId, AbstractRetrofitCallBack callBack) {
        String relativeUrl = "/channel/api/set/comment";
        Map<String, Object> map = new ArrayMap<>();
        // The type chooses which comment field is changed. For example, type 3 with thumbs true
        // sends key read_count and value true. A type outside 1 to 4 adds no key, but value and
        // comment_id are still sent.
        if (1 == type) {
            map.put("key", "like_count");
        } else if (2 == type) {
            map.put("key", "deleted");
        } else if (3 == type) {
            map.put("key", "read_count");
        } else if (4 == type) {
            map.put("key", "is_top");
        }
        map.put("value", thumbs);
        // The whole list of ids goes into comment_id, so one call can apply the same change to
        // several comments.
        map.put("comment_id", commentId);
        // A channelId of -1 leaves channel_id out of the body.
        if (-1 != channelId) {
            map.put("channel_id", channelId);
        }
        // The second argument here is a descriptive label, whereas most methods in these helpers
        // pass the relative path.
        postBody(ConstantsApiType.NORMAL, "评论操作", "https://api.workspace.example" + relativeUrl, map2Body(map), callBack);
    }

    /**
     * 发表评论
     * commentType: 1 主题评论、2 文件评论、3 图片评论
     * atId: 需要@的人的id
     * refId: 所引用的评论id
     */
    public void sendComment(long channelId, int commentType, long ownerId, String type, String msg, String atId, String refId, long fileId,
                            AbstractRetrofitCallBack callBack) {
        // Delegates with replyId 0; because reply_id is sent only when it is above 0, these
        // comments carry no reply_id.
        sendComment(channelId, commentType, ownerId, type, msg, atId, refId, fileId, 0, callBack);
    }

    /**
     * 发表主题评论
     */
    public void sendCommentV2(long channelId, long id, String content, long replyId, String type, String atIds, AbstractRetrofitCallBack callBack) {
        // Fixes the comment type to 1, which is a topic comment. An empty refId and a fileId of 0
        // make the full overload leave out ref_id and file_id, while replyId is sent only when it
        // is above 0.
        sendComment(channelId, 1, id, type, content, atIds, "", 0, replyId, callBack);
    }

    /**
     * 发表图片和文件评论
     */
    public void sendCommentForFileAndAlbum(long channelId, int commentType, long ownerId, String msg, AbstractRetrofitCallBack callBack) {
        // Fixes the message type to news and passes empty at and ref ids, so the request has no
        // at_id or ref_id. commentType should be 2 or 3 here; any value other than 1, 2 or 3 sends
        // no owner_type.
        sendComment(channelId, commentType, ownerId, "news", msg, "", "", 0, 0, callBack);
    }

    /**
     * 发表评论
     * commentType: 1 主题评论、2 文件评论、3 图片评论
     * atId: 需要@的人的id
     * refId: 所引用的评论id
     */
    public void sendComment(long channelId, int commentType, long ownerId, String type, String msg, String atId, String refId, long fileId, long replyId,
                            AbstractRetrofitCallBack callBack) {
        String relativeUrl = "/channel/api/send_comment";
        Map<String, Object> map = new ArrayMap<>();
        // The same numeric mapping from 1, 2 and 3 to owner_type strings is repeated in
        // getCommentList, so the two must change together.
        if (1 == commentType) {
            map.put("owner_type", "COMMENT_TYPE_TOPIC");
        } else if (2 == commentType) {
            map.put("owner_type", "COMMENT_TYPE_FILE");
        } else if (3 == commentType) {
            map.put("owner_type", "COMMENT_TYPE_PHOTO");
        }
        // channel_id为-1时不传
        if (-1 != channelId) {
            map.put("channel_id", channelId);
        }
        map.put("owner_id", ownerId);
        map.put("type", type);
        map.put("msg", msg);
        // TextUtils.isEmpty is true for both null and empty text, so either one leaves out at_id
        // and ref_id.
        if (!TextUtils.isEmpty(atId)) {
            map.put("at_id", atId);
        }
        if (!TextUtils.isEmpty(refId)) {
            map.put("ref_id", refId);
        }
        // Only positive values are sent; 0 and negative file or reply ids are both treated as
        // absent.
        if (fileId > 0) {
            map.put("file_id", fileId);
        }
        if (replyId > 0) {
            map.put("reply_id", replyId);
        }
        postBody(ConstantsApiType.NORMAL, relativeUrl, "https://api.workspace.example" + relativeUrl, map2Body(map), callBack);
    }

    /**
     * 获取评论列表
     */
    public <T> void getCommentList(Class<T> clzT, int commentType, long id, boolean likeSort, long nextId, long prevId, int limit, AbstractRetrofitCallBack<T> callBack) {
        String relativeUrl = "/channel/api/comments";
        Map<String, Object> map = new ArrayMap<>();
        if (1 == commentType) {
            map.put("owner_type", "COMMENT_TYPE_TOPIC");
        } else if (2 == commentType) {
            map.put("owner_type", "COMMENT_TYPE_FILE");
        } else if (3 == commentType) {
            map.put("owner_type", "COMMENT_TYPE_PHOTO");
        }
        // The likeSort flag is sent under the key is_top; the getCommentList caller sets the page
        // size through limit.
        map.put("is_top", likeSort);
        map.put("owner_id", id);
        // -1表示不传
        if (-1 != nextId) {
            // nextId is sent as lid and prevId as rid, so a caller can page forward, backward, or
            // with neither cursor.
            map.put("lid", nextId);
        }
        if (-1 != prevId) {
            map.put("rid", prevId);
        }
        map.put("limit", limit);
        callBack.setClassOfT(clzT);
        postBody(ConstantsApiType.NORMAL, "获取评论列表", "https://api.workspace.example" + relativeUrl, map2Body(map), callBack);
    }

    /**
     * 获取文件、主题点赞人员列表
     */
    public <T> void getLikesList(Class<T> clzT, long channelId, long id, AbstractRetrofitCallBack<T> callBack) {
        String relativeUrl = "/channel/api/likes";
        Map<String, Object> map = new ArrayMap<>();
        map.put("channel_id", channelId);
        map.put("comment_id", id);
        callBack.setClassOfT(clzT);
        postBody(ConstantsApiType.NORMAL, "获取文件、主题点赞人员列表", "https://api.workspace.example" + relativeUrl, map2Body(map), callBack);
    }

    /**
     * 获取引用评论详情
     */
    public <T> void getQuoteComment(Class<T> clzT, long channelId, long topicId, String commentId, AbstractRetrofitCallBack<T> callBack) {
        // Uses the same path as getCommentList, but through getData with channel, topic and
        // comment ids. The commentId is sent as a string.
        String url = "/channel/api/comments";
        Map<String, Object> map = new ArrayMap<>();
        map.put("channel_id", channelId);
        map.put("topic_id", topicId);
        map.put("comment_id", commentId);
        callBack.setClassOfT(clzT);
        getData(ConstantsApiType.NORMAL, "获取引用评论详情", "https://api.workspace.example" + url, map, callBack);
    }

    /**
     * 获取评论回复列表
     */
    public <T> void getCommentReplyList(Class<T> clzT, long id, AbstractRetrofitCallBack<T> callBack) {
        Map<String, Object> map = new ArrayMap<>();
        // The reply list is always requested for owner type COMMENT_TYPE_TOPIC, and no page size
        // is sent.
        map.put("owner_type", "COMMENT_TYPE_TOPIC");
        // 评论的id
        map.put("id", id);
        callBack.setClassOfT(clzT);
        postBody(ConstantsApiType.NORMAL, "获取评论回复列表", "https://api.workspace.example" + "/channel/api/comment_replies",
                 map2Body(map), callBack);
    }

    /**
     * 获取文件，主题下的评论列表最后一页
     */
    public <T> void getLastPageCommentList(Class<T> clzT, long ownerId, boolean sortByLikeCount, AbstractRetrofitCallBack<T> callBack) {
        String url = "/channel/api/comments_last";
        Map<String, Object> map = new ArrayMap<>();
        map.put("owner_type", "COMMENT_TYPE_TOPIC");
        map.put("owner_id", ownerId);
        map.put("is_top", sortByLikeCount);
        // The last, previous and next page requests all fix the owner type to COMMENT_TYPE_TOPIC
        // and the page size to 10. They send the sort flag as is_top.
        map.put("limit", 10);
        callBack.setClassOfT(clzT);
        postBody(ConstantsApiType.NORMAL, "获取评论列表最后一页", "https://api.workspace.example" + url, map2Body(map), callBack);
    }

    /**
     * 获取文件，主题下的评论列表上一页
     */
    public <T> void getPreviousPageCommentList(Class<T> clzT, long ownerId, boolean sortByLikeCount, long firstId, AbstractRetrofitCallBack<T> callBack) {
        String url = "/channel/api/comments_prev";
        Map<String, Object> map = new ArrayMap<>();
        map.put("owner_type", "COMMENT_TYPE_TOPIC");
        // A previous page is fetched relative to the first comment the caller already holds.
        map.put("owner_id", ownerId);
        map.put("is_top", sortByLikeCount);
        // 第一条评论的id
        map.put("id", firstId);
        // 每页显示条数
        map.put("limit", 10);
        callBack.setClassOfT(clzT);
        postBody(ConstantsApiType.NORMAL, "获取评论列表上一页", "https://api.workspace.example" + url, map2Body(map), callBack);
    }

    /**
     * 获取文件，主题下的评论列表下一页
     */
    public <T> void getNextPageCommentList(Class<T> clzT, long ownerId, boolean sortByLikeCount, long lastId, AbstractRetrofitCallBack<T> callBack) {
        String url = "/channel/api/comments_next";
        Map<String, Object> map = new ArrayMap<>();
        map.put("owner_type", "COMMENT_TYPE_TOPIC");
        // A next page is fetched relative to the last comment the caller already holds, which
        // mirrors getPreviousPageCommentList.
        map.put("owner_id", ownerId);
        map.put("is_top", sortByLikeCount);
        // 最后一条评论的id
        map.put("id", lastId);
        // 每页显示条数
        map.put("limit", 10);
        callBack.setClassOfT(clzT);
        postBody(ConstantsApiType.NORMAL, "获取评论列表下一页", "https://api.workspace.example" + url, map2Body(map), callBack);
    }
}
