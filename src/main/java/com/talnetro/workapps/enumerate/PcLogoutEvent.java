/*
 * Stateless event object; only its type carries meaning to a receiver.
 */
package com.talnetro.workapps.enumerate;

public class PcLogoutEvent {
    public PcLogoutEvent() {
    }
}
