/*
 * Callbacks for an app list screen: the fetched list, a list read from the database, a failure, an
 * install at a list position, state changes with a stored model, and installs started from a
 * detail screen.
 */
package com.zenlevik.meow.store.view;

import com.zenlevik.meow.base.MvpView;
import com.zenlevik.meow.db.model.AppStoreModel;
import com.zenlevik.meow.event.AppDetailInstallEvent;
import com.zenlevik.meow.store.AppItemBean;

import java.util.List;

public interface StoreAppsView extends MvpView {
  void getAppListSuccess(List<AppItemBean> appList);

  void getDBAppList(List<AppItemBean> dbApps);

  void getAppListFail();

  void onInstallApp(int position, AppItemBean st);

  void changeAppState(int order, AppStoreModel storeModel);

  void onDetailInstalled(AppDetailInstallEvent event);
}
