/*
 * Shows two seek bars for alarm and media volume, fills them from settings the presenter loads,
 * and sends a bar's value to the presenter only when the user lets go of it. alarmVolume and
 * mediaVolume hold the last values known to be applied. A successful update copies the bar
 * positions into them, and a failed one moves both bars back to them. The presenter is attached as
 * this view in initView and detached in onDestroy.
 */
package com.zenlevik.meow.setting.system.view.impl;

import android.os.Bundle;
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

public class SystemSoundFragment extends BaseFragment
        implements ItemSettingView, SeekBar.OnSeekBarChangeListener {

    @BindView(R.id.sb_alarm)
    SeekBar sbAlarm;
    @BindView(R.id.sb_media)
    SeekBar sbMedia;

    @Inject
    ItemSettingPresenter presenter;

    /**
     * Last confirmed alarm level. Example: loaded as 5, the user drags to 8 and the update fails,
     * so setupFail moves the bar back to 5.
     */
    private int alarmVolume;
    private int mediaVolume;

    /**
     * The fragment takes no arguments, so the bundle stays empty.
     */
    public static SystemSoundFragment newInstance() {
        Bundle args = new Bundle();
        SystemSoundFragment fragment = new SystemSoundFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_system_sound;
    }

    @Override
    protected void setupFragmentComponent(ApplicationComponent appComponent) {
        // Builds a component on top of the application component and fills this fragment's @Inject
        // fields; presenter stays null until this has run.
        DaggerFragmentComponent.builder()
                .applicationComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView) {
        titleView.clickLeft(view -> doBack());
        titleView.centerTitle(R.string.system_sound);

        // Registers this fragment as the presenter's view so the presenter can call the
        // ItemSettingView methods below.
        presenter.attachView(this);

        sbAlarm.setOnSeekBarChangeListener(this);
        sbMedia.setOnSeekBarChangeListener(this);
    }

    @Override
    protected void init() {
        // Starts loading the current settings; the result comes back through getSystemBean.
        presenter.init();
    }

    @Override
    public void getSystemBean(SystemSettingBean bean) {
        // On a null bean the bars and the saved volumes keep their current values.
        if (bean != null) {
            alarmVolume = bean.getAlarmVolume();
            sbAlarm.setProgress(alarmVolume);
            mediaVolume = bean.getMediaVolume();
            sbMedia.setProgress(mediaVolume);
        }
    }

    @Override
    public void setupSuccess() {
        // Copies the bar positions into the confirmed values, so a later failure rolls back to
        // these rather than to the first loaded ones.
        alarmVolume = sbAlarm.getProgress();
        mediaVolume = sbMedia.getProgress();
    }

    @Override
    public void setupFail() {
        ToastUtil.showShort(context, context.getString(R.string.system_setup_fail));
        // Restores both bars, not only the one that changed; setProgress does not fire
        // onStopTrackingTouch, so the rollback sends no new update.
        sbAlarm.setProgress(alarmVolume);
        sbMedia.setProgress(mediaVolume);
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
    public void showMsg(String s) {
        ToastUtil.showShort(context, s);
    }

    /**
     * Left empty so that a drag produces one update when it ends, not one per step, and so that
     * setProgress calls never reach the presenter.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Both bars share this listener, so the view id decides which volume the final progress
        // value updates; any other id is ignored.
        switch (seekBar.getId()) {
            case R.id.sb_alarm:
                presenter.updateAlarmVolume(seekBar.getProgress());
                break;
            case R.id.sb_media:
                presenter.updateMediaVolume(seekBar.getProgress());
                break;
            default:
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches so the presenter no longer holds this fragment as its view once it is
        // destroyed.
        presenter.detachView();
    }
}
