/*
 * Device guide screen with a skip confirmation. In init, the jump_to_main intent flag (true when
 * absent) decides whether leaving also opens HomeActivity. Tapping skip or pressing back shows the
 * confirm dialog. Confirming asks the presenter to skip the guide, and the answer arrives in
 * skipGuideSuccess: success leaves through jumpToMain, failure shows a toast. showDialog records
 * whether the dialog was shown, so back can toggle it and jumpToMain can close it first.
 */
package com.zenlevik.meow.bind.view;

import android.content.Intent;

import butterknife.OnClick;

import com.zenlevik.meow.R;
import com.zenlevik.meow.base.BaseActivity;
import com.zenlevik.meow.bind.presenter.DeviceGuidePresenter;
import com.zenlevik.meow.common.utils.ToastUtil;
import com.zenlevik.meow.di.component.ApplicationComponent;
import com.zenlevik.meow.di.component.DaggerActivityComponent;
import com.zenlevik.meow.home.HomeActivity;
import com.zenlevik.meow.widget.CommonAlertDialog;

import javax.inject.Inject;

import rx.Observable;

public class DeviceGuideActivity extends BaseActivity implements DeviceGuideView {

    /**
     * Intent extra key read in init; if it is missing, the value counts as true.
     */
    public static final String JUMP_TO_MAIN = "jump_to_main";

    @Inject
    DeviceGuidePresenter presenter;

    private CommonAlertDialog skipDialog;

    private boolean jumpToMain;

    /**
     * Set to true on every show, and set to false when a dialog button or back dismisses the
     * dialog.
     */
    private boolean showDialog;


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_device_guide;
    }

    @Override
    protected void setupActivityComponent(ApplicationComponent applicationComponent) {
        DaggerActivityComponent.builder()
                               .applicationComponent(applicationComponent)
                               .build()
                               .inject(this);
    }

    @Override
    protected void initView() {
        // The dialog is built once here and reused by every later show.
        skipDialog = CommonAlertDialog.newInstance(getString(R.string.bind_device_guide_skip_alert));
        skipDialog.setContent(getString(R.string.bind_device_guide_skip_content));
        skipDialog.setOnButtonClickListener(new CommonAlertDialog.OnAlertDialogButtonClickListener() {
            @Override
            public void onConformClick() {
                presenter.skipUserGuide();
                skipDialog.dismiss();
                showDialog = false;
            }

            @Override
            public void onCancelClick() {
                skipDialog.dismiss();
                showDialog = false;
            }
        });
    }


    @Override
    protected void init() {
        // With no extra, the value is true, so by default leaving this screen opens HomeActivity.
        jumpToMain = getIntent().getBooleanExtra(JUMP_TO_MAIN, true);
        presenter.attachView(this);
        presenter.init();
    }

    @Override
    public void jumpToMain() {
        // Closes the skip dialog if it is still marked as showing, before the screen finishes.
        if (showDialog) {
            skipDialog.dismiss();
        }
        if (jumpToMain) {
            Intent intent = new Intent(this, HomeActivity.class);
            startActivity(intent);
        }
        // Always finishes. When jumpToMain is false, the user returns to whatever screen opened
        // this one.
        finish();
    }

    //跳过引导页
    @Override
    public void skipGuideSuccess(boolean success) {
        if (success) {
            jumpToMain();
        } else {
            showMsg(getString(R.string.common_submit_fail));
        }
    }

    @OnClick(R.id.tv_skip)
    void skipGuide() {
        skipDialog.show(getFragmentManager(), "SkipGuideDialog");
        showDialog = true;
    }

    @Override
    public void onBackPressed() {
        // Back toggles the dialog: the first press shows it, and a second press while it is up
        // closes it without skipping.
        if (showDialog) {
            skipDialog.dismiss();
            showDialog = false;
        } else {
            skipDialog.show(getFragmentManager(), "SkipGuideDialog");
            showDialog = true;
        }
    }
    @Override
    protected void overridePendingTransitionExit() {
        // No enter animation (0), while this screen slides out to the right.
        overridePendingTransition(0,R.anim.activity_slide_to_right);
    }

    @Override
    public <T> rx.Observable.Transformer<T, T> bindLifecycle() {
        // Delegates to the base class's bindToLifecycle.
        return bindToLifecycle();
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil.showShort(this, msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is destroyed first and then has its view detached.
        presenter.destroy();
        presenter.detachView();
    }
}
