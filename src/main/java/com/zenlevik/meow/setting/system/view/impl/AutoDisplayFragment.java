/*
 * Screen with one switch for the auto display setting, acting as the view half of a presenter
 * pair. Dagger injects the presenter in setupFragmentComponent; init attaches this fragment and
 * asks the presenter to load. The presenter answers through getSystemBean to set the switch and
 * through showProgressDialog around its work. A tap goes from onClick to updateAutoDisplay with
 * the switch's new state, and onDestroy detaches the view so the presenter stops calling into a
 * finished fragment.
 */
package com.zenlevik.meow.setting.system.view.impl;

import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.View;

import butterknife.BindView;

import com.zenlevik.meow.R;
import com.zenlevik.meow.base.BaseFragment;
import com.zenlevik.meow.di.component.ApplicationComponent;
import com.zenlevik.meow.di.component.DaggerFragmentComponent;
import com.zenlevik.meow.setting.system.presenter.AutoDisplayPresenter;
import com.zenlevik.meow.setting.system.view.AutoDisplayView;
import com.zenlevik.meow.widget.CommonProgressDialog;
import com.zenlevik.meow.widget.TitleView;

import javax.inject.Inject;

import rx.Observable;

public class AutoDisplayFragment extends BaseFragment implements View.OnClickListener, AutoDisplayView {
    @BindView(R.id.sw_auto_display)
    SwitchCompat swAutoDisplay;

    public static AutoDisplayFragment newInstance() {
        Bundle args = new Bundle();
        AutoDisplayFragment fragment = new AutoDisplayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Inject
    AutoDisplayPresenter presenter;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_auto_display;
    }

    @Override
    protected void setupFragmentComponent(ApplicationComponent applicationComponent) {
        DaggerFragmentComponent.builder()
                .applicationComponent(applicationComponent)
                .build().inject(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView) {
        titleView.centerTitle(R.string.title_auto_display);
        titleView.clickLeft(l -> doBack());
        // A click listener rather than a checked-change listener, so setChecked in getSystemBean
        // never feeds back into updateAutoDisplay.
        swAutoDisplay.setOnClickListener(this);
    }

    @Override
    protected void init() {
        // The view must be attached before init so the presenter's replies have a target.
        presenter.attachView(this);
        presenter.init();
    }

    @Override
    public void onClick(View v) {
        // CompoundButton toggles itself before the click listener runs, so isChecked is already
        // the new state: tapping an off switch sends true.
        boolean open = ((SwitchCompat) v).isChecked();
        presenter.updateAutoDisplay(open);
    }

    @Override
    public void getSystemBean(boolean openAutoDisplay) {
        swAutoDisplay.setChecked(openAutoDisplay);
    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void showProgressDialog(boolean show) {
        if (show) {
            CommonProgressDialog.create(context).show();
        } else {
            CommonProgressDialog.dismiss();
        }
    }

    @Override
    public void setupSuccess(boolean success) {

    }

    @Override
    public <T> Observable.Transformer<T, T> bindLifecycle() {
        return this.bindToLifecycle();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }
}
