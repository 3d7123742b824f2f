/*
 * Store tab screen. initView sets the title bar and gives the pager a FragmentPagerAdapter whose
 * two pages are counted from a two-entry title array. A CommonNavigator tab strip is drawn from
 * the same array, and ViewPagerHelper keeps the strip and the pager in step. Because the array
 * length sets both counts, adding a tab means adding a title and a branch in getItem.
 */
package com.zenlevik.meow.store.view.impl;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;

import butterknife.BindView;

import com.zenlevik.meow.R;
import com.zenlevik.meow.base.BaseFragment;
import com.zenlevik.meow.di.component.ApplicationComponent;
import com.zenlevik.meow.di.component.DaggerFragmentComponent;
import com.zenlevik.meow.widget.NoScrollViewPager;
import com.zenlevik.meow.widget.TitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Store tab: a tab strip over two pages, the featured page and the list of all apps.
 */
public class StoreFragment extends BaseFragment {

  /**
   * Index of the featured page; every other position gets StoreAppsFragment.
   */
  private static final int PAGE_MAIN = 0;

  @BindView(R.id.indicator_store)
  MagicIndicator magicIndicator;
  @BindView(R.id.viewpager_store)
  NoScrollViewPager viewPager;

  /**
   * Sets an empty argument Bundle; nothing here reads from it.
   */
  public static StoreFragment newInstance() {
    Bundle args = new Bundle();
    StoreFragment fragment = new StoreFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected int getContentLayoutId() {
    return R.layout.fragment_store;
  }

  @Override
  protected void setupFragmentComponent(ApplicationComponent appComponent) {
    DaggerFragmentComponent.builder().applicationComponent(appComponent).build().inject(this);
  }

  @Override
  protected void initView(Bundle savedInstanceState, TitleView titleView) {
    titleView.leftImageInvisible();
    titleView.centerTitle(R.string.store_title);
    titleView.centerColor(R.color.colorOrange);

    String[] titles = {getString(R.string.store_tab_main), getString(R.string.store_tab_apps)};
    // The child fragment manager holds the pages inside this fragment, and getItem is called only
    // when that manager has no page for a position yet.
    viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
      @Override
      public Fragment getItem(int position) {
        // Position 0 gives StoreMainFragment; position 1, the only other one, gives
        // StoreAppsFragment.
        if (position == PAGE_MAIN) {
          return StoreMainFragment.newInstance();
        } else {
          return StoreAppsFragment.newInstance();
        }
      }

      @Override
      public int getCount() {
        return titles.length;
      }
    });

    CommonNavigator navigator = new CommonNavigator(context);
    navigator.setAdapter(new CommonNavigatorAdapter() {
      @Override
      public int getCount() {
        return titles.length;
      }

      @Override
      public SimplePagerTitleView getTitleView(Context context, int index) {
        SimplePagerTitleView pagerTitleView = new SimplePagerTitleView(context);
        pagerTitleView.setText(titles[index]);
        pagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.colorBlackMiddle));
        pagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.colorOrange));
        // Tapping a title selects its page; each title view captures its own index.
        pagerTitleView.setOnClickListener(v -> viewPager.setCurrentItem(index));
        return pagerTitleView;
      }

      @Override
      public IPagerIndicator getIndicator(Context context) {
        // Returning null means no indicator is drawn, so only the title colors mark the selected
        // tab.
        return null;
      }
    });
    magicIndicator.setNavigator(navigator);
    // Keeps the strip's selected title in step with the pager's scrolling and page changes.
    ViewPagerHelper.bind(magicIndicator, viewPager);
  }

  @Override
  protected void init() {

  }
}
