/*
 * Dagger factory singleton whose get builds a new AppStoreRepository on each call, needing no
 * dependencies.
 */
package com.zenlevik.meow.db.repository;

import dagger.internal.Factory;

public enum AppStoreRepository_Factory implements Factory<AppStoreRepository> {
  INSTANCE;

  @Override
  public AppStoreRepository get() {
    return new AppStoreRepository();
  }

  public static Factory<AppStoreRepository> create() {
    return INSTANCE;
  }
}
