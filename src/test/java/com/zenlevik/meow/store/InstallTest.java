package com.zenlevik.meow.store;

import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.liulishuo.filedownloader.FileDownloadList;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.zenlevik.meow.AppRun;
import com.zenlevik.meow.R;
import com.zenlevik.meow.db.repository.AppStoreRepository;
import com.zenlevik.meow.home.HomeActivity;
import com.zenlevik.meow.setting.view.impl.AppManagerFragment;
import com.zenlevik.meow.store.view.impl.AppDetailFragment;
import com.zenlevik.meow.widget.AppStoreErrorDialog;
import com.zenlevik.meow.widget.InstallButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * Installing a store app on the device from the app's start, the phone-side plugin that comes
 * with it (through the DroidPlugin stand-in), and uninstalling it again.
 */
@RunWith(RobolectricTestRunner.class)
public class InstallTest {

    /**
     * On mobile data the store asks first; the row shows the install going on until the
     * device reports it (push 101), the plugin downloaded meanwhile is then installed; the app
     * manager's uninstall (push 103) takes both away again.
     */
    @Test
    public void installOnDeviceAndUninstall() throws Exception {
        String phone = AppRun.newPhone();
        AppRun.account(phone, "dev-" + phone, "客厅");
        AppRun.serveDownloadService();
        AppRun run = AppRun.home(phone).openTab(R.id.rb_store);
        RecyclerView recommended = Stores.recommended(run);
        RecyclerView all = Stores.allApps(run);
        run.tap(AppRun.itemView(all, 4).findViewById(R.id.install_btn)).follow();
        AppStoreErrorDialog ask = run.top(AppStoreErrorDialog.class);
        assertEquals("当前使用的是移动网络，继续下载将消耗流量，是否继续？",
                ((TextView) ask.findViewById(R.id.common_alert_content)).getText().toString());
        run.click(ask.findViewById(R.id.tv_ok));
        run.top(HomeActivity.class);
        assertEquals(asList("已安装", "已安装", "已安装", "安装", "", "安装"), Stores.states(all, 0));
        assertEquals(asList("已安装", "已安装", "", "安装"), Stores.states(recommended, 1));

        File apk = new File(AppRun.app().getExternalFilesDir(null), "com.zenlevik.news.apk");
        long size = new File(System.getProperty("stub.plugins"), "com.zenlevik.news.apk").length();
        AppRun.waitFor("the plugin download", () -> apk.length() == size);
        assertNull(AppRun.plugin("com.zenlevik.news"));
        run.deliverPushes();
        AppRun.waitFor("the plugin install", () -> AppRun.plugin("com.zenlevik.news") != null);
        assertEquals(2, AppRun.plugin("com.zenlevik.news").versionCode);
        assertEquals("已安装", Stores.states(all, 4).get(0));
        assertEquals("已安装", Stores.states(recommended, 3).get(0));

        // The app manager (Setting tab) lists it among the device's apps and uninstalls it.
        run.openTab(R.id.rb_setting);
        run.click(R.id.bottom_item_4);
        RecyclerView apps = run.view(AppManagerFragment.class, R.id.rv_apps);
        AppRun.waitFor("the device's apps", () -> apps.getAdapter().getItemCount() == 4);
        assertEquals("新闻", AppRun.texts(apps, 3, R.id.tv_app_name).get(0));
        run.click(AppRun.itemView(apps, 3).findViewById(R.id.iv_app_delete));
        run.dialogClick(R.id.tv_ok);
        Stores.awaitPush(103, "com.zenlevik.news");
        run.deliverPushes();
        AppRun.waitFor("the plugin removed", () -> AppRun.plugin("com.zenlevik.news") == null);
        assertEquals(3, apps.getAdapter().getItemCount());
        run.back();
        run.openTab(R.id.rb_store);
        assertEquals("安装", Stores.states(all, 4).get(0));
        assertEquals("安装", Stores.states(recommended, 3).get(0));
    }

    /**
     * The detail's install button for an app the all-apps list has not put in the store table yet
     * (its answer not in when the featured page is used): the install goes out and the device's
     * report shows.
     */
    @Test
    public void installFromDetailBeforeTheListHasLoaded() {
        String phone = AppRun.newPhone();
        AppRun.account(phone, "dev-" + phone, "客厅");
        AppRun.serveDownloadService();
        AppRun run = AppRun.home(phone).openTab(R.id.rb_store);
        AppRun.network(ConnectivityManager.TYPE_WIFI);
        run.tap(AppRun.itemView(Stores.recommended(run), 4)).follow();
        new AppStoreRepository().clearAll();

        InstallButton install = run.view(AppDetailFragment.class, R.id.install_btn);
        assertEquals("安装", ((TextView) install.findViewById(R.id.cb_install)).getText().toString());
        run.click(install);
        assertEquals("", ((TextView) install.findViewById(R.id.cb_install)).getText().toString());
        Stores.awaitPush(101, "com.zenlevik.story");
        run.deliverPushes();
        assertEquals("已安装", ((TextView) install.findViewById(R.id.cb_install)).getText().toString());
    }

    /**
     * The retry dialogs: the device reports a failed install (push 102) and the retry asks it
     * again; then the plugin downloaded for the app is gone when the device reports success, and
     * the retry downloads and installs it.
     */
    @Test
    public void retryDialogs() {
        String phone = AppRun.newPhone();
        AppRun.account(phone, "dev-" + phone, "客厅");
        AppRun.serveDownloadService();
        AppRun run = AppRun.home(phone).openTab(R.id.rb_store);
        AppRun.network(ConnectivityManager.TYPE_WIFI);
        Stores.allApps(run);
        JsonObject failed = new JsonObject();
        failed.addProperty("order", 102);
        failed.addProperty("packageName", "com.zenlevik.fm");
        JsonObject push = new JsonObject();
        push.addProperty("uuid", "dev-" + phone);
        push.add("message", failed);
        AppRun.call("POST", "stub/pushes", push, null);
        run.deliverPushes();
        assertEquals("电台安装失败，是否重试？", retry(run));

        File apk = new File(AppRun.app().getExternalFilesDir(null), "com.zenlevik.fm.apk");
        // Downloaded, and the download done with (a retry starts it anew).
        int download = FileDownloadUtils.generateId("http://127.0.0.1:8300/files/apk/com.zenlevik.fm-2.apk", apk.getPath());
        AppRun.waitWithClock("the plugin download", () -> apk.length() > 0 && FileDownloadList.getImpl().get(download) == null);
        apk.delete();
        run.deliverPushes();
        assertEquals("电台下载失败，是否重试？", retry(run));
        AppRun.waitWithClock("the plugin install", () -> AppRun.plugin("com.zenlevik.fm") != null);
        run.top(HomeActivity.class);
    }

    /** Takes the retry of the retry dialog on top; returns what it asked. */
    private static String retry(AppRun run) {
        AppStoreErrorDialog dialog = run.waitForTop(AppStoreErrorDialog.class);
        String asked = ((TextView) dialog.findViewById(R.id.common_alert_content)).getText().toString();
        run.click(dialog.findViewById(R.id.tv_ok));
        return asked;
    }
}
