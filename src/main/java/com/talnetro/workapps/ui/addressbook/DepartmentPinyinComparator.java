/*
 * Orders departments by name_pinyin, putting "#" before every other value and "@" after them, with
 * plain string order for the rest.
 */
package com.talnetro.workapps.ui.addressbook;

import com.talnetro.utilsmanager.log.MLog;
import com.talnetro.workapps.bean.addressbook.DepartmentBean;

import java.util.Comparator;

/**
 * @describe 团队列表排序Comparator
 *
 */

public class DepartmentPinyinComparator implements Comparator<DepartmentBean> {

    @Override
    public int compare(DepartmentBean o1, DepartmentBean o2) {
        int ruleResult;
        try {
            //按拼音排序，"#" 排在最前，"@" 排在最后
            if (o1.name_pinyin.equals(o2.name_pinyin)) {
                // Equal strings are checked first so that "#" against "#" yields 0 rather than 1.
                ruleResult = 0;
            } else if (o1.name_pinyin.equals("@")
                    || o2.name_pinyin.equals("#")) {
                ruleResult = 1;
            } else if (o1.name_pinyin.equals("#")
                    || o2.name_pinyin.equals("@")) {
                ruleResult = -1;
            } else {
                ruleResult = o1.name_pinyin.compareTo(o2.name_pinyin);
            }
        } catch (Exception ex) {
            MLog.e("DepartmentPinyinComparator", ex.toString());
            // A null bean or null name_pinyin can make one of the equals calls throw. The error is
            // logged and the pair counts as equal.
            ruleResult = 0;
        }
        return ruleResult;
    }
}
