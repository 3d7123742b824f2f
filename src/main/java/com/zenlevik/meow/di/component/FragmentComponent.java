/*
 * Declares the injection entry points for the app's fragments, dialogs and one popup. Each
 * overload fills the given object's injected members from FragmentModule plus whatever
 * ApplicationComponent exposes. A FragmentComponent instance is built with an
 * ApplicationComponent, and objects bound in the Fragment scope are shared only within that one
 * instance.
 */
package com.zenlevik.meow.di.component;

import com.zenlevik.meow.bind.BindPermissionDialog;
import com.zenlevik.meow.bind.view.BindConnectFragment;
import com.zenlevik.meow.bind.view.BindGuideFragment;
import com.zenlevik.meow.bind.view.BindInputFragment;
import com.zenlevik.meow.bind.view.BindResultFragment;
import com.zenlevik.meow.common.web.WebViewFragment;
import com.zenlevik.meow.develop.DevelopFragment;
import com.zenlevik.meow.develop.environment.EnvironmentFragment;
import com.zenlevik.meow.develop.plugin.ApkListFragment;
import com.zenlevik.meow.develop.plugin.InstallPluginFragment;
import com.zenlevik.meow.develop.pushtest.PushTestFragment;
import com.zenlevik.meow.develop.web.WebTestFragment;
import com.zenlevik.meow.feedback.FeedbackFragment;
import com.zenlevik.meow.di.Scopes;
import com.zenlevik.meow.di.module.FragmentModule;
import com.zenlevik.meow.home.MainFragment;
import com.zenlevik.meow.login.view.impl.LoginFragment;
import com.zenlevik.meow.login.view.impl.RegisterFragment;
import com.zenlevik.meow.login.view.impl.ResetPasswordFragment;
import com.zenlevik.meow.login.view.impl.SendCodeFragment;
import com.zenlevik.meow.profile.customization.CustomizationFragment;
import com.zenlevik.meow.profile.customization.view.FillAgeFragment;
import com.zenlevik.meow.profile.customization.view.FillChildFragment;
import com.zenlevik.meow.profile.customization.view.FillLocationFragment;
import com.zenlevik.meow.profile.customization.view.FillPlateNoFragment;
import com.zenlevik.meow.profile.customization.view.FillSexFragment;
import com.zenlevik.meow.profile.view.impl.AboutFragment;
import com.zenlevik.meow.profile.view.impl.DeviceSettingFragment;
import com.zenlevik.meow.profile.view.impl.EditAvatarFragment;
import com.zenlevik.meow.profile.view.impl.EditPasswordFragment;
import com.zenlevik.meow.profile.view.impl.EditPhoneFragment;
import com.zenlevik.meow.profile.view.impl.PhoneVerifyFragment;
import com.zenlevik.meow.profile.view.impl.ProfileDetailFragment;
import com.zenlevik.meow.profile.view.impl.ProfileFragment;
import com.zenlevik.meow.profile.view.impl.VerifyPwdFragment;
import com.zenlevik.meow.setting.clock.alarm.view.impl.AlarmModeEditFragment;
import com.zenlevik.meow.setting.clock.alarm.view.impl.ClockAlarmEditFragment;
import com.zenlevik.meow.setting.clock.alarm.view.impl.ClockAlarmFragment;
import com.zenlevik.meow.setting.clock.alarm.view.impl.ClockTaskFragment;
import com.zenlevik.meow.setting.clock.skin.view.impl.ClockThemeFragment;
import com.zenlevik.meow.setting.clock.view.impl.ClockSettingFragment;
import com.zenlevik.meow.setting.system.view.impl.AutoDisplayFragment;
import com.zenlevik.meow.setting.system.view.impl.DeviceInfoFragment;
import com.zenlevik.meow.setting.system.view.impl.NightModeFragment;
import com.zenlevik.meow.setting.system.view.impl.NightModeTimePicker;
import com.zenlevik.meow.setting.system.view.impl.ScreenSaverFragment;
import com.zenlevik.meow.setting.system.view.impl.ShareDeviceFragment;
import com.zenlevik.meow.setting.system.view.impl.SharePhoneInputFragment;
import com.zenlevik.meow.setting.system.view.impl.ShareUserInfoFragment;
import com.zenlevik.meow.setting.system.view.impl.SystemLightFragment;
import com.zenlevik.meow.setting.system.view.impl.SystemSettingFragment;
import com.zenlevik.meow.setting.system.view.impl.SystemSoundFragment;
import com.zenlevik.meow.setting.system.view.impl.TimingPauseFragment;
import com.zenlevik.meow.setting.task.view.impl.AutoTaskFragment;
import com.zenlevik.meow.setting.task.view.impl.CreateTaskFragment;
import com.zenlevik.meow.setting.task.view.impl.TaskDurationFragment;
import com.zenlevik.meow.setting.task.view.impl.TaskOptionsFragment;
import com.zenlevik.meow.setting.task.view.impl.TaskRepeatFragment;
import com.zenlevik.meow.setting.task.view.impl.TaskTemplateFragment;
import com.zenlevik.meow.setting.view.impl.AppManagerFragment;
import com.zenlevik.meow.setting.view.impl.SettingFragment;
import com.zenlevik.meow.store.view.impl.AddCommentFragment;
import com.zenlevik.meow.store.view.impl.AppDetailFragment;
import com.zenlevik.meow.store.view.impl.StoreAppsFragment;
import com.zenlevik.meow.store.view.impl.StoreFragment;
import com.zenlevik.meow.store.view.impl.StoreMainFragment;
import com.zenlevik.meow.widget.CommonAlertDialog;
import com.zenlevik.meow.widget.CommonInputDialog;
import com.zenlevik.meow.widget.CommonNotifyDialog;
import com.zenlevik.meow.widget.VolumeEditDialog;

