/*
 * Exercises the repositories on Robolectric's SQLite, one table per test: devices, installed apps,
 * store apps, Wi-Fi passwords and plugins. JSON literals are parsed with Gson into the API beans
 * and saved through each repository. The tests then read the rows back in list order. The helpers
 * at the end turn model lists into name or package lists, so a list assertion checks both
 * membership and order.
 */
package com.zenlevik.meow.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.raizlabs.android.dbflow.data.Blob;
import com.zenlevik.api.setting.system.AppsBean;
import com.zenlevik.api.setting.system.DeviceListData;
import com.zenlevik.api.store.AppBean;
import com.zenlevik.meow.bind.password.PasswordModel;
import com.zenlevik.meow.bind.password.PasswordRepository;
import com.zenlevik.meow.db.model.AppModel;
import com.zenlevik.meow.db.model.DeviceModel;
import com.zenlevik.meow.db.model.PluginModel;
import com.zenlevik.meow.db.repository.AppRepository;
import com.zenlevik.meow.db.repository.AppStoreRepository;
import com.zenlevik.meow.db.repository.DeviceRepository;
import com.zenlevik.meow.db.repository.PluginRepository;
import com.zenlevik.meow.store.AppItemBean;
import com.zenlevik.meow.store.AppState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The repositories as the jobs use them, through the DBFlow stand-in on Robolectric's SQLite.
 */
@RunWith(RobolectricTestRunner.class)
public class RepositoryTest {

    /**
     * Gson's fromJson reads leniently, which is why the single-quoted JSON literals below parse.
     */
    private static final Gson GSON = new Gson();

    private final Context app = RuntimeEnvironment.getApplication();

    /** The start-up load replaces the device list; a reset or unbind deletes one device by uuid. */
    @Test
    public void deviceListReplacedAndDeletedByUuid() {
        DeviceRepository devices = new DeviceRepository();
        // AA-01 appears twice; the result keeps two devices and the first name, so a repeated uuid
        // in one save does not add a second row.
        devices.save(deviceModels("{'list':[{'uuid':'AA-01','name':'客厅','ownership':1},"
                + "{'uuid':'BB-02','name':'卧室','ownership':0},{'uuid':'AA-01','name':'重复','ownership':1}]}"));
        assertEquals(Arrays.asList("客厅", "卧室"), names(devices.getAllDevices()));

        // A second save replaces the list: AA-01, absent here, is gone, and CC-03 is added.
        devices.save(deviceModels("{'list':[{'uuid':'BB-02','name':'卧室','ownership':0},"
                + "{'uuid':'CC-03','name':'书房','ownership':1}]}"));
        assertEquals(Arrays.asList("卧室", "书房"), names(devices.getAllDevices()));

        devices.updateDeviceName("CC-03", "新书房");
        // The uuid is stored as a Blob of its bytes, so lookups and deletes by Blob must use the
        // same bytes.
        devices.deleteDevice(new Blob("BB-02".getBytes()));
        List<DeviceModel> left = devices.getAllDevices();
        assertEquals(Arrays.asList("新书房"), names(left));
        assertEquals("CC-03", new String(left.get(0).uuid.getBlob()));
        assertEquals(1, left.get(0).ownership);
        assertNull(devices.getDevice(new Blob("BB-02".getBytes())));
    }

    /** The home grid lists shown apps in order; a newly installed app goes after the last one. */
    @Test
    public void appOrderHiddenAndMaxOrder() {
        AppRepository apps = new AppRepository();
        // With no apps stored, the next order number is 1.
        assertEquals(1, apps.generateMaxNumber());
        apps.initInstalledApps(Arrays.asList(
                GSON.fromJson("{'packageName':'com.zenlevik.launcher','name':'桌面','orderNumber':99}", AppsBean.class),
                GSON.fromJson("{'packageName':'a.weather','name':'天气','orderNumber':2}", AppsBean.class),
                GSON.fromJson("{'packageName':'a.news','name':'新闻','orderNumber':0}", AppsBean.class),
                GSON.fromJson("{'packageName':'a.radio','name':'电台','orderNumber':7,'hidden':true}", AppsBean.class)));

        // The launcher row, at order 99, is in neither list, and the shown apps come back by
        // ascending order: news at 0, then weather at 2.
        assertEquals(Arrays.asList("a.news", "a.weather"), packages(apps.getInstalledAppsByHidden(false)));
        assertEquals(Arrays.asList("a.radio"), packages(apps.getInstalledAppsByHidden(true)));
        assertEquals(2, apps.countAppsByHiddenState(false));
        // 8 is the hidden radio's order 7 plus 1; the launcher's 99 is not counted, though hidden
        // apps are.
        assertEquals(8, apps.generateMaxNumber());

        // the app manager's sort: new order, all shown
        apps.updateAppState("a.radio", 0, false);
        apps.updateAppState("a.news", 1, false);
        apps.updateAppState("a.weather", 2, false);
        assertEquals(Arrays.asList("a.radio", "a.news", "a.weather"), packages(apps.getInstalledApps()));

        // install of an app already known hides nothing and keeps one row; uninstall removes it
        AppModel again = new AppModel(GSON.fromJson("{'packageName':'a.news','name':'新闻','versionCode':3}", AppsBean.class));
        // Taken while orders are 0, 1 and 2, this gives 3; the hide of the same package afterwards
        // does not change it.
        again.orderNumber = apps.generateMaxNumber();
        apps.updateAppState("a.news", 1, true);
        // Adding the known package with order 3 and no hidden flag leaves one row for a.news,
        // shown again and placed after a.weather, with the new versionCode 3.
        apps.addApp(again);
        assertEquals(Arrays.asList("a.radio", "a.weather", "a.news"), packages(apps.getInstalledAppsByHidden(false)));
        assertEquals(3, apps.getAppModel("a.news").versionCode);
        apps.deleteInstalledApp("a.weather");
        assertEquals(Arrays.asList("a.radio", "a.news"), packages(apps.getInstalledApps()));
    }

