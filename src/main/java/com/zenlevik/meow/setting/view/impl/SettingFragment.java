/*
 * Settings home screen: a four-column grid of plugin items under a NotificationView header, an
 * empty-state layout, the device name as its title, and a forced-update dialog. init attaches and
 * starts the presenter, which pushes results back through the SettingView callbacks; these add,
 * remove or replace items in the adapter's data. The header's bottom buttons open the guide,
 * auto-task, system-sound and app-manager screens. Each time the fragment becomes visible, it
 * closes a leftover update dialog and asks the presenter to check for an update again.
 */
package com.zenlevik.meow.setting.view.impl;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlevik.meow.R;
import com.zenlevik.meow.base.BaseFragment;
import com.zenlevik.meow.bind.view.DeviceGuideActivity;
import com.zenlevik.meow.common.notification.NotificationView;
import com.zenlevik.meow.common.utils.RomUtils;
import com.zenlevik.meow.common.utils.ToastUtil;
import com.zenlevik.meow.common.web.WebViewFragment;
import com.zenlevik.meow.db.model.AppModel;
import com.zenlevik.meow.di.component.ApplicationComponent;
import com.zenlevik.meow.di.component.DaggerFragmentComponent;
import com.zenlevik.meow.setting.adapter.SettingListAdapter;
import com.zenlevik.meow.setting.bean.SettingItemBean;
import com.zenlevik.meow.setting.presenter.SettingPresenter;
import com.zenlevik.meow.setting.system.view.impl.SystemSoundFragment;
import com.zenlevik.meow.setting.task.view.impl.AutoTaskFragment;
import com.zenlevik.meow.setting.view.SettingView;
import com.zenlevik.meow.store.AppStoreHelper;
import com.zenlevik.meow.widget.CommonAlertDialog;
import com.zenlevik.meow.widget.CommonNotifyDialog;
import com.zenlevik.meow.widget.OverScrollView;
import com.zenlevik.meow.widget.TitleView;

import java.util.List;

import javax.inject.Inject;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import rx.Observable;

public class SettingFragment extends BaseFragment implements SettingView {

    private static final String TAG = "SettingFragment";

    @Inject
    SettingPresenter settingPresenter;

    @Inject
    AppStoreHelper appStoreHelper;

    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    private SettingListAdapter adapter;

    @BindView(R.id.empty_bind_layout)
    LinearLayout emptyBindLayout;

    /**
     * Created in initView and given its click callback in init, so init relies on initView having
     * run first.
     */
    private NotificationView headerView;

    /**
     * Null until onNewVersionFound runs. It is kept so that onDownloadFail can reset its confirm
     * button later.
     */
    private CommonNotifyDialog forceUpdateDialog;

    public static SettingFragment newInstance() {
        Bundle args = new Bundle();
        SettingFragment fragment = new SettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        // EMUI devices get their own layout. onCreateView makes the same check to decide whether
        // sv_setting is looked up.
        return RomUtils.isEmui() ? R.layout.fragment_setting_emui : R.layout.fragment_setting;
    }

