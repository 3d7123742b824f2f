/*
 * Lists APK archives found directly in external storage and lets the user install or update each
 * one as a plugin. Loading waits until the plugin service is connected and storage read permission
 * is granted. A background thread then scans and parses the files and posts the results to the
 * handler, which clears apkItemList and then adds one item per parsed archive. A button click
 * marks an item as installing, and the helper's listener clears that flag by package name when the
 * operation reports back.
 */
package com.zenlevik.meow.develop.plugin;

import android.Manifest;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.morgoo.droidplugin.pm.PluginManager;
import com.zenlevik.meow.R;
import com.zenlevik.meow.base.BaseFragment;
import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.di.component.ApplicationComponent;
import com.zenlevik.meow.di.component.DaggerFragmentComponent;
import com.zenlevik.meow.plugin.PluginHelper;
import com.zenlevik.meow.plugin.PluginListener;
import com.zenlevik.meow.widget.TitleView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ApkListFragment extends BaseFragment implements ServiceConnection {

    @BindView(R.id.rv_apk_list)
    RecyclerView rvPluginList;
    private ApkListAdapter adapter;
    /**
     * Shared with the adapter as its data; items are cleared and added only inside runnables
     * posted to handler, never directly on the scanning thread.
     */
    private List<ApkItem> apkItemList = new ArrayList<>();
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the fragment.
     */
    private final Handler handler = new Handler();

    @Inject
    PluginHelper pluginHelper;

    @Inject
    RxEventBus eventBus;

    public static ApkListFragment newInstance() {
        ApkListFragment fragment = new ApkListFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_apk_list;
    }

    @Override
    protected void setupFragmentComponent(ApplicationComponent applicationComponent) {
        DaggerFragmentComponent.builder()
                .applicationComponent(applicationComponent)
                .build()
                .inject(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView) {
        titleView.setVisibility(View.GONE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvPluginList.setLayoutManager(layoutManager);

        adapter = new ApkListAdapter(R.layout.item_apk_list, apkItemList);
        rvPluginList.setAdapter(adapter);
        // Child clicks are matched by view id, and position indexes apkItemList directly because
        // the adapter was built on this same list.
        rvPluginList.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.btn_install) {
                    ApkItem item = apkItemList.get(position);
                    if(view instanceof Button) {
                        // The label that convert set decides the action, so a tap on a row showing
                        // the in-progress or waiting label falls through both branches and does
                        // nothing.
                        String text = ((Button) view).getText().toString();
                        // The row is marked before the action starts so the adapter shows the
                        // in-progress label. Only the install and update labels start an action.
                        if(text.equals("安装") || text.equals("更新")) {
                            item.installing = true;
                            ApkListFragment.this.adapter.notifyDataSetChanged();
                        }
                        if(text.equals("安装")) {
                            pluginHelper.installPlugin(item.packageInfo.packageName, item.apkfile);
                        } else if(text.equals("更新")) {
                            pluginHelper.updatePlugin(item.packageInfo.packageName, item.apkfile);
                        }
                    }
                }
            }
        });
    }

    /**
     * Linear search that returns the first item whose archive package name matches, or null when
     * none does; the listener callbacks then ignore the report.
     */
    private ApkItem findByPackageName(String packageName) {
        for(ApkItem apkItem : apkItemList) {
            if (apkItem.packageInfo.packageName.equals(packageName)) {
                return apkItem;
            }
        }
        return null;
    }

    @Override
    protected void init() {
        // InstallPluginFragment posts this event after a successful uninstall, and the rescan lets
        // that row's label go back from update to install.
        eventBus.subscribe(PluginUninstallEvent.class, pluginUninstallEvent -> startLoadApkFile());
        pluginHelper.setListener(new PluginListener() {
            @Override
            public void onPluginInstalled(boolean success, boolean autoInstall, String packageName) {
                ApkItem apkItem = findByPackageName(packageName);
                if (apkItem != null) {
                    apkItem.installing = false;
                    adapter.notifyDataSetChanged();
                    if (success) {
                        eventBus.post(new PluginInstallEvent());
                        Toast.makeText(context, "安装成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, "安装失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onPluginUpdated(boolean success, String packageName) {
                ApkItem apkItem = findByPackageName(packageName);
                if (apkItem != null) {
                    apkItem.installing = false;
                    adapter.notifyDataSetChanged();
                    if (success) {
                        eventBus.post(new PluginInstallEvent());
                        Toast.makeText(context, "更新成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, "更新失败", Toast.LENGTH_SHORT).show();
                    }
                }

            }

            @Override
            public void onPluginUninstall(boolean success, String packageName) {

            }

            @Override
            public void onPluginCopyFinish(boolean success, String packageName) {

            }
        });

        // If the plugin service is not connected yet, this fragment registers as a
        // ServiceConnection and loading waits for onServiceConnected.
        if (PluginManager.getInstance().isConnected()) {
            startLoad();
        } else {
            PluginManager.getInstance().addServiceConnection(this);
        }
    }

    @OnClick(R.id.btn_apk_update)
    public void updateApk(View view) {
        startLoad();
    }

    private void startLoad() {
        // Request code 1 links this request to onRequestPermissionsResult, which starts the scan
        // once the permission comes back granted.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            startLoadApkFile();
        } else {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(requestCode == 1) {
            // permissions and grantResults are parallel arrays, so index i pairs each permission
            // with its result. A denial only shows a toast and nothing is loaded.
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                int grantResult = grantResults[i];
                if (Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission)) {
                    if (grantResult == PackageManager.PERMISSION_GRANTED) {
                        startLoadApkFile();
                    } else {
                        Toast.makeText(getActivity(), "没有授权，无法使用", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    private void startLoadApkFile() {
        // The progress indicator is shown on the calling thread and hidden later through the
        // handler.
        titleView.showTitleProgress();
        // Invoking start() executes loadApkFiles on a background thread.
        new Thread("LoadApk"){

            @Override
            public void run() {
                super.run();
                loadApkFiles();
            }
        }.start();
    }

    private void loadApkFiles() {
        // listFiles does not recurse, so only archives in the storage root are found. It returns
        // null when the directory cannot be read, and the list then ends up empty.
        File sd = Environment.getExternalStorageDirectory();
        List<File> files = new ArrayList<>(10);
        File[] dataDir = sd.listFiles();
        if(dataDir != null) {
            for (File file : dataDir) {
                if (file.exists()) {
                    if (file.getPath().toLowerCase().endsWith(".apk")) {
                        files.add(file);
                    }
                }
            }
        }

        final PackageManager pm = getActivity().getPackageManager();
        // Posted before any add, so the handler's queue order guarantees the old rows are cleared
        // first; with zero archives the list simply ends up empty.
        handler.post(() -> {
            apkItemList.clear();
            adapter.notifyDataSetChanged();
        });
        for (final File file : files) {
            try {
                if (file.exists()) {
                    if (file.getPath().toLowerCase().endsWith(".apk")) {
                        // Files that cannot be parsed as a package return null and are skipped.
                        // Any other exception for one file is printed and the loop moves on to the
                        // next file.
                        PackageInfo packageInfo = pm.getPackageArchiveInfo(file.getPath(), 0);
                        if (packageInfo == null) {
                            continue;
                        }
                        // Each parsed archive gets its own posted add, so rows appear one at a
                        // time as parsing proceeds.
                        handler.post(() -> {
                            apkItemList.add(new ApkItem(getActivity(), packageInfo, file.getPath()));
                            adapter.notifyDataSetChanged();
                            titleView.dismissTitleProgress();
                        });
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // This final dismiss covers the case where no archive was added; without it the progress
        // indicator would stay visible.
        handler.post(() -> titleView.dismissTitleProgress());
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The loading that init deferred begins here once the plugin service connects.
        startLoad();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Needed because init may have registered this fragment with the plugin manager.
        PluginManager.getInstance().removeServiceConnection(this);
        eventBus.unsubscribe();
    }
}
