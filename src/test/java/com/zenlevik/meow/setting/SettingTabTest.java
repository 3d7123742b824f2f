package com.zenlevik.meow.setting;

import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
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
import java.util.Arrays;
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
     * The Setting tab shows the device's apps under its name. An app whose plugin the phone
     * lacks is downloaded after the mobile data prompt (cancelled once, then accepted), one whose
     * plugin came with the app is installed from it; once installed, a tap opens the app and
     * tells the device which app is open (push 1000).
     */
    @Test
    public void homeGridOpensTheDevicesApps() {
        String phone = AppRun.newPhone();
        String token = AppRun.account(phone, "dev-" + phone, "书房");
        JsonObject install = new JsonObject();
        install.addProperty("packageName", "com.zenlevik.story");
        AppRun.call("POST", "prod/mobile/store/install", install, token);
        AppRun.serveDownloadService();
        AppRun run = AppRun.home(phone);
        AppRun.network(ConnectivityManager.TYPE_MOBILE);

        assertEquals("书房", run.text(SettingFragment.class, R.id.tv_center_title));
        RecyclerView grid = run.view(SettingFragment.class, R.id.recycler);
        assertEquals(Arrays.asList("时钟", "天气", "音乐", "故事"), AppRun.texts(grid, 1, R.id.tv_item_name));

        AppRun.itemView(grid, 4).findViewById(R.id.layout_item_root).performClick();
        String prompt = ((TextView) AppRun.dialog().findViewById(R.id.common_alert_content)).getText().toString();
        long size = new File(System.getProperty("stub.plugins"), "com.zenlevik.story.apk").length();
        assertEquals(String.format(Locale.US, "当前使用的是移动网络，安装该应用需要消耗%.1fM流量，是否继续？",
                size / 1024f / 1024f), prompt);
        run.dialogClick(R.id.tv_cancel);
        assertEquals(View.INVISIBLE, AppRun.itemView(grid, 4).findViewById(R.id.iv_loading).getVisibility());
        assertNull(AppRun.plugin("com.zenlevik.story"));

        AppRun.itemView(grid, 4).findViewById(R.id.layout_item_root).performClick();
        run.dialogClick(R.id.tv_ok);
        AppRun.waitWithClock("the plugin downloaded and installed", () -> AppRun.plugin("com.zenlevik.story") != null);
        AppRun.hostPlugins();
        AppRun.itemView(grid, 4).findViewById(R.id.layout_item_root).performClick();
        assertEquals("com.zenlevik.story/.MainActivity",
                shadowOf(AppRun.app()).getNextStartedActivity().getComponent().flattenToShortString());
        AppRun.waitFor("the device told", () -> told(phone, "com.zenlevik.story"));

        // The clock's plugin comes with the app: the first tap installs it, the next opens it.
        AppRun.itemView(grid, 1).findViewById(R.id.layout_item_root).performClick();
        AppRun.waitWithClock("the preloaded plugin installed", () -> AppRun.plugin("com.zenlevik.clock") != null);
        AppRun.hostPlugins();
        AppRun.itemView(grid, 1).findViewById(R.id.layout_item_root).performClick();
        assertEquals("com.zenlevik.clock/.MainActivity",
                shadowOf(AppRun.app()).getNextStartedActivity().getComponent().flattenToShortString());
        AppRun.waitFor("the device told", () -> told(phone, "com.zenlevik.clock"));
    }

    /** The device got the push that this app was opened (order 1000 to its launcher). */
    private static boolean told(String phone, String packageName) {
        return AppRun.server().pushes().contains("{\"to\":\"device:dev-" + phone + "\",\"message\":{\"order\":1000,"
                + "\"packageName\":\"com.zenlevik.launcher\",\"addition\":\"" + packageName + "\"}}");
    }

    /** The Setting tab's user guide shortcut opens the guide page the stand-in serves; back returns. */
    @Test
    public void userGuidePage() throws IOException {
        String phone = AppRun.newPhone();
        AppRun.account(phone, "dev-" + phone, "客厅");
        AppRun run = AppRun.home(phone);

        run.click(SettingFragment.class, R.id.bottom_item_1);
        assertEquals("使用指南", run.text(WebViewFragment.class, R.id.tv_center_title));
        WebView page = run.view(WebViewFragment.class, R.id.web_view);
        String url = shadowOf(page).getLastLoadedUrl();
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next().contains("<h1>使用指南</h1>"));
        }

        SettingRun.titleBack(run, WebViewFragment.class);
        assertFalse(run.has(WebViewFragment.class));
    }
}
