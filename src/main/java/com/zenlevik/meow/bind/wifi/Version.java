/*
 * Reads the platform API level once, when the class loads.
 */
package com.zenlevik.meow.bind.wifi;

import android.os.Build;

public final class Version {
  public static final int SDK = get();

  private static int get() {
    Class<Build.VERSION> target = Build.VERSION.class;
    int version;
    try {
      version = target.getField("SDK_INT").getInt(null);
    } catch (NoSuchFieldException e) {
      // Fallback for platforms without SDK_INT: parses the older SDK version string.
      version = Integer.valueOf(Build.VERSION.SDK);
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
    return version;
  }

  private Version() { /* cannot be instantiated */ }
}
