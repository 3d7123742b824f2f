/*
 * Shows the last step of device binding: a progress ring, a title and message, a bottom button and
 * a help link, all driven by BindResultPresenter through the BindResultView callbacks. init
 * attaches the presenter and starts it with the host's new-device flag. The presenter then reports
 * progress and calls onBindSuccess, onBindFail or onWifiConnectFinish. When created with true, the
 * fragment asks the host to send the bind info shortly after its first resume. Every step casts
 * the host to BindRootActivity, so the fragment only works inside that activity.
 */
package com.zenlevik.meow.bind.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlevik.meow.R;
import com.zenlevik.meow.base.BaseFragment;
import com.zenlevik.meow.bind.presenter.BindResultPresenter;
import com.zenlevik.meow.common.web.WebViewActivity;
import com.zenlevik.meow.di.component.ApplicationComponent;
import com.zenlevik.meow.di.component.DaggerFragmentComponent;
import com.zenlevik.meow.profile.customization.view.CustomizationRootActivity;
import com.zenlevik.meow.widget.CircleProgressView;
import com.zenlevik.meow.widget.TitleView;

import javax.inject.Inject;

import rx.Observable;

public class BindResultFragment extends BaseFragment implements BindResultView {

    @BindView(R.id.circleProgressbar)
    CircleProgressView progressView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.btn_bottom)
    TextView btnBottom;
    @BindView(R.id.tv_help)
    TextView tvHelp;

    @Inject
    BindResultPresenter bindResultPresenter;

    Handler handler = new Handler();

    /**
     * isFrom is stored under key_from and read in onResume; true makes a resume trigger
     * sendBindInfo on the host.
     */
    public static BindResultFragment newInstance(boolean isFrom) {
        Bundle args = new Bundle();
        args.putBoolean("key_from", isFrom);
        BindResultFragment fragment = new BindResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_bind_result;
    }

    @Override
    protected void setupFragmentComponent(ApplicationComponent applicationComponent) {
        DaggerFragmentComponent.builder().applicationComponent(applicationComponent).build().inject(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView) {
        // Step 3 marks the fourth indicator as current and unfinished; see
        // BindRootActivity.setCheckBox.
        titleView.setVisibility(View.GONE);
        ((BindRootActivity) activity).updateStep(3);
    }

    @Override
    protected void init() {
        bindResultPresenter.attachView(this);

        bindResultPresenter.init(((BindRootActivity) activity).isBindNewDevice());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is removed after use, so a later resume reads the default false and the bind
        // info is sent at most once per argument bundle.
        boolean from = getArguments().getBoolean("key_from");
        if (from) {
            // The 500 ms delay goes through the handler so onDestroyView can cancel it if the view
            // goes away first.
            handler.postDelayed(() -> ((BindRootActivity) activity).sendBindInfo(), 500);
            getArguments().remove("key_from");
        }
    }

    @Override
    public void updateProgress(int progress) {
        progressView.setProgressNotInUiThread(progress);
    }

    @Override
    public <T> Observable.Transformer<T, T> bindLifecycle() {
        return null;
    }

    @Override
    public void showMsg(String msg) {

    }

    /**
     * Step 13 is 10 plus index 3: the fourth indicator is shown checked with its connector, and
     * all four labels are enabled. The Wi-Fi credentials are saved through the presenter only when
     * the host's rememberPassword flag is set, which defaults to true.
     */
    @Override
    public void onBindSuccess() {
        ((BindRootActivity) activity).updateStep(13);

        String wifiName = ((BindRootActivity) activity).getWifiName();
        String wifiPassword = ((BindRootActivity) activity).getWifiPassword();
        if (((BindRootActivity) activity).rememberPassword) {
            bindResultPresenter.saveWifi(wifiName, wifiPassword);
        }

        progressView.setProgressNotInUiThread(100);
        progressView.drawSuccessImg();
        tvTitle.setText(R.string.bind_success);
        tvContent.setText(R.string.bind_success_content);
        btnBottom.setText(R.string.bind_result_try);
        btnBottom.setVisibility(View.VISIBLE);
    }

    /**
     * Resets the indicator with step 3 and the ring to 0, picks the title by whether the host
     * binds a device or only changes its Wi-Fi, and shows the help link. The bottom text set here
     * is what bottomClick checks to choose the retry path.
     */
    @Override
    public void onBindFail() {
        ((BindRootActivity) activity).updateStep(3);

        progressView.setProgress(0);
        progressView.drawFailImg();
        if (((BindRootActivity) activity).isBindDevice()) {
            tvTitle.setText(R.string.bind_error);
        } else {
            tvTitle.setText(R.string.bind_reconnect_error);
        }

        tvContent.setText(R.string.bind_reconnect_error);
        btnBottom.setVisibility(View.VISIBLE);
        btnBottom.setText(R.string.bind_try_again);

        tvHelp.setVisibility(View.VISIBLE);
    }

    @Override
    public void onWifiConnectFinish() {
        progressView.setProgressNotInUiThread(100);
        progressView.drawSuccessImg();
        tvTitle.setText(R.string.bind_reconnect_success);
        tvContent.setText(R.string.bind_success_content);
        btnBottom.setVisibility(View.VISIBLE);
    }

    /**
     * Chooses by the button's current text, and only onBindFail sets the try-again string. Any
     * other text opens CustomizationRootActivity and finishes the bind activity. A retry goes to
     * the connect screen when the device link went over the hotspot, and to the input screen
     * otherwise.
     */
    @OnClick(R.id.btn_bottom)
    public void bottomClick(View view) {
        if (btnBottom.getText().toString().equals(getString(R.string.bind_try_again))) {
            if (((BindRootActivity) activity).isApConnect()) {
                startWithPop(BindConnectFragment.newInstance());
            } else {
                startWithPop(BindInputFragment.newInstance());
            }
        } else {
            Intent intent = new Intent(activity, CustomizationRootActivity.class);
            startActivity(intent);
            activity.finish();
        }
    }

    @OnClick(R.id.tv_help)
    public void goHelp(){
        WebViewActivity.go(activity, getString(R.string.bind_help_title), getString(R.string.bind_help_url));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops a pending delayed sendBindInfo before the presenter is torn down, so it cannot
        // reach the host after the view is gone.
        handler.removeCallbacksAndMessages(null);
        bindResultPresenter.destroy();
        bindResultPresenter.detachView();
    }
}
