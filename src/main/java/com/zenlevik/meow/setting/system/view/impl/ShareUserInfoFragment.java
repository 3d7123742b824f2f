/*
 * Shows the avatar and name of the user found by phone number and lets the owner share the device
 * with them. The user arrives as a Serializable argument set by newInstance and is read back in
 * init, so this fragment must be created through newInstance. The share button sends that user's
 * phone number to the presenter. On success, shareSuccess pops back to ShareDeviceFragment,
 * dropping the pages opened in between.
 */
package com.zenlevik.meow.setting.system.view.impl;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zenlevik.api.bind.ShareUserBean;
import com.zenlevik.meow.R;
import com.zenlevik.meow.base.BaseFragment;
import com.zenlevik.meow.common.preference.UserPreference;
import com.zenlevik.meow.common.utils.PreferenceFactory;
import com.zenlevik.meow.common.utils.ToastUtil;
import com.zenlevik.meow.di.component.ApplicationComponent;
import com.zenlevik.meow.di.component.DaggerFragmentComponent;
import com.zenlevik.meow.setting.system.presenter.ShareUserInfoPresenter;
import com.zenlevik.meow.setting.system.view.ShareUserInfoView;
import com.zenlevik.meow.widget.CommonProgressDialog;
import com.zenlevik.meow.widget.GlideCircleTransform;
import com.zenlevik.meow.widget.TitleView;

import javax.inject.Inject;

import rx.Observable;

/**
 * Description : 分享用户详情
 */
public class ShareUserInfoFragment extends BaseFragment implements ShareUserInfoView {

    /**
     * The Bundle key that newInstance writes the user under and init reads it back from; both must
     * use the same key.
     */
    private static final String PARAM_USER_INFO = "user_info";

    private ShareUserBean shareUserBean;
    @Inject
    ShareUserInfoPresenter shareUserInfoPresenter;
    @BindView(R.id.iv_share_user_avatar)
    ImageView ivShareUserAvatar;
    @BindView(R.id.tv_share_user_name)
    TextView tvShareUserName;
    @BindView(R.id.btn_share_it)
    TextView btnShareIt;
    @Inject
    PreferenceFactory preferenceFactory;

    /**
     * The bean is stored in the arguments Bundle rather than a field so that it can be restored
     * along with the fragment's arguments.
     */
    public static ShareUserInfoFragment newInstance(ShareUserBean shareUserInfoBean){
        Bundle bundle = new Bundle();
        bundle.putSerializable(PARAM_USER_INFO, shareUserInfoBean);
        ShareUserInfoFragment fragment = new ShareUserInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_share_user_info;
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
        shareUserInfoPresenter.attachView(this);
        titleView.centerTitle(getString(R.string.device_shared_phone_title) + preferenceFactory.create(UserPreference.class).getOperatingDeviceName());
        titleView.clickLeft((v) -> doBack());
    }

    @Override
    protected void init() {
        // This cast assumes that newInstance set the argument. A fragment created any other way
        // has null arguments and fails here.
        shareUserBean = (ShareUserBean) getArguments().getSerializable(PARAM_USER_INFO);
        // The default avatar is shown while the image loads and also when it fails to load, and
        // the image is drawn through GlideCircleTransform.
        Glide.with(activity)
                .load(shareUserBean.getAvatarUrl())
                .placeholder(R.drawable.ic_default_avatar)
                .error(R.drawable.ic_default_avatar)
                .transform( new GlideCircleTransform(context))
                .into(ivShareUserAvatar);
        tvShareUserName.setText(shareUserBean.getUsername());
    }

    @Override
    public <T> Observable.Transformer<T, T> bindLifecycle() {
        return this.bindToLifecycle();
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil.showShort(activity, msg);
    }

    @OnClick(R.id.btn_share_it)
    public void onViewClicked() {
        // Only the phone number is sent; the rest of the bean is used just for display.
        shareUserInfoPresenter.share(shareUserBean.getPhoneNumber());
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
    public void shareSuccess(Object data) {
        // Returns to the ShareDeviceFragment already in the stack instead of opening a new one.
        popTo(ShareDeviceFragment.class,false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is released after the base class has done its own teardown.
        shareUserInfoPresenter.onDestroy();
    }
}
