/*
 * Holds two string tag constants; the private constructor blocks instantiation.
 */
package com.zenlevik.meow.common;

public final class STAG {

  private STAG() {
  }

  public static final String FEEDBACK = "feedback";
  public static final String HEART_BEAT = "heart_beat";
}
