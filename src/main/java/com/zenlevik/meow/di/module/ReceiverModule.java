/*
 * Empty Dagger module; it declares nothing, so it contributes no bindings.
 */
package com.zenlevik.meow.di.module;

@dagger.Module
public class ReceiverModule {
}
