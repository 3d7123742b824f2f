/*
 * Covers the profile detail screen opened from the Profile tab: switching and adding devices,
 * renaming the user, changing the password and the phone number, and binding WeChat. Each test
 * makes its own account with AppRun and opens the screen through Profiles.openDetail. It checks
 * results three ways: toast text, the rows and headers on screen, and the account as the server
 * reports it through the devices endpoint or a fresh sign-in. deviceName reads a row of the device
 * popup and activeDevice reads the server's operating device, so switchDeviceAndAddOne can wait
 * for both to agree.
 */
package com.zenlevik.meow.profile;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenlevik.meow.AppRun;
import com.zenlevik.meow.R;
import com.zenlevik.meow.bind.view.BindRootActivity;
import com.zenlevik.meow.home.HomeActivity;
import com.zenlevik.meow.profile.view.impl.EditPasswordFragment;
import com.zenlevik.meow.profile.view.impl.EditPhoneFragment;
import com.zenlevik.meow.profile.view.impl.PhoneVerifyFragment;
import com.zenlevik.meow.profile.view.impl.ProfileDetailFragment;
import com.zenlevik.meow.profile.view.impl.ProfileFragment;
import com.zenlevik.meow.profile.view.impl.VerifyPwdFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The profile detail screen (Profile tab → the account header): devices, name, password, phone
 * number, WeChat.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileDetailTest {

    /** The title's device list switches the operating device, and its last row adds one. */
    @Test
    public void switchDeviceAndAddOne() {
        String phone = AppRun.newPhone();
        String token = AppRun.account(phone, "uuid-d5a-" + phone, "客厅");
        // Binding a second device makes it the operating one, so the popup lists the first device,
        // then the add row.
        AppRun.bindDevice(token, "uuid-d5b-" + phone, "卧室");
        AppRun.guideDone(token);
        AppRun run = Profiles.openDetail(phone);

        ListView list = Profiles.devicePopup(run);
        // The operating device (the last bound) is left out; the add row follows the others.
        assertEquals(2, list.getAdapter().getCount());
        // Position 0 holds the first-bound device, the only one that is not operating.
        assertEquals("客厅", deviceName(list, 0));
        // The click switches to that device; the switch is confirmed on the server before the list
        // is checked.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        AppRun.waitFor("the switch", () -> ("uuid-d5a-" + phone).equals(activeDevice(token)));
        // The same ListView is polled: its adapter refreshes, so the newly operating device leaves
        // and the previous one takes row 0, keeping the count at 2.
        AppRun.waitFor("the list without the new operating device", () -> "卧室".equals(deviceName(list, 0)));
        assertEquals(2, list.getAdapter().getCount());

        // The popup is opened again for the add row, at position 1 behind the one listed device.
        ListView again = Profiles.devicePopup(run);
        again.performItemClick(again.getAdapter().getView(1, null, again), 1, 0);
        BindRootActivity bind = run.waitForTop(BindRootActivity.class);
        // getBooleanExtra defaults to false here, so the check fails unless the bind flow was
        // started with key_bind_new_device set to true.
        assertTrue(bind.getIntent().getBooleanExtra("key_bind_new_device", false));
    }

    private static String deviceName(ListView list, int position) {
        // Builds a fresh row view for the position rather than reading an on-screen child, so it
        // works whether or not the list has been laid out.
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(R.id.tv_device_name)).getText().toString();
    }

    private static String activeDevice(String token) {
        // The active object in the devices response names the operating device; its uuid is what
        // the switch is compared against.
        JsonObject active = AppRun.call("GET", "prod/mobile/devices", null, token)
                .getAsJsonObject("data").getAsJsonObject("active");
        return active.get("uuid").getAsString();
    }

    /** The name dialog renames the user on the stand-in, the detail row and the Profile header. */
    @Test
    public void renameUser() {
        String phone = AppRun.newPhone();
        AppRun.account(phone, "uuid-d6-" + phone, "客厅");
        AppRun run = Profiles.openDetail(phone);
        // A new account's default name is a fixed prefix plus phone.substring(7), the digits from
        // index 7 on; for an 11-digit number these are the last four.
        assertEquals("用户" + phone.substring(7), run.rowText(ProfileDetailFragment.class, R.id.set_up_name));

        // The blank entry comes first, so the refusal is checked before any successful rename
        // changes the name.
        for (String name : new String[]{"   ", "小明", "Meow 2号"}) {
            run.row(ProfileDetailFragment.class, R.id.set_up_name);
            Profiles.dialogType(run, "ProfileInputDialog", name);
            run.dialogClick("ProfileInputDialog", R.id.tv_ok);
            // trim() makes a name of spaces count as blank, the case the dialog refuses.
            if (name.trim().isEmpty()) {
                // A blank name is refused and the dialog stays.
                assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
                assertTrue(run.showing("ProfileInputDialog"));
                // Cancelling closes the dialog so the next round can open it again from the row.
                run.dialogClick("ProfileInputDialog", R.id.tv_cancel);
                continue;
            }
            // Once the dialog closes, the toast, the detail row, the Profile header and a new
            // sign-in must all show the new name.
            AppRun.waitFor("the rename", () -> !run.showing("ProfileInputDialog"));
            assertEquals("用户名修改成功", ShadowToast.getTextOfLatestToast());
            assertEquals(name, run.rowText(ProfileDetailFragment.class, R.id.set_up_name));
            assertEquals(name, run.text(ProfileFragment.class, R.id.tv_user_name));
            // The name is read from the user object in a fresh sign-in response, so it reflects
            // what the server kept.
            assertEquals(name, Profiles.signIn(phone, AppRun.PASSWORD).getAsJsonObject("data")
                    .getAsJsonObject("user").get("username").getAsString());
        }
    }

    /** The password form checks its fields, the stand-in checks the old password. */
    @Test
    public void changePassword() {
        String phone = AppRun.newPhone();
        AppRun.account(phone, "uuid-d7-" + phone, "客厅");
        AppRun run = Profiles.openDetail(phone);
        run.row(ProfileDetailFragment.class, R.id.set_up_pwd);

        // Each row holds the old password, the new one, its repeat and the expected toast; only
        // the last row changes the password, which the sign-ins below rely on.
        String[][] tries = {
                {"wrong123", "newpass1", "newpass1", "密码错误"},
                {AppRun.PASSWORD, "newpass1", "newpass2", "两次输入的新密码不一致"},
                {AppRun.PASSWORD, "short", "short", "密码长度应为6-20位"},
                {AppRun.PASSWORD, "newpass1", "newpass1", "密码修改成功"},
        };
        for (String[] t : tries) {
            // All three fields are retyped on each try, so text left from the previous row cannot
            // carry over.
            run.type(EditPasswordFragment.class, R.id.et_old_pwd, t[0]);
            run.type(EditPasswordFragment.class, R.id.et_new_pwd, t[1]);
            run.type(EditPasswordFragment.class, R.id.et_new_pwd_repeat, t[2]);
            run.click(EditPasswordFragment.class, R.id.tv_ok);
            // The toast is polled because some answers come back from the server after the click.
            AppRun.waitFor(t[3], () -> t[3].equals(ShadowToast.getTextOfLatestToast()));
        }
        // The form closes only after the successful change.
        AppRun.waitFor("the form to close", () -> !run.has(EditPasswordFragment.class));
        assertTrue(Profiles.signIn(phone, "newpass1").get("success").getAsBoolean());
        assertFalse(Profiles.signIn(phone, AppRun.PASSWORD).get("success").getAsBoolean());
    }

    /** The number changes after the password and an SMS code sent to the new number. */
    @Test
    public void changePhoneNumber() {
        String phone = AppRun.newPhone();
        String newPhone = AppRun.newPhone();
        AppRun.account(phone, "uuid-d8-" + phone, "客厅");
        AppRun run = Profiles.openDetail(phone);
        run.row(ProfileDetailFragment.class, R.id.set_up_phone);
        // The hint masks the middle of the number: the expected text is 138, four stars and the
        // digits from index 7 on.
        assertEquals("当前绑定的手机号：138****" + phone.substring(7),
                run.text(PhoneVerifyFragment.class, R.id.tv_phone_number));
        run.click(PhoneVerifyFragment.class, R.id.btn_change_phone);

        // A wrong password keeps the user on the verify step; the new number form appears only
        // after the right one.
        run.type(VerifyPwdFragment.class, R.id.et_clearable_input, "wrong123");
        run.click(VerifyPwdFragment.class, R.id.btn_next);
        AppRun.waitFor("the wrong password", () -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(run.has(EditPhoneFragment.class));
        run.type(VerifyPwdFragment.class, R.id.et_clearable_input, AppRun.PASSWORD);
        run.click(VerifyPwdFragment.class, R.id.btn_next);
        AppRun.waitFor("the new number form", () -> run.has(EditPhoneFragment.class));

        // Both refusals are asserted right after the click without waiting: a 4-digit number is
        // malformed, and the current number equals itself.
        for (String[] t : new String[][]{{"1234", "请输入正确的手机号"}, {phone, "新手机号不能与当前手机号相同"}}) {
            run.type(EditPhoneFragment.class, R.id.et_phone_number, t[0]);
            run.click(EditPhoneFragment.class, R.id.tv_send_code);
            assertEquals(t[1], ShadowToast.getTextOfLatestToast());
        }
        run.type(EditPhoneFragment.class, R.id.et_phone_number, newPhone);
        run.click(EditPhoneFragment.class, R.id.tv_send_code);
        // The app has taken the answer too (its toast), so it can't come after the next one.
        AppRun.waitFor("the code", () -> AppRun.server().verificationCode(newPhone) != null
                && "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // The button counts down the 60 s before another code may be asked for.
        assertTrue(run.text(EditPhoneFragment.class, R.id.tv_send_code).matches("(59|60)秒"));
        // While it counts down, the send button is disabled, so no second code can be asked for.
        assertFalse(run.view(EditPhoneFragment.class, R.id.tv_send_code).isEnabled());
        // The real code is read from the server's record for the new number.
        String code = AppRun.server().verificationCode(newPhone);

        // Picks a wrong code that surely differs from the real one: 000000, or 111111 when the
        // real code happens to be 000000.
        String wrong = code.equals("000000") ? "111111" : "000000";
        run.type(EditPhoneFragment.class, R.id.et_verify_code, wrong);
        run.click(EditPhoneFragment.class, R.id.tv_send_confirm);
        AppRun.waitFor("the wrong code", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        run.type(EditPhoneFragment.class, R.id.et_verify_code, code);
        run.click(EditPhoneFragment.class, R.id.tv_send_confirm);
        // After the right code the verify flow closes and the detail screen is back.
        AppRun.waitFor("back on the detail screen", () -> !run.has(PhoneVerifyFragment.class));
        // The row masks the new number as its first four characters, four stars and the digits
        // from index 8; for an 11-digit number the last three stay visible.
        assertEquals(newPhone.substring(0, 4) + "****" + newPhone.substring(8),
                run.rowText(ProfileDetailFragment.class, R.id.set_up_phone));

        assertTrue(Profiles.signIn(newPhone, AppRun.PASSWORD).get("success").getAsBoolean());
        // The old number no longer signs in with the same password.
        assertFalse(Profiles.signIn(phone, AppRun.PASSWORD).get("success").getAsBoolean());
    }

    /** Binding goes through WeChat and back to wxapi.WXEntryActivity; unbinding asks first. */
    @Test
    public void bindAndUnbindWeChat() {
        String phone = AppRun.newPhone();
        AppRun.account(phone, "uuid-d9-" + phone, "客厅");
        AppRun run = Profiles.openDetail(phone);
        // The unbound row shows the bind label, which it shows again after the unbind below.
        assertEquals("去绑定", run.rowText(ProfileDetailFragment.class, R.id.set_up_bind));

        // Without WeChat on the phone there is nothing to bind with.
        run.row(ProfileDetailFragment.class, R.id.set_up_bind);
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());

        AppRun.installWeChat();
        run.view(ProfileDetailFragment.class, R.id.set_up_bind).findViewById(R.id.layout_root).performClick();
        // The request is the started intent aimed at the WeChat package; its state extra tells the
        // reply whether the auth was for binding.
        Intent request = Profiles.startedIntent("the request to WeChat",
                intent -> intent.getComponent() != null && "com.tencent.mm".equals(intent.getComponent().getPackageName()));
        String state = request.getStringExtra("_wxapi_sendauth_req_state");
        assertEquals("weChat_state_bind", state);

        // weChatAuthReply builds a reply carrying the same state; opening it brings the app back
        // to HomeActivity.
        run.open(AppRun.weChatAuthReply("d9" + phone, state));
        run.waitForTop(HomeActivity.class);
        // The row then shows the WeChat nickname, which the server also reports as wechatNickname
        // on sign-in.
        AppRun.waitFor("the bound WeChat name", () -> ("微信用户d9" + phone).equals(
                run.rowText(ProfileDetailFragment.class, R.id.set_up_bind)));
        assertEquals("微信用户d9" + phone, Profiles.signIn(phone, AppRun.PASSWORD).getAsJsonObject("data")
                .getAsJsonObject("user").get("wechatNickname").getAsString());

        run.row(ProfileDetailFragment.class, R.id.set_up_bind);
        // Unbinding asks through UnbindWeChatDialog and goes ahead only on its ok button.
        run.dialogClick("UnbindWeChatDialog", R.id.tv_ok);
        AppRun.waitFor("the unbind", () -> "去绑定".equals(
                run.rowText(ProfileDetailFragment.class, R.id.set_up_bind)));
        // The server must return wechatNickname as JSON null; were the field missing, get would
        // return null and the isJsonNull call would throw.
        assertTrue(Profiles.signIn(phone, AppRun.PASSWORD).getAsJsonObject("data")
                .getAsJsonObject("user").get("wechatNickname").isJsonNull());
    }
}
