package com.zenlevik.meow.login;

import com.zenlevik.meow.AppRun;
import com.zenlevik.meow.R;
import com.zenlevik.meow.home.HomeActivity;
import com.zenlevik.meow.login.view.impl.AccountRootActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertNull;

/**
 * Log in with phone and password; the start-up load then opens home, and the intro and
 * account screens the login went through are closed under it.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void loginOpensHomeAndClosesAccountScreens() {
        String phone = AppRun.newPhone();
        AppRun.account(phone, "a3-device", "卧室");
        AppRun run = AppRun.openLogin();

        // A wrong password: the stand-in refuses it and the screen says so.
        run.type(R.id.input_login_phone_no, phone).type(R.id.input_login_pwd, "meow4321");
        run.click(R.id.btn_login_conform);
        AppRun.waitFor("the wrong-password tip", () -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        run.top(AccountRootActivity.class);

        run.type(R.id.input_login_pwd, AppRun.PASSWORD);
        run.click(R.id.btn_login_conform);
        run.waitForTop(HomeActivity.class);
        // Nothing of the login is left under home: back leaves the app.
        assertNull(run.back());
    }
}
