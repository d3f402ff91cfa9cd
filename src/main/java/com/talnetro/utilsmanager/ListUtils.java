/*
 * Lets callers test a possibly null collection without a separate null check.
 */
package com.talnetro.utilsmanager;

import java.util.Collection;

public class ListUtils {

    /**
     * null 或没有元素时为 true
     */
    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }
}
