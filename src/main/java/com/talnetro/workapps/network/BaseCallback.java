/*
 * Empty base type for request callbacks; it declares no members.
 */
package com.talnetro.workapps.network;

public class BaseCallback {
}
