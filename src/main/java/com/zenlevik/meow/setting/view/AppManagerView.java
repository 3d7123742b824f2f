/*
 * Callbacks a presenter drives on the app-manager screen: hand over the app list, redraw it, and
 * show or hide a loading indicator.
 */
package com.zenlevik.meow.setting.view;

import com.zenlevik.meow.base.MvpView;
import com.zenlevik.meow.db.model.AppModel;

import java.util.List;

public interface AppManagerView extends MvpView {

  void onAppsGot(List<AppModel> appsList);

  void refreshList();

  void showLoading();

  void dismissLoading();
}
