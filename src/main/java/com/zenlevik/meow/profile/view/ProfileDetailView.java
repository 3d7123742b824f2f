/*
 * Callbacks for the profile detail screen: results of name, phone and avatar updates, device list
 * loads, unbinding, device change and WeChat binding, and logout with an expired flag and error
 * code. It also covers a progress dialog and a full refresh.
 */
package com.zenlevik.meow.profile.view;

import com.zenlevik.api.account.BindWeChatDataBean;
import com.zenlevik.meow.base.MvpView;
import com.zenlevik.meow.db.model.DeviceModel;

import java.util.List;

public interface ProfileDetailView extends MvpView {
    void updateNameSuccess();

    void updatePhoneSuccess(String phone);

    void showProgressDialog(boolean bol);

    void logout(boolean expired, String errorCode);

    void updateAvatarSuccess(String avatar);

    void getDeviceListSuccess(List<DeviceModel> deviceList);

    void unBindFinish(boolean bindSuccess);

    void onChangeDeviceFail();

    void bindSuccess(BindWeChatDataBean bindWeChatDataBean);

    void refreshView();
}
