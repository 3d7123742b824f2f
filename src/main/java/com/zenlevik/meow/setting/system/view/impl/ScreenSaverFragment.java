/*
 * Lets the user pick one of three screen-saver types for night mode, marking the choice by showing
 * only that type's image. The presenter delivers the stored SystemSettingBean through
 * getSystemBean, which marks the stored type without saving. Tapping a different type writes it
 * into the bean and asks the presenter to save. On setupSuccess the chosen type goes back to the
 * caller as a fragment result and the screen closes; on setupFail the type reverts and a toast is
 * shown.
 */
package com.zenlevik.meow.setting.system.view.impl;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenlevik.api.setting.system.SystemSettingBean;
import com.zenlevik.meow.R;
import com.zenlevik.meow.base.BaseFragment;
import com.zenlevik.meow.common.utils.ToastUtil;
import com.zenlevik.meow.di.component.ApplicationComponent;
import com.zenlevik.meow.di.component.DaggerFragmentComponent;
import com.zenlevik.meow.setting.system.presenter.NightModePresenter;
import com.zenlevik.meow.setting.system.view.NightModeView;
import com.zenlevik.meow.widget.TitleView;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class ScreenSaverFragment extends BaseFragment implements NightModeView {

  @Inject NightModePresenter presenter;
  /**
   * Indicator images in type order, so a list index equals the type index 0 to 2.
   */
  @BindViews({ R.id.cb_screen_1, R.id.cb_screen_2, R.id.cb_screen_3 })
  List<ImageView> imageViewList;
  private SystemSettingBean settingBean;
  /**
   * The type currently marked; a save is requested only when it differs from preNightModeType, the
   * type loaded from the bean.
   */
  private int nightModeType;
  private int preNightModeType;

  public static ScreenSaverFragment newInstance() {
    Bundle args = new Bundle();
    ScreenSaverFragment fragment = new ScreenSaverFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override protected int getContentLayoutId() {
    return R.layout.fragment_screen_saver;
  }

  @Override protected void setupFragmentComponent(ApplicationComponent applicationComponent) {
    DaggerFragmentComponent.builder()
        .applicationComponent(applicationComponent)
        .build()
        .inject(this);
  }

  @Override protected void initView(Bundle savedInstanceState, TitleView titleView) {

    presenter.attachView(this);

    titleView.centerTitle(R.string.title_screen_mode);
    titleView.clickLeft(view -> doBack());
  }

  @Override protected void init() {
    presenter.init();
  }

  @OnClick({ R.id.layout_type_1, R.id.layout_type_2, R.id.layout_type_3 }) public void onClick(
      View view) {
    switch (view.getId()) {
      case R.id.layout_type_1:
        resetImageView(0);
        break;
      case R.id.layout_type_2:
        resetImageView(1);
        break;
      case R.id.layout_type_3:
        resetImageView(2);
        break;
    }
  }

  /**
   * Shows the image at position and hides the others; a position outside 0 to 2 hides all of them
   * and leaves nightModeType unchanged. Tapping the stored type only updates the images, so no
   * save and no result follow.
   */
  private void resetImageView(int position) {
    ButterKnife.apply(imageViewList, new ButterKnife.Action<ImageView>() {
      @Override public void apply(@NonNull ImageView view, int index) {
        if (position == index) {
          view.setVisibility(View.VISIBLE);
          nightModeType = position;
          if (preNightModeType != nightModeType) {
            // Relies on settingBean having arrived through getSystemBean; the save runs inside the
            // loop, but only for the one matching index.
            settingBean.setNightModeType(nightModeType);
            presenter.updateSystemSetting(settingBean);
          }
        } else {
          view.setVisibility(View.GONE);
        }
      }
    });
  }

  @Override public void getSystemBean(SystemSettingBean settingBean) {
    this.settingBean = settingBean;
    if (settingBean != null) {
      preNightModeType = settingBean.getNightModeType();
      // preNightModeType was just set to this same type, so this call only marks the image and
      // saves nothing.
      resetImageView(settingBean.getNightModeType());
    }
  }

  @Override public void setupSuccess() {
    Bundle bundle = new Bundle();
    // NightModeFragment checks for RESULT_OK and reads the type back from "key_night_mode_type".
    bundle.putInt("key_night_mode_type", nightModeType);
    setFragmentResult(RESULT_OK, bundle);
    doBack();
  }

  @Override public void setupFail() {
    ToastUtil.showShort(context, context.getString(R.string.system_setup_fail));
    nightModeType = preNightModeType;
  }

  @Override public void showProgressDialog(boolean show) {
    if (show) {
      showProgressDialog();
    } else {
      dismissProgressDialog();
    }
  }

  @Override public <T> Observable.Transformer<T, T> bindLifecycle() {
    return this.bindToLifecycle();
  }

  @Override public void showMsg(String msg) {
    ToastUtil.showShort(context, msg);
  }
}
