/*
 * Account states, covering initialization, login, logout and quitting.
 */
package x.common.component.core;

public enum AccountState {
    INITIALIZED,
    LOGGED_IN,
    LOGGED_OUT,
    QUITTED
}
