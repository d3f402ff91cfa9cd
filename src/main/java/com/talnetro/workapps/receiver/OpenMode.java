/*
 * Names the two open modes a push message can carry and marks parameters that take them.
 */
package com.talnetro.workapps.receiver;

public @interface OpenMode {
    String NATIVE = "native";
    String WEB = "web";
}
