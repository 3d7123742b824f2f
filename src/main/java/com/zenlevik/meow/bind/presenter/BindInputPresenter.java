/*
 * Thin presenter that passes password lookups and deletions by SSID straight to
 * PasswordRepository.
 */
package com.zenlevik.meow.bind.presenter;

import com.zenlevik.meow.bind.password.PasswordRepository;

import javax.inject.Inject;

public class BindInputPresenter {

    private static final String TAG = "MeowBind.BindInput";

    private PasswordRepository passwordRepository;

    @Inject
    public BindInputPresenter(PasswordRepository passwordRepository) {
        this.passwordRepository = passwordRepository;
    }

    /**
     * Returns an empty string when nothing is stored for name.
     */
    public String getPassword(String name) {
        return passwordRepository.getPassword(name);
    }

    public void delete(String ssid) {
        passwordRepository.delete(ssid);
    }

}
