/*
 * Screen that shows the push log text and entry count and clears both when a button is pressed.
 * After Dagger injects the presenter, initView attaches this fragment as the presenter's view.
 * init asks the presenter to read the log, and the result comes back through showLog. The clear
 * button truncates the file through the presenter and resets both text widgets locally without
 * reading the file again.
 */
package com.zenlevik.meow.develop.pushtest;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlevik.meow.R;
import com.zenlevik.meow.base.BaseFragment;
import com.zenlevik.meow.di.component.ApplicationComponent;
import com.zenlevik.meow.di.component.DaggerFragmentComponent;
import com.zenlevik.meow.widget.TitleView;

import javax.inject.Inject;

import rx.Observable;

public class PushTestFragment extends BaseFragment implements PushTestView {

    public static PushTestFragment newInstance() {
        Bundle args = new Bundle();
        PushTestFragment fragment = new PushTestFragment();
        // The arguments bundle is empty and is set only so that getArguments returns a bundle.
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.push_count) TextView pushCount;
    @BindView(R.id.btn_clear_log) Button btnClearLog;
    @Inject PushTestPresenter pushTestPresenter;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_push_test;
    }

    @Override
    protected void setupFragmentComponent(final ApplicationComponent applicationComponent) {
        DaggerFragmentComponent.builder().applicationComponent(applicationComponent).build().inject(this);
    }

    @BindView(R.id.et_log_content)
    TextView etLogContent;

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView) {

        // Attaching here gives the presenter a view to call showLog on.
        pushTestPresenter.attachView(this);
        titleView.centerTitle("推送测试");
        titleView.clickLeft(view -> this.doBack());

        // Scrolling movement lets this TextView scroll through a long log without a surrounding
        // ScrollView.
        etLogContent.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    @Override
    protected void init() {
        pushTestPresenter.getPushLog();
    }

    @Override
    public <T> Observable.Transformer<T, T> bindLifecycle() {
        return null;
    }

    @OnClick(R.id.btn_clear_log)
    public void onViewClicked() {
        pushTestPresenter.clearLog();
        etLogContent.setText("");
        // Resetting the count to 0 matches the emptied file without reading it again.
        pushCount.setText(0 + "");
    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void showLog(LogBean logBean) {
        etLogContent.setText(logBean.getLog());
        pushCount.setText(logBean.getLogCount() + "");
    }
}
