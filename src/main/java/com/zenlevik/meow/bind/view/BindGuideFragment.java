/*
 * Shows the first binding screen with the title bar hidden, and its next button moves on to the
 * connect screen. It marks step 0 on the host activity when the view is set up, and step 10 just
 * before it replaces itself.
 */
package com.zenlevik.meow.bind.view;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.zenlevik.meow.R;
import com.zenlevik.meow.base.BaseFragment;
import com.zenlevik.meow.di.component.ApplicationComponent;
import com.zenlevik.meow.di.component.DaggerFragmentComponent;
import com.zenlevik.meow.widget.TitleView;

public class BindGuideFragment extends BaseFragment {

    public static BindGuideFragment newInstance() {
        Bundle args = new Bundle();
        BindGuideFragment fragment = new BindGuideFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_bind_guide;
    }

    @Override
    protected void setupFragmentComponent(ApplicationComponent appComponent) {
        DaggerFragmentComponent.builder().applicationComponent(appComponent).build().inject(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView) {
        // The cast requires the host to be BindRootActivity; any other host throws
        // ClassCastException here and in next.
        titleView.setVisibility(View.GONE);
        ((BindRootActivity) activity).updateStep(0);
    }

    @Override
    protected void init() {

    }

    /**
     * The step value is updated on the host before the connect fragment is started.
     */
    @OnClick(R.id.btn_next)
    public void next() {
        ((BindRootActivity)activity).updateStep(10);
        startWithPop(BindConnectFragment.newInstance());
    }
}
