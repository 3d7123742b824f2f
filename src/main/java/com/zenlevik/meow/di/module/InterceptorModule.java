/*
 * Dagger module with no provider methods, so including it adds no bindings.
 */
package com.zenlevik.meow.di.module;

@dagger.Module
public class InterceptorModule {
}
