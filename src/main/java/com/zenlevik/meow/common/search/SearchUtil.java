/*
 * Coordinates the title bar, the placeholder bar and the real search view as search opens or
 * closes. init must run before showSearchView or dismissSearchView, because both methods read all
 * three views without null checks. Each transition starts three 200 ms animators together, driving
 * the placeholder text view's height, the title's alpha and the search input's alpha. It then
 * changes the search view's visibility and the soft keyboard.
 */
package com.zenlevik.meow.common.search;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;

import com.zenlevik.meow.R;
import com.zenlevik.meow.common.utils.CommonUtils;
import com.zenlevik.meow.widget.TitleView;

import javax.inject.Inject;

public class SearchUtil {

    private Context context;

    private TitleView titleView;
    private SearchFakerView searchFakerView;
    private SearchView searchView;

    @Inject
    public SearchUtil(Context context) {
        this.context = context;
    }

    public void init(TitleView titleView, SearchFakerView searchFakerView, SearchView searchView) {
        this.titleView = titleView;
        this.searchFakerView = searchFakerView;
        this.searchView = searchView;
    }

    public void showSearchView() {
        // Reads the dimension as whole pixels, the same value dismissSearchView uses when it
        // restores the placeholder.
        int height = context.getResources().getDimensionPixelOffset(R.dimen.item_height_search_view);

        // Shrinks the placeholder's text view from the item height down to 0; with a 48 px item
        // height it steps through int heights from 48 to 0 over 200 ms.
        ValueAnimator animatorFake = ValueAnimator.ofInt(height, 0);
        animatorFake.setDuration(200);
        animatorFake.addUpdateListener(animation -> searchFakerView.tvSearch.setHeight((Integer) animation.getAnimatedValue()));
        animatorFake.start();

        // Fades the title out while the search input fades in, so the search bar appears to take
        // the title's place.
        ValueAnimator animatorTitle = ValueAnimator.ofFloat(1, 0);
        animatorTitle.setDuration(200);
        animatorTitle.addUpdateListener(animation -> {
            Float alpha = (Float) animation.getAnimatedValue();
            titleView.setAlpha(alpha);
        });
        animatorTitle.start();

        ValueAnimator animatorSearch = ValueAnimator.ofFloat(0, 1);
        animatorSearch.setDuration(200);
        animatorSearch.addUpdateListener(animation -> {
            Float alpha = (Float) animation.getAnimatedValue();
            searchView.layoutSearchInput.setAlpha(alpha);
        });
        animatorSearch.start();

        // Runs right away without waiting for the animators, which keep going after start()
        // returns.
        searchView.etSearch.requestEditFocus();
        searchView.setVisibility(View.VISIBLE);

        CommonUtils.showSoftInputKeyboard(context);
    }

    /**
     * Reverses the show animations over 200 ms. The fake bar regrows from 0 to the search-item
     * height and the title fades back in.
     */
    public void dismissSearchView() {
        int searchHeight = context.getResources().getDimensionPixelOffset(R.dimen.item_height_search_view);
        ValueAnimator animatorFake = ValueAnimator.ofInt(0, searchHeight);
        animatorFake.setDuration(200);
        animatorFake.addUpdateListener(animation -> {
            Integer height = (Integer) animation.getAnimatedValue();
            searchFakerView.tvSearch.setHeight(height);
        });
        animatorFake.start();

        ValueAnimator animatorTitle = ValueAnimator.ofFloat(0, 1);
        animatorTitle.setDuration(200);
        animatorTitle.addUpdateListener(animation -> {
            Float alpha = (Float) animation.getAnimatedValue();
            titleView.setAlpha(alpha);
        });
        animatorTitle.start();

        ValueAnimator animatorSearch = ValueAnimator.ofFloat(1, 0);
        animatorSearch.setDuration(200);
        animatorSearch.addUpdateListener(animation -> {
            Float alpha = (Float) animation.getAnimatedValue();
            searchView.layoutSearchInput.setAlpha(alpha);
        });
        animatorSearch.start();

        // Runs immediately, while the three animators started above are still in progress.
        searchView.setVisibility(View.GONE);

        CommonUtils.hideSoftInputKeyboard(context, searchView);
    }
}
