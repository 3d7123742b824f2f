package com.zenlevik.meow.splash;

import com.zenlevik.meow.base.MvpView;

/**
 * The places the start screen can send the user to.
 */
public interface SplashView extends MvpView {

    /**
     * Not logged in.
     */
    void toIntro();

    void toHome();

    void toDeviceGuide();

    /**
     * Logged in, but the account has no device yet.
     */
    void toBind();
}
