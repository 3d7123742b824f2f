/*
 * Lets the user choose one of five timed-pause options (index 0 disables it), marks the chosen row
 * and shows a tip or countdown. The presenter delivers the saved setting to getSystemBean. A tap
 * on a row sends its index to the presenter unless it is already selected, and setupSuccess then
 * applies the new index and end time. type and endTime are shared by these paths. Both the title
 * back button and the system back press post endTime on the event bus as a TimingPauseResult
 * before leaving.
 */
package com.zenlevik.meow.setting.system.view.impl;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenlevik.api.setting.system.TimingPauseBean;
import com.zenlevik.meow.R;
import com.zenlevik.meow.base.BaseFragment;
import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.common.utils.ToastUtil;
import com.zenlevik.meow.di.component.ApplicationComponent;
import com.zenlevik.meow.di.component.DaggerFragmentComponent;
import com.zenlevik.meow.event.TimingPauseResult;
import com.zenlevik.meow.setting.system.presenter.TimingPausePresenter;
import com.zenlevik.meow.setting.system.view.TimingPauseView;
import com.zenlevik.meow.widget.TitleView;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class TimingPauseFragment extends BaseFragment implements TimingPauseView {

    @BindView(R.id.tv_tips)
    TextView tvTips;
    /**
     * The list order is the type index: 0 is iv_disable, then iv_15, iv_30, iv_45 and iv_60 at 1
     * to 4. resetRepeatType compares type with the list position, so this order must match the
     * click mapping.
     */
    @BindViews({R.id.iv_disable, R.id.iv_15, R.id.iv_30, R.id.iv_45, R.id.iv_60})
    List<ImageView> ivRepeatType;

    @Inject
    TimingPausePresenter presenter;
    @Inject
    RxEventBus eventBus;

    /**
     * Index of the selected option, 0 to 4. endTime is the last end time from the presenter and is
     * what gets posted on leaving.
     */
    private int type;
    private long endTime;

    public static TimingPauseFragment newInstance() {
        Bundle args = new Bundle();
        TimingPauseFragment fragment = new TimingPauseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_timing_pause;
    }

    @Override
    protected void setupFragmentComponent(ApplicationComponent appComponent) {
        DaggerFragmentComponent.builder()
                .applicationComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView) {

        titleView.centerTitle(R.string.system_timing_pause);
        // Posts the result before going back so whoever opened this screen receives the current
        // endTime, just as onBackPressedSupport does.
        titleView.clickLeft(view -> {
            eventBus.post(new TimingPauseResult(endTime));
            doBack();
        });
    }

    @Override
    protected void init() {

        // The view is attached first so it is already set when init runs.
        presenter.attachView(this);
        presenter.init();
    }

    @OnClick({R.id.layout_disable, R.id.layout_15, R.id.layout_30, R.id.layout_45, R.id.layout_60})
    public void onViewClicked(View view) {
        // Maps each row to its index. For example, tapping layout_30 sends 2.
        switch (view.getId()) {
            case R.id.layout_disable:
                updateConfig(0);
                break;
            case R.id.layout_15:
                updateConfig(1);
                break;
            case R.id.layout_30:
                updateConfig(2);
                break;
            case R.id.layout_45:
                updateConfig(3);
                break;
            case R.id.layout_60:
                updateConfig(4);
                break;
            default:
                break;
        }
    }

    private void updateConfig(int type) {
        // Tapping the row that is already selected sends nothing. this.type changes only after a
        // successful update.
        if (type != this.type) {
            presenter.updateSystemSetting(type);
        }
    }

    private void resetRepeatType(int type) {


        // Only the disabled option sets fixed text here; for other types tvTips keeps its old text
        // until onTick fills it.
        if (type == 0) {
            tvTips.setText(R.string.timing_disable_tips);
        }
        // apply runs the action for each view with its list index. Example: type 3 shows iv_45,
        // hides the other four and stores 3. A type outside 0 to 4 hides every mark and leaves
        // this.type unchanged.
        ButterKnife.apply(ivRepeatType, (view, i) -> {
            if (type == i) {
                view.setVisibility(View.VISIBLE);
                this.type = type;
            } else {
                view.setVisibility(View.INVISIBLE);
            }
        });
    }


    @Override
    public void getSystemBean(TimingPauseBean bean) {

        if (bean != null) {
            // Both values come straight from the bean; type is set again inside resetRepeatType.
            type = bean.getType();
            endTime = bean.getEndTime();

            resetRepeatType(type);

        }
    }

    @Override
    public void showProgressDialog(boolean show) {
        // Passes the flag on to the base class's dialog helpers.
        if (show) {
            showProgressDialog();
        } else {
            dismissProgressDialog();
        }
    }

    @Override
    public void setupSuccess(int type, long endTime) {
        // Stored first so a back press right after success posts the new end time.
        this.endTime = endTime;
        resetRepeatType(type);
    }

    @Override
    public void setupFail() {
    }

    @Override
    public void onTick(String minute, String second) {
        // Fills the two placeholders of the enabled tip with the minute and second strings from
        // the presenter.
        tvTips.setText(getString(R.string.timing_enable_tips, minute, second));
    }

    @Override
    public <T> Observable.Transformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }

    @Override
    public void showMsg(String s) {
        ToastUtil.showShort(context, s);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Presenter cleanup runs when the view is destroyed, not when the fragment itself is
        // destroyed.
        presenter.onDestroy();
    }

    @Override
    public boolean onBackPressedSupport() {
        // Posts before super handles the press, so the result goes out however the base class
        // handles it.
        eventBus.post(new TimingPauseResult(endTime));
        return super.onBackPressedSupport();
    }
}
