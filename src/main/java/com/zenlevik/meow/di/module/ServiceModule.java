/*
 * Declares an empty Dagger module that contributes no bindings.
 */
package com.zenlevik.meow.di.module;

import dagger.Module;

@Module
public class ServiceModule {
}
