/*
 * Shows the profile tab. At the top is an account header with name and avatar. Below it is a list
 * of setup items that open settings screens, check for app updates, show a timing-pause countdown
 * and show the night-mode time range. The injector fills the presenter and preference factory in
 * setupFragmentComponent, the view binding fills the widget fields, initView routes every setup
 * item to onItemClicked, and init attaches this view to the presenter and creates the
 * ConfigPreference. The presenter reports back through the ProfileView callbacks, which update the
 * widgets or open update dialogs that read version name and description from that preference.
 */
package com.zenlevik.meow.profile.view.impl;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zenlevik.api.setting.system.SystemSettingBean;
import com.zenlevik.meow.R;
import com.zenlevik.meow.base.BaseFragment;
import com.zenlevik.meow.common.preference.ConfigPreference;
import com.zenlevik.meow.common.utils.PreferenceFactory;
import com.zenlevik.meow.common.utils.ToastUtil;
import com.zenlevik.meow.develop.DevelopFragment;
import com.zenlevik.meow.feedback.FeedbackFragment;
import com.zenlevik.meow.di.component.ApplicationComponent;
import com.zenlevik.meow.di.component.DaggerFragmentComponent;
import com.zenlevik.meow.profile.presenter.ProfilePresenter;
import com.zenlevik.meow.profile.view.ProfileView;
import com.zenlevik.meow.setting.system.view.impl.DeviceInfoFragment;
import com.zenlevik.meow.setting.system.view.impl.NightModeFragment;
import com.zenlevik.meow.setting.system.view.impl.SystemLightFragment;
import com.zenlevik.meow.setting.system.view.impl.SystemSoundFragment;
import com.zenlevik.meow.setting.system.view.impl.TimingPauseFragment;
import com.zenlevik.meow.widget.CommonNotifyDialog;
import com.zenlevik.meow.widget.GlideRoundCornerTransform;
import com.zenlevik.meow.widget.OverScrollView;
import com.zenlevik.meow.widget.SetupItemView;
import com.zenlevik.meow.widget.TitleView;

import javax.inject.Inject;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import rx.Observable;

