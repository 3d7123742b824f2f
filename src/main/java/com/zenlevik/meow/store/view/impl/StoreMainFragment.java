/*
 * Shows the store's front page: a header holding banners and a high-score list above a vertical
 * list of recommended apps. initView builds the list, header and click handlers and attaches the
 * presenter, and init starts the presenter's load, whose result fills the header and list. Install
 * and package-change callbacks locate apps by package name, not by position, and each one writes
 * both the adapter and the header. Taps on either part lead to the detail page or to
 * presenter.installApp.
 */
package com.zenlevik.meow.store.view.impl;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlevik.api.store.AppBean;
import com.zenlevik.api.store.StoreSelectedData;
import com.zenlevik.meow.R;
import com.zenlevik.meow.base.BaseFragment;
import com.zenlevik.meow.common.StockholmLogger;
import com.zenlevik.meow.common.utils.ToastUtil;
import com.zenlevik.meow.di.component.ApplicationComponent;
import com.zenlevik.meow.di.component.DaggerFragmentComponent;
import com.zenlevik.meow.event.AppDetailInstallEvent;
import com.zenlevik.meow.setting.ItemSimpleClickListener;
import com.zenlevik.meow.store.AppItemBean;
import com.zenlevik.meow.store.AppState;
import com.zenlevik.meow.store.HeaderLayout;
import com.zenlevik.meow.store.adapter.StoreMainAdapter;
import com.zenlevik.meow.store.presenter.StoreMainPresenter;
import com.zenlevik.meow.store.view.StoreMainView;
import com.zenlevik.meow.widget.TitleView;

import javax.inject.Inject;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import rx.Observable;

public class StoreMainFragment extends BaseFragment implements StoreMainView {

  private static final String TAG = StoreMainFragment.class.getSimpleName();

  private HeaderLayout headerLayout;
  private StoreMainAdapter adapter;

  @Inject StoreMainPresenter presenter;

  @BindView(R.id.recycler_recommend) RecyclerView recyclerView;

  public static StoreMainFragment newInstance() {
    Bundle args = new Bundle();
    StoreMainFragment fragment = new StoreMainFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override protected int getContentLayoutId() {
    return R.layout.fragment_store_main;
  }

  @Override protected void setupFragmentComponent(ApplicationComponent applicationComponent) {
    DaggerFragmentComponent.builder().applicationComponent(applicationComponent).build().inject(this);
  }

  @Override protected void initView(Bundle savedInstanceState,TitleView titleView) {
    titleView.setVisibility(View.GONE);
    // The presenter is attached here in initView, before init calls presenter.init.
    presenter.attachView(this);
    headerLayout = new HeaderLayout(context);
    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
    layoutManager.setOrientation(OrientationHelper.VERTICAL);
    recyclerView.setLayoutManager(layoutManager);
    adapter = new StoreMainAdapter(context, null);
    adapter.addHeaderView(headerLayout);
    recyclerView.setAdapter(adapter);

    // A row tap opens AppDetailFragment with the row's AppItemBean under key_app_item_bean. A
    // child-view tap passes the row's AppBean to presenter.installApp with no state check here.
    // Long presses do nothing.
    recyclerView.addOnItemTouchListener(new ItemSimpleClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        AppItemBean itemBean = (AppItemBean) baseQuickAdapter.getItem(position);
        Bundle args = new Bundle();
        args.putSerializable("key_app_item_bean", itemBean);
        startFragmentFromMain(AppDetailFragment.newInstance(args));
      }

      @Override
      public void onItemLongClick(BaseViewHolder baseViewHolder, View view, int i) {

      }


      @Override
      public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        AppItemBean itemBean = (AppItemBean) baseQuickAdapter.getItem(position);
        AppBean appBean = itemBean.getAppBean();
        presenter.installApp(appBean);

      }
    });

    // Taps reported by the header take the same two paths as list rows: the detail page, or an
    // install through the presenter.
    headerLayout.setHeaderClickCallback(new HeaderLayout.HeaderClickCallback() {
      @Override public void clickAppList(AppItemBean appItemBean) {
        Bundle args = new Bundle();
        args.putSerializable("key_app_item_bean", appItemBean);
        startFragmentFromMain(AppDetailFragment.newInstance(args));
      }

      @Override public void clickInstallButton(AppBean appBean) {
        presenter.installApp(appBean);
      }
    });
    OverScrollDecoratorHelper.setUpOverScroll(recyclerView, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);
  }

  @Override protected void init() {
    presenter.init();
  }


  /**
   * Orders 102 and 103 both mean UNINSTALLED, an install request (no order, 0) nothing, and anything
   * else INSTALLED. The list and the header are both updated, so an app shown in both stays in step.
   */
  @Override public void changeAppState(int order, String packageName) {
    StockholmLogger.d(TAG, "order: " + order + " ,packageName: " + packageName);
    if (order == 102) {
      adapter.updateAppState(packageName, AppState.UNINSTALLED);
      headerLayout.updateAppState(packageName, AppState.UNINSTALLED);
    } else if (order == 103) {
      adapter.updateAppState(packageName, AppState.UNINSTALLED);
      headerLayout.updateAppState(packageName, AppState.UNINSTALLED);
    } else if (order != 0) {
      adapter.updateAppState(packageName, AppState.INSTALLED);
      headerLayout.updateAppState(packageName, AppState.INSTALLED);
    }
  }

  @Override public void onDetailInstalled(AppDetailInstallEvent event) {
    // Any fromWhere other than -1 marks the package INSTALLING in both the list and the header,
    // while -1 leaves this screen unchanged.
    if (event.getFromWhere() != -1) {
      adapter.updateAppState(event.getPackageName(), AppState.INSTALLING);
      headerLayout.updateAppState(event.getPackageName(), AppState.INSTALLING);
    }

  }

  @Override public void getSelectedListSuccess(boolean flag, StoreSelectedData selectedData) {
    // selectedData is read only when flag is true, so a false flag with a null selectedData leaves
    // the header and list as they were.
    if (flag) {
      headerLayout.setNewData(selectedData.getBanners());
      headerLayout.setHighScoreList(selectedData.getRanking());
      adapter.setRecommendAppList(selectedData.getRecommendations());
    }
  }

  /**
   * Shows the package as INSTALLING in both places. A later changeAppState call with a non-zero
   * order replaces this with INSTALLED or UNINSTALLED.
   */
  @Override public void onInstallApp(String packageName) {
    adapter.updateAppState(packageName, AppState.INSTALLING);
    headerLayout.updateAppState(packageName, AppState.INSTALLING);
  }

  @Override public <T> Observable.Transformer<T, T> bindLifecycle() {
    return bindToLifecycle();
  }

  @Override public void showMsg(String msg) {
    ToastUtil.showShort(context, msg);
  }

  @Override public void onDestroy() {
    super.onDestroy();
    presenter.detachView();
    presenter.onDestroy();
  }
}
