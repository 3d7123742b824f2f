package com.zenlevik.meow.api;

import android.content.Context;

import com.zenlevik.api.account.AccountService;
import com.zenlevik.api.account.LoginDataBean;
import com.zenlevik.api.account.LoginReq;
import com.zenlevik.api.account.RegisterDataBean;
import com.zenlevik.api.account.RegisterReq;
import com.zenlevik.api.account.SendVerifyCodeReq;
import com.zenlevik.api.base.BaseResponse;
import com.zenlevik.api.display.DisplayConfigBean;
import com.zenlevik.api.display.DisplayService;
import com.zenlevik.api.display.UpdateConfigReq;
import com.zenlevik.api.setting.system.AppsBean;
import com.zenlevik.api.setting.system.DeviceListData;
import com.zenlevik.api.store.AppBean;
import com.zenlevik.meow.AppApplication;
import com.zenlevik.meow.AppRun;
import com.zenlevik.meow.R;
import com.zenlevik.meow.common.errorcode.ErrorCode;
import com.zenlevik.meow.common.preference.UserPreference;
import com.zenlevik.meow.common.utils.PreferenceFactory;
import com.zenlevik.meow.di.component.ApplicationComponent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Each service group once, through the services the app's ApiModule builds on its ServiceFactory,
 * against the API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiServiceTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private final ApplicationComponent component = ((AppApplication) app).getApplicationComponent();

    @Test
    public void registerLoginAndDeviceList() {
        AppRun.server();
        AccountService account = component.accountService();
        String phone = AppRun.newPhone();
        assertTrue(ok(account.sendVerifyCode(new SendVerifyCodeReq(phone, 0)).toBlocking().single()).isSuccess());
        String code = AppRun.server().verificationCode(phone);
        BaseResponse<RegisterDataBean> registered = ok(account.register(new RegisterReq(code,
                new RegisterReq.UserBean(phone, "pass1234"), new RegisterReq.DeviceBean("000000", ""), null))
                .toBlocking().single());
        assertTrue(registered.isSuccess());

        BaseResponse<LoginDataBean> login = ok(account.login(new LoginReq(new LoginReq.UserBean(phone, "pass1234"),
                new LoginReq.DeviceBean("000000", ""), null)).toBlocking().single());
        assertTrue(login.isSuccess());
        loggedIn(login.getData().getAccessToken());

        DeviceListData none = ok(component.systemService().getDeviceList().toBlocking().single()).getData();
        assertTrue(none.getList().isEmpty());
        assertNull(none.getActive());

        AppRun.bindDevice(login.getData().getAccessToken(), "AA-" + phone, "客厅");
        DeviceListData one = ok(component.systemService().getDeviceList().toBlocking().single()).getData();
        assertEquals(1, one.getList().size());
        assertEquals("客厅", one.getList().get(0).getName());
        assertEquals(1, one.getList().get(0).getOwnership());
        assertEquals("AA-" + phone, one.getActive().getUuid());
    }

    @Test
    public void configWrittenThenRead() {
        String phone = AppRun.newPhone();
        String token = AppRun.register(phone, "pass1234");
        AppRun.bindDevice(token, "AA-" + phone, "客厅");
        loggedIn(token);
        DisplayService display = component.displayService();
        boolean before = ok(display.getDisplayConfig().toBlocking().single()).getData().isOpenAutoDisplay();
        assertTrue(ok(display.updateDisplayConfig(new UpdateConfigReq(new DisplayConfigBean(!before)))
                .toBlocking().single()).isSuccess());
        assertEquals(!before, ok(display.getDisplayConfig().toBlocking().single()).getData().isOpenAutoDisplay());
    }

    /** The store lists every app, marked installed where the operating device has it. */
    @Test
    public void storeList() {
        String phone = AppRun.newPhone();
        String token = AppRun.register(phone, "pass1234");
        AppRun.bindDevice(token, "AA-" + phone, "客厅");
        loggedIn(token);
        Set<String> onDevice = new HashSet<>();
        for (AppsBean app : ok(component.systemService().getInstalledApps().toBlocking().single()).getData()) {
            onDevice.add(app.getPackageName());
        }
        List<AppBean> store = ok(component.appStoreService().getAppList().toBlocking().single()).getData();
        assertFalse(store.isEmpty());
        Set<String> installed = new HashSet<>();
        for (AppBean app : store) {
            if (app.isInstalled()) {
                installed.add(app.getPackageName());
            }
            assertTrue(app.getDownloadUrl().startsWith("http://127.0.0.1:8300/files/apk/" + app.getPackageName()));
        }
        assertEquals(onDevice, installed);
    }

    /** A wrong password is an HTTP success carrying the envelope's failure and its error code. */
    @Test
    public void wrongPasswordFailsInTheEnvelope() {
        String phone = AppRun.newPhone();
        AppRun.register(phone, "pass1234");
        Response<BaseResponse<LoginDataBean>> resp = component.accountService().login(new LoginReq(
                new LoginReq.UserBean(phone, "wrong999"), new LoginReq.DeviceBean("000000", ""), null))
                .toBlocking().single();
        assertTrue(resp.isSuccessful());
        assertFalse(resp.body().isSuccess());
        assertEquals(10003, resp.body().getErrorCode());
        assertEquals(app.getString(R.string.error_code_10003), ErrorCode.getMessage(app, resp.body().getErrorCode()));
    }

    private void loggedIn(String token) {
        new PreferenceFactory(app).create(UserPreference.class).setAccessToken(token);
    }

    private static <T> BaseResponse<T> ok(Response<BaseResponse<T>> resp) {
        assertTrue("HTTP " + resp.code(), resp.isSuccessful());
        return resp.body();
    }
}