public class ProfileFragment extends BaseFragment implements ProfileView,
        SetupItemView.OnSetupItemClickListener {

    private final static int TIMING_PASUE = 1;
    private final static int NIGHT_MOD_REQUEST_CODE = 0;
    @BindView(R.id.sv_profile)
    OverScrollView scrollView;
    @Inject
    ProfilePresenter profilePresenter;
    @Inject
    PreferenceFactory preferenceFactory;
    @BindView(R.id.btn_dev_ops)
    Button btnDevOps;
    @BindView(R.id.layout_account)
    RelativeLayout layoutAccount;
    @BindView(R.id.iv_avatar)
    ImageView userAvatar;
    @BindView(R.id.tv_user_name)
    TextView userName;
    @BindView(R.id.set_up_feedback)
    SetupItemView setUpFeedback;
    @BindView(R.id.set_up_update)
    SetupItemView setUpUpdate;
    @BindView(R.id.set_up_about)
    SetupItemView setUpAbout;
    @BindView(R.id.set_up_timing_pause)
    SetupItemView setUpTimingPause;
    @BindView(R.id.set_up_device_settings)
    SetupItemView setUpDeviceSettings;
    @BindView(R.id.set_up_sound)
    SetupItemView setUpSound;
    @BindView(R.id.set_up_light)
    SetupItemView setUpLight;
    @BindView(R.id.set_up_night_mode)
    SetupItemView setUpNightMode;

    /**
     * Created in init; the update dialogs read the new version's name and description from it.
     */
    private ConfigPreference preference;

    /**
     * Held as a field so onDownloadFail can turn its button into a retry; it stays null in a
     * fragment that never showed a forced update.
     */
    private CommonNotifyDialog forceUpdateDialog;

    public static ProfileFragment newInstance() {
        // Empty arguments bundle: the fragment needs no parameters, and setArguments still gives
        // it a non-null bundle.
        Bundle args = new Bundle();
        ProfileFragment fragment = new ProfileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public <T> Observable.Transformer<T, T> bindLifecycle() {
        return this.bindToLifecycle();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_profile;
    }

    @Override
    protected void setupFragmentComponent(ApplicationComponent appComponent) {
        // Builds a fragment component on top of the application component and injects
        // profilePresenter and preferenceFactory, both of which init uses.
        DaggerFragmentComponent.builder().applicationComponent(appComponent).build().inject(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView) {
        titleView.leftImageInvisible();
        titleView.centerTitle(R.string.profile_title);
        titleView.centerColor(R.color.colorOrange);

        // Adds the over-scroll bounce effect from the overscroll library to the profile scroll
        // view.
        OverScrollDecoratorHelper.setUpOverScroll(scrollView);
        // All eight items share this fragment as listener; onItemClicked tells them apart by view
        // id.
        setUpFeedback.setOnItemClickListener(this);
        setUpUpdate.setOnItemClickListener(this);
        setUpAbout.setOnItemClickListener(this);
        setUpNightMode.setOnItemClickListener(this);
        setUpTimingPause.setOnItemClickListener(this);
        setUpDeviceSettings.setOnItemClickListener(this);
        setUpLight.setOnItemClickListener(this);
        setUpSound.setOnItemClickListener(this);
    }

    @Override
    protected void init() {
        // The view is attached before init and checkLocalUpdate, so callbacks those calls trigger
        // have a view to reach.
        profilePresenter.attachView(this);
        profilePresenter.init();
        profilePresenter.checkLocalUpdate();
        // Created after the presenter calls; onNewVersion and onNewVersionForce dereference this
        // field when they build a dialog.
        preference = preferenceFactory.create(ConfigPreference.class);
    }

    @OnClick(R.id.layout_account)
    void enterProfile() {
        startFragmentFromMain(ProfileDetailFragment.newInstance());
    }

    @OnClick(R.id.btn_dev_ops)
    public void enterDevelopFragment() {
        startFragmentFromMain(DevelopFragment.newInstance());
    }

    @Override
    public void onItemClicked(SetupItemView setupItemView, boolean isChecked) {
        // isChecked is ignored; only the view id picks the action, and an unmatched id does
        // nothing.
        switch (setupItemView.getId()) {
            case R.id.set_up_feedback:
                startFragmentFromMain(FeedbackFragment.newInstance());
                break;
            case R.id.set_up_update:
                // The update item starts a check on the presenter instead of opening a screen.
                profilePresenter.checkUpdate();
                break;
            case R.id.set_up_about:
                startFragmentFromMain(AboutFragment.newInstance());

                break;
            case R.id.set_device_info:
                startFragmentFromMain(DeviceInfoFragment.newInstance());
                break;
            case R.id.set_up_device_settings:
                startFragmentFromMain(DeviceSettingFragment.newInstance());
                break;
            case R.id.set_up_timing_pause:
                startFragmentFromMain(TimingPauseFragment.newInstance());
                break;
            case R.id.set_up_sound:
                startFragmentFromMain(SystemSoundFragment.newInstance());
                break;
            case R.id.set_up_light:
                startFragmentFromMain(SystemLightFragment.newInstance());
                break;
            case R.id.set_up_night_mode:
                startFragmentFromMain(NightModeFragment.newInstance());
                break;
            default:
                break;
        }
    }

    @Override
    public void showMsg(String msg) {
        // Shows the message as a short toast on the fragment's context.
        ToastUtil.showShort(context, msg);
    }

    @Override
    public void onLocalUpdateGet(String newVersionName) {
        // Fills the update_get format string with the version name and shows it on the right of
        // the update item.
        setUpUpdate.setRightText(String.format(activity.getString(R.string.update_get), newVersionName));
    }

    @Override
    public void onTick(long minute, long second) {
        // A zero countdown clears the right text. Otherwise both parts are zero-padded to two
        // digits, so minute 5 and second 7 show "05:07" and minute 12 and second 30 show "12:30".
        // The null checks matter because unbind sets setUpTimingPause to null and a tick can still
        // arrive afterwards.
        if (minute == 0 && second == 0) {
            if (setUpTimingPause != null)
                setUpTimingPause.setRightText("");
        } else {
            String miteStr;
            String secondStr;
            if (minute >= 10) {
                miteStr = minute + "";
            } else {
                // Integer 0 plus "" gives "0", then the minute is appended, so 5 becomes "05".
                miteStr = 0 + "" + minute;
            }
            if (second >= 10) {
                secondStr = second + "";
            } else {
                secondStr = 0 + "" + second;
            }
            if (setUpTimingPause != null)
                setUpTimingPause.setRightText(miteStr + ":" + secondStr);
        }
    }

    @Override
    public void onNewVersionForce() {
        // Built non-cancelable, so the user cannot dismiss it by tapping outside or with back.
        // Confirming starts the download and disables the button with an updating label. Only
        // onDownloadFail enables it again.
        forceUpdateDialog = CommonNotifyDialog.newInstance(getString(R.string.update_download));
        forceUpdateDialog.setCancelable(false);
        forceUpdateDialog.setTitle(String.format(context.getString(R.string.update_force_notice_title),
                preference.getNewVersionName()));
        forceUpdateDialog.setContent(preference.getNewVersionDesc());
        forceUpdateDialog.setOnNotifyDialogButtonClickLister(() -> {
            profilePresenter.doUpdate();
            forceUpdateDialog.setConfirmText(getString(R.string.update_updating));
            forceUpdateDialog.setConfirmBtnEnable(false);
        });
        forceUpdateDialog.show(activity.getFragmentManager(), "ForceUpdateDialog");
    }

    @Override
    public void onNewVersion() {
        // The optional update dialog is local and closable. Confirming starts the download and
        // dismisses it, which is why onDownloadFail has no reference to it.
        CommonNotifyDialog updateDialog = CommonNotifyDialog.newInstance(getString(R.string.update_download));
        updateDialog.setTitle(String.format(context.getString(R.string.update_notice_title),
                preference.getNewVersionName()));
        updateDialog.setContent(preference.getNewVersionDesc());
        updateDialog.setShowCloseBtn(true);
        updateDialog.setOnNotifyDialogButtonClickLister(() -> {
            profilePresenter.doUpdate();
            updateDialog.dismiss();
        });
        updateDialog.show(activity.getFragmentManager(), "UpdateDialog");
    }

    @Override
    public void onNoNewVersion() {
        showMsg(getString(R.string.update_no_new_version));
    }

    /**
     * Turns the forced dialog's button into a retry. An optional update has no such dialog: its
     * failure shows in the download notification only.
     */
    @Override
    public void onDownloadFail() {
        // Nothing to reset when this fragment never showed a forced dialog.
        if (forceUpdateDialog == null) return;
        forceUpdateDialog.setConfirmText(getString(R.string.update_retry));
        forceUpdateDialog.setConfirmBtnEnable(true);
    }

    @Override
    public void onGetUserInfo(String name, String avatar) {
        // The name is always set. An empty avatar URL leaves the current image in place. Otherwise
        // Glide loads it with the default avatar as placeholder and on error, and rounds the
        // corners with radius 4.
        userName.setText(name);
        if (!TextUtils.isEmpty(avatar)) {
            Glide.with(this)
                    .load(avatar)
                    .error(R.drawable.ic_default_avatar)
                    .placeholder(R.drawable.ic_default_avatar)
                    .bitmapTransform(new GlideRoundCornerTransform(context, 4))
                    .into(userAvatar);
        }
    }

    @Override
    public void onUpdateAvatar(String avatar) {
        // Same image loading as onGetUserInfo, but the name text is left untouched.
        if (!TextUtils.isEmpty(avatar)) {
            Glide.with(this)
                    .load(avatar)
                    .error(R.drawable.ic_default_avatar)
                    .placeholder(R.drawable.ic_default_avatar)
                    .bitmapTransform(new GlideRoundCornerTransform(context, 4))
                    .into(userAvatar);
        }
    }

    @Override
    public void onUpdateUsername(String username) {
        userName.setText(username);
    }

    @Override
    public void updateNightTime(String nightTime) {
        // Shows the given string as is; getSystemBean instead builds the range from the system
        // settings bean.
        setUpNightMode.setRightText(nightTime);
    }

    @Override
    public void getSystemBean(SystemSettingBean systemBean) {
        // The range is shown only when night mode is enabled; otherwise the item keeps whatever
        // right text it had.
        if(systemBean != null && systemBean.isEnableNightMode())
            setUpNightMode.setRightText(parseTime(systemBean.getNightModeStartTime()) + "-" + parseTime(systemBean.getNightModeEndTime()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is destroyed after the base class's onDestroy has run.
        profilePresenter.destroy();
    }

    /**
     * Converts a 24-hour "H:mm" string into a 12-hour label wrapped in the am or pm resource
     * string. For example "13:05" gives pm "01:05", "09:45" gives am "09:45" and "00:07" gives am
     * "12:07". Integer.valueOf accepts leading zeros, so "05" parses as 5. A part that is not
     * numeric throws NumberFormatException, and a string without a colon throws
     * ArrayIndexOutOfBoundsException.
     */
    private String parseTime(String time){
        String[] times = time.split(":");
        int hour = Integer.valueOf(times[0]);
        int minute = Integer.valueOf(times[1]);
        String result;
        if(hour >= 12){
            if(hour > 12){
                // Afternoon hours drop by 12 and are re-padded: 23 becomes 11 and 14 becomes "02".
                hour -=  12;
                String hourStr;
                String minuteStr;
                if(hour >= 10){
                    hourStr = hour + "";
                }else{
                    hourStr = 0 + "" + hour;
                }

                if(minute >= 10){
                    minuteStr = minute + "";
                }else{
                    minuteStr = 0 + "" + minute;
                }

                result =  getString(R.string.system_night_mode_pm, hourStr + ":" + minuteStr);
            }else {
                // Exactly 12 is passed through with the original string, so it is not re-padded;
                // "12:30" shows as "12:30" pm.
                result =  getString(R.string.system_night_mode_pm, time);
            }
        }else {
            String hourStr;
            String minuteStr;
            // Midnight is shown as 12 in the am form, not 00.
            if(hour == 0){
                hourStr = "12";
            }else if(hour >= 10){
                hourStr = hour + "";
            }else{
                hourStr = 0 + "" + hour;
            }

            if(minute >= 10){
                minuteStr = minute + "";
            }else{
                minuteStr = 0 + "" + minute;
            }
            result = getString(R.string.system_night_mode_am, hourStr + ":" + minuteStr);
        }
        return result;
    }
}
