package com.zenlevik.meow.di.module;

import dagger.Module;

/**
 * Declares no bindings; activities get everything from ApplicationComponent.
 */
@Module
public class ActivityModule {
}
