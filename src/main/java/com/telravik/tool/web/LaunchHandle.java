/*
 * A launch-chain link: doLaunch takes a context and URI, and each link can point to the next.
 */
package com.telravik.tool.web;

import android.content.Context;

/**
 * @symbol 启动处理器链
 */
interface LaunchHandle {
  boolean doLaunch(Context context, String uri);
  LaunchHandle getNextLaunchHandle( );
  void setNextLaunchHandle(LaunchHandle nextLaunchHandle);
}
