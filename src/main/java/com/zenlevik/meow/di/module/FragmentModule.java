package com.zenlevik.meow.di.module;

import dagger.Module;

/**
 * Declares no bindings; fragments get everything from ApplicationComponent.
 */
@Module
public class FragmentModule {
}
