/*
 * Lists the users a device is shared with and lets the owner add or remove them. Dagger fills the
 * presenter in setupFragmentComponent, and initView depends on that having happened. initView
 * attaches this view and builds the list; init then asks the presenter for the users, which arrive
 * through getUserSuccess into the adapter. A long press opens a one-item menu, then a confirm
 * dialog, and only confirming calls deleteShareUser with that row position. Tapping the share row
 * opens SharePhoneInputFragment unless the list already holds five or more items.
 */
package com.zenlevik.meow.setting.system.view.impl;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlevik.api.bind.ShareUserBean;
import com.zenlevik.meow.R;
import com.zenlevik.meow.base.BaseFragment;
import com.zenlevik.meow.common.utils.ToastUtil;
import com.zenlevik.meow.di.component.ApplicationComponent;
import com.zenlevik.meow.di.component.DaggerFragmentComponent;
import com.zenlevik.meow.setting.system.adapter.ShareDeviceUserAdapter;
import com.zenlevik.meow.setting.system.presenter.ShareDevicePresenter;
import com.zenlevik.meow.setting.system.view.ShareDeviceView;
import com.zenlevik.meow.widget.CommonAlertDialog;
import com.zenlevik.meow.widget.CommonProgressDialog;
import com.zenlevik.meow.widget.TitleView;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Description : 设备共享
 */
public class ShareDeviceFragment extends BaseFragment implements ShareDeviceView {
    @Inject
    ShareDevicePresenter shareDevicePresenter;
    @BindView(R.id.rv_share_user)
    RecyclerView rvShareUser;
    @BindView(R.id.ly_share_to_meow)
    LinearLayout lyShareToMeow;
    private ShareDeviceUserAdapter shareDeviceUserAdapter;

    public static ShareDeviceFragment newInstance() {
        return new ShareDeviceFragment();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_share_device;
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
        shareDevicePresenter.attachView(this);
        titleView.centerTitle(R.string.device_shared);
        titleView.clickLeft((v) -> doBack());
        // The adapter is created here, so getUserSuccess, deleteUserSuccess and the click handler
        // all assume initView has already run.
        initRV();
    }

    @Override
    protected void init() {
        shareDevicePresenter.init();
        // Nothing is returned here; the rows reach the screen only when the presenter calls
        // getUserSuccess.
        shareDevicePresenter.getSharedUsers();
    }

    @Override
    public <T> Observable.Transformer<T, T> bindLifecycle() {
        return this.bindToLifecycle();
    }


    @Override
    public void showMsg(String msg) {
        ToastUtil.showShort(activity, msg);
    }

    @OnClick(R.id.ly_share_to_meow)
    public void onViewClicked() {
        //判断共享用户的个数
        if (shareDeviceUserAdapter.getItemCount() >= 5) {
            // For example, with 5 items getItemCount() returns 5, so the limit message is shown
            // and no page opens. With 4 items the phone input page is pushed.
            showMsg(getString(R.string.device_shared_to_many));
        } else {
            start(SharePhoneInputFragment.newInstance());
        }
    }

    private void initRV() {
        // The adapter starts with null data; the real rows come later through setNewData.
        shareDeviceUserAdapter = new ShareDeviceUserAdapter(activity, R.layout.layout_item_share_user, null);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context
                , LinearLayoutManager.VERTICAL, false);
        rvShareUser.setLayoutManager(layoutManager);
        rvShareUser.setAdapter(shareDeviceUserAdapter);
        // Binding comes first because setEmptyView is given only a layout id and inflates it into
        // the bound RecyclerView.
        shareDeviceUserAdapter.bindToRecyclerView(rvShareUser);
        shareDeviceUserAdapter.setEmptyView(R.layout.layout_share_user_empty);
        shareDeviceUserAdapter.setOnItemLongClickListener((baseQuickAdapter, view, position) -> {
            alertDelete(position);
            // Returning false reports the long press as not consumed; the menu is already open at
            // this point.
            return false;
        });
    }


    @Override
    public void dismissLoading() {
        CommonProgressDialog.dismiss();
    }

    @Override
    public void showLoading() {
        CommonProgressDialog.create(context).show();
    }

    @Override
    public void deleteUserSuccess() {
        // This only redraws from the data the adapter already holds, so rows disappear only if
        // that data was changed before this call.
        shareDeviceUserAdapter.notifyDataSetChanged();
    }

    @Override
    public void getUserSuccess(List<ShareUserBean> data) {
        // The whole list is replaced each time, so fetching again never duplicates rows.
        shareDeviceUserAdapter.setNewData(data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is released after the base class has done its own teardown.
        shareDevicePresenter.destroy();
    }


    /**
     * Deleting takes two steps, a one-item menu and then a confirm dialog. The position is
     * captured when the menu is built, so it is the row index at the moment of the long press.
     */
    private void alertDelete(int position) {
        CommonAlertDialog commonConformDialog = new CommonAlertDialog();
        commonConformDialog.setTitle(getString(R.string.device_shared_delete));
        commonConformDialog.setContent(getString(R.string.device_shared_delete_notice));
        commonConformDialog.setOnButtonClickListener(new CommonAlertDialog.OnAlertDialogButtonClickListener() {
            @Override
            public void onCancelClick() {
                commonConformDialog.dismiss();
            }

            @Override
            public void onConformClick() {
                commonConformDialog.dismiss();
                // The dialog is dismissed first, and the presenter then gets the adapter position,
                // not a user object.
                shareDevicePresenter.deleteShareUser(position);
            }
        });
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setItems(new String[]{getString(R.string.device_shared_delete)}
                , (dialog, which) -> {
                    // The confirm dialog goes through the activity's framework FragmentManager,
                    // tagged with this class's name.
                    commonConformDialog.show(activity.getFragmentManager()
                            , ShareDeviceFragment.class.getName());
                });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
}
