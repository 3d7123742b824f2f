package com.zenlevik.meow.widget;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlevik.meow.R;
import com.zenlevik.meow.base.BaseDialogFragment;
import com.zenlevik.meow.di.component.ApplicationComponent;
import com.zenlevik.meow.di.component.DaggerFragmentComponent;

/**
 * @desc 通用确认对话框
 * A title, an optional content text and two buttons: the left one (cancel by default) calls
 * onCancelClick, the right one (confirm by default) calls onConformClick. Neither button closes
 * the dialog by itself. The optional close button only dismisses it.
 */
public class CommonAlertDialog extends BaseDialogFragment {
    @BindView(R.id.common_alert_title)
    TextView tvTitle;
    @BindView(R.id.common_alert_content)
    TextView tvContent;
    @BindView(R.id.tv_cancel)
    TextView tvLeft;
    @BindView(R.id.tv_ok)
    TextView tvRight;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    /**
     * Bundle key for the title passed through newInstance.
     */
    private static final String ALERT_TITLE = "alert_title";

    private String title, content, leftBtnText, rightBtnText;
    private int contentGravity = Gravity.CENTER;
    private boolean closeButtonVisible;
    private OnAlertDialogButtonClickListener onAlertDialogButtonClickListener;

    public static CommonAlertDialog newInstance(String title) {
        Bundle args = new Bundle();
        args.putString(ALERT_TITLE, title);
        CommonAlertDialog fragment = new CommonAlertDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * @param cancelable false keeps the dialog open on back and outside touches, so it closes only
     *                   through its buttons
     */
    public static CommonAlertDialog newInstance(String title, boolean cancelable) {
        CommonAlertDialog fragment = newInstance(title);
        fragment.setCancelable(cancelable);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.layout_common_alert_dialog;
    }

    @Override
    protected void setupFragmentComponent(ApplicationComponent appComponent) {
        DaggerFragmentComponent.builder()
                .applicationComponent(appComponent)
                .build().inject(this);
    }

    /**
     * The setters only store their values; they are applied here, so they must be called before
     * the dialog is shown.
     */
    @Override
    protected void initView() {
        if (getArguments() != null) {
            title = getArguments().getString(ALERT_TITLE);
        }
        // An empty title or content hides its row.
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }
        if (TextUtils.isEmpty(content)) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(content);
        }
        tvContent.setGravity(contentGravity);
        // Without a text of their own the buttons keep the layout's cancel and confirm texts.
        if (!TextUtils.isEmpty(leftBtnText)) {
            tvLeft.setText(leftBtnText);
        }
        if (!TextUtils.isEmpty(rightBtnText)) {
            tvRight.setText(rightBtnText);
        }
        ivClose.setVisibility(closeButtonVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void init() {

    }

    @OnClick({R.id.tv_cancel, R.id.tv_ok})
    public void onClick(View view) {
        if (onAlertDialogButtonClickListener == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_cancel:
                onAlertDialogButtonClickListener.onCancelClick();
                break;
            case R.id.tv_ok:
                onAlertDialogButtonClickListener.onConformClick();
                break;
        }
    }

    @OnClick(R.id.iv_close)
    void close() {
        // Closing dismisses without calling the listener.
        dismiss();
    }

    public void setTitle(String title) {
        this.title = title;
        if (getArguments() != null) {
            getArguments().putString(ALERT_TITLE, title);
        }
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLeftBtnText(String leftBtnText) {
        this.leftBtnText = leftBtnText;
    }

    public void setRightBtnText(String rightBtnText) {
        this.rightBtnText = rightBtnText;
    }

    /**
     * Gravity of the content text, e.g. Gravity.START; centred by default.
     */
    public void setContentGravity(int contentGravity) {
        this.contentGravity = contentGravity;
    }

    public void setCloseButtonVisible(boolean closeButtonVisible) {
        this.closeButtonVisible = closeButtonVisible;
    }

    public void setOnButtonClickListener(OnAlertDialogButtonClickListener onAlertDialogButtonClickListener) {
        this.onAlertDialogButtonClickListener = onAlertDialogButtonClickListener;
    }

    public interface OnAlertDialogButtonClickListener {
        void onCancelClick();

        void onConformClick();
    }
}
