/*
 * Callbacks for the device guide screen: the skip result and leaving the guide.
 */
package com.zenlevik.meow.bind.view;

import com.zenlevik.meow.base.MvpView;

public interface DeviceGuideView extends MvpView {

    void skipGuideSuccess(boolean success);

    void jumpToMain();
}
