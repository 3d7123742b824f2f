/*
 * Shows the user's profile and handles its edits. The screen lists the name, a partly masked phone
 * number, the avatar, WeChat binding state and an optional personal-info entry, plus a title-bar
 * popup for switching between or adding devices. initView reads everything from UserPreference and
 * builds the popup and three dialogs. init attaches the presenter, whose callbacks refresh the
 * matching rows. The logout and WeChat-unbind alert dialogs share one set of button callbacks, so
 * the isLogout flag records which dialog is open. Dagger injection happens in
 * setupFragmentComponent, which has to precede initView because initView uses preferenceFactory.
 */
package com.zenlevik.meow.profile.view.impl;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.ListPopupWindow;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zenlevik.api.account.BindWeChatDataBean;
import com.zenlevik.meow.AppApplication;
import com.zenlevik.meow.R;
import com.zenlevik.meow.base.BaseFragment;
import com.zenlevik.meow.bind.BindUtils;
import com.zenlevik.meow.common.preference.UserPreference;
import com.zenlevik.meow.common.utils.CommonUtils;
import com.zenlevik.meow.common.utils.PreferenceFactory;
import com.zenlevik.meow.common.utils.ToastUtil;
import com.zenlevik.meow.db.model.DeviceModel;
import com.zenlevik.meow.di.component.ApplicationComponent;
import com.zenlevik.meow.di.component.DaggerFragmentComponent;
import com.zenlevik.meow.home.IntroActivity;
import com.zenlevik.meow.profile.customization.CustomizationFragment;
import com.zenlevik.meow.profile.presenter.ProfileDetailPresenter;
import com.zenlevik.meow.profile.view.ProfileDetailView;
import com.zenlevik.meow.setting.adapter.DeviceListAdapter;
import com.zenlevik.meow.widget.CommonAlertDialog;
import com.zenlevik.meow.widget.CommonInputDialog;
import com.zenlevik.meow.widget.CommonProgressDialog;
import com.zenlevik.meow.widget.GlideRoundCornerTransform;
import com.zenlevik.meow.widget.OverScrollView;
import com.zenlevik.meow.widget.SetupItemView;
import com.zenlevik.meow.widget.TitleView;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class ProfileDetailFragment extends BaseFragment
    implements SetupItemView.OnSetupItemClickListener,
        CommonInputDialog.OnInputDialogButtonClickLister,
        ProfileDetailView,
        CommonAlertDialog.OnAlertDialogButtonClickListener,
        AdapterView.OnItemClickListener {
  /**
   * Used in initView to obtain the UserPreference that seeds every row.
   */
  @Inject PreferenceFactory preferenceFactory;
  @BindView(R.id.set_up_name)
  SetupItemView setupName;
  @BindView(R.id.set_up_pwd)
  SetupItemView setupPwd;
  @BindView(R.id.set_up_phone)
  SetupItemView setupPhone;
  @BindView(R.id.set_up_bind)
  SetupItemView setupWxBind;
  @BindView(R.id.set_up_personal_info)
  SetupItemView setUpPersonalInfo;
  @BindView(R.id.iv_user_avatar)
  ImageView ivAvatar;
  @BindView(R.id.sv_profile_detail)
  OverScrollView scrollView;

  @Inject ProfileDetailPresenter profileDetailPresenter;

  /**
   * Built once in initDialog and shown again on each tap, so the name dialog keeps the prefill it
   * was given then.
   */
  private CommonInputDialog editNameDialog;
  private CommonAlertDialog logoutDialog;
  private CommonAlertDialog unbindWeChatDialog;
  private DeviceListAdapter deviceListAdapter;
  private ListPopupWindow deviceListPopup;

  /**
   * Chooses which alert dialog a button click belongs to: logout() sets it true, the unbind path
   * sets it false, and both click handlers reset it to false afterwards.
   */
  private boolean isLogout;
  private String userName;
  private String phoneNumber;
  /**
   * Assigned in initView; onSupportVisible and refreshView read it, so they depend on initView
   * having run.
   */
  private UserPreference userPreference;
  /**
   * Empty means no WeChat account is bound; onItemClicked uses this to choose between binding and
   * the unbind confirmation.
   */
  private String weChatName;

  public static ProfileDetailFragment newInstance() {
    Bundle bundle = new Bundle();
    ProfileDetailFragment fragment = new ProfileDetailFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected int getContentLayoutId() {
    return R.layout.fragment_profile_detail;
  }

  @Override
  protected void setupFragmentComponent(ApplicationComponent applicationComponent) {
    DaggerFragmentComponent.builder().applicationComponent(applicationComponent).build().inject(this);
  }

  @Override
  protected void initView(Bundle savedInstanceState, TitleView titleView) {
    titleView.centerTitle(R.string.title_profile_detail);
    titleView.clickLeft(v -> doBack());
    titleView.rightImage(R.drawable.ic_title_add);
    initDeviceListPopup();

    titleView.clickRight(
        v -> {
          togglePopupList();
        });

    userPreference = preferenceFactory.create(UserPreference.class);

    userName = userPreference.getUserName();
    phoneNumber = userPreference.getPhoneNumber();

    // Splits the number into one-character pieces and replaces those at array indices 4 through 7
    // with "*". Four middle characters are masked, and a number giving five or fewer pieces is
    // shown unchanged.
    String[] numbers = phoneNumber.split("");
    StringBuilder builder = new StringBuilder();
    for (int i = 0; i < numbers.length; i++) {
      if (i > 3 && i <= 7) {
        numbers[i] = "*";
      }
      builder.append(numbers[i]);
    }
    setupPhone.setRightText(builder.toString());

    setupName.setRightText(userName);

    // Loads only a non-empty avatar URL, showing the default image while loading and on error;
    // otherwise the layout's image stays.
    if (!TextUtils.isEmpty(userPreference.getUserAvatar())) {
      Glide.with(this)
          .load(userPreference.getUserAvatar())
          .error(R.drawable.ic_default_avatar)
          .placeholder(R.drawable.ic_default_avatar)
          .bitmapTransform(new GlideRoundCornerTransform(context, 4))
          .into(ivAvatar);
    }

    weChatName = userPreference.getWeChatName();
    // No bound WeChat name shows the "go bind" prompt instead of a nickname.
    if (TextUtils.isEmpty(weChatName)) {
      setupWxBind.setRightText(R.string.wx_bind_go_bind);
    } else {
      setupWxBind.setRightText(weChatName);
    }

    initDialog();
  }

  @Override
  public void onSupportVisible() {
    super.onSupportVisible();
    // Ownership value 1 shows the personal-info row, and setupName's full divider line is turned
    // off; any other value hides the row and turns the line on. refreshView applies the same rule.
    if (userPreference.getOperatingDeviceOwnership() == 1) {
      setUpPersonalInfo.setVisibility(View.VISIBLE);
      setupName.showFullLine(false);
    } else {
      setUpPersonalInfo.setVisibility(View.GONE);
      setupName.showFullLine(true);
    }
    // The device list is requested again each time the screen becomes visible, so the popup
    // reflects changes made elsewhere.
    profileDetailPresenter.getAllDevices();
  }

  private void initDeviceListPopup() {
    int screenWidth = getResources().getDisplayMetrics().widthPixels;
    deviceListPopup = new ListPopupWindow(context);
    // The popup is half the screen wide, with a horizontal offset of half the remaining width. For
    // example, a 1080-pixel screen gives width 540 and offset 270, applied with end gravity from
    // the right title icon.
    deviceListPopup.setWidth(screenWidth / 2);
    deviceListPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    deviceListPopup.setAnchorView(titleView.getIvRight());
    deviceListPopup.setVerticalOffset(CommonUtils.dpToPx(context, 0));
    deviceListPopup.setHorizontalOffset((screenWidth - deviceListPopup.getWidth()) / 2);
    deviceListPopup.setDropDownGravity(Gravity.END);
    deviceListPopup.setBackgroundDrawable(
        ContextCompat.getDrawable(context, R.drawable.ic_device_list_bg));

    // Starts with no data; getDeviceListSuccess later supplies the device list.
    deviceListAdapter = new DeviceListAdapter(null);
    deviceListPopup.setAdapter(deviceListAdapter);
    deviceListPopup.setModal(true);
    deviceListPopup.setOnItemClickListener(this);
  }

  private void togglePopupList() {
    if (deviceListPopup.isShowing()) {
      deviceListPopup.dismiss();
    } else {
      deviceListPopup.show();
    }
  }

  private void initDialog() {
    // 修改用户名
    editNameDialog = CommonInputDialog.newInstance(getString(R.string.profile_edit_name));
    // Names are capped at 20 characters, and the dialog is prefilled with the name read in
    // initView.
    editNameDialog.setLengthLimit(20);
    editNameDialog.setText(userName);
    editNameDialog.setHint(getString(R.string.profile_edit_name_hint));
    editNameDialog.setOnInputDialogButtonClickListener(this);

    // The logout and unbind dialogs both report to this fragment's onCancelClick and
    // onConformClick, which is why isLogout exists.
    logoutDialog = CommonAlertDialog.newInstance(getString(R.string.logout));
    logoutDialog.setContent(getString(R.string.profile_logout_tip));
    logoutDialog.setOnButtonClickListener(this);

    unbindWeChatDialog = CommonAlertDialog.newInstance(getString(R.string.profile_unbind_wechat));
    unbindWeChatDialog.setContent(getString(R.string.profile_unbind_wechat_content));
    unbindWeChatDialog.setOnButtonClickListener(this);
  }

  @Override
  protected void init() {
    // The view is attached before init so the presenter can call back into this fragment from the
    // start.
    profileDetailPresenter.attachView(this);
    profileDetailPresenter.init();
    // All five rows report to onItemClicked, which tells them apart by view id.
    setupName.setOnItemClickListener(this);
    setupPhone.setOnItemClickListener(this);
    setupPwd.setOnItemClickListener(this);
    setupWxBind.setOnItemClickListener(this);
    setUpPersonalInfo.setOnItemClickListener(this);
  }

  @OnClick(R.id.user_avatar_bg)
  void editAvatar() {
    EditAvatarFragment editAvatarFragment = EditAvatarFragment.newInstance();
    editAvatarFragment.show(activity.getFragmentManager(), "EditAvatarFragment");
  }

  @OnClick(R.id.tv_log_out)
  void logout() {
    isLogout = true;
    logoutDialog.show(activity.getFragmentManager(), "LogoutAlertDialog");
  }

  @Override
  public void onItemClicked(SetupItemView item, boolean isChecked) {
    switch (item.getId()) {
      case R.id.set_up_name:
        editNameDialog.show(activity.getFragmentManager(), "ProfileInputDialog");
        break;
      case R.id.set_up_phone:
        start(PhoneVerifyFragment.newInstance());
        break;
      case R.id.set_up_pwd:
        start(EditPasswordFragment.newInstance());
        break;
      case R.id.set_up_personal_info:
        start(CustomizationFragment.newInstance());
        break;
      case R.id.set_up_bind:
        // When unbound, binding starts only if the WeChat app is installed; when bound, the unbind
        // dialog opens with isLogout cleared so its buttons route to unbinding.
        if (TextUtils.isEmpty(weChatName)) {
          if (!AppApplication.wxApi.isWXAppInstalled()) {
            ToastUtil.showShort(context, R.string.profile_wechat_uninstalled);
            return;
          }
          profileDetailPresenter.bindWeChat();
        } else {
          isLogout = false;
          unbindWeChatDialog.show(activity.getFragmentManager(), "UnbindWeChatDialog");
        }
        break;
      default:
    }
  }

  @Override
  public void onCancel() {
    // Cancel on the name dialog only closes it; the stored userName is untouched.
    editNameDialog.dismiss();
  }

  @Override
  public void onConform(String content) {
    // An empty name is rejected with the hint text as a toast, and the dialog stays open.
    if (TextUtils.isEmpty(content)) {
      ToastUtil.showShort(context, R.string.profile_edit_name_hint);
      return;
    }
    // userName is replaced before the request, so updateNameSuccess can show it; if the update
    // never succeeds, the field still holds the new value.
    userName = content;
    profileDetailPresenter.updateUsername(userName);
  }

  @Override
  public void onCancelClick() {
    // isLogout decides which of the two alert dialogs this cancel came from.
    if (isLogout) {
      logoutDialog.dismiss();
    } else {
      unbindWeChatDialog.dismiss();
    }
    isLogout = false;
  }

  @Override
  public void onConformClick() {
    if (isLogout) {
      profileDetailPresenter.logout();
    } else {
      profileDetailPresenter.unbindWeChat();
    }
    // Reset so a later dialog click is not routed as logout by mistake.
    isLogout = false;
  }

  @Override
  public void updateNameSuccess() {
    // The dialog closes only on success, so a failed update leaves it open for another try.
    if (editNameDialog != null) {
      editNameDialog.dismiss();
    }
    setupName.setRightText(userName);
  }

  @Override
  public void updatePhoneSuccess(String phoneNumber) {
    // Unlike initView, the new number is displayed in full without masking.
    this.phoneNumber = phoneNumber;
    setupPhone.setRightText(phoneNumber);
  }

  @Override
  public void updateAvatarSuccess(String avatar) {
    if (!TextUtils.isEmpty(avatar)) {
      Glide.with(this)
          .load(avatar)
          .error(R.drawable.ic_default_avatar)
          .placeholder(R.drawable.ic_default_avatar)
          .bitmapTransform(new GlideRoundCornerTransform(context, 4))
          .into(ivAvatar);
    }
  }

  @Override
  public void logout(boolean success, String msg) {
    // The dialog is closed and the message shown whatever the outcome; only on success is this
    // activity finished and the intro screen opened.
    logoutDialog.dismiss();
    ToastUtil.showShort(context, msg);
    if (success) {
      activity.finish();
      context.startActivity(new Intent(getActivity(), IntroActivity.class));
    }
  }

  @Override
  public void bindSuccess(BindWeChatDataBean dataBean) {
    // A successful bind replaces the displayed nickname, username and avatar, and stores the
    // nickname so the next tap on the row offers unbinding.
    setupWxBind.setRightText(dataBean.getWechatNickname());
    setupName.setRightText(dataBean.getUsername());
    this.userName = dataBean.getUsername();
    weChatName = dataBean.getWechatNickname();
    Glide.with(this)
        .load(dataBean.getAvatarUrl())
        .error(R.drawable.ic_default_avatar)
        .placeholder(R.drawable.ic_default_avatar)
        .bitmapTransform(new GlideRoundCornerTransform(context, 4))
        .into(ivAvatar);
  }

  @Override
  public void unBindFinish(boolean success) {
    if (unbindWeChatDialog != null) {
      unbindWeChatDialog.dismiss();
    }
    if (success) {
      // Clearing the name makes the next tap on the row start a bind again.
      weChatName = "";
      setupWxBind.setRightText(R.string.wx_bind_go_bind);
    }
  }

  @Override
  public void showProgressDialog(boolean isShow) {
    if (isShow) {
      // Each show builds a new progress dialog, while hiding goes through a static dismiss.
      CommonProgressDialog.create(context).show();
    } else {
      CommonProgressDialog.dismiss();
    }
  }

  @Override
  public void onChangeDeviceFail() {
    // nothing to do
  }

  @Override
  public void refreshView() {
    // Same visibility rule as onSupportVisible, applied when the presenter asks for a refresh.
    if (userPreference.getOperatingDeviceOwnership() == 1) {
      setUpPersonalInfo.setVisibility(View.VISIBLE);
      setupName.showFullLine(false);
    } else {
      setUpPersonalInfo.setVisibility(View.GONE);
      setupName.showFullLine(true);
    }
  }

  @Override
  public void getDeviceListSuccess(List<DeviceModel> data) {
    // Replaces the popup's contents with the fetched devices.
    deviceListAdapter.setData(data);
  }

  @Override
  public <T> Observable.Transformer<T, T> bindLifecycle() {
    return this.bindToLifecycle();
  }

  @Override
  public void showMsg(String msg) {
    ToastUtil.showShort(context, msg);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The presenter releases its resources before the view is detached from it.
    profileDetailPresenter.destroy();
    profileDetailPresenter.detachView();
  }

  @OnClick(R.id.tv_buy_meow)
  public void onViewClicked() {
    // The buy action only shows a fixed notice and does nothing else.
    ToastUtil.showShort(context, "正在开发中…………");
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // A position equal to the device count is treated as the row after the last device and starts
    // binding a new device; any smaller position switches to that device.
    if (position == deviceListAdapter.getData().size()) {
      bindNewDevice();
    } else {
      profileDetailPresenter.changeDevice(deviceListAdapter.getData().get(position));
    }
    // The popup closes after either choice.
    deviceListPopup.dismiss();
  }

  private void bindNewDevice() {
    BindUtils.startBind(context, true, false);
  }
}
