/*
 * Fills a BindInputFragment's injected fields. The base event bus is set through BaseFragment's
 * injector first, then the presenter and the Wi-Fi scanner, each read from its provider at
 * injection time. The static injectPresenter and injectScanWiFi each set one field from a
 * provider, for callers that inject members one at a time. Whether a provider returns a shared or
 * a new instance depends on its binding.
 */
package com.zenlevik.meow.bind.view;

import com.zenlevik.meow.base.BaseFragment_MembersInjector;
import com.zenlevik.meow.bind.ScanWiFi;
import com.zenlevik.meow.bind.presenter.BindInputPresenter;
import com.zenlevik.meow.common.bus.RxEventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindInputFragment_MembersInjector
    implements MembersInjector<BindInputFragment> {
  private final Provider<RxEventBus> eventBusProvider;

  private final Provider<BindInputPresenter> presenterProvider;

  private final Provider<ScanWiFi> scanWiFiProvider;

  public BindInputFragment_MembersInjector(Provider<RxEventBus> eventBusProvider,
      Provider<BindInputPresenter> presenterProvider, Provider<ScanWiFi> scanWiFiProvider) {
    // These asserts check only when assertions are enabled. Otherwise a null provider fails later,
    // when injectMembers calls get on it.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert scanWiFiProvider != null;
    this.scanWiFiProvider = scanWiFiProvider;
  }

  public static MembersInjector<BindInputFragment> create(
      Provider<RxEventBus> eventBusProvider, Provider<BindInputPresenter> presenterProvider,
      Provider<ScanWiFi> scanWiFiProvider) {
    return new BindInputFragment_MembersInjector(
        eventBusProvider, presenterProvider, scanWiFiProvider);
  }

  @Override
  public void injectMembers(BindInputFragment instance) {
    // The explicit check gives a clear message before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are injected first, then this fragment's own fields.
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider);
    // Direct field writes work because the fragment's fields are package-private and this class is
    // in the same package.
    instance.presenter = presenterProvider.get();
    instance.scanWiFi = scanWiFiProvider.get();
  }

  public static void injectPresenter(
      BindInputFragment instance, Provider<BindInputPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectScanWiFi(BindInputFragment instance, Provider<ScanWiFi> scanWiFiProvider) {
    instance.scanWiFi = scanWiFiProvider.get();
  }
}
