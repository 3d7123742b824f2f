package com.zenlevik.meow.login;

import com.zenlevik.meow.AppRun;
import com.zenlevik.meow.R;
import com.zenlevik.meow.bind.view.BindStartActivity;
import com.zenlevik.meow.home.IntroActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Log out from the bind start screen and from the profile detail; both end on the intro
 * screen, and the next start does too.
 */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    @Test
    public void logoutFromBindStartAndFromProfileDetail() {
        // An account without a device lands on the bind start screen.
        String first = AppRun.newPhone();
        AppRun.register(first, AppRun.PASSWORD);
        AppRun run = AppRun.loginThroughApp(first, AppRun.PASSWORD);
        run.waitForTop(BindStartActivity.class);
        run.click(R.id.btn_logout);
        run.dialogClick("logout", R.id.tv_ok);
        run.waitForTop(IntroActivity.class);
        AppRun.launch().top(IntroActivity.class);

        // An account with a device: home → profile → account detail → log out.
        String second = AppRun.newPhone();
        AppRun.account(second, "a6-device", "客厅");
        run = AppRun.home(second).openTab(R.id.rb_profile);
        run.click(R.id.layout_account);
        run.click(R.id.tv_logout);
        run.dialogClick("LogoutAlertDialog", R.id.tv_ok);
        run.waitForTop(IntroActivity.class);
        AppRun.launch().top(IntroActivity.class);
    }
}
