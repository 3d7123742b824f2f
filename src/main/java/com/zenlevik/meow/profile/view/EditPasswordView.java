/*
 * Callbacks for a password change: progress dialog and success or failure.
 */
package com.zenlevik.meow.profile.view;

import com.zenlevik.meow.base.MvpView;

public interface EditPasswordView extends MvpView {
    void showProgressDialog(boolean isShow);

    void updatePasswordSuccess();

    void updatePasswordFail();
}
