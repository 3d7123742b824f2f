/*
 * Drives the app manager screen. init subscribes to install events and loads the installed apps
 * into appModels, which the view shows and the user can reorder. sortApps sends the current order
 * to the system service and, on success, writes the same order to the local repository. An
 * uninstall request goes through AppStoreHelper, and its result comes back as an AppInstallEvent
 * that prunes the list. Both successful paths post a ReloadHomeEvent, and destroy drops the event
 * bus subscriptions.
 */
package com.zenlevik.meow.setting.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.zenlevik.api.setting.system.AppStateBean;
import com.zenlevik.api.setting.system.SortVisibilityReq;
import com.zenlevik.api.setting.system.SystemService;
import com.zenlevik.meow.R;
import com.zenlevik.meow.base.BasePresenter;
import com.zenlevik.meow.common.StockholmLogger;
import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.common.preference.UserPreference;
import com.zenlevik.meow.common.utils.PreferenceFactory;
import com.zenlevik.meow.db.model.AppModel;
import com.zenlevik.meow.db.repository.AppRepository;
import com.zenlevik.meow.event.AppInstallEvent;
import com.zenlevik.meow.event.ReloadHomeEvent;
import com.zenlevik.meow.setting.view.AppManagerView;
import com.zenlevik.meow.store.AppStoreHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AppManagerPresenter extends BasePresenter<AppManagerView> {

  private static final String TAG = "AppManagerPresenter";
  private List<AppModel> appModels;
  private Context context;
  private SystemService systemService;
  private AppRepository appRepository;
  private AppStoreHelper appStoreHelper;
  private RxEventBus eventBus;
  private UserPreference userPreference;

  @Inject
  public AppManagerPresenter(Context context, SystemService systemService,
      AppRepository appRepository, AppStoreHelper appStoreHelper, RxEventBus eventBus,
      PreferenceFactory preferenceFactory) {
    this.context = context;
    this.systemService = systemService;
    this.appRepository = appRepository;
    this.appStoreHelper = appStoreHelper;
    this.eventBus = eventBus;
    this.userPreference = preferenceFactory.create(UserPreference.class);
  }

  public void init() {
    // Events are delivered on the main thread, so the handler can update the view directly.
    eventBus.subscribe(AppInstallEvent.class, AndroidSchedulers.mainThread(),
        this::processUninstallEvent);
    getApps();
  }

  private void processUninstallEvent(AppInstallEvent event) {
    // The loading indicator shown by uninstallApp is dismissed for every event, whatever its order
    // value.
    getMvpView().dismissLoading();
    // 103: uninstall succeeded, 104: uninstall failed
    if (event.getOrder() == 103) {
      // Walks backwards so that removing an index does not shift entries still to be checked.
      // Every entry with a matching package is removed.
      for (int i = appModels.size() - 1; i >= 0; i--) {
        AppModel appModel = appModels.get(i);
        if (appModel.packageName.equals(event.getPackageName())) {
          appModels.remove(i);
        }
      }
      getMvpView().refreshList();
      reloadHome();
    } else if (event.getOrder() == 104) {
      getMvpView().showMsg(context.getString(R.string.app_uninstall_error));
    }
  }

  /**
   * 获取已安装的app
   */
  private void getApps() {
    appModels = new ArrayList<>();
    // Without an operating device id, the view receives an empty list.
    if (!TextUtils.isEmpty(userPreference.getOperatingDeviceId()))
      appModels = appRepository.getInstalledApps();

    getMvpView().onAppsGot(appModels);
  }

  /**
   * 卸载，软件管家删除软件
   */
  public void uninstallApp(AppModel appModel) {
    // Apps that cannot be removed are ignored silently, with no loading indicator and no message.
    if (appModel.removable) {
      getMvpView().showLoading();
      appStoreHelper.requestDeviceUninstall(appModel.packageName);
    }
  }

  /**
   * 保存排序
   */
  public void sortApps() {
    getMvpView().showLoading();
    List<AppStateBean> appStateBeans = new ArrayList<>();
    // Order numbers follow list positions, all marked visible. For example, apps [A, B, C] become
    // A=0, B=1, C=2.
    for (int i = 0; i < appModels.size(); i++) {
      final AppStateBean appStateBean = new AppStateBean();
      appStateBean.setHidden(false);
      appStateBean.setOrderNumber(i);
      appStateBean.setPackageName(appModels.get(i).packageName);
      appStateBeans.add(appStateBean);
    }

    systemService.sortVisbilityApps(new SortVisibilityReq(appStateBeans))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(resp -> {
          getMvpView().dismissLoading();
          if (resp.isSuccessful()) {
            // The local database changes only after the server accepts the order. On failure it
            // keeps its old order.
            updateAppDatabase();
            reloadHome();
          }
        }, e -> {
          getMvpView().dismissLoading();
          StockholmLogger.e(TAG, e.toString());
        });
  }

  /**
   * 更新app数据库
   */
  private void updateAppDatabase() {
    for (int i = 0; i < appModels.size(); i++) {
      // Uses the same index-to-order mapping as sortApps, with hidden set to false.
      appRepository.updateAppState(appModels.get(i).packageName, i, false);
    }
  }

  public void destroy() {
    eventBus.unsubscribe();
  }

  public void reloadHome() {
    eventBus.post(new ReloadHomeEvent());
  }
}
