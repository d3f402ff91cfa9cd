/*
 * An error logging hook whose e method does nothing with the throwable it receives.
 */
package com.talnetro.workapps.cache;

class Log {
  static void e(Throwable e) {
  }
}