    /** The store list keeps each app's install state; an install moves it on. */
    @Test
    public void appStoreState() {
        AppStoreRepository store = new AppStoreRepository();
        // A bean with installed true starts as INSTALLED; one without the field starts as
        // UNINSTALLED.
        store.init(Arrays.asList(
                new AppItemBean(GSON.fromJson("{'id':11,'packageName':'a.weather','installed':true}", AppBean.class)),
                new AppItemBean(GSON.fromJson("{'id':12,'packageName':'a.news'}", AppBean.class))));
        assertEquals(AppState.INSTALLED, store.queryAppState("a.weather"));
        assertEquals(AppState.UNINSTALLED, store.queryAppState("a.news"));

        store.updateAppState("a.news", AppState.INSTALLING);
        // The info is kept as a JSON string and read back through AppBean.get.
        store.updateAppInfo("a.news", "{'id':12,'packageName':'a.news','versionCode':5}");
        // Updating a package the store does not hold adds no row: its state reads null and the
        // count stays 2.
        store.updateAppState("a.unknown", AppState.INSTALLED);
        assertEquals(AppState.INSTALLING, store.queryApp(12L).appState);
        // position is the app's index in the list given to init.
        assertEquals(1, store.queryApp("a.news").position);
        assertEquals(5, AppBean.get(store.queryApp("a.news").appInfo).getVersionCode());
        assertNull(store.queryAppState("a.unknown"));
        assertEquals(2, store.queryApps().size());
    }

    /** The bind wizard remembers a Wi-Fi password per ssid and forgets it on request. */
    @Test
    public void wifiPasswordSavedAndRemoved() {
        PasswordRepository passwords = new PasswordRepository();
        // An ssid with no saved password reads as an empty string.
        assertEquals("", passwords.getPassword("家"));
        PasswordModel model = new PasswordModel();
        model.ssid = "家";
        model.password = "12345678";
        model.save();
        // Saving and then updating the same model leaves the later password.
        model.password = "87654321";
        model.update();
        assertEquals("87654321", passwords.getPassword("家"));
        passwords.delete("家");
        assertEquals("", passwords.getPassword("家"));
    }

    /** The shipped plugin database is copied at the app's start and read; a copy in place is kept. */
    @Test
    public void pluginQueryOnCopiedDatabase() {
        // The database file already exists before the test touches it, so the copy happened at the
        // app's start.
        File file = app.getDatabasePath("pluginDatabase.db");
        assertTrue(file.exists());
        SQLiteDatabase copy = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        // The three values are, in order, package, apk name and version, as the reads below show.
        copy.execSQL("INSERT INTO plugin VALUES(?, ?, ?)", new Object[]{"a.radio", "a.radio.apk", 4});
        copy.close();

        PluginRepository plugins = new PluginRepository();
        // Copying again after the insert must keep the file in place, or the inserted row would be
        // lost and its version would read 0.
        plugins.copyDB2Storage(app);
        assertEquals(4, plugins.queryPluginVersion("a.radio"));
        assertEquals("a.radio.apk", plugins.queryPluginModel("a.radio").apkName);
        // A package with no row reads version 0.
        assertEquals(0, plugins.queryPluginVersion("a.news"));
        List<PluginModel> all = plugins.queryAll();
        // More than one row means shipped rows exist besides the inserted one.
        assertTrue("no shipped plugin rows", all.size() > 1);
        for (PluginModel shipped : all) {
            // Each row's version read by package must match the row, so no package is listed twice
            // with different versions.
            assertEquals(shipped.versionCode, plugins.queryPluginVersion(shipped.packageName));
        }
    }

    private static List<DeviceModel> deviceModels(String json) {
        DeviceListData data = GSON.fromJson(json, DeviceListData.class);
        assertNotNull(data.getList());
        // The asserted list guards against JSON whose field names do not match; a null list would
        // fail before conversion.
        return DeviceModelConvert.toModelList(data.getList());
    }

    private static List<String> names(List<DeviceModel> devices) {
        List<String> names = new ArrayList<>();
        for (DeviceModel device : devices) {
            names.add(device.name);
        }
        return names;
    }

    private static List<String> packages(List<AppModel> apps) {
        List<String> packages = new ArrayList<>();
        for (AppModel model : apps) {
            packages.add(model.packageName);
        }
        return packages;
    }
}
