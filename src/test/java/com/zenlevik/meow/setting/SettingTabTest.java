package com.zenlevik.meow.setting;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.morgoo.droidplugin.pm.PluginManager;

import com.zenlevik.meow.AppRun;
import com.zenlevik.meow.R;
import com.zenlevik.meow.common.web.WebViewFragment;
import com.zenlevik.meow.setting.view.impl.SettingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingTabTest {

    /**
     * C1: the Setting tab shows the device's apps under its name. An app whose plugin the phone
     * lacks is downloaded after the mobile data prompt (cancelled once, then accepted), one whose
     * plugin came with the app is installed from it; once installed, a tap opens the app and
     * tells the device which app is open (push 1000).
     */
    @Test
    public void homeGridOpensTheDevicesApps() {
        String phone = AppRun.newPhone();
        String token = SettingRun.account(phone, "书房");
        JsonObject install = new JsonObject();
        install.addProperty("packageName", "com.zenlevik.story");
        AppRun.call("POST", "prod/mobile/store/install", install, token);
        AppRun.serveDownloadService();
        AppRun run = SettingRun.home(phone);
        SettingRun.mobileData();

        assertEquals("书房", SettingRun.text(run, SettingFragment.class, R.id.tv_center_title));
        RecyclerView grid = SettingRun.view(run, SettingFragment.class, R.id.recycler);
        assertEquals(Arrays.asList("时钟", "天气", "音乐", "故事"), names(grid));

        SettingRun.itemView(grid, 4).findViewById(R.id.layout_item_root).performClick();
        String prompt = ((TextView) SettingRun.dialog().findViewById(R.id.common_alert_content)).getText().toString();
        long size = new File(System.getProperty("stub.plugins"), "com.zenlevik.story.apk").length();
        assertEquals(String.format(Locale.US, "当前使用的是移动网络，安装该应用需要消耗%.1fM流量，是否继续？",
                size / 1024f / 1024f), prompt);
        SettingRun.dialogClick(run, R.id.tv_cancel);
        assertEquals(View.INVISIBLE, SettingRun.itemView(grid, 4).findViewById(R.id.iv_loading).getVisibility());
        assertNull(plugin("com.zenlevik.story"));

        SettingRun.itemView(grid, 4).findViewById(R.id.layout_item_root).performClick();
        SettingRun.dialogClick(run, R.id.tv_ok);
        SettingRun.waitWithClock("the plugin downloaded and installed", () -> plugin("com.zenlevik.story") != null);
        AppRun.hostPlugins();
        SettingRun.itemView(grid, 4).findViewById(R.id.layout_item_root).performClick();
        assertEquals("com.zenlevik.story/.MainActivity",
                shadowOf(AppRun.app()).getNextStartedActivity().getComponent().flattenToShortString());
        AppRun.waitFor("the device told", () -> told(phone, "com.zenlevik.story"));

        // The clock's plugin comes with the app: the first tap installs it, the next opens it.
        SettingRun.itemView(grid, 1).findViewById(R.id.layout_item_root).performClick();
        SettingRun.waitWithClock("the preloaded plugin installed", () -> plugin("com.zenlevik.clock") != null);
        AppRun.hostPlugins();
        SettingRun.itemView(grid, 1).findViewById(R.id.layout_item_root).performClick();
        assertEquals("com.zenlevik.clock/.MainActivity",
                shadowOf(AppRun.app()).getNextStartedActivity().getComponent().flattenToShortString());
        AppRun.waitFor("the device told", () -> told(phone, "com.zenlevik.clock"));
    }

    /** The device got the push that this app was opened (order 1000 to its launcher). */
    private static boolean told(String phone, String packageName) {
        return AppRun.server().pushes().contains("{\"to\":\"device:dev-" + phone + "\",\"message\":{\"order\":1000,"
                + "\"packageName\":\"com.zenlevik.launcher\",\"addition\":\"" + packageName + "\"}}");
    }

    private static List<String> names(RecyclerView grid) {
        List<String> names = new ArrayList<>();
        for (int i = 1; i < grid.getAdapter().getItemCount(); i++) {
            names.add(((TextView) SettingRun.itemView(grid, i).findViewById(R.id.tv_item_name)).getText().toString());
        }
        return names;
    }

    /** The installed plugin of this package on the phone, or null. */
    private static android.content.pm.PackageInfo plugin(String packageName) {
        try {
            return PluginManager.getInstance().getPackageInfo(packageName, 0);
        } catch (android.os.RemoteException e) {
            throw new IllegalStateException(e);
        }
    }

    /** C2: the Setting tab's user guide shortcut opens the guide page the stand-in serves; back returns. */
    @Test
    public void userGuidePage() throws IOException {
        String phone = AppRun.newPhone();
        SettingRun.account(phone, "客厅");
        AppRun run = SettingRun.home(phone);

        SettingRun.click(run, SettingFragment.class, R.id.bottom_item_1);
        assertEquals("使用指南", SettingRun.text(run, WebViewFragment.class, R.id.tv_center_title));
        WebView page = SettingRun.view(run, WebViewFragment.class, R.id.web_view);
        String url = shadowOf(page).getLastLoadedUrl();
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next().contains("<h1>使用指南</h1>"));
        }

        SettingRun.titleBack(run, WebViewFragment.class);
        assertFalse(SettingRun.has(run, WebViewFragment.class));
    }
}
