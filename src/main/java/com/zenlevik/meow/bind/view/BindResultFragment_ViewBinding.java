/*
 * Connects BindResultFragment's annotated fields and click handlers to views in an inflated
 * layout, and undoes that in unbind. The constructor looks up each id in source and throws if a
 * required view is missing or has the wrong type. It wires btn_bottom to bottomClick and tv_help
 * to goHelp through debouncing listeners that drop rapid repeated taps. It keeps its own
 * references to the two clickable views so unbind can clear their listeners.
 */
package com.zenlevik.meow.bind.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlevik.meow.R;
import com.zenlevik.meow.widget.CircleProgressView;

public class BindResultFragment_ViewBinding implements Unbinder {
    private BindResultFragment target;

    private View btnBottomView;
    private View tvHelpView;

    @UiThread
    public BindResultFragment_ViewBinding(final BindResultFragment target, View source) {
        this.target = target;

        View view;
        target.progressView = Utils.findRequiredViewAsType(source, R.id.circleProgressbar, "field 'progressView'", CircleProgressView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_bottom, "field 'btnBottom' and method 'bottomClick'");
        target.btnBottom = Utils.castView(view, R.id.btn_bottom, "field 'btnBottom'", TextView.class);
        btnBottomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.bottomClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_help, "field 'tvHelp' and method 'goHelp'");
        target.tvHelp = Utils.castView(view, R.id.tv_help, "field 'tvHelp'", TextView.class);
        tvHelpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goHelp();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind finds target already null and throws, so each binding is cleared once;
        // nulling the fields leaves the fragment holding no views.
        BindResultFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressView = null;
        target.tvTitle = null;
        target.tvContent = null;
        target.btnBottom = null;
        target.tvHelp = null;

        btnBottomView.setOnClickListener(null);
        btnBottomView = null;
        tvHelpView.setOnClickListener(null);
        tvHelpView = null;
    }
}
