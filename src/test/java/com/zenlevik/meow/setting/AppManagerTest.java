package com.zenlevik.meow.setting;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonElement;
import com.zenlevik.meow.AppRun;
import com.zenlevik.meow.R;
import com.zenlevik.meow.setting.view.impl.AppManagerFragment;
import com.zenlevik.meow.setting.view.impl.SettingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AppManagerTest {

    /**
     * The Setting tab's app manager. Dragging an app sorts the device's apps (and the home
     * grid); an app the device can't remove shows no delete mark; a removable one is uninstalled
     * once confirmed and leaves the list when the device reports it.
     */
    @Test
    public void sortAndUninstallApps() {
        String phone = AppRun.newPhone();
        String token = AppRun.account(phone, "dev-" + phone, "客厅");
        AppRun run = AppRun.home(phone);

        run.click(SettingFragment.class, R.id.bottom_item_4);
        RecyclerView list = run.view(AppManagerFragment.class, R.id.rv_apps);
        assertEquals(Arrays.asList("时钟", "天气", "音乐"), SettingRun.names(list, R.id.tv_app_name));

        SettingRun.drag(run, list, 2, 0);
        AppRun.waitFor("order on the stand-in", () -> deviceApps(token).equals(
                Arrays.asList("com.zenlevik.music", "com.zenlevik.clock", "com.zenlevik.weather")));
        assertEquals(Arrays.asList("音乐", "时钟", "天气"), SettingRun.names(list, R.id.tv_app_name));

        assertEquals(View.INVISIBLE, AppRun.itemView(list, 1).findViewById(R.id.iv_app_delete).getVisibility());
        run.click(AppRun.itemView(list, 2).findViewById(R.id.iv_app_delete));
        run.dialogClick(R.id.tv_ok);
        AppRun.waitFor("uninstalled on the stand-in", () -> deviceApps(token).size() == 2);
        run.deliverPushes();
        AppRun.waitFor("row gone",
                () -> SettingRun.names(list, R.id.tv_app_name).equals(Arrays.asList("音乐", "时钟")));

        SettingRun.titleBack(run, AppManagerFragment.class);
        SettingRun.frames(run.top().getWindow().getDecorView(), java.time.Duration.ofMillis(100));
        assertEquals(Arrays.asList("音乐", "时钟"),
                SettingRun.names(run.view(SettingFragment.class, R.id.recycler), R.id.tv_item_name));
    }

    /** The device's apps in their order, as the stand-in keeps them. */
    private static List<String> deviceApps(String token) {
        List<String> apps = new ArrayList<>();
        for (JsonElement app : SettingRun.get("device/apps", token).getAsJsonArray()) {
            apps.add(app.getAsJsonObject().get("packageName").getAsString());
        }
        return apps;
    }
}
