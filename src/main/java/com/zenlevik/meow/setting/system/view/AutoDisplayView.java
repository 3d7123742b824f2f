/*
 * Callbacks a presenter uses to set the auto display switch, show or hide a progress dialog and
 * report a save result.
 */
package com.zenlevik.meow.setting.system.view;

import com.zenlevik.meow.base.MvpView;

public interface AutoDisplayView extends MvpView {
    void getSystemBean(boolean openAutoDisplay);

    void showProgressDialog(boolean show);

    void setupSuccess(boolean success);
}
