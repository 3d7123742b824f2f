package com.zenlevik.meow.splash;

import com.zenlevik.meow.AppRun;
import com.zenlevik.meow.bind.view.BindStartActivity;
import com.zenlevik.meow.bind.view.DeviceGuideActivity;
import com.zenlevik.meow.common.preference.UserPreference;
import com.zenlevik.meow.common.utils.PreferenceFactory;
import com.zenlevik.meow.home.HomeActivity;
import com.zenlevik.meow.home.IntroActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The launcher screen routes on the stored login state and, when logged in, on the start-up
 * load's answer.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashRoutingTest {

    @Test
    public void startRoutesOnLoginStateAndDevices() {
        AppRun.launch().top(IntroActivity.class);

        String phone = AppRun.newPhone();
        String token = AppRun.register(phone, AppRun.PASSWORD);
        AppRun.loginThroughApp(phone, AppRun.PASSWORD).waitForTop(BindStartActivity.class);
        // Logged in, no device: the bind start screen.
        AppRun.launch().waitForTop(BindStartActivity.class);

        AppRun.bindDevice(token, "a1-device", "客厅");
        AppRun.launch().waitForTop(DeviceGuideActivity.class);

        AppRun.guideDone(token);
        AppRun.launch().waitForTop(HomeActivity.class);

        // A session the server no longer knows: the device list is refused and the start goes on
        // to the home screen, as it does without a network.
        new PreferenceFactory(AppRun.app()).create(UserPreference.class).setAccessToken("forgotten");
        AppRun.launch().waitForTop(HomeActivity.class);
    }
}
