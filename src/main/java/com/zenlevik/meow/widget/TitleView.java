package com.zenlevik.meow.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlevik.meow.R;

/**
 * @desc 通用标题栏
 * A back button on the left, a title in the centre, an optional text or image button on the right
 * and a small progress indicator. Until clickLeft is called, the left button goes back.
 */
public class TitleView extends FrameLayout {

    @BindView(R.id.title_root)
    RelativeLayout layoutRoot;
    @BindView(R.id.tv_center_title)
    TextView tvCenterTitle;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.layout_title_view, this);
        ButterKnife.bind(this);

        // Default left action: the same as pressing the system back key.
        clickLeft(v -> {
            Activity activity = findActivity(getContext());
            if (activity != null) {
                activity.onBackPressed();
            }
        });
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public void centerTitle(@StringRes int resId) {
        tvCenterTitle.setText(resId);
    }

    public void centerTitle(String title) {
        tvCenterTitle.setText(title);
    }

    /**
     * Colour of the centre title, given as a colour resource.
     */
    public void centerColor(@ColorRes int colorRes) {
        tvCenterTitle.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void leftImage(@DrawableRes int resId) {
        ivLeft.setImageResource(resId);
        ivLeft.setVisibility(VISIBLE);
    }

    /**
     * Hides the left button; it keeps its space and takes no taps.
     */
    public void leftImageInvisible() {
        ivLeft.setVisibility(INVISIBLE);
    }

    /**
     * Shows a text button on the right in place of the right image.
     */
    public void rightTitle(@StringRes int resId) {
        tvRight.setText(resId);
        tvRight.setVisibility(VISIBLE);
        ivRight.setVisibility(GONE);
    }

    /**
     * Shows an image button on the right in place of the right text.
     */
    public void rightImage(@DrawableRes int resId) {
        ivRight.setImageResource(resId);
        ivRight.setVisibility(VISIBLE);
        tvRight.setVisibility(GONE);
    }

    /**
     * Replaces the default back action of the left button.
     */
    public void clickLeft(View.OnClickListener listener) {
        ivLeft.setOnClickListener(listener);
        tvLeft.setOnClickListener(listener);
    }

    public void clickRight(View.OnClickListener listener) {
        tvRight.setOnClickListener(listener);
        ivRight.setOnClickListener(listener);
    }

    public void leftClickable(boolean clickable) {
        ivLeft.setClickable(clickable);
        tvLeft.setClickable(clickable);
    }

    public void rightClickable(boolean clickable) {
        tvRight.setClickable(clickable);
        ivRight.setClickable(clickable);
    }

    /**
     * Hides the whole title bar.
     */
    public void dismissTitle() {
        setVisibility(GONE);
    }

    public void showTitleProgress() {
        progressBar.setVisibility(VISIBLE);
    }

    public void dismissTitleProgress() {
        progressBar.setVisibility(GONE);
    }

    public ImageView getIvRight() {
        return ivRight;
    }
}
