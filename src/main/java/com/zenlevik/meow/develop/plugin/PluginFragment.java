/*
 * Hosts two pages in a ViewPager, the installed-plugin list first and the APK archive list second.
 * It sets a centered title and a left title action that goes back.
 */
package com.zenlevik.meow.develop.plugin;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.zenlevik.meow.R;
import com.zenlevik.meow.base.BaseFragment;
import com.zenlevik.meow.di.component.ApplicationComponent;
import com.zenlevik.meow.widget.TitleView;

public class PluginFragment extends BaseFragment {
    @BindView(R.id.viewPager_plugin)
    ViewPager viewPager;

    public static PluginFragment newInstance() {
        PluginFragment fragment = new PluginFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_plugin;
    }

    @Override
    protected void setupFragmentComponent(ApplicationComponent applicationComponent) {

    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView) {
        titleView.centerTitle("插件");
        titleView.clickLeft(view -> doBack());

        // Uses this fragment's child manager, not the activity's fragment manager.
        FragmentStatePagerAdapter adapter = new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                if (position == 0) {
                    return InstallPluginFragment.newInstance();
                } else {
                    return ApkListFragment.newInstance();
                }
            }

            @Override
            public int getCount() {
                // Fixed at two pages, matching the two branches of getItem.
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                if (position == 0) {
                    return "已安装";
                } else {
                    return "待安装";
                }
            }
        };

        viewPager.setAdapter(adapter);
    }

    @Override
    protected void init() {

    }
}
