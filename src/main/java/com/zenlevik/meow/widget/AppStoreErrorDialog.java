package com.zenlevik.meow.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenlevik.meow.AppApplication;
import com.zenlevik.meow.R;
import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.di.component.ApplicationComponent;
import com.zenlevik.meow.di.component.DaggerActivityComponent;
import com.zenlevik.meow.event.StoreErrorDialogClickEvent;
import com.zenlevik.meow.store.model.RetryBean;
import com.zenlevik.meow.store.model.WifiBean;

import javax.inject.Inject;

/**
 * @desc 应用商店提示对话框
 * An activity shown as a dialog, so the app store can ask from any screen. Type 0 asks whether to
 * download over mobile data (with a WifiBean), type 1 whether to retry a failed install or
 * download (with a RetryBean). Either button, and back, posts StoreErrorDialogClickEvent with the
 * answer and the bean it was opened with, then closes the dialog.
 */
public class AppStoreErrorDialog extends Activity {
    private static final int TYPE_MOBILE_DATA = 0;
    private static final int TYPE_RETRY = 1;
    private static final String PARAM_TYPE = "type";
    private static final String PARAM_WIFI_BEAN = "wifi_bean";
    private static final String PARAM_RETRY_BEAN = "retry_bean";

    @Inject
    RxEventBus eventBus;
    @BindView(R.id.common_alert_title)
    TextView tvTitle;
    @BindView(R.id.common_alert_content)
    TextView tvContent;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_ok)
    TextView tvOk;

    private int type;
    private WifiBean wifiBean;
    private RetryBean retryBean;

    public static Intent newInstance(Context context, int type, WifiBean wifiBean, RetryBean retryBean) {
        Intent intent = new Intent(context, AppStoreErrorDialog.class);
        intent.putExtra(PARAM_TYPE, type);
        intent.putExtra(PARAM_WIFI_BEAN, wifiBean);
        intent.putExtra(PARAM_RETRY_BEAN, retryBean);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_app_store_error_dialog);
        // Only the buttons close it. Touches outside are ignored.
        setFinishOnTouchOutside(false);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ButterKnife.bind(this);
        ApplicationComponent appComponent = ((AppApplication) getApplication()).getApplicationComponent();
        DaggerActivityComponent.builder()
                .applicationComponent(appComponent)
                .build().inject(this);

        Intent intent = getIntent();
        type = intent.getIntExtra(PARAM_TYPE, TYPE_MOBILE_DATA);
        wifiBean = (WifiBean) intent.getSerializableExtra(PARAM_WIFI_BEAN);
        retryBean = (RetryBean) intent.getSerializableExtra(PARAM_RETRY_BEAN);

        if (type == TYPE_RETRY) {
            tvTitle.setText(R.string.common_notice);
            String appName = retryBean != null ? retryBean.getAppName() : "";
            boolean installFail = retryBean != null && retryBean.isAppInstallFail();
            tvContent.setText(getString(installFail ? R.string.widget_store_install_fail_content
                    : R.string.widget_store_download_fail_content, appName));
            tvOk.setText(R.string.widget_store_retry);
        } else {
            tvTitle.setText(R.string.widget_store_mobile_data_title);
            tvContent.setText(R.string.widget_store_mobile_data_content);
            tvOk.setText(R.string.widget_store_continue);
        }
    }

    @OnClick({R.id.tv_cancel, R.id.tv_ok})
    public void onViewClicked(View view) {
        boolean confirm = view.getId() == R.id.tv_ok;
        eventBus.post(new StoreErrorDialogClickEvent(confirm, type, wifiBean, retryBean));
        finish();
    }

    /**
     * Back counts as the cancel button, so the store always learns the answer.
     */
    @Override
    public void onBackPressed() {
        eventBus.post(new StoreErrorDialogClickEvent(false, type, wifiBean, retryBean));
        finish();
    }
}
