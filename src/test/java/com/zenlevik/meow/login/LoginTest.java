package com.zenlevik.meow.login;

import android.Manifest;

import com.google.gson.JsonObject;
import com.zenlevik.meow.AppRun;
import com.zenlevik.meow.R;
import com.zenlevik.meow.home.HomeActivity;
import com.zenlevik.meow.home.IntroActivity;
import com.zenlevik.meow.login.view.impl.AccountRootActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * A3: log in with phone and password; the start-up load then opens home, and the intro and
 * account screens the login went through are closed under it.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void loginOpensHomeAndClosesAccountScreens() {
        String phone = AppRun.newPhone();
        String token = AppRun.register(phone, "meow1234");
        AppRun.bindDevice(token, "a3-device", "卧室");
        JsonObject guide = new JsonObject();
        guide.addProperty("guide", false);
        AppRun.call("PUT", "prod/mobile/device/guide", guide, token);

        shadowOf(AppRun.app()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppRun run = AppRun.launch();
        run.top(IntroActivity.class);
        run.click(R.id.btn_login).top(AccountRootActivity.class);

        // A wrong password: the stand-in refuses it and the screen says so.
        run.type(R.id.input_login_phone_no, phone).type(R.id.input_login_pwd, "meow4321");
        run.click(R.id.btn_login_conform);
        AppRun.waitFor("the wrong-password tip", () -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        run.top(AccountRootActivity.class);

        run.type(R.id.input_login_pwd, "meow1234");
        run.click(R.id.btn_login_conform);
        run.waitForTop(HomeActivity.class);
        // Nothing of the login is left under home: back leaves the app.
        assertNull(run.back());
    }
}
