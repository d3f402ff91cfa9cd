/*
 * Last node of a chain: it forwards nothing, logs begin and end, and reports done once result is
 * non-null.
 */
package com.talnetro.workapps.utils.stream;

/**
 * 功能：末尾结点
 */
abstract class TerminalNode<In, Out> extends Node<In, Out>{

    @Override
    void begin(long size) {
        System.out.println(getClass()+" begin "+size);
    }

    @Override
    boolean shouldEnd() {
        return result != null;
    }

    @Override
    void end() {
        System.out.println(getClass()+" end");
    }
}