import dagger.Component;

/**
 * Only objects that ApplicationComponent publishes through its own methods are visible here, not
 * its internal bindings.
 */
@Scopes.Fragment
@Component(dependencies = {ApplicationComponent.class}, modules = {FragmentModule.class})
public interface FragmentComponent {
    // Binding screens; each class needs its own overload even if the classes share a base type,
    // since members injection works per declared type.
    void inject(BindPermissionDialog dialog);
    void inject(BindConnectFragment fragment);
    void inject(BindGuideFragment fragment);
    void inject(BindInputFragment fragment);
    void inject(BindResultFragment fragment);
    void inject(WebViewFragment fragment);
    // Developer tools share the scope of the user screens, so they receive the same
    // Fragment-scoped instances when injected from one component.
    void inject(DevelopFragment fragment);
    void inject(EnvironmentFragment fragment);
    void inject(ApkListFragment fragment);
    void inject(InstallPluginFragment fragment);
    void inject(PushTestFragment fragment);
    void inject(WebTestFragment fragment);
    // MainFragment is injected like any other screen; nothing here gives it a different scope or
    // module.
    void inject(MainFragment fragment);
    // Login and account screens; their injected reference fields stay null until inject runs, so
    // it must come before any use of them.
    void inject(LoginFragment fragment);
    void inject(RegisterFragment fragment);
    void inject(ResetPasswordFragment fragment);
    void inject(SendCodeFragment fragment);
    // The Fill classes below take a parameter named dialog, but they are matched by their class
    // type alone.
    void inject(CustomizationFragment fragment);
    void inject(FillAgeFragment dialog);
    void inject(FillChildFragment dialog);
    void inject(FillLocationFragment fragment);
    void inject(FillPlateNoFragment dialog);
    void inject(FillSexFragment dialog);
    // Profile screens; VerifyPwdFragment and PhoneVerifyFragment are separate overloads, so each
    // must call inject with its own type.
    void inject(AboutFragment fragment);
    void inject(DeviceSettingFragment fragment);
    void inject(EditAvatarFragment fragment);
    void inject(EditPasswordFragment fragment);
    void inject(EditPhoneFragment fragment);
    void inject(PhoneVerifyFragment fragment);
    void inject(ProfileDetailFragment fragment);
    void inject(ProfileFragment fragment);
    void inject(VerifyPwdFragment fragment);
    void inject(AutoDisplayFragment fragment);
    void inject(DeviceInfoFragment fragment);
    void inject(NightModeFragment fragment);
    // Members injection places no requirement on base type, so classes outside the fragment
    // hierarchy can be listed too.
    void inject(NightModeTimePicker popup);
    void inject(ScreenSaverFragment fragment);
    void inject(ShareDeviceFragment fragment);
    void inject(SharePhoneInputFragment fragment);
    void inject(ShareUserInfoFragment fragment);
    void inject(SystemLightFragment fragment);
    void inject(SystemSettingFragment fragment);
    void inject(SystemSoundFragment fragment);
    void inject(TimingPauseFragment fragment);
    // A flow spread over several task fragments shares an object only if that object is
    // Fragment-scoped and all the fragments are injected from the same component instance.
    void inject(AutoTaskFragment fragment);
    void inject(CreateTaskFragment fragment);
    void inject(TaskDurationFragment fragment);
    void inject(TaskOptionsFragment fragment);
    void inject(TaskRepeatFragment fragment);
    void inject(TaskTemplateFragment fragment);
    void inject(AppManagerFragment fragment);
    void inject(SettingFragment fragment);
    // Store screens follow the same sharing rule as the task screens for any state passed through
    // scoped objects.
    void inject(AddCommentFragment fragment);
    void inject(AppDetailFragment fragment);
    void inject(StoreAppsFragment fragment);
    void inject(StoreFragment fragment);
    void inject(StoreMainFragment fragment);
    // Widgets reused across features still resolve their members from this one component and its
    // module.
    void inject(CommonAlertDialog dialog);
    void inject(CommonInputDialog dialog);
    void inject(CommonNotifyDialog dialog);
    void inject(VolumeEditDialog dialog);
    // Clock settings, themes, alarms and clock tasks; method order in this interface carries no
    // meaning.
    void inject(ClockSettingFragment fragment);
    void inject(ClockThemeFragment fragment);
    void inject(ClockAlarmFragment fragment);
    void inject(ClockAlarmEditFragment fragment);
    void inject(AlarmModeEditFragment fragment);
    void inject(ClockTaskFragment fragment);
    // Feedback needs no setup beyond the component's module and parent.
    void inject(FeedbackFragment fragment);
}
