/*
 * Displays a message dialog with an optional title, a content text, a confirm button and an
 * optional close icon. newInstance puts the confirm label in the arguments. Title, content,
 * close-icon visibility and cancelability are stored by setters and applied in initView, where the
 * label from the arguments is written into the button. Pressing confirm calls the
 * OnNotifyDialogButtonClickLister and leaves dismissal to it, while the close icon dismisses the
 * dialog itself. setConfirmText and setConfirmBtnEnable change the bound button at once instead of
 * storing a value, so they work only once the views exist.
 */
package com.zenlevik.meow.widget;

import android.os.Bundle;
import android.text.TextUtils;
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
 * @desc 通用对话框
 */
public class CommonNotifyDialog extends BaseDialogFragment {
    @BindView(R.id.tv_notify_title)
    TextView notifyTitle;
    @BindView(R.id.tv_content)
    TextView notifyContent;
    @BindView(R.id.tv_ok)
    TextView notifyConfirm;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    /**
     * title and content have no default; a null or empty title hides the title view, while content
     * is set as it is.
     */
    private String title, content, confirmText;

    /**
     * Bundle key for the confirm-button label written by newInstance and read in initView.
     */
    private static final String CONFIRM_TEXT = "confirm_text";
    /**
     * cancelable starts true, so the dialog stays cancelable unless setCancelable(false) is called
     * before initView runs.
     */
    private boolean showCloseBtn, cancelable = true;

    /**
     * 消息对话框
     *
     * @param confimText 确定按钮文字
     */
    public static CommonNotifyDialog newInstance(String confimText) {
        Bundle args = new Bundle();
        args.putString(CONFIRM_TEXT, confimText);
        CommonNotifyDialog fragment = new CommonNotifyDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.layout_commen_notify_dialog;
    }

    @Override
    protected void setupFragmentComponent(ApplicationComponent appComponent) {
        DaggerFragmentComponent.builder()
                .applicationComponent(appComponent)
                .build().inject(this);
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            confirmText = getArguments().getString(CONFIRM_TEXT);
        }
        // TextUtils.isEmpty treats both null and "" as empty, so a dialog without setTitle shows
        // no title row.
        if (TextUtils.isEmpty(title)) {
            notifyTitle.setVisibility(View.GONE);
        } else {
            notifyTitle.setVisibility(View.VISIBLE);
            notifyTitle.setText(title);
        }
        notifyContent.setText(content);
        notifyConfirm.setText(confirmText);
        if (showCloseBtn) {
            ivClose.setVisibility(View.VISIBLE);
        } else {
            ivClose.setVisibility(View.GONE);
        }
        // The stored flag reaches DialogFragment here through super, because the override of
        // setCancelable below only records it.
        super.setCancelable(cancelable);
    }

    @Override
    protected void init() {

    }

    @OnClick(R.id.tv_ok)
    void confirm() {
        // Does not dismiss; the listener decides whether the dialog closes.
        onNotifyDialogButtonClickLister.onConform();
    }

    @OnClick(R.id.iv_close)
    void close() {
        dismiss();
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setConfirmText(String confirmText) {
        notifyConfirm.setText(confirmText);
    }

    public void setConfirmBtnEnable(boolean enable) {
        notifyConfirm.setEnabled(enable);
    }

    public void setShowCloseBtn(boolean showCloseBtn) {
        this.showCloseBtn = showCloseBtn;
    }

    /**
     * Overridden to defer: the value is kept and applied in initView instead of taking effect
     * immediately.
     */
    @Override
    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public interface OnNotifyDialogButtonClickLister {
        void onConform();
    }

    private OnNotifyDialogButtonClickLister onNotifyDialogButtonClickLister;

    public void setOnNotifyDialogButtonClickLister(OnNotifyDialogButtonClickLister onNotifyDialogButtonClickLister) {
        this.onNotifyDialogButtonClickLister = onNotifyDialogButtonClickLister;
    }

}
