/*
 * Dagger factory singleton whose get builds a new AppRepository on each call, with no
 * dependencies.
 */
package com.zenlevik.meow.db.repository;

import dagger.internal.Factory;

public enum AppRepository_Factory implements Factory<AppRepository> {
  INSTANCE;

  @Override
  public AppRepository get() {
    return new AppRepository();
  }

  public static Factory<AppRepository> create() {
    return INSTANCE;
  }
}
