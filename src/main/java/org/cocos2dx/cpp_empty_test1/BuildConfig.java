package org.cocos2dx.cpp_empty_test1;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}
