/*
 * Its private constructor, which passes null to the parent, means this class is never
 * instantiated.
 */
package com.talnetro.utilsmanager;

/**
 * 与 keyboard.KeyBoardUtils 相同（静态方法与监听接口均继承自它），供按旧包名引用的页面使用
 */
public class KeyBoardUtils extends com.talnetro.utilsmanager.keyboard.KeyBoardUtils {
    private KeyBoardUtils() {
        super(null);
    }
}
