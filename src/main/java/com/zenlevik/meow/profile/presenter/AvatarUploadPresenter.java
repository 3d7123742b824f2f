/*
 * Presenter that uploads an avatar image to Qiniu storage. init requests camera and storage
 * permission for a dialog fragment and dismisses that fragment when permission is denied. upload
 * remembers the file path and asks the account service for an upload key and token. It then hands
 * the file to UploadManager and reads the avatar URL from the JSON reply. The view receives
 * uploadSuccess or uploadFail.
 */
package com.zenlevik.meow.profile.presenter;

import android.Manifest;
import android.app.DialogFragment;
import android.content.Context;
import android.support.annotation.NonNull;

import com.qiniu.android.storage.UploadManager;
import com.zenlevik.api.account.AccountService;
import com.zenlevik.meow.R;
import com.zenlevik.meow.base.BasePresenter;
import com.zenlevik.meow.common.StockholmLogger;
import com.zenlevik.meow.profile.view.AvatarUploadView;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.List;

import javax.inject.Inject;

import org.json.JSONException;

public class AvatarUploadPresenter extends BasePresenter<AvatarUploadView> {
    private static final String TAG = "AvatarUploadPresenter";
    /**
     * The rationale lambda compares against the literal 201, so both values have to stay equal.
     */
    private static final int REQUEST_CODE = 201;

    private Context context;
    private UploadManager uploadManager;
    private AccountService accountService;

    /**
     * Set by upload and read only later, when the token arrives; a second upload before then
     * replaces the path used by the first.
     */
    private String filePath;

    @Inject
    public AvatarUploadPresenter(Context context, UploadManager uploadManager,
                                 AccountService accountService) {
        this.context = context;
        this.uploadManager = uploadManager;
        this.accountService = accountService;
    }

    public void init(DialogFragment fragment) {
        requestPermission(fragment);
    }

    private void requestPermission(DialogFragment fragment) {
        AndPermission.with(fragment)
                .requestCode(REQUEST_CODE)
                .permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .rationale((requestCode, rationale) -> {
                    // A rationale dialog is shown only for this presenter's request code.
                    if (requestCode == 201) {
                        AndPermission.rationaleDialog(fragment.getActivity(), rationale).show();
                    }
                })
                .callback(new PermissionListener() {
                    // A grant needs no action.
                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                    }

                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                        // Only the message for the first recognised denied permission is shown, in
                        // list order; the storage message covers either write or read storage.
                        for (String per : deniedPermissions) {
                            if (per.equals(Manifest.permission.CAMERA)) {
                                getMvpView().showLongMsg(context.getString(R.string.permission_fail_camera));
                                break;
                            } else if (per.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    || per.equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                getMvpView().showLongMsg(context.getString(R.string.permission_fail_storage));
                                break;
                            }
                        }
                        // The fragment is dismissed on every denial, even when no message matched.
                        fragment.dismiss();
                    }
                })
                .start();
    }

    public void upload(String filePath) {
        this.filePath = filePath;
        getQiniuToken();
    }

    private void getQiniuToken() {
        // The request is run on the schedulers from applySchedulers and tied to the view's
        // lifecycle through bindLifecycle.
        accountService.getAvatarToken()
                .compose(applySchedulers())
                .compose(getMvpView().bindLifecycle())
                .subscribe(resp -> {
                    if (resp.isSuccessful()) {
                        // Key and upload token both come from the response body's data and go
                        // straight to the Qiniu upload.
                        uploadAvatar(resp.body().getData().getKey(), resp.body().getData().getUptoken());
                    } else {
                        // A non-successful HTTP response and a thrown error both end in
                        // uploadFail.
                        getMvpView().uploadFail();
                    }
                }, e -> {
                    getMvpView().uploadFail();
                    StockholmLogger.e(TAG, e.getMessage());
                    e.printStackTrace();
                });
    }

    private void uploadAvatar(String key, String token) {
        // No upload options are passed (null); the callback's own key argument is not used.
        uploadManager.put(filePath, key, token, (key1, info, response) -> {
            if (info.isOK()) {
                try {
                    // Expects a reply shaped like {"data":{"avatarUrl":...}}; a JSON error is only
                    // logged, and the view gets no callback.
                    String url = response.getJSONObject("data").getString("avatarUrl");
                    // The view is called only when getMvpView is non-null at the time the upload
                    // finishes.
                    if (getMvpView() != null) {
                        getMvpView().uploadSuccess(url);
                    }
                } catch (JSONException e) {
                    StockholmLogger.e(TAG, e.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                if (getMvpView() != null) {
                    getMvpView().uploadFail();
                }
                StockholmLogger.e(TAG, "upload fail");
            }
        }, null);
    }
}
