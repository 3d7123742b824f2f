/*
 * Base for dialogs whose views are bound with ButterKnife and whose lifecycle steps are pushed
 * into a BehaviorSubject, so bindToLifecycle can end Rx streams at the matching event. Subclasses
 * give the layout, inject themselves from the application component, then set up in initView and
 * init; the binding lasts only as long as the view.
 */
package com.zenlevik.meow.base;

import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.trello.rxlifecycle.LifecycleTransformer;
import com.trello.rxlifecycle.android.FragmentEvent;
import com.trello.rxlifecycle.android.RxLifecycleAndroid;
import com.zenlevik.meow.AppApplication;
import com.zenlevik.meow.di.component.ApplicationComponent;

import rx.subjects.BehaviorSubject;

/**
 * Base dialog, shown with the activity's framework FragmentManager. The view is built in this
 * order: layout, view binding, injection, then the subclass hooks initView and init.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists.
     */
    private Unbinder unbinder;
    /**
     * A BehaviorSubject replays its latest event to each new subscriber, so a stream bound
     * mid-life knows the current step and which event will end it.
     */
    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();

    @LayoutRes
    protected abstract int getContentLayoutId();

    /**
     * Called on each view creation, so a recreated view injects again.
     */
    protected abstract void setupFragmentComponent(ApplicationComponent appComponent);

    protected abstract void initView();

    protected abstract void init();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        lifecycleSubject.onNext(FragmentEvent.ATTACH);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the framework adds the returned view itself.
        View view = inflater.inflate(getContentLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
        // Runs after binding and before initView, so both hooks see bound views and injected
        // fields; getActivity is non-null here because the view exists only while attached.
        setupFragmentComponent(((AppApplication) getActivity().getApplication()).getApplicationComponent());
        initView();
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
        // From here on the event is emitted before super, so streams ending at PAUSE, STOP,
        // DESTROY_VIEW, DESTROY or DETACH unsubscribe before the framework tears that step down.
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
        // The null check and reset make a repeated call harmless.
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
     * Example: a stream bound in init, after CREATE_VIEW, ends at DESTROY_VIEW; one bound in
     * onResume ends at PAUSE.
     */
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxLifecycleAndroid.bindFragment(lifecycleSubject);
    }
}
