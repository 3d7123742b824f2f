/*
 * Non-cancelable dialog that shows permission instructions for binding, with a different icon and
 * text on MIUI. initView picks the variant and colors a fixed character range of the text orange.
 * The bottom button only forwards to an optional ClickListener set through setListener; the dialog
 * never dismisses itself. Injection goes through a FragmentComponent built from the application
 * component.
 */
package com.zenlevik.meow.bind;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlevik.meow.R;
import com.zenlevik.meow.base.BaseDialogFragment;
import com.zenlevik.meow.common.utils.CommonUtils;
import com.zenlevik.meow.di.component.ApplicationComponent;
import com.zenlevik.meow.di.component.DaggerFragmentComponent;

public class BindPermissionDialog extends BaseDialogFragment {

    @BindView(R.id.iv_icon)
    ImageView ivIcon;

    @BindView(R.id.tv_content)
    TextView tvContent;

    private ClickListener listener;

    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.dialog_bind_permission;
    }

    @Override
    protected void setupFragmentComponent(ApplicationComponent appComponent) {
        DaggerFragmentComponent.builder()
                .applicationComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    protected void initView() {
        // Back press and outside taps cannot close the dialog, so the listener is the only route
        // out.
        setCancelable(false);
        if (CommonUtils.isMiui()) {
            ivIcon.setImageResource(R.drawable.ic_bind_permission_miui);
            SpannableString sp = new SpannableString(getString(R.string.bind_permission_content_miui));
            ForegroundColorSpan ss = new ForegroundColorSpan(getResources().getColor(R.color.colorOrange));
            // Colors characters 11 through 22 (end 23 is exclusive). The localized MIUI string
            // must be at least 23 characters long, or setSpan throws IndexOutOfBoundsException.
            sp.setSpan(ss, 11, 23, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvContent.setText(sp);
        } else {
            SpannableString sp = new SpannableString(getString(R.string.bind_permission_content));
            ForegroundColorSpan ss = new ForegroundColorSpan(getResources().getColor(R.color.colorOrange));
            // Colors characters 11 through 19. This string needs at least 20 characters.
            sp.setSpan(ss, 11, 20, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvContent.setText(sp);
        }
    }

    @Override
    protected void init() {

    }

    @OnClick(R.id.tv_bottom_button)
    public void clickBottomButton() {
        // With no listener set the click is a no-op.
        if (listener != null) {
            listener.onBottomButtonClick();
        }
    }

    public interface ClickListener {
        void onBottomButtonClick();
    }
}
