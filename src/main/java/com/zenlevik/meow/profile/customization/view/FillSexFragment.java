/*
 * Screen for choosing one of two sex options, where -1 means none is chosen. init loads the stored
 * value from the presenter and marks it. Tapping a row stores index 0 or 1 and shows only that
 * row's image. The title's right button sends the current value through updateSex. On success the
 * value is returned under "value" as the fragment result and the screen goes back.
 */
package com.zenlevik.meow.profile.customization.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenlevik.meow.R;
import com.zenlevik.meow.base.BaseFragment;
import com.zenlevik.meow.di.component.ApplicationComponent;
import com.zenlevik.meow.di.component.DaggerFragmentComponent;
import com.zenlevik.meow.profile.customization.presenter.CustomizationUpdatePresenter;
import com.zenlevik.meow.widget.TitleView;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * FillSexFragment.java
 * 选择性别
 */
public class FillSexFragment extends BaseFragment implements CustomizationUpdateView {
    @Inject
    CustomizationUpdatePresenter updatePresenter;

    /**
     * List order gives iv_sex_0 index 0 and iv_sex_1 index 1, which matches the position passed to
     * resetImages.
     */
    @BindViews({R.id.iv_sex_0, R.id.iv_sex_1})
    List<ImageView> imageViews;

    /**
     * Either 0 or 1 after a tap; it starts with the presenter's value, and -1 is sent as-is if the
     * user confirms without choosing.
     */
    private int sex;

    public static FillSexFragment newInstance() {
        Bundle args = new Bundle();
        FillSexFragment fragment = new FillSexFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_fill_sex;
    }

    @Override
    protected void setupFragmentComponent(ApplicationComponent applicationComponent) {
        DaggerFragmentComponent.builder()
                .applicationComponent(applicationComponent)
                .build()
                .inject(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView) {
        titleView.centerTitle(R.string.custom_sex);
        titleView.rightTitle(R.string.common_ok);
        titleView.clickLeft(v -> doBack());
        // The value of sex at click time is sent, not the value loaded in init.
        titleView.clickRight(v -> updatePresenter.updateSex(sex));
    }

    @Override
    protected void init() {
        updatePresenter.attachView(this);

        sex = updatePresenter.getSex();

        // For -1 no image is touched, so the layout's initial visibility stays.
        if (sex != -1) {
            resetImages(sex);
        }
    }

    @OnClick({R.id.layout_sex_0, R.id.layout_sex_1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_sex_0:
                resetImages(0);
                break;
            case R.id.layout_sex_1:
                resetImages(1);
                break;
        }
    }

    /**
     * Stores the choice and shows only the matching image; for example, position 1 hides iv_sex_0
     * and shows iv_sex_1.
     */
    private void resetImages(int position) {
        sex = position;

        ButterKnife.apply(imageViews, (view, index) -> {
            if (position == index) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void showProgressDialog(boolean active) {
        if (active) {
            showProgressDialog();
        } else {
            dismissProgressDialog();
        }
    }

    @Override
    public void updateSuccess() {
        Bundle bundle = new Bundle();
        // The caller reads the chosen index, possibly -1, under "value".
        bundle.putInt("value", sex);
        setFragmentResult(Activity.RESULT_OK, bundle);

        doBack();
    }

    @Override
    public void updateFail() {
    }

    @Override
    public <T> Observable.Transformer<T, T> bindLifecycle() {
        return this.bindToLifecycle();
    }
}
