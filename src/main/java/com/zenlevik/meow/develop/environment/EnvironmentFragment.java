/*
 * Lets a developer pick one of three backend environments and leaves the work to
 * EnvironmentPresenter. The dev, stg and prod buttons map to codes 0, 1 and 2. init attaches this
 * view and asks for the current code, which comes back through onGetEnv to check one button. A
 * checked click calls setEnv, and when the presenter reports success, onChangeEnvSuccess opens the
 * login screen and finishes this activity.
 */
package com.zenlevik.meow.develop.environment;

import android.os.Bundle;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlevik.meow.R;
import com.zenlevik.meow.base.BaseFragment;
import com.zenlevik.meow.common.utils.ToastUtil;
import com.zenlevik.meow.di.component.ApplicationComponent;
import com.zenlevik.meow.di.component.DaggerFragmentComponent;
import com.zenlevik.meow.login.view.impl.AccountRootActivity;
import com.zenlevik.meow.widget.TitleView;

import javax.inject.Inject;

import rx.Observable;

public class EnvironmentFragment extends BaseFragment implements EnvironmentView {
  @BindView(R.id.rb_dev) RadioButton rbDev;
  @BindView(R.id.rb_stg) RadioButton rbStg;
  @BindView(R.id.rb_prod) RadioButton rbProd;

  @Override protected int getContentLayoutId() {
    return R.layout.fragment_environment;
  }

  /**
   * Filled by EnvironmentFragment_MembersInjector. It must be set before init runs, because init
   * dereferences it.
   */
  @Inject EnvironmentPresenter presenter;

  public static EnvironmentFragment newInstance() {
    Bundle args = new Bundle();
    EnvironmentFragment fragment = new EnvironmentFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override protected void setupFragmentComponent(ApplicationComponent appComponent) {
    DaggerFragmentComponent.builder()
        .applicationComponent(appComponent)
        .build()
        .inject(this);
  }

  @Override protected void initView(Bundle savedInstanceState, TitleView titleView) {
    titleView.centerTitle("开发环境选择");
    titleView.clickLeft(v -> doBack());
  }

  @Override protected void init() {
    // attachView must come before presenter.init, since init reports straight back through
    // getMvpView().onGetEnv.
    presenter.attachView(this);
    presenter.init();
  }

  @OnClick({ R.id.rb_dev, R.id.rb_prod, R.id.rb_stg }) public void onRadioButtonClick(
      RadioButton radioButton) {
    // A RadioButton toggles itself checked before its click listener runs, so this is normally
    // true. Clicking the already-checked stg button still calls setEnv(1) and so triggers another
    // logout.
    boolean checked = radioButton.isChecked();
    if (checked) {
      switch (radioButton.getId()) {
        case R.id.rb_dev:
          presenter.setEnv(0);
          break;
        case R.id.rb_stg:
          presenter.setEnv(1);
          break;
        case R.id.rb_prod:
          presenter.setEnv(2);
          break;
      }
    }
  }

  @Override public <T> Observable.Transformer<T, T> bindLifecycle() {
    return null;
  }

  @Override public void onGetEnv(int env) {
    // A code other than 0, 1 or 2 leaves every button unchanged.
    if (env == 0) {
      rbDev.setChecked(true);
    } else if (env == 1) {
      rbStg.setChecked(true);
    } else if (env == 2) {
      rbProd.setChecked(true);
    }
  }

  @Override public void onChangeEnvSuccess() {
    // The login screen is launched before the current activity finishes. The toast uses the
    // context field from BaseFragment and tells the user the change applies after the app is
    // force-stopped.
    AccountRootActivity.toLoginFragment(getActivity());
    getActivity().finish();
    ToastUtil.showLong(context, "系统设置-应用-桔猫时钟-强行停止 之后生效");
  }

  @Override public void showMsg(String msg) {

  }
}
