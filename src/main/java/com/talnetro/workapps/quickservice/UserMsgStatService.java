/*
 * Declares no methods, so it offers nothing to call or implement.
 */
package com.talnetro.workapps.quickservice;

public interface UserMsgStatService {
}
