/*
 * Shows the installed apps in a four-column grid that the user can reorder by dragging and remove
 * after confirming. setupFragmentComponent injects the presenter, initView attaches it and builds
 * the grid, and init asks it to load. The presenter answers through onAppsGot, refreshList,
 * showLoading and dismissLoading. A finished drag calls sortApps, a delete tap opens a
 * confirmation dialog whose confirm button calls uninstallApp, and onDestroy tears the presenter
 * down.
 */
package com.zenlevik.meow.setting.view.impl;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import butterknife.BindView;

import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.zenlevik.meow.R;
import com.zenlevik.meow.base.BaseFragment;
import com.zenlevik.meow.common.utils.ToastUtil;
import com.zenlevik.meow.db.model.AppModel;
import com.zenlevik.meow.di.component.ApplicationComponent;
import com.zenlevik.meow.di.component.DaggerFragmentComponent;
import com.zenlevik.meow.setting.adapter.AppsAdapter;
import com.zenlevik.meow.setting.presenter.AppManagerPresenter;
import com.zenlevik.meow.setting.view.AppManagerView;
import com.zenlevik.meow.widget.CommonAlertDialog;
import com.zenlevik.meow.widget.CommonProgressDialog;
import com.zenlevik.meow.widget.TitleView;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class AppManagerFragment extends BaseFragment implements AppManagerView {

  /**
   * Null until setupFragmentComponent runs the Dagger component, which must happen before initView
   * attaches it.
   */
  @Inject
  AppManagerPresenter appManagerPresenter;

  @BindView(R.id.rv_apps)
  RecyclerView rvApps;

  private AppsAdapter appsAdapter;

  /**
   * The arguments Bundle is empty; the screen needs no parameters.
   */
  public static AppManagerFragment newInstance() {
    Bundle args = new Bundle();
    AppManagerFragment fragment = new AppManagerFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected int getContentLayoutId() {
    return R.layout.fragment_app_manager;
  }

  @Override
  protected void setupFragmentComponent(ApplicationComponent applicationComponent) {
    DaggerFragmentComponent.builder()
        .applicationComponent(applicationComponent)
        .build()
        .inject(this);
  }

  @Override
  protected void initView(Bundle savedInstanceState, TitleView titleView) {
    // onAppsGot and refreshList dereference appsAdapter, so presenter callbacks must not arrive
    // before initRV below has created it.
    appManagerPresenter.attachView(this);
    initRV();
    titleView.centerTitle(R.string.setting_app_manager);
    titleView.clickLeft(view -> doBack());
  }

  @Override
  public <T> Observable.Transformer<T, T> bindLifecycle() {
    return bindToLifecycle();
  }

  @Override
  public void showMsg(String msg) {
    ToastUtil.showShort(context, msg);
  }

  @Override
  protected void init() {
   appManagerPresenter.init();
  }

  @Override
  public void onAppsGot(List<AppModel> appsList) {
    appsAdapter.setNewData(appsList);
  }

  @Override
  public void refreshList() {
    appsAdapter.notifyDataSetChanged();
  }

  /**
   * Showing and dismissing are paired through CommonProgressDialog's static methods; this fragment
   * keeps no reference to the dialog it created.
   */
  @Override
  public void showLoading() {
    CommonProgressDialog.create(context).show();
  }

  @Override
  public void dismissLoading() {
    CommonProgressDialog.dismiss();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The presenter is destroyed only after the framework's own teardown in super.onDestroy.
    appManagerPresenter.destroy();
  }

  private void initRV(){
    // Starts with no data; the grid fills when the presenter calls onAppsGot, which replaces the
    // list through setNewData.
    appsAdapter = new AppsAdapter(context, R.layout.item_app_manager_apps, null);
    GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
    rvApps.setLayoutManager(layoutManager);
    rvApps.setAdapter(appsAdapter);

    // The callback wraps the adapter, so ItemTouchHelper gestures reorder the adapter's own data
    // list.
    ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(appsAdapter);
    ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
    itemTouchHelper.attachToRecyclerView(rvApps);

    // Only the end of a drag matters here. sortApps runs once per completed drop, not on each
    // intermediate move.
    OnItemDragListener onItemDragListener =new OnItemDragListener() {
      @Override
      public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
      }

      @Override
      public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
      }

      @Override
      public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
        appManagerPresenter.sortApps();
      }
    };
    // Drag is enabled with the same ItemTouchHelper that was attached to rvApps above.
    appsAdapter.enableDragItem(itemTouchHelper);
    appsAdapter.setOnItemDragListener(onItemDragListener);

    // The delete callback gives an adapter position, and getItem turns it into the AppModel to
    // uninstall.
    appsAdapter.setDeleteCallback(position -> unInstallApp(appsAdapter.getItem(position)));

  }

  private void unInstallApp(AppModel appModel){
    // The message is the localized prompt followed directly by the app name and " ?".
    CommonAlertDialog commonAlertDialog = CommonAlertDialog.newInstance(getString(R.string.app_uninstall_conform)+appModel.appName+" ?");
    commonAlertDialog.setOnButtonClickListener(new CommonAlertDialog.OnAlertDialogButtonClickListener() {
      @Override
      public void onCancelClick() {
        commonAlertDialog.dismiss();
      }

      @Override
      public void onConformClick() {
        // The dialog closes before the uninstall starts. Results come back through this view's
        // callbacks, not from this call.
        commonAlertDialog.dismiss();
        appManagerPresenter.uninstallApp(appModel);
      }
    });
    // The dialog is shown on the activity's framework FragmentManager, using this fragment's tag.
    commonAlertDialog.show(getActivity().getFragmentManager(),getTag());
  }

}
