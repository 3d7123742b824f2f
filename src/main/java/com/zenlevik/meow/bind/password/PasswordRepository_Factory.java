/*
 * Dagger factory held as a single enum constant; each get() builds a new PasswordRepository, which
 * has no dependencies.
 */
package com.zenlevik.meow.bind.password;

import dagger.internal.Factory;

public enum PasswordRepository_Factory implements Factory<PasswordRepository> {
  INSTANCE;

  @Override
  public PasswordRepository get() {
    return new PasswordRepository();
  }

  public static Factory<PasswordRepository> create() {
    return INSTANCE;
  }
}
