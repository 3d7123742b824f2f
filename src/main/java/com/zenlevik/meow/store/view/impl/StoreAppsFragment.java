/*
 * Shows the store's full app list in a vertical RecyclerView with a feedback button in its footer,
 * and keeps each row's install state in step with the presenter and with installs started from the
 * detail page. Dagger fills the presenter, initView builds the list and adapter, and init attaches
 * the presenter and wires the row clicks. After that, presenter callbacks either replace the whole
 * list or change one row. Rows are located by adapter position, and the same position indexes
 * mAppItemList, so that field must stay the list last passed to setNewData. On destroy the
 * presenter is detached and then destroyed.
 */
package com.zenlevik.meow.store.view.impl;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.zenlevik.meow.R;
import com.zenlevik.meow.base.BaseFragment;
import com.zenlevik.meow.common.utils.ToastUtil;
import com.zenlevik.meow.db.model.AppStoreModel;
import com.zenlevik.meow.di.component.ApplicationComponent;
import com.zenlevik.meow.di.component.DaggerFragmentComponent;
import com.zenlevik.meow.event.AppDetailInstallEvent;
import com.zenlevik.meow.feedback.FeedbackFragment;
import com.zenlevik.meow.store.AppItemBean;
import com.zenlevik.meow.store.AppState;
import com.zenlevik.meow.store.adapter.AppListAdapter;
import com.zenlevik.meow.store.presenter.StoreAppsPresenter;
import com.zenlevik.meow.store.view.StoreAppsView;
import com.zenlevik.meow.widget.TitleView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class StoreAppsFragment extends BaseFragment implements StoreAppsView {

  private static final String TAG = "StoreFragment";
  @Inject StoreAppsPresenter presenter;

  @BindView(R.id.recycler_store) RecyclerView recyclerView;

  /**
   * The list last handed to the adapter; single rows are changed in place through it by position
   * and then redrawn with setData.
   */
  private List<AppItemBean> mAppItemList = new ArrayList<>();
  private AppListAdapter mAdapter;

  public static StoreAppsFragment newInstance() {

    Bundle args = new Bundle();

    StoreAppsFragment fragment = new StoreAppsFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override protected int getContentLayoutId() {
    return R.layout.fragment_store_apps;
  }

  @Override protected void setupFragmentComponent(ApplicationComponent applicationComponent) {
    DaggerFragmentComponent.builder().applicationComponent(applicationComponent).build().inject(this);
  }

  @Override protected void initView(Bundle savedInstanceState,TitleView titleView) {
    titleView.setVisibility(View.GONE);
    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
    layoutManager.setOrientation(OrientationHelper.VERTICAL);
    recyclerView.setLayoutManager(layoutManager);
    // The footer is inflated without a parent and its button is wired before the footer is added,
    // so the button works as soon as the adapter shows it.
    View footerView = View.inflate(context, R.layout.layout_store_apps_footer, null);
    initFooter(footerView);
    // The adapter starts with null data. getDBAppList and getAppListSuccess call into mAdapter, so
    // they must not arrive before this line has run.
    mAdapter = new AppListAdapter(context, null);
    mAdapter.addFooterView(footerView);

    recyclerView.setAdapter(mAdapter);
    OverScrollDecoratorHelper.setUpOverScroll(recyclerView, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);
  }

  @Override protected void init() {
    presenter.attachView(this);
    presenter.init();

    // A row tap opens AppDetailFragment with the row's AppItemBean under key_app_item_bean. A tap
    // on a child view starts an install only when the row is UNINSTALLED, so rows in any other
    // state ignore it. Long presses do nothing.
    recyclerView.addOnItemTouchListener(new SimpleClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        AppItemBean itemBean = (AppItemBean) baseQuickAdapter.getItem(position);
        Bundle args = new Bundle();
        args.putSerializable("key_app_item_bean", itemBean);
        startFragmentFromMain(AppDetailFragment.newInstance(args));
      }

      @Override public void onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

      }

      @Override public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int
          position) {
        AppItemBean itemBean = (AppItemBean) baseQuickAdapter.getItem(position);
        AppState appState = itemBean.getAppState();
        if (appState == AppState.UNINSTALLED) {
          presenter.installApp(itemBean, position);
        }
      }

      @Override public void onItemChildLongClick(BaseQuickAdapter baseQuickAdapter, View view, int
          i) {

      }

    });
  }

  private void initFooter(View footerView) {
    Button btnTell = (Button) ButterKnife.findById(footerView, R.id.btn_tell_us);
    btnTell.setOnClickListener(v -> startFragmentFromMain(FeedbackFragment.newInstance()));
  }

  /**
   * Both list callbacks replace the whole list, so any per-row state set earlier is dropped along
   * with the old beans.
   */
  @Override public void getDBAppList(List<AppItemBean> appItemBeanList) {
    mAppItemList = appItemBeanList;
    mAdapter.setNewData(mAppItemList);
  }

  @Override public void getAppListSuccess(List<AppItemBean> appItemBeanList) {
    mAppItemList = appItemBeanList;
    mAdapter.setNewData(mAppItemList);
  }

  /**
   * A failed load leaves the current list and adapter unchanged.
   */
  @Override public void getAppListFail() {

  }

  /**
   * A null model is ignored. Orders 102 and 103 both mark the row UNINSTALLED, an install request
   * (no order, 0) leaves it, and any other value marks it INSTALLED.
   */
  @Override public void changeAppState(int order, AppStoreModel model) {
    if (model != null) {
      // model.position must be a valid index into mAppItemList, or get throws
      // IndexOutOfBoundsException. For example, order 102 with position 3 sets row 3 to
      // UNINSTALLED and redraws only that row through setData.
      int position = model.position;
      if (order == 102) {
        AppItemBean itemBean = mAppItemList.get(position);
        itemBean.setAppState(AppState.UNINSTALLED);
        mAdapter.setData(position, itemBean);
      } else if (order == 103) {
        AppItemBean itemBean = mAppItemList.get(position);
        itemBean.setAppState(AppState.UNINSTALLED);
        mAdapter.setData(position, itemBean);
      } else if (order != 0) {
        AppItemBean itemBean = mAppItemList.get(position);
        itemBean.setAppState(AppState.INSTALLED);
        mAdapter.setData(position, itemBean);
      }

    }
  }

  @Override public void onDetailInstalled(AppDetailInstallEvent event) {
    // fromWhere decides how the row is found: -1 searches the adapter data by package name, -2 is
    // ignored, and any other value uses event.getPosition().
    int fromWhere = event.getFromWhere();
    if (fromWhere == -1) {
      List<AppItemBean> lists = mAdapter.getData();
      // The filter runs on the io scheduler, while the state change and setData run on the main
      // thread. Every row whose package name equals the event's is set to INSTALLING at the index
      // indexOf returns in the same list. equals is called on each row's package name, so that
      // name must not be null.
      Observable.from(lists).filter(new Func1<AppItemBean, Boolean>() {
        @Override public Boolean call(AppItemBean appItemBean) {
          return appItemBean.getAppBean().getPackageName().equals(event.getPackageName());
        }
      }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
          new Action1<AppItemBean>() {
            @Override public void call(AppItemBean appItemBean) {
              int index = lists.indexOf(appItemBean);
              appItemBean.setAppState(AppState.INSTALLING);
              mAdapter.setData(index, appItemBean);
            }
          });

    } else if (fromWhere == -2) {
      return;
    } else {
      // As in changeAppState, the position must be a valid index into mAppItemList.
      int position = event.getPosition();
      AppItemBean itemBean = mAppItemList.get(position);
      itemBean.setAppState(AppState.INSTALLING);
      mAdapter.setData(position, itemBean);

    }

  }

  /**
   * The presenter passes the already updated bean, so only the row at position is redrawn.
   */
  @Override public void onInstallApp(int position, AppItemBean appItemBean) {
    mAdapter.setData(position, appItemBean);
  }

  /**
   * Hands the presenter bindToLifecycle from BaseFragment through the view interface.
   */
  @Override public <T> Observable.Transformer<T, T> bindLifecycle() {
    return bindToLifecycle();
  }

  @Override public void showMsg(String msg) {
    ToastUtil.showShort(context, msg);
  }

  @Override public void onDestroy() {
    super.onDestroy();
    presenter.detachView();
    presenter.destroy();
  }

}
