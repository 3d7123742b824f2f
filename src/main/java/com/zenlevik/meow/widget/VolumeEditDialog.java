package com.zenlevik.meow.widget;

import android.widget.SeekBar;

import butterknife.BindView;

import com.zenlevik.api.setting.system.SystemSettingBean;
import com.zenlevik.meow.R;
import com.zenlevik.meow.base.BaseDialogFragment;
import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.di.component.ApplicationComponent;
import com.zenlevik.meow.di.component.DaggerFragmentComponent;
import com.zenlevik.meow.setting.system.presenter.SystemSettingPresenter;

import javax.inject.Inject;

/**
 * @desc 媒体音量调节对话框
 * A seek bar for the device's media volume. It starts at the stored volume, and the value is sent
 * when the user lets go of the bar.
 */
public class VolumeEditDialog extends BaseDialogFragment implements SeekBar.OnSeekBarChangeListener {

    @Inject
    RxEventBus eventBus;
    @Inject
    SystemSettingPresenter presenter;
    @BindView(R.id.volume_seek_bar)
    SeekBar volumeSeekBar;

    @Override
    protected int getContentLayoutId() {
        return R.layout.layout_volume_edit_dialog;
    }

    @Override
    protected void setupFragmentComponent(ApplicationComponent appComponent) {
        DaggerFragmentComponent.builder()
                .applicationComponent(appComponent)
                .build().inject(this);
    }

    @Override
    protected void initView() {
        // Without a stored config the bar stays at 0.
        SystemSettingBean bean = presenter.getSystemSetting();
        if (bean != null) {
            volumeSeekBar.setProgress(bean.getMediaVolume());
        }
        volumeSeekBar.setOnSeekBarChangeListener(this);
    }

    @Override
    protected void init() {

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        presenter.updateMediaVolume(seekBar.getProgress());
    }

    /**
     * Releases the event bus subscriptions.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        eventBus.unsubscribe();
    }
}
