/*
 * An annotation type whose constants name the modules that @Module parameters accept.
 */
package com.talnetro.workapps.cache;

public @interface Module {
  /**
   * 智能相册
   */
  String ALBUM = "album";
  /**
   * 聊天
   */
  String CHAT = "chat";
  /**
   * 应用
   */
  String QUICK_SERVICE = "quickService";

  String UNKNOWN = "unknown";
}
