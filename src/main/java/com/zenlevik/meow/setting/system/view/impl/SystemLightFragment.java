/*
 * Lets the user turn automatic brightness on or off and choose a manual brightness level, passing
 * each change to an ItemSettingPresenter and reacting to the presenter's result callbacks. The
 * presenter fills the controls through getSystemBean. A switch tap or a seek bar release sends
 * both current values through updateBrightness. setupSuccess then stores the on-screen values in
 * the brightness and autoBrightness fields, while setupFail puts the controls back to the stored
 * values. The seek bar stays disabled whenever automatic brightness is on.
 */
package com.zenlevik.meow.setting.system.view.impl;

import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.SeekBar;

import butterknife.BindView;

import com.zenlevik.api.setting.system.SystemSettingBean;
import com.zenlevik.meow.R;
import com.zenlevik.meow.base.BaseFragment;
import com.zenlevik.meow.common.utils.ToastUtil;
import com.zenlevik.meow.di.component.ApplicationComponent;
import com.zenlevik.meow.di.component.DaggerFragmentComponent;
import com.zenlevik.meow.setting.system.presenter.ItemSettingPresenter;
import com.zenlevik.meow.setting.system.view.ItemSettingView;
import com.zenlevik.meow.widget.CommonProgressDialog;
import com.zenlevik.meow.widget.TitleView;

import javax.inject.Inject;

import rx.Observable;

public class SystemLightFragment extends BaseFragment implements ItemSettingView
        , SeekBar.OnSeekBarChangeListener, View.OnClickListener {

    @Inject
    ItemSettingPresenter presenter;
    @BindView(R.id.switch_light)
    SwitchCompat switchLight;
    @BindView(R.id.sb_light)
    SeekBar sbLight;
    /**
     * Last brightness level the presenter confirmed, used to restore the seek bar when an update
     * fails; it is 0 until getSystemBean receives a non-null bean.
     */
    private int brightness;
    /**
     * Last confirmed automatic-brightness flag; it is false until a bean arrives.
     */
    private boolean autoBrightness;

    public static SystemLightFragment newInstance() {
        Bundle args = new Bundle();
        SystemLightFragment fragment = new SystemLightFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_system_light;
    }

    @Override
    protected void setupFragmentComponent(ApplicationComponent component) {
        DaggerFragmentComponent.builder()
                .applicationComponent(component)
                .build()
                .inject(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView) {
        titleView.clickLeft(v -> doBack());
        titleView.centerTitle(R.string.system_light);
        // Attaches this fragment as the presenter's view; onDestroy detaches it again.
        presenter.attachView(this);
        sbLight.setOnSeekBarChangeListener(this);
        switchLight.setOnClickListener(this);
    }

    @Override
    protected void init() {
        presenter.init();
    }

    @Override
    public void onClick(View v) {
        // The switch has already toggled when the click arrives, so checked is the new state.
        // Turning auto on disables manual adjustment, and the current level is sent as well so the
        // presenter gets both values.
        boolean checked = ((SwitchCompat) v).isChecked();
        sbLight.setEnabled(!checked);
        presenter.updateBrightness(checked, sbLight.getProgress());
    }

    /**
     * Left empty so dragging sends nothing; only onStopTrackingTouch sends the final level, once
     * the thumb is released.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        presenter.updateBrightness(switchLight.isChecked(), seekBar.getProgress());
    }

    @Override
    public void getSystemBean(SystemSettingBean settingBean) {
        // A null bean leaves the controls and the stored values unchanged.
        if (settingBean != null) {
            this.autoBrightness = settingBean.isAutoBrightness();
            switchLight.setChecked(this.autoBrightness);
            this.brightness = settingBean.getBrightness();
            sbLight.setProgress(this.brightness);
            sbLight.setEnabled(!autoBrightness);
        }
    }

    @Override
    public void setupSuccess() {
        // Stores what is on screen as the new confirmed state, so a later failure rolls back to
        // these values and not to older ones.
        autoBrightness = switchLight.isChecked();
        brightness = sbLight.getProgress();
    }

    @Override
    public void setupFail() {
        ToastUtil.showShort(context, context.getString(R.string.system_setup_fail));
        // Restores the switch, the level and the enabled state from the last confirmed values. For
        // example, after auto is toggled on from brightness 40, the switch goes back off and the
        // seek bar is enabled again at 40.
        switchLight.setChecked(autoBrightness);
        sbLight.setProgress(brightness);
        sbLight.setEnabled(!autoBrightness);
    }

    @Override
    public void showDialog() {
        CommonProgressDialog.create(context).show();
    }

    @Override
    public void dismissDialog() {
        CommonProgressDialog.dismiss();
    }

    @Override
    public <T> Observable.Transformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil.showShort(context, msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }
}
