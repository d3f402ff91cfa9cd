/*
 * Base link of a processing chain: begin, shouldEnd and end forward to the next node by default,
 * and subclasses implement accept for each element.
 */
package com.talnetro.workapps.utils.stream;

import java.io.IOException;

/**
 * 功能：结点
 */
abstract class Node<In, Out> {
    Node<? super Out, ?> next;  // 结点的下一个节点
    Out result;                 // 整个结点链计算完成的最终结果

    void begin(long size) {
        next.begin(size);
    }

    boolean shouldEnd() {
        return next.shouldEnd();
    }

    void end() {
        next.end();
    }

    abstract void accept(In t) throws IOException;

    /**
     * Clamps size into 0 to initialCapacity: size -1 gives 0.
     */
    static int computeMinCapacity(long size, int initialCapacity) {
        return (int) Math.max(Math.min(size, initialCapacity), 0);
    }
}
