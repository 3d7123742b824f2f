/*
 * Shows a placeholder search bar whose click hands control to a SearchUtil, which animates this
 * bar away and reveals the real SearchView. The layout is inflated and bound in the constructor,
 * so tvSearch is ready both for the hint setters and for SearchUtil, which changes its height
 * directly.
 */
package com.zenlevik.meow.common.search;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenlevik.meow.R;

public class SearchFakerView extends FrameLayout {

    @BindView(R.id.tv_search_fake)
    TextView tvSearch;

    /**
     * Stays null until setSearchUtil is called, and until then clicks on the bar do nothing.
     */
    private SearchUtil searchUtil;

    public SearchFakerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_search_input_faker, this);
        ButterKnife.bind(this);
    }

    public void setInputHint(String hint) {
        tvSearch.setHint(hint);
    }

    public void setInputHint(@StringRes int hint) {
        tvSearch.setHint(hint);
    }

    public void setSearchUtil(SearchUtil searchUtil) {
        this.searchUtil = searchUtil;
    }

    @OnClick(R.id.layout_search_faker)
    public void showSearchView() {
        if (searchUtil != null) {
            searchUtil.showSearchView();
        }
    }
}
