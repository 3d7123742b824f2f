/*
 * Logs the user out on the server and, on success, clears the stored login state in
 * UserPreference; the outcome reaches the registered Listener as onLogout(true) or
 * onLogout(false).
 */
package com.zenlevik.meow.common;

import com.zenlevik.api.account.AccountService;
import com.zenlevik.meow.common.preference.UserPreference;
import com.zenlevik.meow.common.utils.PreferenceFactory;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LogoutHelper {

    private static final String TAG = "LogoutHelper";
    private Listener listener;
    private PreferenceFactory preferenceFactory;
    private AccountService accountService;


    @Inject
    public LogoutHelper(PreferenceFactory preferenceFactory, AccountService accountService) {
        this.preferenceFactory = preferenceFactory;
        this.accountService = accountService;

    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }


    public void logout() {
        accountService.logout()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retry(3)
                .subscribe(logoutResp -> logoutSuccess(), this::logoutFail);
    }

    private void logoutFail(Throwable throwable) {
        StockholmLogger.e(TAG, throwable.toString());
        if (listener != null) {
            listener.onLogout(false);
        }
    }

    /**
     * Public, so it can clear local login state without a server call; the preference object is
     * created on each call.
     */
    public void logoutSuccess() {
        UserPreference userPreference = preferenceFactory.create(UserPreference.class);
        userPreference.setLoginFlag(false);
        userPreference.setAccessToken("");
        userPreference.setLastLoginTime(0);
        if (listener != null) {
            listener.onLogout(true);
        }
    }


    public interface Listener {
        void onLogout(boolean success);
    }
}
