package com.zenlevik.meow.login;

import android.app.DialogFragment;

import com.google.gson.JsonObject;
import com.zenlevik.meow.AppRun;
import com.zenlevik.meow.R;
import com.zenlevik.meow.bind.view.BindStartActivity;
import com.zenlevik.meow.home.HomeActivity;
import com.zenlevik.meow.home.IntroActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A6: log out from the bind start screen and from the profile detail; both end on the intro
 * screen, and the next start does too.
 */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    @Test
    public void logoutFromBindStartAndFromProfileDetail() {
        // An account without a device lands on the bind start screen.
        String first = AppRun.newPhone();
        AppRun.register(first, "meow1234");
        AppRun run = AppRun.loginThroughApp(first, "meow1234");
        run.waitForTop(BindStartActivity.class);
        run.click(R.id.btn_logout);
        confirm(run, "logout");
        run.waitForTop(IntroActivity.class);
        AppRun.launch().top(IntroActivity.class);

        // An account with a device: home → profile → account detail → log out.
        String second = AppRun.newPhone();
        String token = AppRun.register(second, "meow1234");
        AppRun.bindDevice(token, "a6-device", "客厅");
        JsonObject guide = new JsonObject();
        guide.addProperty("guide", false);
        AppRun.call("PUT", "prod/mobile/device/guide", guide, token);
        run = AppRun.loginThroughApp(second, "meow1234");
        run.waitForTop(HomeActivity.class);
        run.view(R.id.rb_profile).performClick();
        run.click(R.id.layout_account);
        run.click(R.id.tv_logout);
        confirm(run, "LogoutAlertDialog");
        run.waitForTop(IntroActivity.class);
        AppRun.launch().top(IntroActivity.class);
    }

    /** Taps the OK button of the confirmation dialog shown with this tag. */
    private static void confirm(AppRun run, String tag) {
        DialogFragment dialog = (DialogFragment) run.top().getFragmentManager().findFragmentByTag(tag);
        dialog.getDialog().findViewById(R.id.tv_ok).performClick();
        run.follow();
    }
}
