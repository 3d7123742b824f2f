/*
 * Navigation callbacks that MainPresenter invokes on its view, added to the base MvpView contract.
 */
package com.zenlevik.meow.home;

import com.zenlevik.meow.base.MvpView;

import me.yokeyword.fragmentation.SupportFragment;

public interface MainView extends MvpView {
    void startFragment(SupportFragment supportFragment);

    void bindSuccess();

    void backToHome();
}
