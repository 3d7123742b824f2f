/*
 * Connects the app's fragments, dialogs and a time picker to their dependencies through Dagger
 * Provider and MembersInjector objects. The constructor builds the whole graph once, and each
 * inject(...) method passes the object it is given to the matching injector, which fills that
 * object's injected members. Shared services and helpers such as the event bus, Context,
 * preferences and the remote API services are not created here. Small Factory wrappers fetch them
 * from the ApplicationComponent held by the Builder, and presenters and repositories come from
 * their own factories, wired to those wrappers. initialize must run before initialize2, and inside
 * each of them a provider has to be assigned before any later line passes it on. No provider here
 * is wrapped in a caching scope, so how far instances are shared is decided by the parent
 * component and the factories.
 */
package com.zenlevik.meow.di.component;

import android.content.Context;

import com.qiniu.android.storage.UploadManager;
import com.zenlevik.api.account.AccountService;
import com.zenlevik.api.account.customization.CustomizationService;
import com.zenlevik.api.bind.BindService;
import com.zenlevik.api.display.DisplayService;
import com.zenlevik.api.feedback.FeedbackService;
import com.zenlevik.api.push.PushService;
import com.zenlevik.api.rom.RomService;
import com.zenlevik.api.setting.clock.ClockService;
import com.zenlevik.api.setting.system.SystemService;
import com.zenlevik.api.setting.task.NewTaskService;
import com.zenlevik.api.store.AppStoreService;
import com.zenlevik.api.task.TaskService;
import com.zenlevik.meow.bind.BindPermissionDialog;
import com.zenlevik.meow.bind.ScanWiFi;
import com.zenlevik.meow.bind.ScanWiFi_Factory;
import com.zenlevik.meow.bind.password.PasswordRepository_Factory;
import com.zenlevik.meow.bind.presenter.BindConnectPresenter;
import com.zenlevik.meow.bind.presenter.BindConnectPresenter_Factory;
import com.zenlevik.meow.bind.presenter.BindInputPresenter;
import com.zenlevik.meow.bind.presenter.BindInputPresenter_Factory;
import com.zenlevik.meow.bind.presenter.BindResultPresenter;
import com.zenlevik.meow.bind.presenter.BindResultPresenter_Factory;
import com.zenlevik.meow.bind.view.BindConnectFragment;
import com.zenlevik.meow.bind.view.BindConnectFragment_MembersInjector;
import com.zenlevik.meow.bind.view.BindGuideFragment;
import com.zenlevik.meow.bind.view.BindGuideFragment_MembersInjector;
import com.zenlevik.meow.bind.view.BindInputFragment;
import com.zenlevik.meow.bind.view.BindInputFragment_MembersInjector;
import com.zenlevik.meow.bind.view.BindResultFragment;
import com.zenlevik.meow.bind.view.BindResultFragment_MembersInjector;
import com.zenlevik.meow.common.InitialManager;
import com.zenlevik.meow.common.InitialManager_Factory;
import com.zenlevik.meow.common.LogoutHelper;
import com.zenlevik.meow.common.LogoutHelper_Factory;
import com.zenlevik.meow.common.WeakHandler;
import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.common.utils.PreferenceFactory;
import com.zenlevik.meow.common.utils.UpdateHelper;
import com.zenlevik.meow.common.web.WebViewFragment;
import com.zenlevik.meow.common.web.WebViewFragment_MembersInjector;
import com.zenlevik.meow.db.repository.AlarmRepository_Factory;
import com.zenlevik.meow.db.repository.AppRepository_Factory;
import com.zenlevik.meow.db.repository.AppStoreRepository_Factory;
import com.zenlevik.meow.db.repository.DeviceRepository_Factory;
import com.zenlevik.meow.db.repository.PluginRepository_Factory;
import com.zenlevik.meow.db.repository.ThemeRepository_Factory;
import com.zenlevik.meow.develop.DevelopFragment;
import com.zenlevik.meow.develop.DevelopFragment_MembersInjector;
import com.zenlevik.meow.develop.environment.EnvironmentFragment;
import com.zenlevik.meow.develop.environment.EnvironmentFragment_MembersInjector;
import com.zenlevik.meow.develop.environment.EnvironmentPresenter;
import com.zenlevik.meow.develop.environment.EnvironmentPresenter_Factory;
import com.zenlevik.meow.develop.plugin.ApkListFragment;
import com.zenlevik.meow.develop.plugin.ApkListFragment_MembersInjector;
import com.zenlevik.meow.develop.plugin.InstallPluginFragment;
import com.zenlevik.meow.develop.plugin.InstallPluginFragment_MembersInjector;
import com.zenlevik.meow.develop.pushtest.PushLogger;
import com.zenlevik.meow.develop.pushtest.PushLogger_Factory;
import com.zenlevik.meow.develop.pushtest.PushLogger_MembersInjector;
import com.zenlevik.meow.develop.pushtest.PushTestFragment;
import com.zenlevik.meow.develop.pushtest.PushTestFragment_MembersInjector;
import com.zenlevik.meow.develop.pushtest.PushTestPresenter;
import com.zenlevik.meow.develop.pushtest.PushTestPresenter_Factory;
import com.zenlevik.meow.develop.pushtest.PushTestPresenter_MembersInjector;
import com.zenlevik.meow.develop.web.WebTestFragment;
import com.zenlevik.meow.develop.web.WebTestFragment_MembersInjector;
import com.zenlevik.meow.di.module.FragmentModule;
import com.zenlevik.meow.feedback.FeedbackFragment;
import com.zenlevik.meow.feedback.FeedbackFragment_MembersInjector;
import com.zenlevik.meow.feedback.FeedbackPresenter;
import com.zenlevik.meow.feedback.FeedbackPresenter_Factory;
import com.zenlevik.meow.home.MainFragment;
import com.zenlevik.meow.home.MainFragment_MembersInjector;
import com.zenlevik.meow.home.MainPresenter;
import com.zenlevik.meow.home.MainPresenter_Factory;
import com.zenlevik.meow.login.presenter.LoginPresenter;
import com.zenlevik.meow.login.presenter.LoginPresenter_Factory;
import com.zenlevik.meow.login.presenter.RegisterPresenter;
import com.zenlevik.meow.login.presenter.RegisterPresenter_Factory;
import com.zenlevik.meow.login.presenter.ResetPasswordPresenter;
import com.zenlevik.meow.login.presenter.ResetPasswordPresenter_Factory;
import com.zenlevik.meow.login.presenter.SendVerifyCodePresenter;
import com.zenlevik.meow.login.presenter.SendVerifyCodePresenter_Factory;
import com.zenlevik.meow.login.view.impl.LoginFragment;
import com.zenlevik.meow.login.view.impl.LoginFragment_MembersInjector;
import com.zenlevik.meow.login.view.impl.RegisterFragment;
import com.zenlevik.meow.login.view.impl.RegisterFragment_MembersInjector;
import com.zenlevik.meow.login.view.impl.ResetPasswordFragment;
import com.zenlevik.meow.login.view.impl.ResetPasswordFragment_MembersInjector;
import com.zenlevik.meow.login.view.impl.SendCodeFragment;
import com.zenlevik.meow.login.view.impl.SendCodeFragment_MembersInjector;
import com.zenlevik.meow.plugin.PluginHelper;
import com.zenlevik.meow.profile.customization.ConvertUtil;
import com.zenlevik.meow.profile.customization.ConvertUtil_Factory;
import com.zenlevik.meow.profile.customization.CustomizationFragment;
import com.zenlevik.meow.profile.customization.CustomizationFragment_MembersInjector;
import com.zenlevik.meow.profile.customization.presenter.CustomizationUpdatePresenter;
import com.zenlevik.meow.profile.customization.presenter.CustomizationUpdatePresenter_Factory;
import com.zenlevik.meow.profile.customization.view.FillAgeFragment;
import com.zenlevik.meow.profile.customization.view.FillAgeFragment_MembersInjector;
import com.zenlevik.meow.profile.customization.view.FillChildFragment;
import com.zenlevik.meow.profile.customization.view.FillChildFragment_MembersInjector;
import com.zenlevik.meow.profile.customization.view.FillLocationFragment;
import com.zenlevik.meow.profile.customization.view.FillLocationFragment_MembersInjector;
import com.zenlevik.meow.profile.customization.view.FillPlateNoFragment;
import com.zenlevik.meow.profile.customization.view.FillPlateNoFragment_MembersInjector;
import com.zenlevik.meow.profile.customization.view.FillSexFragment;
import com.zenlevik.meow.profile.customization.view.FillSexFragment_MembersInjector;
import com.zenlevik.meow.profile.presenter.AvatarUploadPresenter;
import com.zenlevik.meow.profile.presenter.AvatarUploadPresenter_Factory;
import com.zenlevik.meow.profile.presenter.DeviceSettingPresenter;
import com.zenlevik.meow.profile.presenter.DeviceSettingPresenter_Factory;
import com.zenlevik.meow.profile.presenter.EditPasswordPresenter;
import com.zenlevik.meow.profile.presenter.EditPasswordPresenter_Factory;
import com.zenlevik.meow.profile.presenter.EditPhonePresenter;
import com.zenlevik.meow.profile.presenter.EditPhonePresenter_Factory;
import com.zenlevik.meow.profile.presenter.ProfileDetailPresenter;
import com.zenlevik.meow.profile.presenter.ProfileDetailPresenter_Factory;
import com.zenlevik.meow.profile.presenter.ProfilePresenter;
import com.zenlevik.meow.profile.presenter.ProfilePresenter_Factory;
import com.zenlevik.meow.profile.presenter.VerifyPwdPresenter;
import com.zenlevik.meow.profile.presenter.VerifyPwdPresenter_Factory;
import com.zenlevik.meow.profile.view.impl.AboutFragment;
import com.zenlevik.meow.profile.view.impl.AboutFragment_MembersInjector;
import com.zenlevik.meow.profile.view.impl.DeviceSettingFragment;
import com.zenlevik.meow.profile.view.impl.DeviceSettingFragment_MembersInjector;
import com.zenlevik.meow.profile.view.impl.EditAvatarFragment;
import com.zenlevik.meow.profile.view.impl.EditAvatarFragment_MembersInjector;
import com.zenlevik.meow.profile.view.impl.EditPasswordFragment;
import com.zenlevik.meow.profile.view.impl.EditPasswordFragment_MembersInjector;
import com.zenlevik.meow.profile.view.impl.EditPhoneFragment;
import com.zenlevik.meow.profile.view.impl.EditPhoneFragment_MembersInjector;
import com.zenlevik.meow.profile.view.impl.PhoneVerifyFragment;
import com.zenlevik.meow.profile.view.impl.PhoneVerifyFragment_MembersInjector;
import com.zenlevik.meow.profile.view.impl.ProfileDetailFragment;
import com.zenlevik.meow.profile.view.impl.ProfileDetailFragment_MembersInjector;
import com.zenlevik.meow.profile.view.impl.ProfileFragment;
import com.zenlevik.meow.profile.view.impl.ProfileFragment_MembersInjector;
import com.zenlevik.meow.profile.view.impl.VerifyPwdFragment;
import com.zenlevik.meow.profile.view.impl.VerifyPwdFragment_MembersInjector;
import com.zenlevik.meow.setting.clock.alarm.presenter.ClockAlarmPresenter;
import com.zenlevik.meow.setting.clock.alarm.presenter.ClockAlarmPresenter_Factory;
import com.zenlevik.meow.setting.clock.alarm.presenter.ClockBroadcastPresenter;
import com.zenlevik.meow.setting.clock.alarm.presenter.ClockBroadcastPresenter_Factory;
import com.zenlevik.meow.setting.clock.alarm.presenter.ClockBroadcastPresenter_MembersInjector;
import com.zenlevik.meow.setting.clock.alarm.presenter.EditAlarmPresenter;
import com.zenlevik.meow.setting.clock.alarm.presenter.EditAlarmPresenter_Factory;
import com.zenlevik.meow.setting.clock.alarm.view.impl.AlarmModeEditFragment;
import com.zenlevik.meow.setting.clock.alarm.view.impl.AlarmModeEditFragment_MembersInjector;
import com.zenlevik.meow.setting.clock.alarm.view.impl.ClockAlarmEditFragment;
import com.zenlevik.meow.setting.clock.alarm.view.impl.ClockAlarmEditFragment_MembersInjector;
import com.zenlevik.meow.setting.clock.alarm.view.impl.ClockAlarmFragment;
import com.zenlevik.meow.setting.clock.alarm.view.impl.ClockAlarmFragment_MembersInjector;
import com.zenlevik.meow.setting.clock.alarm.view.impl.ClockTaskFragment;
import com.zenlevik.meow.setting.clock.alarm.view.impl.ClockTaskFragment_MembersInjector;
import com.zenlevik.meow.setting.clock.presenter.ClockSettingPresenter;
import com.zenlevik.meow.setting.clock.presenter.ClockSettingPresenter_Factory;
import com.zenlevik.meow.setting.clock.skin.presenter.ClockThemePresenter;
import com.zenlevik.meow.setting.clock.skin.presenter.ClockThemePresenter_Factory;
import com.zenlevik.meow.setting.clock.skin.view.impl.ClockThemeFragment;
import com.zenlevik.meow.setting.clock.skin.view.impl.ClockThemeFragment_MembersInjector;
import com.zenlevik.meow.setting.clock.view.impl.ClockSettingFragment;
import com.zenlevik.meow.setting.clock.view.impl.ClockSettingFragment_MembersInjector;
import com.zenlevik.meow.setting.presenter.AppManagerPresenter;
import com.zenlevik.meow.setting.presenter.AppManagerPresenter_Factory;
import com.zenlevik.meow.setting.presenter.SettingPresenter;
import com.zenlevik.meow.setting.presenter.SettingPresenter_Factory;
import com.zenlevik.meow.setting.presenter.SettingPresenter_MembersInjector;
import com.zenlevik.meow.setting.system.presenter.AutoDisplayPresenter;
import com.zenlevik.meow.setting.system.presenter.AutoDisplayPresenter_Factory;
import com.zenlevik.meow.setting.system.presenter.DeviceInfoPresenter;
import com.zenlevik.meow.setting.system.presenter.DeviceInfoPresenter_Factory;
import com.zenlevik.meow.setting.system.presenter.ItemSettingPresenter;
import com.zenlevik.meow.setting.system.presenter.ItemSettingPresenter_Factory;
import com.zenlevik.meow.setting.system.presenter.NightModePresenter;
import com.zenlevik.meow.setting.system.presenter.NightModePresenter_Factory;
import com.zenlevik.meow.setting.system.presenter.ShareDevicePresenter;
import com.zenlevik.meow.setting.system.presenter.ShareDevicePresenter_Factory;
import com.zenlevik.meow.setting.system.presenter.ShareDevicePresenter_MembersInjector;
import com.zenlevik.meow.setting.system.presenter.SharePhoneInputPresenter;
import com.zenlevik.meow.setting.system.presenter.SharePhoneInputPresenter_Factory;
import com.zenlevik.meow.setting.system.presenter.ShareUserInfoPresenter;
import com.zenlevik.meow.setting.system.presenter.ShareUserInfoPresenter_Factory;
import com.zenlevik.meow.setting.system.presenter.SystemSettingPresenter;
import com.zenlevik.meow.setting.system.presenter.SystemSettingPresenter_Factory;
import com.zenlevik.meow.setting.system.presenter.TimingPausePresenter;
import com.zenlevik.meow.setting.system.presenter.TimingPausePresenter_Factory;
import com.zenlevik.meow.setting.system.view.impl.AutoDisplayFragment;
import com.zenlevik.meow.setting.system.view.impl.AutoDisplayFragment_MembersInjector;
import com.zenlevik.meow.setting.system.view.impl.DeviceInfoFragment;
import com.zenlevik.meow.setting.system.view.impl.DeviceInfoFragment_MembersInjector;
import com.zenlevik.meow.setting.system.view.impl.NightModeFragment;
import com.zenlevik.meow.setting.system.view.impl.NightModeFragment_MembersInjector;
import com.zenlevik.meow.setting.system.view.impl.NightModeTimePicker;
import com.zenlevik.meow.setting.system.view.impl.NightModeTimePicker_MembersInjector;
import com.zenlevik.meow.setting.system.view.impl.ScreenSaverFragment;
import com.zenlevik.meow.setting.system.view.impl.ScreenSaverFragment_MembersInjector;
import com.zenlevik.meow.setting.system.view.impl.ShareDeviceFragment;
import com.zenlevik.meow.setting.system.view.impl.ShareDeviceFragment_MembersInjector;
import com.zenlevik.meow.setting.system.view.impl.SharePhoneInputFragment;
import com.zenlevik.meow.setting.system.view.impl.SharePhoneInputFragment_MembersInjector;
import com.zenlevik.meow.setting.system.view.impl.ShareUserInfoFragment;
import com.zenlevik.meow.setting.system.view.impl.ShareUserInfoFragment_MembersInjector;
import com.zenlevik.meow.setting.system.view.impl.SystemLightFragment;
import com.zenlevik.meow.setting.system.view.impl.SystemLightFragment_MembersInjector;
import com.zenlevik.meow.setting.system.view.impl.SystemSettingFragment;
import com.zenlevik.meow.setting.system.view.impl.SystemSettingFragment_MembersInjector;
import com.zenlevik.meow.setting.system.view.impl.SystemSoundFragment;
import com.zenlevik.meow.setting.system.view.impl.SystemSoundFragment_MembersInjector;
import com.zenlevik.meow.setting.system.view.impl.TimingPauseFragment;
import com.zenlevik.meow.setting.system.view.impl.TimingPauseFragment_MembersInjector;
import com.zenlevik.meow.setting.task.DefConfig;
import com.zenlevik.meow.setting.task.presenter.AutoTaskPresenter;
import com.zenlevik.meow.setting.task.presenter.AutoTaskPresenter_Factory;
import com.zenlevik.meow.setting.task.presenter.AutoTaskPresenter_MembersInjector;
import com.zenlevik.meow.setting.task.presenter.CreateTaskPresenter;
import com.zenlevik.meow.setting.task.presenter.CreateTaskPresenter_Factory;
import com.zenlevik.meow.setting.task.presenter.CreateTaskPresenter_MembersInjector;
import com.zenlevik.meow.setting.task.presenter.TaskOptionsPresenter;
import com.zenlevik.meow.setting.task.presenter.TaskOptionsPresenter_Factory;
import com.zenlevik.meow.setting.task.presenter.TaskOptionsPresenter_MembersInjector;
import com.zenlevik.meow.setting.task.presenter.TaskTemplatePresenter;
import com.zenlevik.meow.setting.task.presenter.TaskTemplatePresenter_Factory;
import com.zenlevik.meow.setting.task.presenter.TaskTemplatePresenter_MembersInjector;
import com.zenlevik.meow.setting.task.view.impl.AutoTaskFragment;
import com.zenlevik.meow.setting.task.view.impl.AutoTaskFragment_MembersInjector;
import com.zenlevik.meow.setting.task.view.impl.CreateTaskFragment;
import com.zenlevik.meow.setting.task.view.impl.CreateTaskFragment_MembersInjector;
import com.zenlevik.meow.setting.task.view.impl.TaskDurationFragment;
import com.zenlevik.meow.setting.task.view.impl.TaskDurationFragment_MembersInjector;
import com.zenlevik.meow.setting.task.view.impl.TaskOptionsFragment;
import com.zenlevik.meow.setting.task.view.impl.TaskOptionsFragment_MembersInjector;
import com.zenlevik.meow.setting.task.view.impl.TaskRepeatFragment;
import com.zenlevik.meow.setting.task.view.impl.TaskRepeatFragment_MembersInjector;
import com.zenlevik.meow.setting.task.view.impl.TaskTemplateFragment;
import com.zenlevik.meow.setting.task.view.impl.TaskTemplateFragment_MembersInjector;
import com.zenlevik.meow.setting.view.impl.AppManagerFragment;
import com.zenlevik.meow.setting.view.impl.AppManagerFragment_MembersInjector;
import com.zenlevik.meow.setting.view.impl.SettingFragment;
import com.zenlevik.meow.setting.view.impl.SettingFragment_MembersInjector;
import com.zenlevik.meow.store.AppStoreHelper;
import com.zenlevik.meow.store.presenter.AddCommentPresenter;
import com.zenlevik.meow.store.presenter.AddCommentPresenter_Factory;
import com.zenlevik.meow.store.presenter.AppDetailPresenter;
import com.zenlevik.meow.store.presenter.AppDetailPresenter_Factory;
import com.zenlevik.meow.store.presenter.StoreAppsPresenter;
import com.zenlevik.meow.store.presenter.StoreAppsPresenter_Factory;
import com.zenlevik.meow.store.presenter.StoreMainPresenter;
import com.zenlevik.meow.store.presenter.StoreMainPresenter_Factory;
import com.zenlevik.meow.store.view.impl.AddCommentFragment;
import com.zenlevik.meow.store.view.impl.AddCommentFragment_MembersInjector;
import com.zenlevik.meow.store.view.impl.AppDetailFragment;
import com.zenlevik.meow.store.view.impl.AppDetailFragment_MembersInjector;
import com.zenlevik.meow.store.view.impl.StoreAppsFragment;
import com.zenlevik.meow.store.view.impl.StoreAppsFragment_MembersInjector;
import com.zenlevik.meow.store.view.impl.StoreFragment;
import com.zenlevik.meow.store.view.impl.StoreFragment_MembersInjector;
import com.zenlevik.meow.store.view.impl.StoreMainFragment;
import com.zenlevik.meow.store.view.impl.StoreMainFragment_MembersInjector;
import com.zenlevik.meow.widget.CommonAlertDialog;
import com.zenlevik.meow.widget.CommonInputDialog;
import com.zenlevik.meow.widget.CommonNotifyDialog;
import com.zenlevik.meow.widget.VolumeEditDialog;
import com.zenlevik.meow.widget.VolumeEditDialog_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Every field is assigned once, from the constructor through initialize and initialize2, and the
 * inject methods only read them afterwards. Because the constructor is private, a component can
 * only be obtained fully wired through Builder.build().
 */
