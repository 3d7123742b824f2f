/*
 * Shows a dialog with a title and one clearable text field, and hands either the trimmed text or a
 * cancel to a listener. When fragment arguments are present, the title stored by newInstance
 * replaces any value from setTitle. Hint, prefilled text and length limit are only kept in fields
 * by their setters and copied into the views when initView runs. Both button clicks go through
 * onClick to the single listener installed with setOnInputDialogButtonClickListener.
 */
package com.zenlevik.meow.widget;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlevik.meow.R;
import com.zenlevik.meow.base.BaseDialogFragment;
import com.zenlevik.meow.common.WeakHandler;
import com.zenlevik.meow.di.component.ApplicationComponent;
import com.zenlevik.meow.di.component.DaggerFragmentComponent;

/**
 * @desc 输入对话框
 */
public class CommonInputDialog extends BaseDialogFragment {

    @BindView(R.id.tv_input_title)
    TextView tvInputTitle;
    @BindView(R.id.et_input_content)
    ClearableEditText etInputContent;

    /**
     * Bundle key under which newInstance stores the title that initView reads back.
     */
    private static final String INPUT_TITLE = "input_title";
    /**
     * text has no default, so initView prefills the field only after setText gave a non-empty
     * value; hint and title start as empty strings.
     */
    private String hint = "", title = "", text;
    /**
     * Passed unchanged to setMaxLength; without a setLengthLimit call it stays 0.
     */
    private int lengthLimit;
    private OnInputDialogButtonClickLister onInputDialogButtonClickLister;

    public static CommonInputDialog newInstance(String title) {
        Bundle args = new Bundle();
        args.putString(INPUT_TITLE, title);
        CommonInputDialog fragment = new CommonInputDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.layout_common_input_dialog;
    }

    @Override
    protected void setupFragmentComponent(ApplicationComponent appComponent) {
        DaggerFragmentComponent.builder()
                .applicationComponent(appComponent)
                .build().inject(this);
    }

    @Override
    protected void initView() {
        // A dialog made with the plain constructor has no arguments and keeps the setTitle value
        // instead.
        if (getArguments() != null) {
            title = getArguments().getString(INPUT_TITLE);
        }
        tvInputTitle.setText(title);
        // Null or empty text is skipped, leaving the field as the layout defines it.
        if (!TextUtils.isEmpty(text)) {
            etInputContent.setText(text);
        }
        etInputContent.setHint(hint);
        etInputContent.setMaxLength(lengthLimit);
    }

    @Override
    protected void init() {

    }

    @OnClick({R.id.tv_ok, R.id.tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
                // The entered text is trimmed, so "  cat " reaches onConform as "cat"; a listener
                // has to be installed before either button is pressed.
                onInputDialogButtonClickLister.onConform(etInputContent.getText().toString().trim());
                break;
            case R.id.tv_cancel:
                onInputDialogButtonClickLister.onCancel();
                break;
        }
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setLengthLimit(int lengthLimit) {
        this.lengthLimit = lengthLimit;
    }

    /**
     * Acts on the bound view directly, so it works only once the views exist.
     */
    public void clearText() {
        etInputContent.clearText();
    }

    public void setOnInputDialogButtonClickListener(OnInputDialogButtonClickLister onInputDialogButtonClickLister) {
        this.onInputDialogButtonClickLister = onInputDialogButtonClickLister;
    }

    public void requestFocus(){
        // Focus on the edit field is requested 300 ms later through a WeakHandler rather than at
        // once.
        new WeakHandler().postDelayed(() -> etInputContent.requestEditFocus(),300);
    }

    public interface OnInputDialogButtonClickLister {
        void onConform(String content);

        void onCancel();
    }
}
