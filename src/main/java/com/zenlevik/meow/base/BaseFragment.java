package com.zenlevik.meow.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.trello.rxlifecycle.LifecycleTransformer;
import com.trello.rxlifecycle.android.FragmentEvent;
import com.trello.rxlifecycle.android.RxLifecycleAndroid;
import com.zenlevik.meow.AppApplication;
import com.zenlevik.meow.R;
import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.di.component.ApplicationComponent;
import com.zenlevik.meow.event.StartBrotherEvent;
import com.zenlevik.meow.widget.CommonProgressDialog;
import com.zenlevik.meow.widget.TitleView;

import javax.inject.Inject;

import me.yokeyword.fragmentation.SupportFragment;

import rx.subjects.BehaviorSubject;

/**
 * Base screen: a title bar above the subclass layout. The view is built in this order: layout,
 * view binding, injection, then the subclass hooks initView and init.
 */
public abstract class BaseFragment extends SupportFragment {

    @Inject
    RxEventBus eventBus;

    protected Context context;
    protected Activity activity;
    protected TitleView titleView;

    private Unbinder unbinder;
    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();

    @LayoutRes
    protected abstract int getContentLayoutId();

    protected abstract void setupFragmentComponent(ApplicationComponent appComponent);

    protected abstract void initView(Bundle savedInstanceState, TitleView titleView);

    protected abstract void init();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = getActivity();
        this.context = context;
        lifecycleSubject.onNext(FragmentEvent.ATTACH);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_base, container, false);
        titleView = (TitleView) view.findViewById(R.id.base_title_view);
        FrameLayout content = (FrameLayout) view.findViewById(R.id.base_content);
        inflater.inflate(getContentLayoutId(), content, true);
        // Binding has to follow the inflation, or the annotated views are not found.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
        // Injection runs before initView and init, so both hooks can use injected fields.
        setupFragmentComponent(((AppApplication) activity.getApplication()).getApplicationComponent());
        initView(savedInstanceState, titleView);
        init();
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(FragmentEvent.START);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(FragmentEvent.RESUME);
    }

    @Override
    public void onPause() {
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        lifecycleSubject.onNext(FragmentEvent.DETACH);
        super.onDetach();
    }

    /**
     * Ends a stream at the event matching the one it was bound in (bound in init, ended when the
     * view is destroyed).
     */
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxLifecycleAndroid.bindFragment(lifecycleSubject);
    }

    /**
     * The same as the back key: the top screen may handle it, otherwise it is popped, and the last
     * one closes the activity.
     */
    @CallSuper
    protected void doBack() {
        hideSoftInput();
        activity.onBackPressed();
    }

    /**
     * Opens a screen on top of the home screen, beside it rather than inside a tab.
     */
    protected void startFragmentFromMain(SupportFragment fragment) {
        eventBus.post(new StartBrotherEvent(fragment));
    }

    public void showProgressDialog() {
        CommonProgressDialog.create(activity).show();
    }

    public void dismissProgressDialog() {
        CommonProgressDialog.dismiss();
    }
}
