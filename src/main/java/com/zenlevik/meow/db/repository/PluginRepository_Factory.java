package com.zenlevik.meow.db.repository;

import dagger.internal.Factory;

/**
 * Dagger factory singleton whose get builds a new PluginRepository on each call, needing no
 * dependencies.
 */
public enum PluginRepository_Factory implements Factory<PluginRepository> {
  INSTANCE;

  @Override
  public PluginRepository get() {
    return new PluginRepository();
  }

  public static Factory<PluginRepository> create() {
    return INSTANCE;
  }
}
