/*
 * Creation outcome whose data is the full Discussion object instead of only its id.
 */
package com.talnetro.workapps.bean;

import com.talnetro.workapps.helper.ModelResult;

/**
 * 创建讨论的结果
 */
public class CreateDiscussionResult2 extends ModelResult<Discussion> {

    public CreateDiscussionResult2(Discussion data, boolean succeeded) {
        super(data, succeeded);
    }
}
