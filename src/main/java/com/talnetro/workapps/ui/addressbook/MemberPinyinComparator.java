/*
 * Orders members by the pinyin of their remark field. Pinyin equal to "#" sorts before everything
 * else and "@" sorts after; all other values compare as plain strings.
 */
package com.talnetro.workapps.ui.addressbook;

import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.utilsmanager.pinyin.PinyinUtils;
import com.talnetro.workapps.bean.addressbook.MemberBean;

import java.util.Comparator;

public class MemberPinyinComparator implements Comparator<MemberBean> {
    @Override
    public int compare(MemberBean o1, MemberBean o2) {
        try {
            String pinyin1 = PinyinUtils.getPingYin(o1.remark);
            String pinyin2 = PinyinUtils.getPingYin(o2.remark);

            // The "@" test comes first, so "@" against "#" returns 1. Any exception while
            // converting or comparing is logged and the pair is treated as equal.
            if (pinyin1.equals(pinyin2)) {
                return 0;
            } else if (pinyin1.equals("@")
                    || pinyin2.equals("#")) {
                return 1;
            } else if (pinyin1.equals("#")
                    || pinyin2.equals("@")) {
                return -1;
            } else {
                return pinyin1.compareTo(pinyin2);
            }
        } catch (Exception e) {
            MLog.e("MemberPinyinComparator", e.toString());
        }
        return 0;
    }
}
