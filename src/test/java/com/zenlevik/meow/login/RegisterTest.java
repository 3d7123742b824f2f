/*
 * Drives the registration form from the intro screen to a new account. Each step acts through
 * AppRun and then checks the toast, the button state or the top activity it produced, so the steps
 * depend on their order: each one starts from the screen the previous step left. The send-code
 * countdown is moved forward by advancing the main looper's clock, not by waiting in real time.
 * The last check logs in by calling the sessions endpoint directly, which shows the account exists
 * on the server and not only in the app.
 */
package com.zenlevik.meow.login;

import android.webkit.WebView;

import com.zenlevik.api.account.LoginReq;
import com.zenlevik.meow.AppRun;
import com.zenlevik.meow.R;
import com.zenlevik.meow.bind.view.BindStartActivity;
import com.zenlevik.meow.common.web.WebViewActivity;
import com.zenlevik.meow.home.IntroActivity;
import com.zenlevik.meow.login.view.impl.AccountRootActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Register from the intro screen with the SMS code the stand-in sent, through the 60 s
 * countdown and the agreement pages, to the bind start screen.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    @Test
    public void registerWithSmsCodeLandsOnBindStart() {
        // A fresh launch with no stored session is expected to show the intro screen.
        AppRun run = AppRun.launch();
        run.top(IntroActivity.class);
        // click returns the run, so the check of the new top activity chains onto it.
        run.click(R.id.btn_register).top(AccountRootActivity.class);

        // No phone number yet: a tip, and no code is sent.
        run.click(R.id.btn_sign_send_sms_code);
        // Read at once without waiting, so the empty-number tip must be shown during the click
        // itself.
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        assertTrue(run.view(R.id.btn_sign_send_sms_code).isEnabled());

        String phone = AppRun.newPhone();
        run.type(R.id.et_sign_phone, phone).type(R.id.et_sign_password, "meow1234");
        run.click(R.id.btn_sign_send_sms_code);
        // A code recorded on the server for this number shows that the send request reached it.
        AppRun.waitFor("the SMS code", () -> AppRun.server().verificationCode(phone) != null);
        assertFalse(run.view(R.id.btn_sign_send_sms_code).isEnabled());
        assertEquals("60s", run.text(R.id.btn_sign_send_sms_code));
        // Advancing the main looper's clock by 30 s runs the countdown's due ticks: 60 − 30 leaves
        // "30s", and the next 30 s ends the count and restores the label and the enabled state.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertEquals("30s", run.text(R.id.btn_sign_send_sms_code));
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertEquals("获取验证码", run.text(R.id.btn_sign_send_sms_code));
        assertTrue(run.view(R.id.btn_sign_send_sms_code).isEnabled());

        // The agreement pages open in the app's web screen and come back.
        run.click(R.id.tv_user_agreement);
        // The agreement link opens WebViewActivity; its WebView's last loaded URL is compared with
        // the app's own string resource.
        WebView page = run.top(WebViewActivity.class).findViewById(R.id.web_view_base);
        assertEquals(AppRun.app().getString(R.string.user_url), shadowOf(page).getLastLoadedUrl());
        // Back closes the web screen and returns to the sign-up form, which the next link needs.
        run.back();
        run.top(AccountRootActivity.class);
        run.click(R.id.tv_privacy_agreement);
        page = run.top(WebViewActivity.class).findViewById(R.id.web_view_base);
        assertEquals(AppRun.app().getString(R.string.privacy_url), shadowOf(page).getLastLoadedUrl());
        run.back();
        run.top(AccountRootActivity.class);

        // Registering needs the agreement ticked.
        assertFalse(run.view(R.id.btn_sign_conform).isEnabled());
        // The box is ticked only after the disabled button is checked, because that check needs
        // the box unticked.
        run.click(R.id.cbk_user_ruler_agree);
        // The code is read back from the server, so the real code is entered.
        run.type(R.id.et_sign_sms_code, AppRun.server().verificationCode(phone));
        run.click(R.id.btn_sign_conform);
        // Registering answers later, so the test waits for the bind start screen instead of
        // checking the top at once.
        run.waitForTop(BindStartActivity.class);

        // The account exists: it logs in with that password.
        assertTrue(AppRun.call("POST", "prod/mobile/sessions",
                new LoginReq(new LoginReq.UserBean(phone, "meow1234"), null, null), null)
                .get("success").getAsBoolean());
    }
}
