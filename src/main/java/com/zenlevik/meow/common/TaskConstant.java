/*
 * Holds four task id string constants; the private constructor blocks instantiation.
 */
package com.zenlevik.meow.common;

public final class TaskConstant {
  private TaskConstant() {}

  public static final String TASK_ID_FM = "9kQq8L";
  public static final String TASK_ID_MUSIC = "dVboYS";
  public static final String TASK_ID_NEWS = "f66qEE";
  public static final String TASK_ID_WEATHER = "XGRYFf";
}
