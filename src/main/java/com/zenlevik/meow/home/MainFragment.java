/*
 * Home container fragment that hosts three child tabs (setting, store and profile) in
 * frame_container and switches between them from a RadioGroup. On a fresh start it creates the
 * three children and loads them together, with the setting tab shown. After a restore it looks up
 * the existing children instead of making new ones. Checking a radio button maps its id to a tab
 * index, shows that child and hides the previous one. MainPresenter is attached in init and drives
 * navigation through the MainView callbacks; onDestroy drops the presenter's bus subscriptions.
 */
package com.zenlevik.meow.home;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.zenlevik.meow.R;
import com.zenlevik.meow.base.BaseFragment;
import com.zenlevik.meow.di.component.ApplicationComponent;
import com.zenlevik.meow.di.component.DaggerFragmentComponent;
import com.zenlevik.meow.profile.view.impl.ProfileFragment;
import com.zenlevik.meow.setting.view.impl.SettingFragment;
import com.zenlevik.meow.store.view.impl.StoreFragment;
import com.zenlevik.meow.widget.TitleView;

import javax.inject.Inject;

import me.yokeyword.fragmentation.SupportFragment;

import rx.Observable;

public class MainFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener, MainView {

    /**
     * These indices are also positions in the fragments array. onCheckedChanged uses the same
     * literals 0, 1 and 2, so the two must stay in step.
     */
    public static final int TAB_COUNT = 3;
    public static final int TAB_SETTING = 0;
    public static final int TAB_STORE = 1;
    public static final int TAB_PROFILE = 2;

    @Inject
    MainPresenter mainPresenter;

    @BindView(R.id.rg)
    RadioGroup radioGroup;
    @BindView(R.id.rb_store)
    RadioButton rbStore;

    /**
     * Indexed by the TAB_ constants and filled in initView, either with new instances or with
     * children found after a restore.
     */
    private BaseFragment[] fragments = new BaseFragment[TAB_COUNT];
    /**
     * Index of the tab now shown. It starts at TAB_SETTING to match the child that
     * loadMultipleRootFragment shows first, and it is not saved across a restore.
     */
    private int prePosition = 0;

    public static MainFragment newInstance() {
        Bundle args = new Bundle();
        MainFragment fragment = new MainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragement_main;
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
        titleView.setVisibility(View.GONE);
        radioGroup.setOnCheckedChangeListener(this);
        // A null bundle means a fresh start. On a restore the children already exist in the child
        // fragment manager, so they are looked up rather than created again.
        if (savedInstanceState == null) {
            fragments[TAB_SETTING] = SettingFragment.newInstance();
            fragments[TAB_STORE] = StoreFragment.newInstance();
            fragments[TAB_PROFILE] = ProfileFragment.newInstance();

            loadMultipleRootFragment(R.id.frame_container, TAB_SETTING,
                    fragments[TAB_SETTING],
                    fragments[TAB_STORE],
                    fragments[TAB_PROFILE]);
        } else {
            fragments[TAB_SETTING] = findChildFragment(SettingFragment.class);
            fragments[TAB_STORE] = findChildFragment(StoreFragment.class);
            fragments[TAB_PROFILE] = findChildFragment(ProfileFragment.class);
        }
    }

    @Override
    protected void init() {
        // attachView must come before init, because the bus callbacks registered in init call
        // getMvpView().
        mainPresenter.attachView(this);
        mainPresenter.init();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, @IdRes int id) {
        int position;
        // Example: checking rb_profile gives position 2, so setCurrentTab shows fragments[2] and
        // hides whichever tab was visible. An unknown id falls back to the setting tab.
        switch (id) {
            case R.id.rb_setting:
                position = 0;
                break;
            case R.id.rb_store:
                position = 1;
                break;
            case R.id.rb_profile:
                position = 2;
                break;
            default:
                position = 0;
        }
        setCurrentTab(position);
    }

    private void setCurrentTab(int position) {
        // Selecting the tab already shown does nothing. Otherwise prePosition is updated after the
        // show/hide, so it always names the visible child.
        if (position != prePosition) {
            showHideFragment(fragments[position], fragments[prePosition]);
            prePosition = position;
        }
    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void startFragment(SupportFragment supportFragment) {
        // SINGLETASK is the fragmentation library's counterpart to Activity singleTask: a target
        // already on the stack is brought back instead of being stacked again.
        start(supportFragment, SINGLETASK);
    }

    @Override
    public void bindSuccess() {

    }

    @Override
    public <T> Observable.Transformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }

    @Override
    public void backToHome() {
        // Pops every fragment above this one while keeping this one (false excludes the target).
        // Checking the setting button then fires onCheckedChanged, which shows the setting tab.
        popTo(MainFragment.class, false);
        radioGroup.check(R.id.rb_setting);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the subscriptions that mainPresenter.init registered on the bus.
        mainPresenter.unRegisterEventBus();
    }
}
