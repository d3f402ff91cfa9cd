/*
 * Event with no fields or state; receivers recognize it by its class alone.
 */
package com.talnetro.workapps.enumerate;

/**
 * PC端已登录的通知事件
 */
public class PcLoginEvent {
    public PcLoginEvent() {
    }
}
