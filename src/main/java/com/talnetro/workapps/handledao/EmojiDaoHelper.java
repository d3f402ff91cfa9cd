/*
 * Keeps the emoji table in the greenDAO database. saveEmoji replaces the whole set but carries
 * over the rows typed "chat_history", queryEmojiList reads rows by type, and saveHistoryEmoji
 * maintains the recently used entries. The DAO is fetched once in getInstance and kept in a static
 * field, so getInstance must run before any other method. Database errors are logged and
 * swallowed.
 */
package com.talnetro.workapps.handledao;

import android.text.TextUtils;

import com.talnetro.utilsmanager.ListUtils;
import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.workapps.base.BaseApplication;
import com.talnetro.workapps.bean.organization.EmojiBean;
import com.talnetro.workapps.greendao.EmojiBeanDao;

import java.util.ArrayList;
import java.util.List;

public class EmojiDaoHelper {
    private static volatile EmojiDaoHelper instance;
    private static EmojiBeanDao dao;

    public static EmojiDaoHelper getInstance() {
        if (instance == null) {
            synchronized (EmojiDaoHelper.class) {
                if (instance == null) {
                    // dao is assigned before the volatile instance is published, so a thread that
                    // sees a non-null instance also finds dao set.
                    dao = GreenDaoHelper.getInstance(BaseApplication.application).getDaoSession().getEmojiBeanDao();
                    instance = new EmojiDaoHelper();
                }
            }
        }
        return instance;
    }

    // 替换表情时保留聊天历史表情
    public void saveEmoji(List<EmojiBean> mList) {
        try {
            // History rows are saved and the table cleared only when it already has rows; on an
            // empty table the new list is simply inserted.
            if (!ListUtils.isEmpty(dao.queryBuilder().build().list())) {
                List<EmojiBean> list = queryEmojiList("chat_history");
                dao.deleteAll();
                if (!ListUtils.isEmpty(list)) {
                    dao.insertInTx(list);
                }
            }
            // The new set is inserted in one transaction, after the saved history rows have been
            // written back.
            dao.insertInTx(mList);
        } catch (Exception e) {
            MLog.e("EmojiDaoHelper", e.toString());
        }
    }

    public List<EmojiBean> queryEmojiList(String type) {
        List<EmojiBean> mList = new ArrayList<>();
        try {
            List<EmojiBean> list = dao.queryBuilder()
                    .where(EmojiBeanDao.Properties.Type.eq(type))
                    .build().list();
            if (!ListUtils.isEmpty(list)) {
                mList.addAll(list);
            }
        } catch (Exception e) {
            MLog.e("EmojiDaoHelper", e.toString());
        }
        return mList;
    }

    public void saveHistoryEmoji(EmojiBean bean) {
        try {
            bean.type = "chat_history";
            // A matching emoji's old row is deleted so the insert below re-adds it. Otherwise,
            // with 6 entries already stored, the first row returned is deleted, so a full history
            // of 6 stays at 6.
            List<EmojiBean> list = queryEmojiList("chat_history");
            boolean hasWork = false;
            for (EmojiBean remove : list) {
                if (TextUtils.equals(remove.emoji_chars, bean.emoji_chars)) {
                    dao.delete(remove);
                    list.remove(remove);
                    hasWork = true;
                    break;
                }
            }
            if (list.size() == 6 && !hasWork) {
                dao.delete(list.get(0));
            }
            // Clearing the key lets the insert assign a fresh one rather than reuse the bean's old
            // id.
            bean.greendaoId = null;
            dao.insert(bean);
        } catch (Exception e) {
            MLog.e("EmojiDaoHelper", e.toString());
        }
    }
}
