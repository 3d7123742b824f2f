/*
 * Shows the plugins currently installed in the plugin manager and lets the user open or uninstall
 * each one. Every reload reads the installed packages on a background thread and hands the list to
 * the adapter through the handler. Reloads happen at start, on the refresh button, after a
 * successful uninstall, and whenever a PluginInstallEvent arrives from the APK list page. A
 * successful uninstall also posts PluginUninstallEvent so that page rescans.
 */
package com.zenlevik.meow.develop.plugin;

import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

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

import java.util.List;

import javax.inject.Inject;

public class InstallPluginFragment extends BaseFragment {

    @BindView(R.id.rv_plugin_list)
    RecyclerView rvPluginList;
    private InstallPluginAdapter adapter;
    /**
     * Posts to the looper of the thread that constructs the fragment; all adapter updates go
     * through it.
     */
    private final Handler handler = new Handler();

    @Inject
    PluginHelper pluginHelper;

    @Inject
    RxEventBus eventBus;

    public static InstallPluginFragment newInstance() {
        InstallPluginFragment fragment = new InstallPluginFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_plugin_list;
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

        adapter = new InstallPluginAdapter(R.layout.item_plugin_list);
        rvPluginList.setAdapter(adapter);
        rvPluginList.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read from the adapter's own data, which setNewData replaced on the
                // last reload; both buttons act by package name only.
                PackageInfo packageInfo = InstallPluginFragment.this.adapter.getItem(position);
                if (view.getId() == R.id.btn_open) {
                    pluginHelper.openPlugin(getActivity(), packageInfo.packageName);
                } else if (view.getId() == R.id.btn_uninstall) {
                    pluginHelper.uninstallPlugin(packageInfo.packageName);
                }
            }
        });
    }

    @Override
    protected void init() {
        // Subscribed before the first load so that installs finished on the other page refresh
        // this list.
        eventBus.subscribe(PluginInstallEvent.class, pluginInstallEvent -> startLoad());
        pluginHelper.setListener(new PluginListener() {
            @Override
            public void onPluginInstalled(boolean success, boolean autoInstall, String packageName) {

            }

            @Override
            public void onPluginUpdated(boolean success, String packageName) {

            }

            @Override
            public void onPluginUninstall(boolean success, String packageName) {
                if(success) {
                    InstallPluginFragment.this.startLoad();
                    eventBus.post(new PluginUninstallEvent());
                }
            }

            @Override
            public void onPluginCopyFinish(boolean success, String packageName) {

            }
        });
        startLoad();
    }

    @OnClick(R.id.btn_plugin_update)
    public void updatePlugin(View view) {
        startLoad();
    }

    private void startLoad() {
        titleView.showTitleProgress();
        // getInstalledPackages is a remote call, so it runs off the calling thread, and its result
        // list is passed to setNewData on the handler's thread.
        new Thread("PluginScanner") {

            @Override
            public void run() {
                try {
                    final List<PackageInfo> installedPackages = PluginManager.getInstance().getInstalledPackages(0);
                    handler.post(() -> {
                        adapter.setNewData(installedPackages);
                        titleView.dismissTitleProgress();
                    });
                } catch (RemoteException e) {
                    e.printStackTrace();
                    handler.post(() -> titleView.dismissTitleProgress());
                }
            }
        }.start();
    }
}