    @Override
    protected void setupFragmentComponent(ApplicationComponent applicationComponent) {
        DaggerFragmentComponent.builder()
                .applicationComponent(applicationComponent)
                .build()
                .inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Overscroll is set up only for the non-EMUI layout, matching the layout chosen in
        // getContentLayoutId.
        if (!RomUtils.isEmui()) {
            OverScrollView scrollView = ButterKnife.findById(view, R.id.sv_setting);
            OverScrollDecoratorHelper.setUpOverScroll(scrollView);
        }
        return view;
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView) {
        titleView.leftImageInvisible();
        titleView.centerColor(R.color.colorOrange);

        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        recyclerView.setLayoutManager(layoutManager);

        headerView = new NotificationView(context);

        // Starts with no data; onGetAppsSuccess fills it later through setNewData.
        adapter = new SettingListAdapter(context, appStoreHelper, null);
        adapter.addHeaderView(headerView);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void init() {

        settingPresenter.attachView(this);
        settingPresenter.init();

        // A null or NONE download state means the item is not being downloaded, so the presenter
        // opens the plugin and its result is returned. Any other state shows an error toast and
        // returns true.
        adapter.setOnItemClickListener((state, itemBean) -> {
            if (state == null || state == AppStoreHelper.DOWNLOAD_STATE.NONE) {
                return settingPresenter.openPlugin(getActivity(), itemBean);
            } else {
                showMsg(getString(R.string.setting_operate_error));
                return true;
            }
        });

        headerView.setBottomClickCallback(view -> {

            // Ids not listed below fall through and do nothing.
            switch (view.getId()) {
                case R.id.bottom_item_1:
                    startFragmentFromMain(WebViewFragment.newInstance(getString(R.string.setting_guide), getString(R.string.user_guide)));
                    break;
                case R.id.bottom_item_2:
                    startFragmentFromMain(AutoTaskFragment.newInstance());
                    break;
                case R.id.bottom_item_3:
                    startFragmentFromMain(SystemSoundFragment.newInstance());
                    break;
                case R.id.bottom_item_4:
                    startFragmentFromMain(AppManagerFragment.newInstance());
                    break;
            }
        });
    }

    @Override
    public void onGetAppsSuccess(List<SettingItemBean> appsList) {
        adapter.setNewData(appsList);
    }

    @Override
    public void showEmptyView(boolean isVisible) {
        if (isVisible) {
            emptyBindLayout.setVisibility(View.VISIBLE);
        } else {
            emptyBindLayout.setVisibility(View.GONE);
        }

    }

    /**
     * The dialog cannot be cancelled. Its confirm button starts the update, then relabels and
     * disables itself so the update cannot be started twice. onDownloadFail re-enables it with
     * retry text.
     */
    @Override
    public void onNewVersionFound(String versionName, String versionDesc) {

        forceUpdateDialog = CommonNotifyDialog.newInstance(getString(R.string.update_download));
        forceUpdateDialog.setCancelable(false);
        forceUpdateDialog.setTitle(String.format(context.getString(R.string.update_force_notice_title), versionName));
        forceUpdateDialog.setContent(versionDesc);
        forceUpdateDialog.setOnNotifyDialogButtonClickLister(() -> {
            settingPresenter.doUpdate();

            forceUpdateDialog.setConfirmText(getString(R.string.update_updating));
            forceUpdateDialog.setConfirmBtnEnable(false);
        });
        forceUpdateDialog.show(activity.getFragmentManager(), "ForceUpdateDialog");
    }

    @Override
    public void onDownloadFail() {
        // Requires onNewVersionFound to have run first; until then forceUpdateDialog is null.
        forceUpdateDialog.setConfirmText(getString(R.string.update_retry));
        forceUpdateDialog.setConfirmBtnEnable(true);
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
    public void onGetDeviceNameSuccess(String deviceName) {
        titleView.centerTitle(deviceName);
    }

    @Override
    public void showDeviceGuide() {
        Intent intent = new Intent(context, DeviceGuideActivity.class);
        intent.putExtra("jump_to_main", false);
        startActivity(intent);
    }

    @Override
    public void onInstallApp(SettingItemBean itemBean) {
        // The contains check relies on SettingItemBean equality, so a duplicate install notice
        // does not add the item a second time.
        if (!adapter.getData().contains(itemBean)) {
            adapter.addData(itemBean);
        }
    }

    @Override
    public void onInstallAppFail(String packageName) {
        // Linear search by package name. deletePosition counts the items before the match; a match
        // on the third item gives 2. If nothing matches, itemBean stays null and nothing is
        // removed. Each bean's AppModel must be non-null.
        SettingItemBean itemBean = null;
        int deletePosition = 0;
        List<SettingItemBean> list = adapter.getData();
        for (SettingItemBean bean : list) {
            if (packageName.equals(bean.getAppModel().packageName)) {
                itemBean = bean;
                break;
            }
            deletePosition++;
        }

        if (null != itemBean) {
            adapter.remove(deletePosition);
        }
    }

    @Override
    public void onUninstallSuccess(String packageName) {
        // The same search-and-remove as onInstallAppFail: the first item whose package name
        // matches is removed, and no match leaves the list unchanged.
        SettingItemBean itemBean = null;
        int deletePosition = 0;
        List<SettingItemBean> list = adapter.getData();
        for (SettingItemBean bean : list) {
            if (packageName.equals(bean.getAppModel().packageName)) {
                itemBean = bean;
                break;
            }
            deletePosition++;
        }

        if (null != itemBean) {
            adapter.remove(deletePosition);
        }
    }

    @Override
    public void showDownloadPluginDialog(boolean isUpdate, AppModel appModel) {
        CommonAlertDialog alertDialog = CommonAlertDialog.newInstance(getString(R.string.common_notice),false);
        // Fills the tips text with either the "update" or the "install" word, plus the APK size
        // from the AppModel.
        alertDialog.setContent(getString(R.string.setting_app_install_tips, (isUpdate? getString(R.string.common_update) : getString(R.string.common_install)), appModel.apkSize));
        alertDialog.setRightBtnText(getString(R.string.setting_app_install_continue));
        alertDialog.setContentGravity(Gravity.START);
        alertDialog.show(activity.getFragmentManager(), "DownloadPluginDialog");

        alertDialog.setOnButtonClickListener(new CommonAlertDialog.OnAlertDialogButtonClickListener() {
            @Override
            public void onCancelClick() {
                alertDialog.dismiss();
                // Cancelling puts back a bean for the same AppModel with state NONE. The
                // item-click listener only opens plugins in the null or NONE state, so this makes
                // the item openable again.
                SettingItemBean item = new SettingItemBean(appModel, AppStoreHelper.DOWNLOAD_STATE.NONE);
                adapter.updateData(item);
            }

            @Override
            public void onConformClick() {
                alertDialog.dismiss();
                // Confirming passes the update flag, package name and download URL on to the
                // presenter.
                settingPresenter.downloadPlugin(isUpdate, appModel.packageName, appModel.downloadUrl);
            }
        });
    }

    @Override
    public void showProgressDialog(boolean show) {
        if (show) {
            // Delegates to the progress-dialog helpers inherited from BaseFragment.
            showProgressDialog();
        } else {
            dismissProgressDialog();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view is detached before the presenter is destroyed. This happens in onDestroyView,
        // when the views the callbacks touch go away.
        settingPresenter.detachView();
        settingPresenter.destroy();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // A still-visible update dialog is closed before checkUpdate, which may call
        // onNewVersionFound again and create a new dialog.
        if ((null != forceUpdateDialog) && forceUpdateDialog.isVisible()) {
            forceUpdateDialog.dismiss();
        }

        settingPresenter.checkUpdate();
    }
}
