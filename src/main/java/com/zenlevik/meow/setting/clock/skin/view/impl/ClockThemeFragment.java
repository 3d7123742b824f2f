/*
 * A grid of clock themes with a large preview image, where the user picks a theme and confirms it
 * with the title bar's OK button. The injected presenter loads the current theme and the theme
 * list, and answers through the ClockSkinView callbacks below. The fields selectedTheme (the
 * pending pick) and defaultTheme (the applied theme) decide whether OK sends anything. A
 * placeholder entry always sits at the end of the adapter's list and cannot be picked.
 */
package com.zenlevik.meow.setting.clock.skin.view.impl;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zenlevik.api.setting.clock.ClockThemeBean;
import com.zenlevik.meow.R;
import com.zenlevik.meow.base.BaseFragment;
import com.zenlevik.meow.common.utils.ToastUtil;
import com.zenlevik.meow.db.model.ThemeModel;
import com.zenlevik.meow.di.component.ApplicationComponent;
import com.zenlevik.meow.di.component.DaggerFragmentComponent;
import com.zenlevik.meow.setting.clock.skin.ClockThemeAdapter;
import com.zenlevik.meow.setting.clock.skin.presenter.ClockThemePresenter;
import com.zenlevik.meow.setting.clock.skin.view.ClockSkinView;
import com.zenlevik.meow.widget.TitleView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class ClockThemeFragment extends BaseFragment implements ClockSkinView {
    @BindView(R.id.iv_preview)
    ImageView ivPreview;
    @BindView(R.id.recycler_theme)
    RecyclerView recyclerView;

    @Inject
    ClockThemePresenter clockThemePresenter;

    private ClockThemeBean selectedTheme;
    private ClockThemeBean defaultTheme;
    private ClockThemeAdapter adapter;
    /**
     * The placeholder entry appended as the last grid item; its id of -1 is what the highlight
     * search compares against.
     */
    private ThemeModel defaultThemeIcon = new ThemeModel(-1L);

    public static ClockThemeFragment getInstance() {
        Bundle bundle = new Bundle();
        ClockThemeFragment f = new ClockThemeFragment();
        f.setArguments(bundle);
        return f;

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_clock_theme_setting;
    }

    @Override
    protected void setupFragmentComponent(ApplicationComponent appComponent) {
        DaggerFragmentComponent.builder()
                .applicationComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView) {
        // The view is attached here, before init() issues any presenter request, so callbacks have
        // a view to reach.
        clockThemePresenter.attachView(this);
        titleView.centerTitle(R.string.title_skin);
        titleView.rightTitle(R.string.common_ok);
        titleView.clickLeft(v -> doBack());
        titleView.clickRight((v) -> clickOkBtn());
        GridLayoutManager manager = new GridLayoutManager(context, 4);
        recyclerView.setLayoutManager(manager);
        // The grid starts with only the placeholder, so it shows one cell until the theme list
        // arrives.
        List<ThemeModel> list = new ArrayList<>();
        list.add(defaultThemeIcon);
        adapter = new ClockThemeAdapter(context, list);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void init() {
        // The two requests run independently; getClockThemeSuccess uses defaultTheme to pick the
        // highlighted cell, so the result depends on which reply lands first.
        clockThemePresenter.getDefaultClockSkin();
        clockThemePresenter.getClockSkins();
    }

    private void clickOkBtn() {
        // Nothing is sent when nothing was picked or the pick equals the applied theme, as judged
        // by ClockThemeBean.equals.
        if (selectedTheme != null && !selectedTheme.equals(defaultTheme)) {
            showProgressDialog();
            clockThemePresenter.setClockTheme(selectedTheme);
        }
    }

    @Override
    public void getDefaultThemeSuccess(ClockThemeBean skinBean) {
        defaultTheme = skinBean;
        Glide.with(activity)
                .load(skinBean.getUrl())
                .placeholder(R.drawable.shape_place_holder_round)
                .error(R.drawable.shape_place_holder_round)
                .into(ivPreview);
    }

    @Override
    public void getDefaultThemeFail() {

    }

    @Override
    public void getClockThemeSuccess(List<ThemeModel> themeList) {
        // The placeholder is added to the caller's own list, so the list passed in grows by one.
        themeList.add(defaultThemeIcon);
        adapter.setNewData(themeList);
        // Position ends at the index of the first theme whose id matches the applied theme. With
        // no match or no applied theme yet, it ends at the list size: 3 themes plus the
        // placeholder gives 4.
        int position = 0;
        for (ThemeModel model : themeList) {
            if (defaultTheme != null && defaultTheme.getThemeId() == model.themeId) {
                break;
            }
            position++;
        }
        adapter.setDefault(position);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // the last item is the placeholder icon and is not selectable
                if (position != adapter.getData().size() - 1) {
                    // A fresh bean is built from the clicked model's id, name, package and url, so
                    // later edits to the model do not reach the pending pick.
                    selectedTheme = new ClockThemeBean();
                    ThemeModel themeModel = (ThemeModel) adapter.getItem(position);
                    selectedTheme.setThemeId(themeModel.themeId);
                    selectedTheme.setName(themeModel.name);
                    selectedTheme.setPackageName(themeModel.packageName);
                    selectedTheme.setUrl(themeModel.url);
                    // The animated preview is preferred; the static url is used only when gifUrl
                    // is null or empty.
                    if (!TextUtils.isEmpty(themeModel.gifUrl)) {
                        Glide.with(activity)
                                .load(themeModel.gifUrl)
                                .asGif()
                                .error(R.drawable.shape_place_holder_round)
                                .placeholder(R.drawable.shape_place_holder_round)
                                .into(ivPreview);
                    } else {
                        Glide.with(activity)
                                .load(themeModel.url)
                                .error(R.drawable.shape_place_holder_round)
                                .placeholder(R.drawable.shape_place_holder_round)
                                .into(ivPreview);
                    }
                }
            }
        });
    }

    @Override
    public void getClockThemeFail() {

    }

    @Override
    public void setClockThemeSuccess() {
        dismissProgressDialog();
        // The confirmed pick becomes the applied theme, and clearing the pick makes another OK do
        // nothing until the user chooses again.
        defaultTheme = selectedTheme;
        selectedTheme = null;
    }

    @Override
    public void setClockThemeFail() {
        // The pick is kept, so pressing OK again retries the same theme.
        dismissProgressDialog();
    }

    @Override
    public <T> Observable.Transformer<T, T> bindLifecycle() {
        // Hands the base fragment's lifecycle transformer to the presenter so its streams follow
        // this fragment's lifecycle.
        return bindToLifecycle();
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil.showShort(context, msg);
    }
}
