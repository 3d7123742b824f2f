/*
 * Hosts the real search bar, made of an editable input, a cancel label and a result list. Each
 * text change is forwarded to a SearchListener. Cancel notifies an OnDismissListener, clears the
 * input and asks SearchUtil to animate the view away. The host supplies the listeners, the result
 * adapter and the SearchUtil through setters, and the text watcher and the dismiss path call their
 * listeners without null checks.
 */
package com.zenlevik.meow.common.search;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zenlevik.meow.R;
import com.zenlevik.meow.widget.ClearableEditText;

public class SearchView extends FrameLayout {

    @BindView(R.id.layout_search_input)
    ViewGroup layoutSearchInput;
    @BindView(R.id.et_search)
    ClearableEditText etSearch;
    @BindView(R.id.tv_search_cancel)
    TextView tvCancel;
    @BindView(R.id.rv_search_result)
    RecyclerView rvSearchResult;

    private SearchListener searchListener;
    private SearchUtil searchUtil;
    private OnDismissListener onDismissListener;

    private Context context;

    public SearchView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        LayoutInflater.from(context).inflate(R.layout.layout_search_dialog, this);
        ButterKnife.bind(this);

        // Runs after ButterKnife.bind, because both helpers use views that the binding assigns.
        initSearchResultRecyclerView();
        initInputEvent();
    }

    private void initSearchResultRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvSearchResult.setLayoutManager(linearLayoutManager);
    }

    private void initInputEvent() {
        etSearch.setOnTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty input goes to onNoResult. setOnSearchListener must have been called before
                // the first edit, otherwise this throws a NullPointerException.
                if (TextUtils.isEmpty(s)) {
                    searchListener.onNoResult();
                } else {
                    // Removes line breaks and trims the ends, so "  cat\nfood " becomes "catfood".
                    // Input made only of spaces is not empty, so it reaches onSearch as an empty
                    // keyword.
                    searchListener.onSearch(s.toString().replaceAll("\r|\n", "").trim());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public void setSearchResultAdapter(RecyclerView.Adapter adapter) {
        rvSearchResult.setAdapter(adapter);
    }

    /**
     * Adds rather than replaces: each call registers one more touch listener on the list, so two
     * calls make both listeners fire.
     */
    public void setSearchResultItemClickListener(OnItemClickListener listener) {
        rvSearchResult.addOnItemTouchListener(listener);
    }

    public void setOnSearchListener(SearchListener listener) {
        this.searchListener = listener;
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    public void setSearchUtil(SearchUtil searchUtil) {
        this.searchUtil = searchUtil;
    }

    public void setInputHint(String hint) {
        etSearch.setHint(hint);
    }

    public void setInputHint(@StringRes int hint) {
        etSearch.setHint(hint);
    }

    @OnClick(R.id.tv_search_cancel)
    public void dismissSearchView() {
        // Cancel does nothing until setSearchUtil has run; after that, setOnDismissListener must
        // also have been called, or onDismiss throws a NullPointerException.
        if (searchUtil != null) {
            onDismissListener.onDismiss();

            // The input is cleared before the close animations start, so the field is empty the
            // next time the view is shown.
            etSearch.setText("");
            searchUtil.dismissSearchView();
        }
    }

    public interface OnDismissListener {
        void onDismiss();
    }
}
