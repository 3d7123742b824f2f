/*
 * Dagger factory singleton whose get builds a new DeviceRepository on each call, needing no
 * dependencies.
 */
package com.zenlevik.meow.db.repository;

import dagger.internal.Factory;

public enum DeviceRepository_Factory implements Factory<DeviceRepository> {
  INSTANCE;

  @Override
  public DeviceRepository get() {
    return new DeviceRepository();
  }

  public static Factory<DeviceRepository> create() {
    return INSTANCE;
  }
}
