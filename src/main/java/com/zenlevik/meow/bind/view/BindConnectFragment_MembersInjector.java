/*
 * Fills the injectable fields of a BindConnectFragment from providers: the event bus held by its
 * base class, the presenter and the Wi-Fi scanner. injectMembers sets all three in one call, while
 * the static helpers each set one field. Every call asks the provider again, so whether instances
 * are shared depends on how each provider is scoped.
 */
package com.zenlevik.meow.bind.view;

import com.zenlevik.meow.base.BaseFragment_MembersInjector;
import com.zenlevik.meow.bind.ScanWiFi;
import com.zenlevik.meow.bind.presenter.BindConnectPresenter;
import com.zenlevik.meow.common.bus.RxEventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindConnectFragment_MembersInjector
    implements MembersInjector<BindConnectFragment> {
  private final Provider<RxEventBus> eventBusProvider;
  private final Provider<BindConnectPresenter> presenterProvider;
  private final Provider<ScanWiFi> scanWiFiProvider;

  public BindConnectFragment_MembersInjector(
      Provider<RxEventBus> eventBusProvider,
      Provider<BindConnectPresenter> presenterProvider,
      Provider<ScanWiFi> scanWiFiProvider) {
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert scanWiFiProvider != null;
    this.scanWiFiProvider = scanWiFiProvider;
  }

  /**
   * Static entry point that just wraps the three providers. Nothing is injected until
   * injectMembers runs.
   */
  public static MembersInjector<BindConnectFragment> create(
      Provider<RxEventBus> eventBusProvider,
      Provider<BindConnectPresenter> presenterProvider,
      Provider<ScanWiFi> scanWiFiProvider) {
    return new BindConnectFragment_MembersInjector(
        eventBusProvider, presenterProvider, scanWiFiProvider);
  }

  @Override
  public void injectMembers(BindConnectFragment instance) {
    // A null target fails up front with a clear message instead of at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class field is filled first, then this class's own presenter and scanner.
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider);
    instance.presenter = presenterProvider.get();
    instance.scanWiFi = scanWiFiProvider.get();
  }

  /**
   * Sets only the presenter. The event bus and the scanner are left as they are.
   */
  public static void injectPresenter(
      BindConnectFragment instance, Provider<BindConnectPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectScanWiFi(BindConnectFragment instance, Provider<ScanWiFi> scanWiFiProvider) {
    instance.scanWiFi = scanWiFiProvider.get();
  }
}
