/*
 * Keeps comment edit entities per topic in a greenDAO table and announces changes through
 * EventBus. saveEditContent replaces the first stored entity for the entity's topic and posts
 * refreshCommentHistoryStatue. deleteHistoryComment removes the first entity for a topic and posts
 * the same event, and queryEditContent returns the first entity whose topicId matches. Failures
 * are logged and swallowed, so no event is posted when the database step throws.
 */
package com.talnetro.workapps.handledao;

import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.bean.team.TopicCommentEditEntity;
import com.talnetro.workapps.enumerate.EventBusEnum;
import com.talnetro.workapps.greendao.TopicCommentEditEntityDao;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 话题评论编辑内容 GreenDao 帮助类
 */
public class TopicCommentEditContentDaoHelper {

    private static volatile TopicCommentEditContentDaoHelper instance;

    private static TopicCommentEditEntityDao dao;

    public static TopicCommentEditContentDaoHelper getInstance() {
        if (instance == null) {
            synchronized (TopicCommentEditContentDaoHelper.class) {
                if (instance == null) {
                    dao = GreenDaoHelper.getInstance(BaseApplication.mContext).getDaoSession().getTopicCommentEditEntityDao();
                    instance = new TopicCommentEditContentDaoHelper();
                }
            }
        }
        return instance;
    }

    public void saveEditContent(TopicCommentEditEntity entity) {

        try {
            // The query filters by topicId in the database, whereas the lookup and delete methods
            // load every row and compare in memory.
            List<TopicCommentEditEntity> list = dao.queryBuilder().where(TopicCommentEditEntityDao.Properties.TopicId.eq(entity.topicId)).list();
            if (!ListUtils.isEmpty(list)) {
                // Only the first match is deleted before the new entity is inserted.
                dao.delete(list.get(0));
            }
            dao.insert(entity);

            // 刷新指定话题评论输入历史记录
            EventBus.getDefault().post(EventBusEnum.refreshCommentHistoryStatue);
        } catch (Exception e) {
            MLog.e("TopicCommentEditContentDaoHelper", e.toString());
        }
    }

    public TopicCommentEditEntity queryEditContent(long topId) {
        try {
            List<TopicCommentEditEntity> list = dao.queryBuilder().build().list();
            if (!ListUtils.isEmpty(list)) {
                for (int i = 0; i < list.size(); i++) {
                    // The first match wins. Null means either no stored entity for that topic or a
                    // failed query.
                    if (list.get(i).topicId == topId)
                        return list.get(i);
                }
            }
        } catch (Exception e) {
            MLog.e("TopicCommentEditContentDaoHelper", e.toString());
        }
        return null;
    }

    /**
     * 删除历史评论
     * @param topicId
     */
    public void deleteHistoryComment(long topicId) {
        try {
            List<TopicCommentEditEntity> list = dao.queryBuilder().build().list();
            if (!ListUtils.isEmpty(list)) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).topicId == topicId) {
                        dao.delete(list.get(i));
                        // The event is posted only when a row was actually deleted; when nothing
                        // matches, the method returns without posting.
                        EventBus.getDefault().post(EventBusEnum.refreshCommentHistoryStatue);
                        return;
                    }
                }
            }
        } catch (Exception e) {
            MLog.e("TopicCommentEditContentDaoHelper", e.toString());
        }
    }

}
