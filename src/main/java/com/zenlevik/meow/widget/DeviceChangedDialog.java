/*
 * Activity styled as an alert with a title, a message and one OK button, filled from the "title"
 * and "content" intent extras. onCreate lays it out at full width, stops touches outside from
 * finishing it, binds the views and injects an RxEventBus through the application's Dagger
 * component. OK calls the static conformListener if one is set and then finishes the activity, and
 * onDestroy unsubscribes the injected event bus.
 */
package com.zenlevik.meow.widget;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

import javax.inject.Inject;

public class DeviceChangedDialog extends Activity {
    @Inject
    RxEventBus eventBus;
    /**
     * Intent extra keys read in onCreate; an extra that was not put is read as null.
     */
    public static final String PARAM_TITLE = "title";
    public static final String PARAM_CONTENT = "content";
    @BindView(R.id.common_alert_title)
    TextView commonAlertTitle;
    @BindView(R.id.common_alert_content)
    TextView commonAlertContent;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    /**
     * Static and shared by every instance. It is unset in a dialog restored after the process was
     * recreated, and OK then only closes it.
     */
    public static ConformListener conformListener;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_overall_conform_dialog);
        setFinishOnTouchOutside(false);
        // Applied after setContentView: width fills the parent, height wraps the content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ButterKnife.bind(this);
        // The cast requires the application to be AppApplication, and injection has to happen here
        // because onDestroy uses eventBus.
        ApplicationComponent appComponent = ((AppApplication) getApplication()).getApplicationComponent();
        DaggerActivityComponent.builder()
                .applicationComponent(appComponent)
                .build().inject(this);
        commonAlertTitle.setText(getIntent().getStringExtra(PARAM_TITLE));
        commonAlertContent.setText(getIntent().getStringExtra(PARAM_CONTENT));
    }

    @OnClick(R.id.tv_ok)
    public void onViewClicked() {
        if (conformListener != null) {
            conformListener.onConform();
        }
        this.finish();
    }

    public interface ConformListener {
        void onConform();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, on the bus instance injected in onCreate.
        eventBus.unsubscribe();
    }
}
