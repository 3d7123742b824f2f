/*
 * Callbacks for the store's main screen: selected-apps data with a success flag, installs and
 * state changes by package, and installs started from a detail screen.
 */
package com.zenlevik.meow.store.view;

import com.zenlevik.api.store.StoreSelectedData;
import com.zenlevik.meow.base.MvpView;
import com.zenlevik.meow.event.AppDetailInstallEvent;

public interface StoreMainView extends MvpView {
  void getSelectedListSuccess(boolean isSuccess, StoreSelectedData data);

  void onInstallApp(String packageName);

  void changeAppState(int order, String packageName);

  void onDetailInstalled(AppDetailInstallEvent installEvent);
}
