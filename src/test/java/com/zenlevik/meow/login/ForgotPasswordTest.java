package com.zenlevik.meow.login;

import com.zenlevik.meow.AppRun;
import com.zenlevik.meow.R;
import com.zenlevik.meow.bind.view.BindStartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/**
 * Forgotten password from the login screen: send a code, check it, set a new password, then
 * log in with it.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {

    @Test
    public void resetPasswordWithSmsCodeThenLogIn() {
        String phone = AppRun.newPhone();
        AppRun.register(phone, AppRun.PASSWORD);

        AppRun run = AppRun.openLogin();
        run.click(R.id.btn_forget_pwd);
        run.type(R.id.input_verify_phone_no, phone);
        run.click(R.id.btn_verify_send_code);
        // The app has taken the answer too (its toast), so it can't come after the next one.
        AppRun.waitFor("the SMS code", () -> AppRun.server().verificationCode(phone) != null
                && "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("60s", run.text(R.id.btn_verify_send_code));
        String code = AppRun.server().verificationCode(phone);

        // A wrong code is refused and the screen stays.
        run.type(R.id.input_verify_code, code.equals("123456") ? "654321" : "123456");
        run.click(R.id.btn_verify_next_step);
        AppRun.waitFor("the wrong-code tip", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        run.type(R.id.input_verify_code, code);
        run.click(R.id.btn_verify_next_step);
        AppRun.waitFor("the new-password form", () -> run.top().findViewById(R.id.input_reset_pwd) != null);
        run.type(R.id.input_reset_pwd, "purr5678").type(R.id.input_reset_pwd_repeat, "purr5678");
        run.click(R.id.btn_reset_conform);
        AppRun.waitFor("the reset", () -> "密码重置成功".equals(ShadowToast.getTextOfLatestToast()));
        run.follow();

        // Back on the login form; the new password logs in (this account has no device yet).
        run.type(R.id.input_login_phone_no, phone).type(R.id.input_login_pwd, "purr5678");
        run.click(R.id.btn_login_conform);
        run.waitForTop(BindStartActivity.class);
    }
}
