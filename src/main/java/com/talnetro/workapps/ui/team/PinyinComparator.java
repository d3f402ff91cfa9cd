/*
 * Orders team members by comparing their name_pinyin strings, with "#" placed before and "@" after
 * every other value.
 */
package com.talnetro.workapps.ui.team;

import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.workapps.bean.team.TeamMemberBean;

import java.util.Comparator;

public class PinyinComparator implements Comparator<TeamMemberBean> {
    @Override
    public int compare(TeamMemberBean bean1, TeamMemberBean bean2) {
        // Any exception, such as one from a null name_pinyin, is logged and treated as equal, so
        // sorting continues.
        try {
            String pinyin1 = bean1.name_pinyin;
            String pinyin2 = bean2.name_pinyin;
            //所有字母始终在#号之后
            if (pinyin1.equals(pinyin2)) {
                return 0;
            } else if (pinyin1.equals("@") || pinyin2.equals("#")) {
                return 1;
            } else if (pinyin1.equals("#") || pinyin2.equals("@")) {
                return -1;
            } else {
                return pinyin1.compareTo(pinyin2);
            }
        } catch (Exception e) {
            MLog.e("MemberPinyinComparator", e.toString());
            return 0;
        }
    }
}
