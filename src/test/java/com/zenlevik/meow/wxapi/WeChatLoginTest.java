/*
 * Tests the three ways a WeChat login can end: an unlinked identity bound to a new account, an
 * unlinked one bound to an existing account, and an identity already linked that logs straight in.
 * Each test starts through weChatLogin, which takes the state from the request sent to WeChat and
 * replies with that state and a code. Each test uses its own code, so the WeChat identities stay
 * apart. Two tests then check the link by logging in again through the sessions endpoint with the
 * same code.
 */
package com.zenlevik.meow.wxapi;

import android.content.Intent;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import com.google.gson.JsonObject;
import com.zenlevik.api.account.BindWechatReq;
import com.zenlevik.meow.AppRun;
import com.zenlevik.meow.R;
import com.zenlevik.meow.bind.view.BindStartActivity;
import com.zenlevik.meow.db.repository.DeviceRepository;
import com.zenlevik.meow.home.HomeActivity;
import com.zenlevik.meow.login.wx.BindNewActivity;
import com.zenlevik.meow.login.wx.BindOldActivity;
import com.zenlevik.meow.login.wx.WXBindActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * WeChat login. The login screen's WeChat button sends the auth request to WeChat; the run
 * answers as WeChat would, to wxapi.WXEntryActivity, with a code and the request's state. The
 * stand-in reads a WeChat identity from the code.
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatLoginTest {

    /**
     * Runs before each test, because weChatLogin expects the button to start an activity in
     * WeChat's package.
     */
    @Before
    public void weChatInstalled() {
        AppRun.installWeChat();
    }

    /** Intro → login → WeChat button; WeChat answers with this code. */
    private static AppRun weChatLogin(String code) {
        AppRun run = AppRun.openLogin();
        run.view(R.id.btn_sign_with_wechat).performClick();
        // Takes the intent that the button's click started; checking its package confirms that the
        // auth request was addressed to WeChat.
        Intent toWeChat = shadowOf(AppRun.app()).getNextStartedActivity();
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        // The reply carries back the same state the request sent, as WeChat's own reply does.
        String state = toWeChat.getStringExtra("_wxapi_sendauth_req_state");
        run.open(AppRun.weChatAuthReply(code, state));
        run.follow();
        return run;
    }

    @Test
    public void unlinkedWeChatLinksToNewAccount() {
        AppRun run = weChatLogin("a5-new");
        // The link screen shows the name given to the identity that this code stands for.
        assertEquals("微信用户a5-new", run.waitForTop(WXBindActivity.class)
                .<TextView>findViewById(R.id.tv_name).getText().toString());
        run.click(R.id.tv_bind_new).top(BindNewActivity.class);

        String phone = AppRun.newPhone();
        run.type(R.id.et_sign_phone, phone).type(R.id.et_sign_password, AppRun.PASSWORD);
        run.click(R.id.btn_sign_send_sms_code);
        // The SMS code exists on the server only after the send request is answered, so the test
        // polls until it can read it.
        AppRun.waitFor("the SMS code", () -> AppRun.server().verificationCode(phone) != null);
        run.type(R.id.et_sign_sms_code, AppRun.server().verificationCode(phone));
        // The terms checkbox is ticked before binding.
        run.click(R.id.cbk_user_ruler_agree).click(R.id.btn_sign_bind);
        // A brand-new account has no device, so binding lands on the bind start screen.
        run.waitForTop(BindStartActivity.class);

        // The new account now logs in by this WeChat identity.
        JsonObject again = AppRun.call("POST", "prod/mobile/sessions/wechat", weChatCode("a5-new"), null);
        // Logging in by the same code returns the account that was just created, which proves the
        // link was stored.
        assertEquals(phone, again.getAsJsonObject("data").getAsJsonObject("user").get("phoneNumber").getAsString());
    }

    @Test
    public void unlinkedWeChatLinksToExistingAccount() {
        String phone = AppRun.newPhone();
        // This account has a device, so binding WeChat to it leads to the home screen rather than
        // to bind start.
        AppRun.account(phone, "a5-old-device", "书房");

        AppRun run = weChatLogin("a5-old");
        run.waitForTop(WXBindActivity.class);
        run.click(R.id.tv_bind_old).top(BindOldActivity.class);
        run.type(R.id.et_account, phone).type(R.id.et_pwd, AppRun.PASSWORD);
        run.click(R.id.btn_wx_bind);
        run.waitForTop(HomeActivity.class);
        // The intro and WeChat link screens closed under home.
        assertNull(run.back());

        JsonObject again = AppRun.call("POST", "prod/mobile/sessions/wechat", weChatCode("a5-old"), null);
        assertEquals(phone, again.getAsJsonObject("data").getAsJsonObject("user").get("phoneNumber").getAsString());
    }

    /** A first login on a fresh install, by WeChat: pushes to this account reach this install. */
    @Test
    public void linkedWeChatLogsIn() {
        String phone = AppRun.newPhone();
        String token = AppRun.account(phone, "a5-linked-device", "书房");
        // Links the identity to the account through the API beforehand, so the app's WeChat login
        // goes straight to home.
        assertTrue(AppRun.call("POST", "prod/mobile/users/wechat",
                new BindWechatReq(new BindWechatReq.WechatBean("a5-linked")), token).get("success").getAsBoolean());

        AppRun run = weChatLogin("a5-linked");
        run.waitForTop(HomeActivity.class);
        // A non-empty registration id shows that the push client registered this fresh install
        // during the login.
        assertFalse(JPushInterface.getRegistrationID(AppRun.app()).isEmpty());
        // A second account shares its device with this phone's account; the share reaches this
        // install as a push.
        AppRun.share(AppRun.account(AppRun.newPhone(), "a5-shared-device", "客厅"), "POST", phone);
        run.deliverPushes();
        // Two devices are listed: the account's own and the shared one.
        AppRun.waitFor("the shared device listed", () -> new DeviceRepository().getAllDevices().size() == 2);
        run.top(HomeActivity.class);
        assertNull(run.back());
    }

    /**
     * Builds the body {"user":{"code":code}} that the sessions endpoint takes.
     */
    private static JsonObject weChatCode(String code) {
        JsonObject user = new JsonObject();
        user.addProperty("code", code);
        JsonObject body = new JsonObject();
        body.add("user", user);
        return body;
    }
}