public final class DaggerFragmentComponent implements FragmentComponent {
    /**
     * Each get() asks the parent for AccountService. The logout helper and the login, register,
     * verify-code, reset-password, verify-password, password, phone, avatar and profile-detail
     * presenters are all wired to this one provider.
     */
    private Provider<AccountService> accountServiceProvider;
    private Provider<AddCommentPresenter> addCommentPresenterProvider;
    private MembersInjector<AddCommentFragment> addCommentFragmentMembersInjector;
    private MembersInjector<AboutFragment> aboutFragmentMembersInjector;
    private MembersInjector<WebViewFragment> webViewFragmentMembersInjector;
    private Provider<AppDetailPresenter> appDetailPresenterProvider;
    private MembersInjector<AppDetailFragment> appDetailFragmentMembersInjector;
    private Provider<AppManagerPresenter> appManagerPresenterProvider;
    private MembersInjector<AppManagerFragment> appManagerFragmentMembersInjector;
    private Provider<AutoDisplayPresenter> autoDisplayPresenterProvider;
    private MembersInjector<AutoDisplayFragment> autoDisplayFragmentMembersInjector;
    /**
     * Backed by the parent's context() method. Many presenter factories and several presenter
     * injectors take it, as do the PushLogger, ScanWiFi and ConvertUtil wiring.
     */
    private Provider<Context> contextProvider;
    /**
     * Backed by the parent's preferenceFactory(). Besides presenters and fragments, it is handed
     * to the ThemeRepository and AlarmRepository factories in initialize2, so it must already be
     * assigned when initialize2 runs.
     */
    private Provider<PreferenceFactory> preferenceFactoryProvider;
    private MembersInjector<ProfileFragment> profileFragmentMembersInjector;
    private Provider<ProfilePresenter> profilePresenterProvider;
    private Provider<SystemService> systemServiceProvider;
    /**
     * Backed by the parent's rxEventBus(). It is assigned first in initialize because most
     * fragment injectors below, and many presenter factories, take it as an argument.
     */
    private Provider<RxEventBus> rxEventBusProvider;
    private Provider<UpdateHelper> updateHelperProvider;
    private MembersInjector<SettingFragment> settingFragmentMembersInjector;
    private Provider<SettingPresenter> settingPresenterProvider;
    /**
     * Used because SettingPresenter also has injected fields: after the presenter is built, the
     * update helper and app store helper are set on it through this injector, on top of the
     * constructor arguments its factory supplies.
     */
    private MembersInjector<SettingPresenter> settingPresenterMembersInjector;
    private Provider<AppStoreHelper> appStoreHelperProvider;
    private Provider<PushService> pushServiceProvider;
    private Provider<PluginHelper> pluginHelperProvider;
    private Provider<AppStoreService> appStoreServiceProvider;
    private Provider<StoreAppsPresenter> storeAppsPresenterProvider;
    private MembersInjector<StoreAppsFragment> storeAppsFragmentMembersInjector;
    private Provider<StoreMainPresenter> storeMainPresenterProvider;
    private MembersInjector<StoreMainFragment> storeMainFragmentMembersInjector;
    private MembersInjector<StoreFragment> storeFragmentMembersInjector;
    private Provider<BindConnectPresenter> bindConnectPresenterProvider;
    private MembersInjector<BindConnectFragment> bindConnectFragmentMembersInjector;
    private Provider<BindInputPresenter> bindInputPresenterProvider;
    private MembersInjector<BindInputFragment> bindInputFragmentMembersInjector;
    private MembersInjector<BindGuideFragment> bindGuideFragmentMembersInjector;
    /**
     * One provider serves both BindConnectFragment and BindInputFragment. The component itself
     * caches nothing, so whether they share one ScanWiFi instance depends on ScanWiFi_Factory.
     */
    private Provider<ScanWiFi> scanWiFiProvider;
    private MembersInjector<BindResultFragment> bindResultFragmentMembersInjector;
    private Provider<BindResultPresenter> bindResultPresenterProvider;
    private Provider<LoginPresenter> loginPresenterProvider;
    private MembersInjector<LoginFragment> loginFragmentMembersInjector;
    private Provider<RegisterPresenter> registerPresenterProvider;
    private MembersInjector<RegisterFragment> registerFragmentMembersInjector;
    private Provider<SendVerifyCodePresenter> sendVerifyCodePresenterProvider;
    private MembersInjector<SendCodeFragment> sendCodeFragmentMembersInjector;
    private Provider<ResetPasswordPresenter> resetPasswordPresenterProvider;
    private MembersInjector<ResetPasswordFragment> resetPasswordFragmentMembersInjector;
    private Provider<DisplayService> displayServiceProvider;
    private Provider<SystemSettingPresenter> systemSettingPresenterProvider;
    private MembersInjector<SystemSettingFragment> systemSettingFragmentMembersInjector;
    private Provider<ItemSettingPresenter> itemSettingPresenterProvider;
    private MembersInjector<SystemSoundFragment> systemSoundFragmentMembersInjector;
    private Provider<BindService> bindServiceProvider;
    private Provider<RomService> romServiceProvider;
    private Provider<DeviceInfoPresenter> deviceInfoPresenterProvider;
    private MembersInjector<DeviceInfoFragment> deviceInfoFragmentMembersInjector;
    private MembersInjector<SystemLightFragment> systemLightFragmentMembersInjector;
    /**
     * Shared by three injectors: NightModeFragment, NightModeTimePicker and ScreenSaverFragment
     * all get their presenter from this provider.
     */
    private Provider<NightModePresenter> nightModePresenterProvider;
    private MembersInjector<NightModeFragment> nightModeFragmentMembersInjector;
    private MembersInjector<NightModeTimePicker> nightModeTimePickerMembersInjector;
    private MembersInjector<ScreenSaverFragment> screenSaverFragmentMembersInjector;
    private Provider<TimingPausePresenter> timingPausePresenterProvider;
    private MembersInjector<TimingPauseFragment> timingPauseFragmentMembersInjector;
    private Provider<LogoutHelper> logoutHelperProvider;
    private Provider<ProfileDetailPresenter> profileDetailPresenterProvider;
    private MembersInjector<ProfileDetailFragment> profileDetailFragmentMembersInjector;
    private Provider<UploadManager> uploadManagerProvider;
    private Provider<AvatarUploadPresenter> avatarUploadPresenterProvider;
    private MembersInjector<EditAvatarFragment> editAvatarFragmentMembersInjector;
    private Provider<EditPasswordPresenter> editPasswordPresenterProvider;
    private MembersInjector<EditPasswordFragment> editPasswordFragmentMembersInjector;
    private MembersInjector<PhoneVerifyFragment> phoneVerifyFragmentMembersInjector;
    private Provider<EditPhonePresenter> editPhonePresenterProvider;
    private MembersInjector<EditPhoneFragment> editPhoneFragmentMembersInjector;
    private MembersInjector<DevelopFragment> developFragmentMembersInjector;
    private Provider<EnvironmentPresenter> environmentPresenterProvider;
    private MembersInjector<EnvironmentFragment> environmentFragmentMembersInjector;
    private MembersInjector<ApkListFragment> apkListFragmentMembersInjector;
    private MembersInjector<InstallPluginFragment> installPluginFragmentMembersInjector;
    private MembersInjector<VolumeEditDialog> volumeEditDialogMembersInjector;
    private Provider<VerifyPwdPresenter> verifyPwdPresenterProvider;
    private MembersInjector<VerifyPwdFragment> verifyPwdFragmentMembersInjector;
    private MembersInjector<ShareDevicePresenter> shareDevicePresenterMembersInjector;
    private Provider<ShareDevicePresenter> shareDevicePresenterProvider;
    private MembersInjector<ShareDeviceFragment> shareDeviceFragmentMembersInjector;
    private Provider<SharePhoneInputPresenter> sharePhoneInputPresenterProvider;
    private MembersInjector<SharePhoneInputFragment> sharePhoneInputFragmentMembersInjector;
    private Provider<ShareUserInfoPresenter> shareUserInfoPresenterProvider;
    private MembersInjector<ShareUserInfoFragment> shareUserInfoFragmentMembersInjector;
    private MembersInjector<PushLogger> pushLoggerMembersInjector;
    private Provider<PushLogger> pushLoggerProvider;
    private MembersInjector<PushTestPresenter> pushTestPresenterMembersInjector;
    private Provider<PushTestPresenter> pushTestPresenterProvider;
    private MembersInjector<PushTestFragment> pushTestFragmentMembersInjector;
    /**
     * Backed by the parent's taskSrevice() method and typed NewTaskService. It is a separate
     * provider from taskServiceProvider, which supplies TaskService, and it feeds the auto-task
     * and create-task presenters.
     */
    private Provider<NewTaskService> taskSreviceProvider;
    private MembersInjector<WebTestFragment> webTestFragmentMembersInjector;
    private MembersInjector<AutoTaskPresenter> autoTaskPresenterMembersInjector;
    private Provider<AutoTaskPresenter> autoTaskPresenterProvider;
    /**
     * Backed by the parent's defConfig(). It is used only in initialize2, by the task presenter
     * injectors and the auto-task, task-template and create-task fragment injectors.
     */
    private Provider<DefConfig> defConfigProvider;
    private MembersInjector<AutoTaskFragment> autoTaskFragmentMembersInjector;
    private MembersInjector<TaskTemplatePresenter> taskTemplatePresenterMembersInjector;
    private Provider<TaskTemplatePresenter> taskTemplatePresenterProvider;
    private MembersInjector<TaskTemplateFragment> taskTemplateFragmentMembersInjector;
    private MembersInjector<CreateTaskPresenter> createTaskPresenterMembersInjector;
    private Provider<CreateTaskPresenter> createTaskPresenterProvider;
    private MembersInjector<CreateTaskFragment> createTaskFragmentMembersInjector;
    private MembersInjector<TaskRepeatFragment> taskRepeatFragmentMembersInjector;
    private MembersInjector<TaskDurationFragment> taskDurationFragmentMembersInjector;
    private MembersInjector<TaskOptionsPresenter> taskOptionsPresenterMembersInjector;
    private Provider<TaskOptionsPresenter> taskOptionsPresenterProvider;
    private MembersInjector<TaskOptionsFragment> taskOptionsFragmentMembersInjector;
    private Provider<DeviceSettingPresenter> deviceSettingPresenterProvider;
    private MembersInjector<DeviceSettingFragment> deviceSettingFragmentMembersInjector;
    private MembersInjector<MainFragment> mainFragmentMembersInjector;
    private Provider<MainPresenter> mainPresenterProvider;
    /**
     * Built from its own factory, not fetched from the parent. The system-setting, profile-detail,
     * bind-result, login and device-setting presenters take it, so it is assigned in initialize
     * before the first of those factories.
     */
    private Provider<InitialManager> initialManagerProvider;
    private Provider<CustomizationService> customizationServiceProvider;
    /**
     * Shared by the customization screen and all five Fill*Fragment injectors, so a change to how
     * this presenter is built affects all six screens.
     */
    private Provider<CustomizationUpdatePresenter> customizationUpdatePresenterProvider;
    private MembersInjector<FillLocationFragment> fillLocationFragmentMembersInjector;
    private MembersInjector<FillChildFragment> fillChildFragmentMembersInjector;
    private MembersInjector<FillPlateNoFragment> fillPlateNoFragmentMembersInjector;
    private MembersInjector<FillSexFragment> fillSexFragmentMembersInjector;
    private MembersInjector<FillAgeFragment> fillAgeFragmentMembersInjector;
    private Provider<ConvertUtil> convertUtilProvider;
    private MembersInjector<CustomizationFragment> customizationFragmentMembersInjector;
    /**
     * Read only by the AddCommentFragment injector. It is fetched from the parent like the other
     * service providers.
     */
    private Provider<WeakHandler> weakHandlerProvider;
    /**
     * Feeds four presenter factories: clock setting, clock theme, clock alarm and edit alarm.
     */
    private Provider<ClockService> clockServiceProvider;
    private Provider<ClockSettingPresenter> clockSettingPresenterProvider;
    private MembersInjector<ClockSettingFragment> clockSettingFragmentMembersInjector;
    private Provider<ClockThemePresenter> clockThemePresenterProvider;
    private MembersInjector<ClockThemeFragment> clockThemeFragmentMembersInjector;
    private Provider<ClockAlarmPresenter> clockAlarmPresenterProvider;
    private MembersInjector<ClockAlarmFragment> clockAlarmFragmentMembersInjector;
    private Provider<EditAlarmPresenter> editAlarmPresenterProvider;
    private MembersInjector<ClockAlarmEditFragment> clockAlarmEditFragmentMembersInjector;
    private MembersInjector<AlarmModeEditFragment> alarmModeEditFragmentMembersInjector;
    /**
     * Backed by the parent's taskService(). Only the ClockBroadcastPresenter injector reads it,
     * and it is unrelated to taskSreviceProvider.
     */
    private Provider<TaskService> taskServiceProvider;
    private MembersInjector<ClockBroadcastPresenter> clockBroadcastPresenterMembersInjector;
    private Provider<ClockBroadcastPresenter> clockBroadcastPresenterProvider;
    private MembersInjector<ClockTaskFragment> clockTaskFragmentMembersInjector;
    private Provider<FeedbackService> feedbackServiceProvider;
    private Provider<FeedbackPresenter> feedbackPresenterProvider;
    private MembersInjector<FeedbackFragment> feedbackFragmentMembersInjector;

