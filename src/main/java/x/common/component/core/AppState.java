/*
 * The two app visibility states, foregrounded and backgrounded, carried by AppCore.
 */
package x.common.component.core;

public enum AppState {
    FOREGROUNDED,
    BACKGROUNDED,
    ;
}
