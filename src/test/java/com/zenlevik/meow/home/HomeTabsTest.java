package com.zenlevik.meow.home;

import android.support.v4.app.Fragment;
import android.widget.RadioGroup;

import com.google.gson.JsonObject;
import com.zenlevik.meow.AppRun;
import com.zenlevik.meow.R;
import com.zenlevik.meow.profile.view.impl.ProfileDetailFragment;
import com.zenlevik.meow.profile.view.impl.ProfileFragment;
import com.zenlevik.meow.setting.view.impl.SettingFragment;
import com.zenlevik.meow.store.view.impl.StoreFragment;
import com.zenlevik.meow.widget.DeviceChangedDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The home screen's Setting, Store and Profile tabs; a screen opened from a tab covers home
 * until back, and the app's "back to home" (after the active device is taken away) pops to home's
 * Setting tab.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {

    @Test
    public void tabsSwitchAndBackToHome() {
        // This account has its own device and uses one shared by another account.
        String phone = AppRun.newPhone();
        String token = AppRun.register(phone, AppRun.PASSWORD);
        AppRun.bindDevice(token, "a8-own", "自己的");
        String owner = AppRun.account(AppRun.newPhone(), "a8-shared", "借来的");
        AppRun.share(owner, "POST", phone);
        JsonObject active = new JsonObject();
        active.addProperty("uuid", "a8-shared");
        AppRun.call("PUT", "prod/mobile/devices/active", active, token);

        AppRun run = AppRun.home(phone);
        assertShown(run, SettingFragment.class, StoreFragment.class, ProfileFragment.class);
        run.openTab(R.id.rb_store);
        assertShown(run, StoreFragment.class, SettingFragment.class, ProfileFragment.class);
        run.openTab(R.id.rb_profile);
        assertShown(run, ProfileFragment.class, SettingFragment.class, StoreFragment.class);

        // A screen opened from the Profile tab covers home; back comes back to the same tab.
        run.click(R.id.layout_account);
        assertTrue(run.has(ProfileDetailFragment.class) && run.fragment(MainFragment.class).isHidden());
        run.back();
        assertShown(run, ProfileFragment.class, SettingFragment.class, StoreFragment.class);

        // The owner takes the shared device back: after the notice, home returns to its Setting tab.
        run.click(R.id.layout_account);
        AppRun.share(owner, "DELETE", phone);
        run.deliverPushes();
        run.top(DeviceChangedDialog.class);
        run.click(R.id.tv_ok);
        AppRun.waitFor("home back on its Setting tab", () -> !run.has(ProfileDetailFragment.class)
                && !run.fragment(MainFragment.class).isHidden() && !run.fragment(SettingFragment.class).isHidden());
        assertShown(run, SettingFragment.class, StoreFragment.class, ProfileFragment.class);
        assertEquals(R.id.rb_setting, run.<RadioGroup>view(R.id.rg).getCheckedRadioButtonId());
    }

    private static void assertShown(AppRun run, Class<? extends Fragment> shown,
                                    Class<? extends Fragment> hidden1, Class<? extends Fragment> hidden2) {
        run.follow();
        assertTrue(shown.getSimpleName() + " shown", !run.fragment(shown).isHidden());
        assertTrue(hidden1.getSimpleName() + " hidden", run.fragment(hidden1).isHidden());
        assertTrue(hidden2.getSimpleName() + " hidden", run.fragment(hidden2).isHidden());
    }
}