    /**
     * The builder is the only source of the parent component. Both initialize methods read
     * builder.applicationComponent, which build() has already checked for null.
     */
    private DaggerFragmentComponent(Builder builder) {
        // This only runs when the JVM has assertions enabled. In practice the null case cannot
        // happen, because build() always passes itself.
        assert builder != null;
        // initialize must come first. initialize2 passes along providers that initialize assigns,
        // such as rxEventBusProvider, contextProvider, preferenceFactoryProvider,
        // initialManagerProvider and taskSreviceProvider, and with the calls swapped those fields
        // would still be null when handed to the factories.
        initialize(builder);
        initialize2(builder);
    }

    /**
     * Each call returns a new, empty Builder. Set the parent with applicationComponent(...) before
     * calling build().
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assigns the first half of the graph in dependency order. Each create(...) call receives the
     * current value of the fields it is given, so a field passed before its own assignment line
     * would be passed as null.
     */
    private void initialize(final Builder builder) {
        // This is the pattern for every parent-backed provider here: an anonymous Factory whose
        // get() calls the parent's accessor each time. No result is stored, so the parent decides
        // whether a single shared event bus is returned.
        this.rxEventBusProvider =
                new Factory<RxEventBus>() {
                    // The field initializer copies builder.applicationComponent when the Factory
                    // is instantiated, which happens during the constructor. Changing the builder
                    // after build() therefore has no effect on this component.
                    private final ApplicationComponent applicationComponent =
                            builder.applicationComponent;

                    @Override
                    public RxEventBus get() {
                        // Preconditions.checkNotNull throws NullPointerException with this message
                        // if the parent returns null. A null bus therefore fails at lookup time
                        // and is never stored in a fragment.
                        return Preconditions.checkNotNull(
                                applicationComponent.rxEventBus(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // MembersInjectors.noOp() means MainPresenter gets no field injection after it is built;
        // the event bus reaches it through the factory's constructor argument.
        this.mainPresenterProvider =
                MainPresenter_Factory.create(
                        MembersInjectors.noOp(), rxEventBusProvider);
        // MainFragment is given the event bus and a MainPresenter. The argument order must match
        // the create signature, and because each Provider is generically typed, a swapped pair of
        // different types fails to compile.
        this.mainFragmentMembersInjector =
                MainFragment_MembersInjector.create(rxEventBusProvider, mainPresenterProvider);
        // Backed by the parent's updateHelper(). The same provider feeds the SettingPresenter
        // injector and the profile presenter.
        this.updateHelperProvider =
                new Factory<UpdateHelper>() {
                    private final ApplicationComponent applicationComponent =
                            builder.applicationComponent;

                    @Override
                    public UpdateHelper get() {
                        return Preconditions.checkNotNull(
                                applicationComponent.updateHelper(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // Backed by the parent's appStoreHelper(). The setting, store, app-detail and app-manager
        // wiring use it.
        this.appStoreHelperProvider =
                new Factory<AppStoreHelper>() {
                    private final ApplicationComponent applicationComponent =
                            builder.applicationComponent;

                    @Override
                    public AppStoreHelper get() {
                        return Preconditions.checkNotNull(
                                applicationComponent.appStoreHelper(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.settingPresenterMembersInjector =
                SettingPresenter_MembersInjector.create(updateHelperProvider, appStoreHelperProvider);
        this.contextProvider =
                new Factory<Context>() {
                    private final ApplicationComponent applicationComponent =
                            builder.applicationComponent;

                    @Override
                    public Context get() {
                        return Preconditions.checkNotNull(
                                applicationComponent.context(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.pushServiceProvider =
                new Factory<PushService>() {
                    private final ApplicationComponent applicationComponent =
                            builder.applicationComponent;

                    @Override
                    public PushService get() {
                        return Preconditions.checkNotNull(
                                applicationComponent.pushService(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.preferenceFactoryProvider =
                new Factory<PreferenceFactory>() {
                    private final ApplicationComponent applicationComponent =
                            builder.applicationComponent;

                    @Override
                    public PreferenceFactory get() {
                        return Preconditions.checkNotNull(
                                applicationComponent.preferenceFactory(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.pluginHelperProvider =
                new Factory<PluginHelper>() {
                    private final ApplicationComponent applicationComponent =
                            builder.applicationComponent;

                    @Override
                    public PluginHelper get() {
                        return Preconditions.checkNotNull(
                                applicationComponent.pluginHelper(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // SettingPresenter gets both constructor arguments and, through
        // settingPresenterMembersInjector, injected fields. The three repository factories are
        // created inline at this call rather than stored in fields; the other repository uses
        // below do the same.
        this.settingPresenterProvider =
                SettingPresenter_Factory.create(
                        settingPresenterMembersInjector,
                        contextProvider,
                        rxEventBusProvider,
                        pushServiceProvider,
                        AppRepository_Factory.create(),
                        PluginRepository_Factory.create(),
                        DeviceRepository_Factory.create(),
                        preferenceFactoryProvider,
                        pluginHelperProvider);
        // SettingFragment receives the app store helper directly as well as through its presenter.
        // Both go through the same provider, which returns whatever the parent returns.
        this.settingFragmentMembersInjector =
                SettingFragment_MembersInjector.create(
                        rxEventBusProvider, settingPresenterProvider, appStoreHelperProvider);
        // StoreFragment needs only the event bus; no presenter is wired for it.
        this.storeFragmentMembersInjector =
                StoreFragment_MembersInjector.create(rxEventBusProvider);
        // Backed by the parent's appStoreService(). The store main, store apps, app detail and
        // add-comment presenters use it.
        this.appStoreServiceProvider =
                new Factory<AppStoreService>() {
                    private final ApplicationComponent applicationComponent =
                            builder.applicationComponent;

                    @Override
                    public AppStoreService get() {
                        return Preconditions.checkNotNull(
                                applicationComponent.appStoreService(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // A noOp injector again; all four dependencies arrive as constructor arguments.
        this.storeMainPresenterProvider =
                StoreMainPresenter_Factory.create(
                        MembersInjectors.noOp(),
                        rxEventBusProvider,
                        appStoreHelperProvider,
                        appStoreServiceProvider);
        this.storeMainFragmentMembersInjector =
                StoreMainFragment_MembersInjector.create(rxEventBusProvider, storeMainPresenterProvider);
        // Unlike the store main presenter, this one also takes an app store repository, created
        // inline from AppStoreRepository_Factory.
        this.storeAppsPresenterProvider =
                StoreAppsPresenter_Factory.create(
                        MembersInjectors.noOp(),
                        rxEventBusProvider,
                        appStoreHelperProvider,
                        appStoreServiceProvider,
                        AppStoreRepository_Factory.create());
        this.storeAppsFragmentMembersInjector =
                StoreAppsFragment_MembersInjector.create(
                        rxEventBusProvider, storeAppsPresenterProvider);
        // Backed by the parent's systemService(). Many settings presenters and InitialManager call
        // into it.
        this.systemServiceProvider =
                new Factory<SystemService>() {
                    private final ApplicationComponent applicationComponent =
                            builder.applicationComponent;

                    @Override
                    public SystemService get() {
                        return Preconditions.checkNotNull(
                                applicationComponent.systemService(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // The profile presenter combines Context, preferences, system service, update helper and
        // event bus. All of these providers are assigned above, which this line requires.
        this.profilePresenterProvider =
                ProfilePresenter_Factory.create(
                        MembersInjectors.noOp(),
                        contextProvider,
                        preferenceFactoryProvider,
                        systemServiceProvider,
                        updateHelperProvider,
                        rxEventBusProvider);
        // ProfileFragment gets preferences directly as well as through its presenter.
        this.profileFragmentMembersInjector =
                ProfileFragment_MembersInjector.create(
                        rxEventBusProvider, preferenceFactoryProvider, profilePresenterProvider);
        this.bindServiceProvider =
                new Factory<BindService>() {
                    private final ApplicationComponent applicationComponent =
                            builder.applicationComponent;

                    @Override
                    public BindService get() {
                        return Preconditions.checkNotNull(
                                applicationComponent.bindService(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.displayServiceProvider =
                new Factory<DisplayService>() {
                    private final ApplicationComponent applicationComponent =
                            builder.applicationComponent;

                    @Override
                    public DisplayService get() {
                        return Preconditions.checkNotNull(
                                applicationComponent.displayService(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.customizationServiceProvider =
                new Factory<CustomizationService>() {
                    private final ApplicationComponent applicationComponent =
                            builder.applicationComponent;

                    @Override
                    public CustomizationService get() {
                        return Preconditions.checkNotNull(
                                applicationComponent.customizationService(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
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
        this.systemSettingPresenterProvider =
                SystemSettingPresenter_Factory.create(
                        MembersInjectors.noOp(),
                        contextProvider,
                        rxEventBusProvider,
                        preferenceFactoryProvider,
                        DeviceRepository_Factory.create(),
                        AppStoreRepository_Factory.create(),
                        bindServiceProvider,
                        systemServiceProvider,
                        initialManagerProvider);
        this.systemSettingFragmentMembersInjector =
                SystemSettingFragment_MembersInjector.create(
                        rxEventBusProvider, systemSettingPresenterProvider);
        this.itemSettingPresenterProvider =
                ItemSettingPresenter_Factory.create(
                        MembersInjectors.noOp(),
                        systemServiceProvider,
                        preferenceFactoryProvider);
        this.systemSoundFragmentMembersInjector =
                SystemSoundFragment_MembersInjector.create(rxEventBusProvider, itemSettingPresenterProvider);
        // Backed by the parent's romService(); only the device info presenter uses it.
        this.romServiceProvider =
                new Factory<RomService>() {
                    private final ApplicationComponent applicationComponent =
                            builder.applicationComponent;

                    @Override
                    public RomService get() {
                        return Preconditions.checkNotNull(
                                applicationComponent.romService(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // The device info presenter reads from both the ROM and bind services.
        this.deviceInfoPresenterProvider =
                DeviceInfoPresenter_Factory.create(
                        MembersInjectors.noOp(),
                        rxEventBusProvider,
                        romServiceProvider,
                        bindServiceProvider,
                        preferenceFactoryProvider);
        // The inject method that uses this injector names its parameter systemUpdateFragment, but
        // it is typed DeviceInfoFragment and goes through this injector.
        this.deviceInfoFragmentMembersInjector =
                DeviceInfoFragment_MembersInjector.create(rxEventBusProvider, deviceInfoPresenterProvider);
        // Reuses itemSettingPresenterProvider instead of building a separate presenter provider
        // for the light screen.
        this.systemLightFragmentMembersInjector =
                SystemLightFragment_MembersInjector.create(rxEventBusProvider, itemSettingPresenterProvider);
        // Built once here and then passed to three injectors: the night mode fragment, its time
        // picker and the screen saver fragment.
        this.nightModePresenterProvider =
                NightModePresenter_Factory.create(
                        MembersInjectors.noOp(),
                        preferenceFactoryProvider,
                        systemServiceProvider);
        this.nightModeFragmentMembersInjector =
                NightModeFragment_MembersInjector.create(rxEventBusProvider, nightModePresenterProvider);
        // The arguments come in the order presenter, then bus, the reverse of most fragment
        // injectors here. This follows NightModeTimePicker_MembersInjector's create signature.
        this.nightModeTimePickerMembersInjector =
                NightModeTimePicker_MembersInjector.create(nightModePresenterProvider, rxEventBusProvider);
        // Backed by the display service together with preferences.
        this.autoDisplayPresenterProvider =
                AutoDisplayPresenter_Factory.create(
                        MembersInjectors.noOp(),
                        displayServiceProvider,
                        preferenceFactoryProvider);
        this.autoDisplayFragmentMembersInjector =
                AutoDisplayFragment_MembersInjector.create(rxEventBusProvider, autoDisplayPresenterProvider);
        // The screen saver screen is wired to the night mode presenter, not to a presenter of its
        // own.
        this.screenSaverFragmentMembersInjector =
                ScreenSaverFragment_MembersInjector.create(rxEventBusProvider, nightModePresenterProvider);
        // Takes the system service and preferences through its constructor, and nothing by field
        // injection.
        this.timingPausePresenterProvider =
                TimingPausePresenter_Factory.create(
                        MembersInjectors.noOp(),
                        systemServiceProvider,
                        preferenceFactoryProvider);
        this.timingPauseFragmentMembersInjector =
                TimingPauseFragment_MembersInjector.create(rxEventBusProvider, timingPausePresenterProvider);
        this.accountServiceProvider =
                new Factory<AccountService>() {
                    private final ApplicationComponent applicationComponent =
                            builder.applicationComponent;

                    @Override
                    public AccountService get() {
                        return Preconditions.checkNotNull(
                                applicationComponent.accountService(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // LogoutHelper is built from preferences and the account service. Both the profile detail
        // and environment presenters take it, so it sits above both.
        this.logoutHelperProvider =
                LogoutHelper_Factory.create(
                        preferenceFactoryProvider, accountServiceProvider);
        // This presenter has the largest set of dependencies in initialize, including LogoutHelper
        // and InitialManager. Every provider it takes must already be assigned by this point.
        this.profileDetailPresenterProvider =
                ProfileDetailPresenter_Factory.create(
                        MembersInjectors.noOp(),
                        contextProvider,
                        rxEventBusProvider,
                        preferenceFactoryProvider,
                        accountServiceProvider,
                        logoutHelperProvider,
                        systemServiceProvider,
                        initialManagerProvider,
                        DeviceRepository_Factory.create());
        this.profileDetailFragmentMembersInjector =
                ProfileDetailFragment_MembersInjector.create(
                        rxEventBusProvider, profileDetailPresenterProvider, preferenceFactoryProvider);
        // Backed by the parent's uploadManager(); only the avatar upload presenter uses it.
        this.uploadManagerProvider =
                new Factory<UploadManager>() {
                    private final ApplicationComponent applicationComponent =
                            builder.applicationComponent;

                    @Override
                    public UploadManager get() {
                        return Preconditions.checkNotNull(
                                applicationComponent.uploadManager(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // Avatar upload needs Context, the upload manager and the account service, all passed as
        // constructor arguments.
        this.avatarUploadPresenterProvider =
                AvatarUploadPresenter_Factory.create(
                        MembersInjectors.noOp(),
                        contextProvider,
                        uploadManagerProvider,
                        accountServiceProvider);
        // The arguments come in the order presenter, preferences, bus, which differs from the
        // usual bus-first order because it follows this injector's create signature.
        this.editAvatarFragmentMembersInjector =
                EditAvatarFragment_MembersInjector.create(
                        avatarUploadPresenterProvider, preferenceFactoryProvider, rxEventBusProvider);
        this.editPasswordPresenterProvider =
                EditPasswordPresenter_Factory.create(
                        MembersInjectors.noOp(),
                        contextProvider,
                        accountServiceProvider);
        this.editPasswordFragmentMembersInjector =
                EditPasswordFragment_MembersInjector.create(
                        rxEventBusProvider, editPasswordPresenterProvider);
        // PhoneVerifyFragment has no presenter; it gets only the bus and preferences.
        this.phoneVerifyFragmentMembersInjector =
                PhoneVerifyFragment_MembersInjector.create(
                        rxEventBusProvider, preferenceFactoryProvider);
        this.editPhonePresenterProvider =
                EditPhonePresenter_Factory.create(
                        MembersInjectors.noOp(),
                        contextProvider,
                        accountServiceProvider,
                        preferenceFactoryProvider);
        this.editPhoneFragmentMembersInjector =
                EditPhoneFragment_MembersInjector.create(
                        rxEventBusProvider, preferenceFactoryProvider, editPhonePresenterProvider);
        // The developer menu fragment gets only the event bus.
        this.developFragmentMembersInjector = DevelopFragment_MembersInjector.create(rxEventBusProvider);
        this.environmentPresenterProvider =
                EnvironmentPresenter_Factory.create(
                        MembersInjectors.noOp(),
                        preferenceFactoryProvider,
                        logoutHelperProvider);
        this.environmentFragmentMembersInjector =
                EnvironmentFragment_MembersInjector.create(
                        rxEventBusProvider, environmentPresenterProvider);
        // Both plugin screens share pluginHelperProvider with SettingPresenter, and so with
        // whatever the parent's pluginHelper() returns.
        this.apkListFragmentMembersInjector =
                ApkListFragment_MembersInjector.create(rxEventBusProvider, pluginHelperProvider);
        this.installPluginFragmentMembersInjector =
                InstallPluginFragment_MembersInjector.create(rxEventBusProvider, pluginHelperProvider);
        // VolumeEditDialog is driven by the system settings presenter, not by one of its own,
        // through the same provider as SystemSettingFragment.
        this.volumeEditDialogMembersInjector =
                VolumeEditDialog_MembersInjector.create(
                        rxEventBusProvider, systemSettingPresenterProvider);
        this.appDetailPresenterProvider =
                AppDetailPresenter_Factory.create(
                        MembersInjectors.noOp(),
                        rxEventBusProvider,
                        appStoreServiceProvider);
        // An app store repository factory is handed straight to the fragment injector here, not
        // only to a presenter.
        this.appDetailFragmentMembersInjector =
                AppDetailFragment_MembersInjector.create(
                        rxEventBusProvider,
                        appDetailPresenterProvider,
                        appStoreHelperProvider,
                        AppStoreRepository_Factory.create());
        // The add-comment presenter needs only the app store service.
        this.addCommentPresenterProvider =
                AddCommentPresenter_Factory.create(
                        MembersInjectors.noOp(), appStoreServiceProvider);
        this.weakHandlerProvider =
                new Factory<WeakHandler>() {
                    private final ApplicationComponent applicationComponent =
                            builder.applicationComponent;

                    @Override
                    public WeakHandler get() {
                        return Preconditions.checkNotNull(
                                applicationComponent.weakHandler(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.addCommentFragmentMembersInjector =
                AddCommentFragment_MembersInjector.create(
                        rxEventBusProvider, addCommentPresenterProvider, weakHandlerProvider);
        this.aboutFragmentMembersInjector = AboutFragment_MembersInjector.create(rxEventBusProvider);
        this.webViewFragmentMembersInjector = WebViewFragment_MembersInjector.create(rxEventBusProvider);
        // First link in a chain whose order matters: PushLogger injector, PushLogger factory,
        // presenter injector, presenter factory, fragment injector. Each step takes the one before
        // it.
        this.pushLoggerMembersInjector = PushLogger_MembersInjector.create(contextProvider);
        // PushLogger's factory takes only its injector, so Context reaches PushLogger through
        // field injection.
        this.pushLoggerProvider = PushLogger_Factory.create(pushLoggerMembersInjector);
        // PushTestPresenter gets its PushLogger as an injected field, supplied by
        // pushLoggerProvider.
        this.pushTestPresenterMembersInjector =
                PushTestPresenter_MembersInjector.create(pushLoggerProvider);
        // As with PushLogger, this factory takes only the injector, so the presenter has no
        // constructor dependencies here.
        this.pushTestPresenterProvider = PushTestPresenter_Factory.create(pushTestPresenterMembersInjector);
        // The push test fragment gets the bus plus the presenter built from the chain above.
        this.pushTestFragmentMembersInjector =
                PushTestFragment_MembersInjector.create(rxEventBusProvider, pushTestPresenterProvider);
        // The bind guide screen needs only the event bus.
        this.bindGuideFragmentMembersInjector =
                BindGuideFragment_MembersInjector.create(rxEventBusProvider);
        // The bind connect presenter gets only the event bus, as a constructor argument.
        this.bindConnectPresenterProvider =
                BindConnectPresenter_Factory.create(
                        MembersInjectors.noOp(), rxEventBusProvider);
        this.scanWiFiProvider = ScanWiFi_Factory.create(contextProvider);
        this.bindConnectFragmentMembersInjector =
                BindConnectFragment_MembersInjector.create(
                        rxEventBusProvider, bindConnectPresenterProvider, scanWiFiProvider);
        // Unlike most presenter factories here, this create takes no MembersInjector argument and
        // only a password repository factory.
        this.bindInputPresenterProvider =
                BindInputPresenter_Factory.create(PasswordRepository_Factory.create());
        this.bindInputFragmentMembersInjector =
                BindInputFragment_MembersInjector.create(
                        rxEventBusProvider, bindInputPresenterProvider, scanWiFiProvider);
        this.bindResultPresenterProvider =
                BindResultPresenter_Factory.create(
                        MembersInjectors.noOp(),
                        rxEventBusProvider,
                        initialManagerProvider,
                        PasswordRepository_Factory.create(),
                        preferenceFactoryProvider);
        this.bindResultFragmentMembersInjector =
                BindResultFragment_MembersInjector.create(rxEventBusProvider, bindResultPresenterProvider);
        // Login uses InitialManager as well as the account service and preferences.
        this.loginPresenterProvider =
                LoginPresenter_Factory.create(
                        MembersInjectors.noOp(),
                        contextProvider,
                        accountServiceProvider,
                        initialManagerProvider,
                        preferenceFactoryProvider);
        // LoginFragment gets preferences directly as well as through its presenter.
        this.loginFragmentMembersInjector =
                LoginFragment_MembersInjector.create(
                        rxEventBusProvider, loginPresenterProvider, preferenceFactoryProvider);
        // Registration uses the event bus, the account service and preferences.
        this.registerPresenterProvider =
                RegisterPresenter_Factory.create(
                        MembersInjectors.noOp(),
                        contextProvider,
                        rxEventBusProvider,
                        accountServiceProvider,
                        preferenceFactoryProvider);
        this.registerFragmentMembersInjector =
                RegisterFragment_MembersInjector.create(rxEventBusProvider, registerPresenterProvider);
        // The presenter provider for SendCodeFragment. Note that the presenter and fragment have
        // different names.
        this.sendVerifyCodePresenterProvider =
                SendVerifyCodePresenter_Factory.create(
                        MembersInjectors.noOp(),
                        contextProvider,
                        accountServiceProvider);
        this.sendCodeFragmentMembersInjector =
                SendCodeFragment_MembersInjector.create(
                        rxEventBusProvider, sendVerifyCodePresenterProvider);
        // Password reset needs only Context and the account service.
        this.resetPasswordPresenterProvider =
                ResetPasswordPresenter_Factory.create(
                        MembersInjectors.noOp(),
                        contextProvider,
                        accountServiceProvider);
        this.resetPasswordFragmentMembersInjector =
                ResetPasswordFragment_MembersInjector.create(
                        rxEventBusProvider, resetPasswordPresenterProvider);
        // Password verification is wired the same way as reset, with Context and the account
        // service.
        this.verifyPwdPresenterProvider =
                VerifyPwdPresenter_Factory.create(
                        MembersInjectors.noOp(),
                        contextProvider,
                        accountServiceProvider);
        this.verifyPwdFragmentMembersInjector =
                VerifyPwdFragment_MembersInjector.create(
                        rxEventBusProvider, verifyPwdPresenterProvider);
        this.shareDevicePresenterMembersInjector =
                ShareDevicePresenter_MembersInjector.create(bindServiceProvider, rxEventBusProvider);
        // The factory takes only the injector, so the presenter's dependencies all come from field
        // injection.
        this.shareDevicePresenterProvider =
                ShareDevicePresenter_Factory.create(shareDevicePresenterMembersInjector);
        this.shareDeviceFragmentMembersInjector =
                ShareDeviceFragment_MembersInjector.create(
                        rxEventBusProvider, shareDevicePresenterProvider);
        // Phone input for device sharing uses Context and the bind service.
        this.sharePhoneInputPresenterProvider =
                SharePhoneInputPresenter_Factory.create(
                        MembersInjectors.noOp(),
                        contextProvider,
                        bindServiceProvider);
        this.sharePhoneInputFragmentMembersInjector =
                SharePhoneInputFragment_MembersInjector.create(
                        rxEventBusProvider,
                        sharePhoneInputPresenterProvider,
                        preferenceFactoryProvider);
        // The share user info presenter uses Context, the event bus and the bind service.
        this.shareUserInfoPresenterProvider =
                ShareUserInfoPresenter_Factory.create(
                        MembersInjectors.noOp(),
                        contextProvider,
                        rxEventBusProvider,
                        bindServiceProvider);
        this.shareUserInfoFragmentMembersInjector =
                ShareUserInfoFragment_MembersInjector.create(
                        rxEventBusProvider, preferenceFactoryProvider, shareUserInfoPresenterProvider);
        // The app manager presenter combines the system service, an app repository, the app store
        // helper, the bus and preferences.
        this.appManagerPresenterProvider =
                AppManagerPresenter_Factory.create(
                        MembersInjectors.noOp(),
                        contextProvider,
                        systemServiceProvider,
                        AppRepository_Factory.create(),
                        appStoreHelperProvider,
                        rxEventBusProvider,
                        preferenceFactoryProvider);
        this.appManagerFragmentMembersInjector =
                AppManagerFragment_MembersInjector.create(
                        rxEventBusProvider, appManagerPresenterProvider);
        // The web test screen needs only the event bus.
        this.webTestFragmentMembersInjector = WebTestFragment_MembersInjector.create(rxEventBusProvider);
        this.taskSreviceProvider =
                new Factory<NewTaskService>() {
                    private final ApplicationComponent applicationComponent =
                            builder.applicationComponent;

                    @Override
                    public NewTaskService get() {
                        return Preconditions.checkNotNull(
                                applicationComponent.taskSrevice(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
    }

    /**
     * Assigns the second half of the graph. It depends on fields from initialize and follows the
     * same rule that every provider is assigned before it is passed on.
     */
    private void initialize2(final Builder builder) {
        // Auto task presenter fields are filled from the NewTaskService provider.
        this.autoTaskPresenterMembersInjector =
                AutoTaskPresenter_MembersInjector.create(taskSreviceProvider);
        // Built from its injector only, so NewTaskService reaches the presenter as a field.
        this.autoTaskPresenterProvider =
                AutoTaskPresenter_Factory.create(autoTaskPresenterMembersInjector);
        this.defConfigProvider =
                new Factory<DefConfig>() {
                    private final ApplicationComponent applicationComponent =
                            builder.applicationComponent;

                    @Override
                    public DefConfig get() {
                        return Preconditions.checkNotNull(
                                applicationComponent.defConfig(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // AutoTaskFragment gets DefConfig directly as well as through the presenter wiring.
        this.autoTaskFragmentMembersInjector =
                AutoTaskFragment_MembersInjector.create(
                        rxEventBusProvider, autoTaskPresenterProvider, defConfigProvider);
        // The template presenter gets DefConfig and the bus as fields, in that order.
        this.taskTemplatePresenterMembersInjector =
                TaskTemplatePresenter_MembersInjector.create(defConfigProvider, rxEventBusProvider);
        this.taskTemplatePresenterProvider =
                TaskTemplatePresenter_Factory.create(taskTemplatePresenterMembersInjector);
        // TaskTemplateFragment takes bus, config, presenter, in the order of this injector's
        // create signature.
        this.taskTemplateFragmentMembersInjector =
                TaskTemplateFragment_MembersInjector.create(
                        rxEventBusProvider, defConfigProvider, taskTemplatePresenterProvider);
        // The create task presenter gets Context, NewTaskService and DefConfig as fields. It needs
        // both taskSreviceProvider from initialize and defConfigProvider above.
        this.createTaskPresenterMembersInjector =
                CreateTaskPresenter_MembersInjector.create(
                        contextProvider, taskSreviceProvider, defConfigProvider);
        // The create task factory takes only its injector, following the same pattern as auto task
        // and template.
        this.createTaskPresenterProvider =
                CreateTaskPresenter_Factory.create(createTaskPresenterMembersInjector);
        this.createTaskFragmentMembersInjector =
                CreateTaskFragment_MembersInjector.create(
                        rxEventBusProvider, createTaskPresenterProvider, defConfigProvider);
        this.taskRepeatFragmentMembersInjector =
                TaskRepeatFragment_MembersInjector.create(rxEventBusProvider);
        this.taskDurationFragmentMembersInjector =
                TaskDurationFragment_MembersInjector.create(rxEventBusProvider);
        // Task options are filled as fields: Context, DefConfig and an inline app repository
        // factory.
        this.taskOptionsPresenterMembersInjector =
                TaskOptionsPresenter_MembersInjector.create(
                        contextProvider, defConfigProvider, AppRepository_Factory.create());
        this.taskOptionsPresenterProvider =
                TaskOptionsPresenter_Factory.create(taskOptionsPresenterMembersInjector);
        this.taskOptionsFragmentMembersInjector =
                TaskOptionsFragment_MembersInjector.create(
                        rxEventBusProvider, taskOptionsPresenterProvider);
        // The device settings presenter has the most constructor arguments in initialize2. It
        // reuses InitialManager and the bind service from initialize.
        this.deviceSettingPresenterProvider =
                DeviceSettingPresenter_Factory.create(
                        MembersInjectors.noOp(),
                        contextProvider,
                        preferenceFactoryProvider,
                        systemServiceProvider,
                        DeviceRepository_Factory.create(),
                        rxEventBusProvider,
                        AppStoreRepository_Factory.create(),
                        initialManagerProvider,
                        bindServiceProvider);
        this.deviceSettingFragmentMembersInjector =
                DeviceSettingFragment_MembersInjector.create(
                        rxEventBusProvider, deviceSettingPresenterProvider);
        // A single customization presenter provider, reused by the six injectors that follow.
        this.customizationUpdatePresenterProvider =
                CustomizationUpdatePresenter_Factory.create(
                        MembersInjectors.noOp(),
                        customizationServiceProvider,
                        preferenceFactoryProvider);
        this.fillLocationFragmentMembersInjector =
                FillLocationFragment_MembersInjector.create(
                        rxEventBusProvider, customizationUpdatePresenterProvider);
        this.fillChildFragmentMembersInjector =
                FillChildFragment_MembersInjector.create(
                        rxEventBusProvider, customizationUpdatePresenterProvider);
        this.fillPlateNoFragmentMembersInjector =
                FillPlateNoFragment_MembersInjector.create(
                        rxEventBusProvider, customizationUpdatePresenterProvider);
        this.fillSexFragmentMembersInjector =
                FillSexFragment_MembersInjector.create(
                        rxEventBusProvider, customizationUpdatePresenterProvider);
        this.fillAgeFragmentMembersInjector =
                FillAgeFragment_MembersInjector.create(
                        rxEventBusProvider, customizationUpdatePresenterProvider);
        // ConvertUtil needs only Context and is used only by CustomizationFragment.
        this.convertUtilProvider = ConvertUtil_Factory.create(contextProvider);
        this.customizationFragmentMembersInjector =
                CustomizationFragment_MembersInjector.create(
                        rxEventBusProvider, convertUtilProvider, customizationUpdatePresenterProvider);
        // The clock screens share one ClockService provider; it must be assigned before their
        // presenter factories.
        this.clockServiceProvider =
                new Factory<ClockService>() {
                    private final ApplicationComponent applicationComponent =
                            builder.applicationComponent;

                    @Override
                    public ClockService get() {
                        return Preconditions.checkNotNull(
                                applicationComponent.clockService(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // The clock setting presenter uses the clock service and preferences.
        this.clockSettingPresenterProvider =
                ClockSettingPresenter_Factory.create(
                        MembersInjectors.noOp(), clockServiceProvider, preferenceFactoryProvider);
        this.clockSettingFragmentMembersInjector =
                ClockSettingFragment_MembersInjector.create(
                        rxEventBusProvider, clockSettingPresenterProvider);
        // The theme repository factory is built from preferenceFactoryProvider at this call, which
        // is why that provider must already exist.
        this.clockThemePresenterProvider =
                ClockThemePresenter_Factory.create(
                        MembersInjectors.noOp(),
                        clockServiceProvider,
                        ThemeRepository_Factory.create(preferenceFactoryProvider),
                        preferenceFactoryProvider);
        this.clockThemeFragmentMembersInjector =
                ClockThemeFragment_MembersInjector.create(
                        rxEventBusProvider, clockThemePresenterProvider);
        // ClockAlarmPresenter and EditAlarmPresenter each call AlarmRepository_Factory.create
        // separately, so neither holds a shared repository field.
        this.clockAlarmPresenterProvider =
                ClockAlarmPresenter_Factory.create(
                        MembersInjectors.noOp(),
                        clockServiceProvider,
                        AlarmRepository_Factory.create(preferenceFactoryProvider),
                        rxEventBusProvider);
        this.clockAlarmFragmentMembersInjector =
                ClockAlarmFragment_MembersInjector.create(
                        rxEventBusProvider, clockAlarmPresenterProvider);
        // The edit alarm presenter has no event bus, unlike the clock alarm presenter above.
        this.editAlarmPresenterProvider =
                EditAlarmPresenter_Factory.create(
                        MembersInjectors.noOp(),
                        clockServiceProvider,
                        AlarmRepository_Factory.create(preferenceFactoryProvider));
        this.clockAlarmEditFragmentMembersInjector =
                ClockAlarmEditFragment_MembersInjector.create(
                        rxEventBusProvider, editAlarmPresenterProvider);
        // The alarm mode screen gets only the bus.
        this.alarmModeEditFragmentMembersInjector =
                AlarmModeEditFragment_MembersInjector.create(rxEventBusProvider);
        this.taskServiceProvider =
                new Factory<TaskService>() {
                    private final ApplicationComponent applicationComponent =
                            builder.applicationComponent;

                    @Override
                    public TaskService get() {
                        return Preconditions.checkNotNull(
                                applicationComponent.taskService(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // ClockBroadcastPresenter gets all its dependencies as fields, so its injector comes
        // before its factory.
        this.clockBroadcastPresenterMembersInjector =
                ClockBroadcastPresenter_MembersInjector.create(
                        contextProvider,
                        AppRepository_Factory.create(),
                        taskServiceProvider,
                        preferenceFactoryProvider);
        // Like the other injector-only factories, it builds the presenter and then relies on the
        // injector passed in.
        this.clockBroadcastPresenterProvider =
                ClockBroadcastPresenter_Factory.create(clockBroadcastPresenterMembersInjector);
        // ClockTaskFragment is driven by ClockBroadcastPresenter, not by a task presenter.
        this.clockTaskFragmentMembersInjector =
                ClockTaskFragment_MembersInjector.create(
                        rxEventBusProvider, clockBroadcastPresenterProvider);
        // Backed by the parent's feedbackService(); only the feedback presenter uses it.
        this.feedbackServiceProvider =
                new Factory<FeedbackService>() {
                    private final ApplicationComponent applicationComponent =
                            builder.applicationComponent;

                    @Override
                    public FeedbackService get() {
                        return Preconditions.checkNotNull(
                                applicationComponent.feedbackService(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // The feedback presenter gets the service as its only constructor argument.
        this.feedbackPresenterProvider =
                FeedbackPresenter_Factory.create(MembersInjectors.noOp(), feedbackServiceProvider);
        this.feedbackFragmentMembersInjector =
                FeedbackFragment_MembersInjector.create(rxEventBusProvider, feedbackPresenterProvider);
    }

    @Override
    public void inject(MainFragment mainFragment) {
        // MainFragment receives the event bus and a MainPresenter from mainPresenterProvider. This
        // call does not check for null; the injector decides how null input is handled.
        mainFragmentMembersInjector.injectMembers(mainFragment);
    }

    @Override
    public void inject(SettingFragment settingFragment) {
        // Fills the event bus, SettingPresenter and app store helper, the presenter coming through
        // its factory and injector pair.
        settingFragmentMembersInjector.injectMembers(settingFragment);
    }

    @Override
    public void inject(StoreFragment storeFragment) {
        storeFragmentMembersInjector.injectMembers(storeFragment);
    }

    @Override
    public void inject(StoreMainFragment storeMainFragment) {
        storeMainFragmentMembersInjector.injectMembers(storeMainFragment);
    }

    @Override
    public void inject(StoreAppsFragment storeAppsFragment) {
        storeAppsFragmentMembersInjector.injectMembers(storeAppsFragment);
    }

    @Override
    public void inject(ProfileFragment profileFragment) {
        profileFragmentMembersInjector.injectMembers(profileFragment);
    }

    @Override
    public void inject(SystemSettingFragment systemSettingFragment) {
        systemSettingFragmentMembersInjector.injectMembers(systemSettingFragment);
    }

    @Override
    public void inject(SystemSoundFragment systemSoundFragment) {
        systemSoundFragmentMembersInjector.injectMembers(systemSoundFragment);
    }

    @Override
    public void inject(DeviceInfoFragment systemUpdateFragment) {
        // Fills the bus and the device info presenter; the parameter name does not change which
        // injector is used.
        deviceInfoFragmentMembersInjector.injectMembers(systemUpdateFragment);
    }

    @Override
    public void inject(SystemLightFragment systemLightFragment) {
        systemLightFragmentMembersInjector.injectMembers(systemLightFragment);
    }

    @Override
    public void inject(NightModeFragment nightModeFragment) {
        nightModeFragmentMembersInjector.injectMembers(nightModeFragment);
    }

    @Override
    public void inject(NightModeTimePicker nightModeTimePicker) {
        // The time picker shares the night mode presenter provider with the night mode and screen
        // saver fragments.
        nightModeTimePickerMembersInjector.injectMembers(nightModeTimePicker);
    }

    @Override
    public void inject(AutoDisplayFragment autoDisplayFragment) {
        autoDisplayFragmentMembersInjector.injectMembers(autoDisplayFragment);
    }

    @Override
    public void inject(ScreenSaverFragment screenSaverFragment) {
        screenSaverFragmentMembersInjector.injectMembers(screenSaverFragment);
    }

    @Override
    public void inject(TimingPauseFragment timingPauseFragment) {
        timingPauseFragmentMembersInjector.injectMembers(timingPauseFragment);
    }

    @Override
    public void inject(CommonAlertDialog commonAlertDialog) {
        // The noOp injector does nothing, so the dialog gets no members from this component; the
        // method only fulfils FragmentComponent.
        MembersInjectors.<CommonAlertDialog>noOp().injectMembers(commonAlertDialog);
    }

    @Override
    public void inject(CommonInputDialog commonInputDialog) {
        // Same as CommonAlertDialog: nothing is injected.
        MembersInjectors.<CommonInputDialog>noOp().injectMembers(commonInputDialog);
    }

    @Override
    public void inject(CommonNotifyDialog fragment) {
        // No members are injected into CommonNotifyDialog.
        MembersInjectors.<CommonNotifyDialog>noOp().injectMembers(fragment);
    }

    @Override
    public void inject(ProfileDetailFragment fragment) {
        profileDetailFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(EditAvatarFragment fragment) {
        editAvatarFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(EditPasswordFragment fragment) {
        editPasswordFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(PhoneVerifyFragment fragment) {
        phoneVerifyFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(EditPhoneFragment fragment) {
        editPhoneFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(DevelopFragment fragment) {
        developFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(EnvironmentFragment fragment) {
        environmentFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(ApkListFragment fragment) {
        apkListFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(InstallPluginFragment fragment) {
        installPluginFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(VolumeEditDialog volumeEditDialog) {
        // Routes the volume dialog through the injector that uses the system settings presenter
        // provider.
        volumeEditDialogMembersInjector.injectMembers(volumeEditDialog);
    }

    @Override
    public void inject(AppDetailFragment appDetailFragment) {
        appDetailFragmentMembersInjector.injectMembers(appDetailFragment);
    }

    @Override
    public void inject(AddCommentFragment addCommentFragment) {
        addCommentFragmentMembersInjector.injectMembers(addCommentFragment);
    }

    @Override
    public void inject(AboutFragment fragment) {
        aboutFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(WebViewFragment fragment) {
        webViewFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(PushTestFragment fragment) {
        // Fills the bus and a PushTestPresenter, whose PushLogger is itself field-injected with
        // Context.
        pushTestFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(BindGuideFragment fragment) {
        bindGuideFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(BindConnectFragment fragment) {
        bindConnectFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(BindInputFragment fragment) {
        bindInputFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(BindResultFragment fragment) {
        bindResultFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(BindPermissionDialog fragment) {
        // BindPermissionDialog also goes through a noOp injector and receives nothing.
        MembersInjectors.<BindPermissionDialog>noOp().injectMembers(fragment);
    }

    @Override
    public void inject(LoginFragment fragment) {
        loginFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(RegisterFragment fragment) {
        registerFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(SendCodeFragment fragment) {
        sendCodeFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(ResetPasswordFragment fragment) {
        resetPasswordFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(VerifyPwdFragment fragment) {
        verifyPwdFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(ShareDeviceFragment fragment) {
        shareDeviceFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(SharePhoneInputFragment fragment) {
        sharePhoneInputFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(ShareUserInfoFragment fragment) {
        shareUserInfoFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(AppManagerFragment fragment) {
        appManagerFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(WebTestFragment fragment) {
        webTestFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(AutoTaskFragment fragment) {
        // Fills the bus, an AutoTaskPresenter and DefConfig.
        autoTaskFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(TaskTemplateFragment fragment) {
        taskTemplateFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(CreateTaskFragment fragment) {
        createTaskFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(TaskRepeatFragment fragment) {
        taskRepeatFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(TaskDurationFragment fragment) {
        taskDurationFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(TaskOptionsFragment fragment) {
        taskOptionsFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(DeviceSettingFragment fragment) {
        deviceSettingFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(FillLocationFragment fragment) {
        fillLocationFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(FillChildFragment fragment) {
        fillChildFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(FillPlateNoFragment fragment) {
        fillPlateNoFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(FillSexFragment fragment) {
        fillSexFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(FillAgeFragment fragment) {
        fillAgeFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(CustomizationFragment fragment) {
        // Fills the bus, ConvertUtil and the customization presenter shared with the Fill*Fragment
        // screens.
        customizationFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(ClockSettingFragment fragment) {
        clockSettingFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(ClockThemeFragment fragment) {
        clockThemeFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(ClockAlarmFragment fragment) {
        clockAlarmFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(ClockAlarmEditFragment fragment) {
        clockAlarmEditFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(AlarmModeEditFragment fragment) {
        alarmModeEditFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(ClockTaskFragment fragment) {
        // Fills the bus and a ClockBroadcastPresenter built through its injector-only factory.
        clockTaskFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(FeedbackFragment fragment) {
        // Fills the event bus and the feedback presenter, the last screen wired in initialize2.
        feedbackFragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * Collects the one required input, the parent ApplicationComponent; the component cannot be
     * built without it.
     */
    public static final class Builder {
        /**
         * Stays null until applicationComponent(...) is called. Calling that setter again replaces
         * the value, and the last value wins.
         */
        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * Each call constructs a new component with its own providers, so building twice from one
         * builder gives two graphs backed by the same parent.
         */
        public FragmentComponent build() {
            // This check is why the constructor and the anonymous factories can read
            // builder.applicationComponent without checking it again.
            if (applicationComponent == null) {
                // The message is the parent's canonical name plus " must be set".
                // ApplicationComponent sits in this package, so the text reads
                // com.zenlevik.meow.di.component.ApplicationComponent must be set.
                throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerFragmentComponent(this);
        }

        @Deprecated
        public Builder fragmentModule(FragmentModule fragmentModule) {
            Preconditions.checkNotNull(fragmentModule);
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            // A null argument throws NullPointerException here at once, so a missing parent
            // surfaces at this call rather than later at build().
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            // Returns the same builder so calls can be chained, for example
            // builder().applicationComponent(app).build().
            return this;
        }
    }
}
