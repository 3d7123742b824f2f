/*
 * Implements ActivityComponent with Dagger wiring. The Builder requires an ApplicationComponent,
 * and the constructor calls initialize once to build the whole provider graph in dependency order.
 * Values owned by the application component are reached through small Factory wrappers: each get()
 * calls the matching provision method and fails on null. Presenters and helpers come from their
 * own factories, which receive those providers. Each inject overload passes the activity to a
 * members injector built from these providers, so objects are obtained when injection runs, not
 * when the component is built. No provider is wrapped in a caching provider here.
 */
package com.zenlevik.meow.di.component;

import android.content.Context;

import com.zenlevik.api.account.AccountService;
import com.zenlevik.api.account.customization.CustomizationService;
import com.zenlevik.api.bind.BindService;
import com.zenlevik.api.display.DisplayService;
import com.zenlevik.api.setting.system.SystemService;
import com.zenlevik.meow.MozikAuthActivity;
import com.zenlevik.meow.MozikAuthActivity_MembersInjector;
import com.zenlevik.meow.bind.NetworkManager;
import com.zenlevik.meow.bind.NetworkManager_Factory;
import com.zenlevik.meow.bind.SyncBindState;
import com.zenlevik.meow.bind.SyncBindState_Factory;
import com.zenlevik.meow.bind.bluetooth.BluetoothHelper;
import com.zenlevik.meow.bind.bluetooth.BluetoothHelper_Factory;
import com.zenlevik.meow.bind.connect.WiFiConnect;
import com.zenlevik.meow.bind.connect.WiFiConnect_Factory;
import com.zenlevik.meow.bind.presenter.BindStartPresenter;
import com.zenlevik.meow.bind.presenter.BindStartPresenter_Factory;
import com.zenlevik.meow.bind.presenter.DeviceGuidePresenter;
import com.zenlevik.meow.bind.presenter.DeviceGuidePresenter_Factory;
import com.zenlevik.meow.bind.view.BindRootActivity;
import com.zenlevik.meow.bind.view.BindRootActivity_MembersInjector;
import com.zenlevik.meow.bind.view.BindStartActivity;
import com.zenlevik.meow.bind.view.BindStartActivity_MembersInjector;
import com.zenlevik.meow.bind.view.DeviceGuideActivity;
import com.zenlevik.meow.bind.view.DeviceGuideActivity_MembersInjector;
import com.zenlevik.meow.bind.wifi.WiFiHelper;
import com.zenlevik.meow.bind.wifi.WiFiHelper_Factory;
import com.zenlevik.meow.common.InitialManager;
import com.zenlevik.meow.common.InitialManager_Factory;
import com.zenlevik.meow.common.LogoutHelper;
import com.zenlevik.meow.common.LogoutHelper_Factory;
import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.common.utils.PreferenceFactory;
import com.zenlevik.meow.common.web.WebViewActivity;
import com.zenlevik.meow.db.repository.AppRepository_Factory;
import com.zenlevik.meow.db.repository.DeviceRepository_Factory;
import com.zenlevik.meow.di.module.ActivityModule;
import com.zenlevik.meow.home.HomeActivity;
import com.zenlevik.meow.home.HomeActivity_MembersInjector;
import com.zenlevik.meow.home.IntroActivity;
import com.zenlevik.meow.home.IntroActivity_MembersInjector;
import com.zenlevik.meow.login.presenter.LoginPresenter;
import com.zenlevik.meow.login.presenter.LoginPresenter_Factory;
import com.zenlevik.meow.login.presenter.RegisterPresenter;
import com.zenlevik.meow.login.presenter.RegisterPresenter_Factory;
import com.zenlevik.meow.login.view.impl.AccountRootActivity;
import com.zenlevik.meow.login.view.impl.AccountRootActivity_MembersInjector;
import com.zenlevik.meow.login.wx.BindNewActivity;
import com.zenlevik.meow.login.wx.BindNewActivity_MembersInjector;
import com.zenlevik.meow.login.wx.BindOldActivity;
import com.zenlevik.meow.login.wx.BindOldActivity_MembersInjector;
import com.zenlevik.meow.login.wx.WXBindActivity;
import com.zenlevik.meow.login.wx.WXBindActivity_MembersInjector;
import com.zenlevik.meow.plugin.PluginHelper;
import com.zenlevik.meow.splash.SplashActivity;
import com.zenlevik.meow.splash.SplashActivity_MembersInjector;
import com.zenlevik.meow.splash.SplashPresenter;
import com.zenlevik.meow.splash.SplashPresenter_Factory;
import com.zenlevik.meow.widget.AppStoreErrorDialog;
import com.zenlevik.meow.widget.AppStoreErrorDialog_MembersInjector;
import com.zenlevik.meow.widget.DeviceChangedDialog;
import com.zenlevik.meow.widget.DeviceChangedDialog_MembersInjector;
import com.zenlevik.meow.wxapi.WXEntryActivity;
import com.zenlevik.meow.wxapi.WXEntryActivity_MembersInjector;
import com.zenlevik.meow.wxapi.WXPresenter;
import com.zenlevik.meow.wxapi.WXPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Each field is assigned once in initialize and never reassigned. Each holds either a provider
   * for one binding or the members injector used by the matching inject overload.
   */
  private Provider<Context> contextProvider;

  private Provider<PreferenceFactory> preferenceFactoryProvider;

  private Provider<DisplayService> displayServiceProvider;

  private Provider<SystemService> systemServiceProvider;

  private Provider<CustomizationService> customizationServiceProvider;

  private Provider<RxEventBus> rxEventBusProvider;

  /**
   * One InitialManager provider feeds the splash, WX and login presenters.
   */
  private Provider<InitialManager> initialManagerProvider;

  private Provider<AccountService> accountServiceProvider;

  private Provider<SplashPresenter> splashPresenterProvider;

  private MembersInjector<SplashActivity> splashActivityMembersInjector;

  private MembersInjector<IntroActivity> introActivityMembersInjector;

  /**
   * Shared by the HomeActivity injector and the bind start presenter.
   */
  private Provider<LogoutHelper> logoutHelperProvider;

  private MembersInjector<HomeActivity> homeActivityMembersInjector;

  private Provider<WXPresenter> wXPresenterProvider;

  private MembersInjector<WXEntryActivity> wXEntryActivityMembersInjector;

  private MembersInjector<WXBindActivity> wXBindActivityMembersInjector;

  private Provider<RegisterPresenter> registerPresenterProvider;

  private MembersInjector<BindNewActivity> bindNewActivityMembersInjector;

  private Provider<LoginPresenter> loginPresenterProvider;

  private MembersInjector<BindOldActivity> bindOldActivityMembersInjector;

  private Provider<BindStartPresenter> bindStartPresenterProvider;

  private MembersInjector<BindStartActivity> bindStartActivityMembersInjector;

  /**
   * These four helper providers are used only by the BindRootActivity injector.
   */
  private Provider<BluetoothHelper> bluetoothHelperProvider;

  private Provider<WiFiConnect> wiFiConnectProvider;

  private Provider<NetworkManager> networkManagerProvider;

  private Provider<WiFiHelper> wiFiHelperProvider;

  private Provider<SyncBindState> syncBindStateProvider;

  private MembersInjector<BindRootActivity> bindRootActivityMembersInjector;

  private Provider<BindService> bindServiceProvider;

  private Provider<DeviceGuidePresenter> deviceGuidePresenterProvider;

  private MembersInjector<DeviceGuideActivity> deviceGuideActivityMembersInjector;

  private MembersInjector<AccountRootActivity> accountRootActivityMembersInjector;

  private MembersInjector<DeviceChangedDialog> deviceChangedDialogMembersInjector;

  private MembersInjector<AppStoreErrorDialog> appStoreErrorDialogMembersInjector;

  private Provider<PluginHelper> pluginHelperProvider;

  private MembersInjector<MozikAuthActivity> mozikAuthActivityMembersInjector;

  /**
   * Reached only through Builder.build, which has already checked that the application component
   * is set. initialize must finish before any inject call, because every overload reads fields
   * that it assigns.
   */
  private DaggerActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each wrapper copies builder.applicationComponent into its own final field, so it keeps
    // working after the builder is gone. get() calls the provision method every time instead of
    // storing the result. A null return becomes a NullPointerException with this message, raised
    // when an injection needs the value.
    this.contextProvider = new Factory<Context>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public Context get() {
        return Preconditions.checkNotNull(
            applicationComponent.context(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.preferenceFactoryProvider = new Factory<PreferenceFactory>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public PreferenceFactory get() {
        return Preconditions.checkNotNull(
            applicationComponent.preferenceFactory(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.displayServiceProvider = new Factory<DisplayService>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public DisplayService get() {
        return Preconditions.checkNotNull(
            applicationComponent.displayService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.systemServiceProvider = new Factory<SystemService>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public SystemService get() {
        return Preconditions.checkNotNull(
            applicationComponent.systemService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.customizationServiceProvider = new Factory<CustomizationService>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public CustomizationService get() {
        return Preconditions.checkNotNull(
            applicationComponent.customizationService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.rxEventBusProvider = new Factory<RxEventBus>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public RxEventBus get() {
        return Preconditions.checkNotNull(
            applicationComponent.rxEventBus(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Must come after the six wrappers above, because the factory keeps the provider references it
    // receives; a field still unassigned here would be passed as null. The repository factories
    // are created inline with no arguments and are used nowhere else in this component.
    this.initialManagerProvider =
        InitialManager_Factory.create(
            contextProvider,
            preferenceFactoryProvider,
            displayServiceProvider,
            AppRepository_Factory.create(),
            DeviceRepository_Factory.create(),
            systemServiceProvider,
            customizationServiceProvider,
            rxEventBusProvider);
    // Assigned after InitialManager, which does not take it, but before the splash presenter,
    // logout helper and WX, register and login presenters, which all do.
    this.accountServiceProvider = new Factory<AccountService>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public AccountService get() {
        return Preconditions.checkNotNull(
            applicationComponent.accountService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Presenters get a no-op members injector, so nothing is field-injected after construction;
    // all of their dependencies arrive through these constructor providers.
    this.splashPresenterProvider =
        SplashPresenter_Factory.create(
            MembersInjectors.<SplashPresenter>noOp(),
            contextProvider,
            preferenceFactoryProvider,
            initialManagerProvider,
            accountServiceProvider,
            rxEventBusProvider);
    // The injector holds the presenter provider rather than a presenter, so the presenter is
    // requested each time a SplashActivity is injected.
    this.splashActivityMembersInjector = SplashActivity_MembersInjector.create(splashPresenterProvider);
    this.introActivityMembersInjector = IntroActivity_MembersInjector.create(rxEventBusProvider);
    this.logoutHelperProvider = LogoutHelper_Factory.create(preferenceFactoryProvider, accountServiceProvider);
    // HomeActivity receives the event bus, the preference factory and the logout helper, in the
    // order its injector's create method expects.
    this.homeActivityMembersInjector =
        HomeActivity_MembersInjector.create(rxEventBusProvider, preferenceFactoryProvider, logoutHelperProvider);
    // Uses the same InitialManager and account providers as the splash presenter, so all of them
    // draw on one source.
    this.wXPresenterProvider =
        WXPresenter_Factory.create(
            MembersInjectors.<WXPresenter>noOp(),
            contextProvider,
            rxEventBusProvider,
            accountServiceProvider,
            initialManagerProvider,
            preferenceFactoryProvider);
    this.wXEntryActivityMembersInjector =
        WXEntryActivity_MembersInjector.create(wXPresenterProvider, rxEventBusProvider);
    this.wXBindActivityMembersInjector = WXBindActivity_MembersInjector.create(rxEventBusProvider);
    // RegisterPresenter serves BindNewActivity, and the LoginPresenter below serves
    // BindOldActivity; despite their names, these two wx activities reuse the account presenters.
    this.registerPresenterProvider =
        RegisterPresenter_Factory.create(
            MembersInjectors.<RegisterPresenter>noOp(),
            contextProvider,
            rxEventBusProvider,
            accountServiceProvider,
            preferenceFactoryProvider);
    this.bindNewActivityMembersInjector = BindNewActivity_MembersInjector.create(registerPresenterProvider);
    this.loginPresenterProvider =
        LoginPresenter_Factory.create(
            MembersInjectors.<LoginPresenter>noOp(),
            contextProvider,
            accountServiceProvider,
            initialManagerProvider,
            preferenceFactoryProvider);
    this.bindOldActivityMembersInjector = BindOldActivity_MembersInjector.create(loginPresenterProvider);
    // Needs only the logout helper and event bus, so it depends on the logoutHelperProvider
    // assigned earlier.
    this.bindStartPresenterProvider =
        BindStartPresenter_Factory.create(
            MembersInjectors.<BindStartPresenter>noOp(), logoutHelperProvider, rxEventBusProvider);
    this.bindStartActivityMembersInjector = BindStartActivity_MembersInjector.create(bindStartPresenterProvider);
    // These lines follow the dependency chain WiFiConnect to NetworkManager to WiFiHelper, since
    // each factory receives the provider assigned just above it.
    this.bluetoothHelperProvider = BluetoothHelper_Factory.create(contextProvider);
    this.wiFiConnectProvider = WiFiConnect_Factory.create(contextProvider);
    this.networkManagerProvider = NetworkManager_Factory.create(contextProvider, wiFiConnectProvider);
    this.wiFiHelperProvider = WiFiHelper_Factory.create(contextProvider, networkManagerProvider);
    this.syncBindStateProvider = SyncBindState_Factory.create(systemServiceProvider);
    this.bindRootActivityMembersInjector =
        BindRootActivity_MembersInjector.create(
            bluetoothHelperProvider,
            wiFiHelperProvider,
            syncBindStateProvider,
            rxEventBusProvider,
            preferenceFactoryProvider);
    // Assigned just before DeviceGuidePresenter, its only user in this component.
    this.bindServiceProvider = new Factory<BindService>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public BindService get() {
        return Preconditions.checkNotNull(
            applicationComponent.bindService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.deviceGuidePresenterProvider =
        DeviceGuidePresenter_Factory.create(
            MembersInjectors.<DeviceGuidePresenter>noOp(),
            rxEventBusProvider,
            bindServiceProvider,
            preferenceFactoryProvider);
    // The account, device-changed and app-store-error injectors that follow take only the event
    // bus, so any change to the bus binding affects all three.
    this.deviceGuideActivityMembersInjector = DeviceGuideActivity_MembersInjector.create(deviceGuidePresenterProvider);
    this.accountRootActivityMembersInjector = AccountRootActivity_MembersInjector.create(rxEventBusProvider);
    this.deviceChangedDialogMembersInjector = DeviceChangedDialog_MembersInjector.create(rxEventBusProvider);
    this.appStoreErrorDialogMembersInjector = AppStoreErrorDialog_MembersInjector.create(rxEventBusProvider);
    // Feeds only the auth activity injector below.
    this.pluginHelperProvider = new Factory<PluginHelper>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public PluginHelper get() {
        return Preconditions.checkNotNull(
            applicationComponent.pluginHelper(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.mozikAuthActivityMembersInjector =
        MozikAuthActivity_MembersInjector.create(pluginHelperProvider);
  }

  /**
   * Each inject overload just delegates to the injector prepared in initialize. The members
   * injector decides which fields are set and whether a null activity is rejected.
   */
  @Override
  public void inject(SplashActivity activity) {
    splashActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(IntroActivity activity) {
    introActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(HomeActivity activity) {
    homeActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(WebViewActivity activity) {
    // No injector field exists for WebViewActivity; the no-op injector leaves the activity
    // untouched.
    MembersInjectors.<WebViewActivity>noOp().injectMembers(activity);
  }

  @Override
  public void inject(WXEntryActivity activity) {
    wXEntryActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(WXBindActivity activity) {
    wXBindActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(BindNewActivity activity) {
    bindNewActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(BindOldActivity activity) {
    bindOldActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(BindStartActivity activity) {
    bindStartActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(BindRootActivity activity) {
    bindRootActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(DeviceGuideActivity activity) {
    deviceGuideActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AccountRootActivity activity) {
    accountRootActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(DeviceChangedDialog activity) {
    deviceChangedDialogMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AppStoreErrorDialog activity) {
    appStoreErrorDialogMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MozikAuthActivity authActivity) {
    mozikAuthActivityMembersInjector.injectMembers(authActivity);
  }

  /**
   * Collects the single dependency this component needs; a Builder is obtained only through
   * builder().
   */
  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {}

    public ActivityComponent build() {
      // Fails when build is called, rather than letting the Factory wrappers fail later on a null
      // component.
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(this);
    }

    /**
     * initialize never uses ActivityModule, so the module passed here is null-checked and then
     * dropped.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // A null argument is rejected at once; calling this again replaces the earlier component,
      // and the last one set before build is used.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
