/*
 * Fills the five dependency fields of a BindRootActivity from Dagger providers. The constructor,
 * or the create factory, keeps one Provider per field. injectMembers then calls get on each
 * provider in a fixed order and assigns each result directly to the activity's field, so those
 * fields must be reachable from this package. The static inject methods set one field at a time
 * from a provider the caller passes in. Whether get returns a shared or a new object depends on
 * the provider that is supplied.
 */
package com.zenlevik.meow.bind.view;

import com.zenlevik.meow.bind.SyncBindState;
import com.zenlevik.meow.bind.bluetooth.BluetoothHelper;
import com.zenlevik.meow.bind.wifi.WiFiHelper;
import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.common.utils.PreferenceFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindRootActivity_MembersInjector
    implements MembersInjector<BindRootActivity> {
  private final Provider<BluetoothHelper> bluetoothHelperProvider;

  private final Provider<WiFiHelper> wifiHelperProvider;

  private final Provider<SyncBindState> syncBindStateProvider;

  private final Provider<RxEventBus> eventBusProvider;

  private final Provider<PreferenceFactory> preferenceFactoryProvider;

  public BindRootActivity_MembersInjector(
      Provider<BluetoothHelper> bluetoothHelperProvider,
      Provider<WiFiHelper> wifiHelperProvider,
      Provider<SyncBindState> syncBindStateProvider,
      Provider<RxEventBus> eventBusProvider,
      Provider<PreferenceFactory> preferenceFactoryProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails later, at get() inside injectMembers.
    assert bluetoothHelperProvider != null;
    this.bluetoothHelperProvider = bluetoothHelperProvider;
    assert wifiHelperProvider != null;
    this.wifiHelperProvider = wifiHelperProvider;
    assert syncBindStateProvider != null;
    this.syncBindStateProvider = syncBindStateProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert preferenceFactoryProvider != null;
    this.preferenceFactoryProvider = preferenceFactoryProvider;
  }

  /**
   * Same as calling the constructor, but typed as the MembersInjector interface so callers don't
   * depend on this class.
   */
  public static MembersInjector<BindRootActivity> create(
      Provider<BluetoothHelper> bluetoothHelperProvider,
      Provider<WiFiHelper> wifiHelperProvider,
      Provider<SyncBindState> syncBindStateProvider,
      Provider<RxEventBus> eventBusProvider,
      Provider<PreferenceFactory> preferenceFactoryProvider) {
    return new BindRootActivity_MembersInjector(
        bluetoothHelperProvider,
        wifiHelperProvider,
        syncBindStateProvider,
        eventBusProvider,
        preferenceFactoryProvider);
  }

  @Override
  public void injectMembers(BindRootActivity instance) {
    // Rejects a null activity with a clear NullPointerException before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The providers are called in field order. If one throws, the fields before it stay set and
    // the fields after it stay unset.
    instance.bluetoothHelper = bluetoothHelperProvider.get();
    instance.wifiHelper = wifiHelperProvider.get();
    instance.syncBindState = syncBindStateProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.preferenceFactory = preferenceFactoryProvider.get();
  }

  /**
   * Unlike injectMembers, there is no null check here, so a null instance fails with a plain
   * NullPointerException on assignment.
   */
  public static void injectBluetoothHelper(
      BindRootActivity instance, Provider<BluetoothHelper> bluetoothHelperProvider) {
    instance.bluetoothHelper = bluetoothHelperProvider.get();
  }

  public static void injectWifiHelper(
      BindRootActivity instance, Provider<WiFiHelper> wifiHelperProvider) {
    instance.wifiHelper = wifiHelperProvider.get();
  }

  public static void injectSyncBindState(
      BindRootActivity instance, Provider<SyncBindState> syncBindStateProvider) {
    instance.syncBindState = syncBindStateProvider.get();
  }

  public static void injectEventBus(
      BindRootActivity instance, Provider<RxEventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectPreferenceFactory(
      BindRootActivity instance, Provider<PreferenceFactory> preferenceFactoryProvider) {
    instance.preferenceFactory = preferenceFactoryProvider.get();
  }
}
