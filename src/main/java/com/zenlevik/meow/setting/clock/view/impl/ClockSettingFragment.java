/*
 * Shows the clock settings screen, whose two switches mirror a config loaded through the injected
 * presenter. init asks the presenter for the current config, and the result is cached in
 * skinAutoChange and openSecondSound and shown on the switches. Toggling either switch sends both
 * flags to the presenter: the toggled value is new and the other comes from the cache. That switch
 * is disabled until onSetupSuccess or onSetupFail re-enables both switches and sets their checked
 * state. The skin and alarm rows open other fragments instead.
 */
package com.zenlevik.meow.setting.clock.view.impl;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.zenlevik.api.setting.clock.ClockConfigBean;
import com.zenlevik.meow.R;
import com.zenlevik.meow.base.BaseFragment;
import com.zenlevik.meow.common.utils.ToastUtil;
import com.zenlevik.meow.di.component.ApplicationComponent;
import com.zenlevik.meow.di.component.DaggerFragmentComponent;
import com.zenlevik.meow.setting.clock.alarm.view.impl.ClockAlarmFragment;
import com.zenlevik.meow.setting.clock.presenter.ClockSettingPresenter;
import com.zenlevik.meow.setting.clock.skin.view.impl.ClockThemeFragment;
import com.zenlevik.meow.setting.clock.view.ClockSettingView;
import com.zenlevik.meow.setting.clock.view.OnSetupItemClickListener;
import com.zenlevik.meow.widget.SetupItemView;
import com.zenlevik.meow.widget.TitleView;

import javax.inject.Inject;

import rx.Observable;

/**
 * @desc 闹钟设置
 */

public class ClockSettingFragment extends BaseFragment implements OnSetupItemClickListener, ClockSettingView {
    /**
     * All four rows are bound from the layout ids and send their clicks to onItemClicked,
     * registered in initView.
     */
    @BindView(R.id.set_up_skin)
    SetupItemView itemSkin;
    @BindView(R.id.set_up_clock_change)
    SetupItemView itemAutoChange;
    @BindView(R.id.set_up_clock_sound)
    SetupItemView itemSound;
    @BindView(R.id.set_up_clock_alarm)
    SetupItemView itemAlarm;
    /**
     * initView calls attachView on this presenter, so injection through setupFragmentComponent
     * must have happened by then.
     */
    @Inject
    ClockSettingPresenter settingPresenter;
    /**
     * Last confirmed flag values, false until a config arrives; each setupConfig call sends one of
     * them as the unchanged half, and failure callbacks restore the switches from them.
     */
    private boolean skinAutoChange;
    private boolean openSecondSound;

    public static ClockSettingFragment newInstance() {

        // The fragment gets an empty arguments bundle; nothing in this class reads it.
        Bundle args = new Bundle();

        ClockSettingFragment fragment = new ClockSettingFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_clock_setting;
    }

    @Override
    protected void setupFragmentComponent(ApplicationComponent applicationComponent) {
        // Builds a fragment component over the application component and injects this instance,
        // which sets settingPresenter.
        DaggerFragmentComponent.builder().
                applicationComponent(applicationComponent).build().inject(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView) {
        titleView.centerTitle(R.string.title_clock);
        titleView.clickLeft(v -> doBack());
        // Paired with detachView in onDestroy.
        settingPresenter.attachView(this);
        itemSkin.setOnItemClickListener(this);
        itemAutoChange.setOnItemClickListener(this);
        itemSound.setOnItemClickListener(this);
        itemAlarm.setOnItemClickListener(this);
    }

    @Override
    protected void init() {
        // The answer comes back through getConfigSuccess or getConfigFail.
        settingPresenter.getClockConfig();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        settingPresenter.detachView();
    }

    @Override
    public void onItemClicked(SetupItemView setupItemView, boolean isCheck) {
        // The layout id of the clicked row picks the branch; isCheck only matters for the two
        // switch rows.
        switch (setupItemView.getId()) {
            case R.id.set_up_skin:
                //皮肤
                start(ClockThemeFragment.getInstance());
                break;
            case R.id.set_up_clock_change:
                //自动皮肤切换
                settingPresenter.setupConfig(isCheck, openSecondSound);
                itemAutoChange.setSwitchBtnEnable(false);
                break;
            case R.id.set_up_clock_sound:
                //整点播报
                settingPresenter.setupConfig(skinAutoChange, isCheck);
                itemSound.setSwitchBtnEnable(false);
                break;
            case R.id.set_up_clock_alarm:
                //闹钟
                start(ClockAlarmFragment.getInstance(null));
                break;
        }

    }

    @Override
    public void getConfigSuccess(ClockConfigBean configBean) {
        // Caching here makes later toggles send the loaded value of the other flag, not the
        // default false.
        skinAutoChange = configBean.isSkinAutoChange();
        openSecondSound = configBean.isOpenSecondSound();
        itemAutoChange.setSwitchBtnChecked(skinAutoChange);
        itemSound.setSwitchBtnChecked(openSecondSound);

    }

    @Override
    public void getConfigFail() {
        // With no config ever loaded, both switches show false, the field defaults.
        itemAutoChange.setSwitchBtnChecked(skinAutoChange);
        itemSound.setSwitchBtnChecked(openSecondSound);
    }

    @Override
    public void onSetupSuccess(ClockConfigBean configBean) {
        // Both switches are re-enabled, not only the one that was toggled, and then they show the
        // values in the returned config.
        itemAutoChange.setSwitchBtnEnable(true);
        itemSound.setSwitchBtnEnable(true);
        skinAutoChange = configBean.isSkinAutoChange();
        openSecondSound = configBean.isOpenSecondSound();
        itemAutoChange.setSwitchBtnChecked(skinAutoChange);
        itemSound.setSwitchBtnChecked(openSecondSound);
    }

    @Override
    public void onSetupFail() {
        // After the message, the toggled switch falls back to its cached value; for example, a
        // failed attempt to turn sound on shows it off again.
        showMsg(context.getString(R.string.system_setup_fail));
        itemAutoChange.setSwitchBtnEnable(true);
        itemSound.setSwitchBtnEnable(true);
        itemAutoChange.setSwitchBtnChecked(skinAutoChange);
        itemSound.setSwitchBtnChecked(openSecondSound);

    }

    @Override
    public <T> Observable.Transformer<T, T> bindLifecycle() {
        // Exposes the inherited bindToLifecycle transformer through the ClockSettingView
        // interface.
        return bindToLifecycle();
    }

    @Override
    public void showMsg(String msg) {
        // Short toast built with the inherited context.
        ToastUtil.showShort(context, msg);
    }
}
