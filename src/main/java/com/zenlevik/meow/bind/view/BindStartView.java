/*
 * Callbacks for the bind start screen: skip binding, and take the logout result.
 */
package com.zenlevik.meow.bind.view;

import com.zenlevik.meow.base.MvpView;

public interface BindStartView extends MvpView {

    void skipBind();

    void onLogout(boolean success);
}
