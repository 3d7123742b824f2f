/*
 * Screen showing one app's details, with its comments in a paged, pull-to-refresh list, opened
 * with an app item taken from the arguments. The header view shows the app and calls back here to
 * install it or to open the comment screen, and the presenter answers with the description and
 * comment pages through the view interface. Paging state lives in nextPage. The comment screen's
 * result sets addComment, which the next successful comment load uses to update the header's
 * count. Install state reaches the header both from the install callback and from changeAppState.
 */
package com.zenlevik.meow.store.view.impl;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenlevik.api.store.AppBean;
import com.zenlevik.api.store.AppCommentBean;
import com.zenlevik.api.store.AppDetailBean;
import com.zenlevik.api.store.CommentListResp;
import com.zenlevik.meow.R;
import com.zenlevik.meow.base.BaseFragment;
import com.zenlevik.meow.common.StockholmLogger;
import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.common.utils.ToastUtil;
import com.zenlevik.meow.db.model.AppStoreModel;
import com.zenlevik.meow.db.repository.AppStoreRepository;
import com.zenlevik.meow.di.component.ApplicationComponent;
import com.zenlevik.meow.di.component.DaggerFragmentComponent;
import com.zenlevik.meow.event.AppDetailInstallEvent;
import com.zenlevik.meow.store.AppDetailHeaderView;
import com.zenlevik.meow.store.AppItemBean;
import com.zenlevik.meow.store.AppState;
import com.zenlevik.meow.store.AppStoreHelper;
import com.zenlevik.meow.store.adapter.AppDetailAdapter;
import com.zenlevik.meow.store.presenter.AppDetailPresenter;
import com.zenlevik.meow.store.view.AppDetailView;
import com.zenlevik.meow.widget.TitleView;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class AppDetailFragment extends BaseFragment
    implements AppDetailHeaderView.HeaderViewCallback,
    AppDetailView, BaseQuickAdapter.RequestLoadMoreListener,
    SwipeRefreshLayout.OnRefreshListener {
  private static final String TAG = "AppDetailFragment";
  @Inject
  AppStoreHelper appStoreHelper;
  @Inject
  AppDetailPresenter detailPresenter;
  @Inject
  RxEventBus eventBus;
  @Inject
  AppStoreRepository storeRepository;
  @BindView(R.id.recycler_app_detail)
  RecyclerView recyclerView;
  @BindView(R.id.refresh_layout)
  SwipeRefreshLayout refreshLayout;

  private AppDetailHeaderView headerView;
  private AppDetailAdapter adapter;
  private AppBean appBean;
  private AppItemBean appItemBean;
  private String packageName;

  /**
   * Request code that marks results coming back from the comment screen.
   */
  private static final int CODE_COMMENT = 0x400;
  /**
   * Set from the comment screen's result and cleared by the next comment page, which also updates
   * the header's count.
   */
  private boolean addComment = false;
  /**
   * Page to request on load-more; -1 means the last page has been loaded.
   */
  private int nextPage = 1;

  public static AppDetailFragment newInstance(Bundle bundle) {
    AppDetailFragment fragment = new AppDetailFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The item must be in the arguments, since init reads its AppBean and id.
    appItemBean = (AppItemBean) getArguments().getSerializable("key_app_item_bean");
  }

  @Override
  protected int getContentLayoutId() {
    return R.layout.fragment_app_detail;
  }

  @Override
  protected void setupFragmentComponent(ApplicationComponent appComponent) {
    DaggerFragmentComponent.builder()
        .applicationComponent(appComponent)
        .build()
        .inject(this);
  }

  @Override
  protected void initView(Bundle savedInstanceState, TitleView titleView) {
    titleView.centerTitle(R.string.title_app_detail);
    titleView.clickLeft(v -> doBack());
    refreshLayout.setColorSchemeResources(R.color.colorBlack, R.color.colorBlackDeep, R.color.colorBlackMiddle);
    refreshLayout.setOnRefreshListener(this);
    headerView = new AppDetailHeaderView(context);
    headerView.setHeaderViewCallback(this);
    LinearLayoutManager manager = new LinearLayoutManager(context);
    manager.setOrientation(LinearLayoutManager.VERTICAL);
    recyclerView.setLayoutManager(manager);
    // Starts with no data; the first comment page fills it.
    adapter = new AppDetailAdapter(context, null);
    // The header is the adapter's header row, so it scrolls with the comments and is at position
    // 0.
    adapter.addHeaderView(headerView);
    adapter.setEnableLoadMore(true);
    adapter.setOnLoadMoreListener(this, recyclerView);
    recyclerView.setAdapter(adapter);
  }

  @Override
  protected void init() {
    detailPresenter.attachView(this);
    // Attaching comes first so the presenter's answers reach this view; page 1 is requested here,
    // and later pages come from load-more.
    detailPresenter.init(appItemBean.getAppBean().getId());
    appBean = appItemBean.getAppBean();
    packageName = appBean.getPackageName();
    detailPresenter.getAppCommentList(appBean.getId(), 1);
    headerView.setData(appItemBean);
  }

  @Override
  public void clickInstallBtn(AppBean app) {
    AppStoreModel appStoreModel = storeRepository.queryApp(packageName);
    // Only an UNINSTALLED app starts an install. In any other state the button does nothing here.
    // An app the all-apps list has not put in the table yet has the state it was opened with.
    AppState preAppState = appStoreModel != null ? appStoreModel.appState : appItemBean.getAppState();
    if (preAppState == AppState.UNINSTALLED) {
      // The event and the INSTALLING state are applied only when appStoreHelper runs this
      // callback, not at installApp itself. The event marks the all-apps row at the table's
      // position, so an app not in the table has none to mark.
      appStoreHelper.setWifiDialogCallback(() -> {
        if (appStoreModel != null) {
          eventBus.post(new AppDetailInstallEvent(app.getPackageName(), appStoreModel.position));
        }
        headerView.setAppState(AppState.INSTALLING);
      });
      appStoreHelper.installApp(app);
    }
  }

  @Override
  public void addComment(long appId) {
    // Commenting is allowed only when the repository reports INSTALLED for this package; the
    // comment screen's result then comes back through onFragmentResult under CODE_COMMENT.
    AppState appState = storeRepository.queryAppState(packageName);
    if (appState != AppState.INSTALLED) {
      ToastUtil.showShort(context, R.string.store_cannot_comment);
    } else {
      Bundle bundle = new Bundle();
      bundle.putLong("key_app_id", appId);
      startForResult(AddCommentFragment.newInstance(bundle), CODE_COMMENT);
    }
  }

  @Override
  public void getAppDesc(AppDetailBean detailBean) {
    headerView.setDesc(detailBean);
  }

  @Override
  public void getCommentSuccess(List<AppCommentBean> comments, CommentListResp.PageBean pageBean) {
    refreshLayout.setRefreshing(false);
    adapter.loadMoreComplete();
    // Page 1 replaces the list, as after a refresh, and later pages append.
    if (pageBean.getPage() > 1) {
      adapter.addData(comments);
    } else {
      adapter.setNewData(comments);
    }
    // Example: page 1 of 3 sets nextPage to 2 and keeps load-more on; page 3 of 3 gives 4, which
    // is over the total, so nextPage becomes -1 and the list shows its end.
    nextPage = pageBean.getPage() + 1;
    if (nextPage > pageBean.getTotalPages()) {
      nextPage = -1;
      adapter.loadMoreEnd();
      adapter.setEnableLoadMore(false);
    } else {
      adapter.setEnableLoadMore(true);
    }
    if (addComment) {
      addComment = false;
      headerView.updateCommentCount();
    }
  }

  @Override
  public void getCommentFail() {
    refreshLayout.setRefreshing(false);
    // With no pages left, the list keeps its end state rather than showing a load-more failure.
    if (nextPage != -1) {
      adapter.loadMoreFail();
    }
  }

  @Override
  public void changeAppState(int order, String packageName) {
    StockholmLogger.d(TAG, "order: " + order + " ,packageName: " + packageName);
    // 102 and 103 both show UNINSTALLED, an install request (no order, 0) nothing, and any other
    // order shows INSTALLED. Other packages are ignored.
    if (order == 102) {
      if (appBean.getPackageName().equals(packageName)) {
        headerView.setInstallState(AppState.UNINSTALLED);
      }
    } else if (order == 103) {
      if (appBean.getPackageName().equals(packageName)) {
        headerView.setInstallState(AppState.UNINSTALLED);
      }
    } else if (order != 0) {
      if (appBean.getPackageName().equals(packageName)) {
        headerView.setInstallState(AppState.INSTALLED);
      }
    }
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
  public void onRefresh() {
    // 强制刷新评论
    refreshLayout.setRefreshing(true);
    // The reply comes through getCommentSuccess or getCommentFail, and both stop the spinner.
    detailPresenter.refreshCommentList(appBean.getId());
  }

  @Override
  public void onLoadMoreRequested() {
    // Posting through the list delays the request by 100 ms on the UI thread's queue; with no
    // pages left it only marks the end again.
    recyclerView.postDelayed(() -> {
      // 加载更多评论
      if (nextPage != -1) {
        // Load-more stays in its loading state until getCommentSuccess answers, so the load-more
        // row can't ask for the same page again meanwhile.
        detailPresenter.getAppCommentList(appBean.getId(), nextPage);
      } else {
        adapter.loadMoreEnd();
        adapter.setEnableLoadMore(false);
      }
    }, 100);
  }

  @Override
  public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    super.onFragmentResult(requestCode, resultCode, data);
    // AddCommentFragment sends RESULT_OK only after a successful submit.
    if (resultCode == RESULT_OK) {
      if (requestCode == CODE_COMMENT) {
        // Reads false if the bundle lacks the key.
        addComment = data.getBoolean("add_comment", false);
        // Scrolls to the top and reloads so the submitted comment is visible; the reload's
        // getCommentSuccess then uses addComment.
        recyclerView.smoothScrollToPosition(0);
        onRefresh();
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Both subscriptions are released here so no event reaches the destroyed view.
    eventBus.unsubscribe();
    detailPresenter.unRegisterEventBus();
  }
}
