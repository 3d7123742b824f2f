/*
 * Reads and changes the saved environment code through an ApiConfig obtained from
 * PreferenceFactory, and reports to an EnvironmentView. A change takes two steps: setEnv keeps the
 * code in memory and triggers a logout, and only a successful onLogout writes it and tells the
 * view. If the logout fails, the old saved value stays and the view hears nothing.
 */
package com.zenlevik.meow.develop.environment;

import com.zenlevik.meow.api.ApiConfig;
import com.zenlevik.meow.api.Env;
import com.zenlevik.meow.base.BasePresenter;
import com.zenlevik.meow.common.LogoutHelper;
import com.zenlevik.meow.common.utils.PreferenceFactory;

import javax.inject.Inject;

public class EnvironmentPresenter extends BasePresenter<EnvironmentView>
    implements LogoutHelper.Listener, Env {
  private PreferenceFactory preferenceFactory;
  private LogoutHelper logoutHelper;
  /**
   * Holds the pending code between setEnv and onLogout. It is 0 if onLogout fires before any
   * setEnv.
   */
  private int env;

  @Inject public EnvironmentPresenter(
      PreferenceFactory preferenceFactory, LogoutHelper logoutHelper) {
    this.preferenceFactory = preferenceFactory;
    this.logoutHelper = logoutHelper;
    // Registering here means this presenter receives the helper's onLogout results.
    this.logoutHelper.setListener(this);
  }

  public void init() {
    ApiConfig apiConfig = preferenceFactory.create(ApiConfig.class);
    // This local shadows the field, so init never changes the pending code.
    int env = apiConfig.getEnv();
    //未设置时缺省是生产环境
    if (env == -1) {
      // -1 means no code was saved. It is shown as 2 but not written back.
      env = 2;
    }
    getMvpView().onGetEnv(env);
  }

  public void setEnv(int env) {
    this.env = env;
    logoutHelper.logout();
  }

  @Override public void onLogout(boolean success) {
    if (success) {
      ApiConfig apiConfig = preferenceFactory.create(ApiConfig.class);
      apiConfig.setEnv(env);
      getMvpView().onChangeEnvSuccess();
    }
  }
}
