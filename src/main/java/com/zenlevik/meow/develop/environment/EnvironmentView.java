/*
 * The callbacks EnvironmentPresenter uses to show the current code and to confirm a completed
 * change.
 */
package com.zenlevik.meow.develop.environment;

import com.zenlevik.meow.base.MvpView;

public interface EnvironmentView extends MvpView {

  void onGetEnv(int env);

  void onChangeEnvSuccess();
}
