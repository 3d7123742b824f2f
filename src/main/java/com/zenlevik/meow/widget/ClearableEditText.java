package com.zenlevik.meow.widget;

import android.content.Context;
import android.support.annotation.StringRes;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zenlevik.meow.R;

/**
 * @desc 带清除按钮的输入框
 * An input field with a clear button at its end. The button shows only while there is text.
 */
public class ClearableEditText extends FrameLayout {

    private EditText etInput;
    private ImageView ivClear;

    public ClearableEditText(Context context) {
        this(context, null);
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.layout_clearable_edit_text, this);
        etInput = (EditText) findViewById(R.id.et_clearable_input);
        ivClear = (ImageView) findViewById(R.id.iv_clearable_clear);

        ivClear.setVisibility(INVISIBLE);
        ivClear.setOnClickListener(v -> clearText());
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                ivClear.setVisibility(TextUtils.isEmpty(s) ? INVISIBLE : VISIBLE);
            }
        });
    }

    public Editable getText() {
        return etInput.getText();
    }

    /**
     * Puts the cursor after the new text.
     */
    public void setText(String text) {
        etInput.setText(text);
        etInput.setSelection(etInput.getText().length());
    }

    public void setHint(String hint) {
        etInput.setHint(hint);
    }

    public void setHint(@StringRes int resId) {
        etInput.setHint(resId);
    }

    public void setInputType(int type) {
        etInput.setInputType(type);
    }

    /**
     * Horizontal placement of the text; it stays vertically centred.
     */
    public void setInputGravity(int gravity) {
        etInput.setGravity(gravity | Gravity.CENTER_VERTICAL);
    }

    /**
     * A length of 0 or less means no limit.
     */
    public void setMaxLength(int maxLength) {
        if (maxLength > 0) {
            etInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        } else {
            etInput.setFilters(new InputFilter[0]);
        }
    }

    public void clearText() {
        etInput.setText("");
    }

    /**
     * Focuses the input with the cursor at the end of its text.
     */
    public void requestEditFocus() {
        etInput.requestFocus();
        etInput.setSelection(etInput.getText().length());
    }

    /**
     * Adds a watcher on the input's text.
     */
    public void setOnTextChangedListener(TextWatcher watcher) {
        etInput.addTextChangedListener(watcher);
    }
}
