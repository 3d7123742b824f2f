/*
 * Settings row that reads its icon, labels, right text and display flags from XML attributes,
 * inflates a row layout and picks either a switch mode or an entry mode. In switch mode the
 * listener fires on switch clicks with the new checked state; otherwise the whole row is clickable
 * and reports false. Both modes read the same listener field at click time, so it can be set after
 * construction. Public setters later change the divider lines, enabled look, switch state, right
 * text and icon.
 */
package com.zenlevik.meow.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zenlevik.meow.R;
import com.zenlevik.meow.common.utils.CustomInputFilter;

public class SetupItemView extends RelativeLayout {
    private ImageView iv_icon;
    private TextView tvFunction;
    private TextView tvFunctionTip;
    private TextView tvRight;
    private ImageView ivEntrance;
    private SwitchCompat switchBtn;

    private String functionName;
    private String functionTip;
    private String rightText;
    private Context context;
    private View vGapLine;
    private View vFullLine;
    private RelativeLayout layoutRoot;

    public interface OnSetupItemClickListener {
        void onItemClicked(SetupItemView view, boolean switchChecked);
    }

    private OnSetupItemClickListener onSetupItemClickListener;

    public SetupItemView(Context context) {
        this(context, null);
        this.context = context;
    }

    public SetupItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    public SetupItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(context, attrs);
    }

    /**
     * Converts with the system display metrics rather than the view's context; at density 3.0, 16
     * dp gives 48 px.
     */
    private static float dp2px(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,dp, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * The cast truncates; at density 1.33, 16 dp gives 21.28, stored as 21.
     */
    private static int dp2pxInt(float dp) {
        return (int) dp2px(dp);
    }

    private void init(Context context, AttributeSet attrs) {
        // attrs may be null when created from code; defaults are used then
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SetupItemView);

        // Attributes are read by index in the SetupItemView styleable array; an icon id of 0 means
        // no icon was given. String values are assigned only when present, so fields without a
        // value stay null.
        int iconResId = typedArray.getResourceId(0, 0);

        if (typedArray.hasValue(1)) {
            functionName = typedArray.getString(1);
        }

        if (typedArray.hasValue(2)) {
            functionTip = typedArray.getString(2);
        }
        if (typedArray.hasValue(5)) {
            rightText = typedArray.getString(5);
        }

        // Defaults: switch shown and checked, no right arrow, gap line rather than full line, and
        // a line shown.
        boolean showSwitchBtn = typedArray.getBoolean(3, true);
        boolean switchBtnChecked = typedArray.getBoolean(4, true);
        boolean showRightArrow = typedArray.getBoolean(6, false);
        boolean fullLine = typedArray.getBoolean(7, false);
        boolean showLine = typedArray.getBoolean(8, true);

        // Every value is read before recycling, because the TypedArray cannot be used afterwards.
        typedArray.recycle();

        View rootView = View.inflate(context, R.layout.layout_setup_item, this);
        layoutRoot = ButterKnife.findById(rootView, R.id.layout_root);
        RelativeLayout layoutRoot = ButterKnife.findById(rootView, R.id.layout_root);
        iv_icon = ButterKnife.findById(rootView, R.id.iv_function);
        tvFunction = ButterKnife.findById(rootView, R.id.tv_function);
        tvFunctionTip = ButterKnife.findById(rootView, R.id.tv_function_tip);
        tvRight = ButterKnife.findById(rootView, R.id.tv_right);
        switchBtn = ButterKnife.findById(rootView, R.id.switch_btn);
        ivEntrance = ButterKnife.findById(rootView, R.id.iv_entrance);
        vFullLine = ButterKnife.findById(rootView, R.id.line_full);
        vGapLine = ButterKnife.findById(rootView, R.id.line_gap);

        // At most one of the two lines is visible, and both are hidden when showLine is false;
        // INVISIBLE keeps the space they take.
        if(showLine){
            if(fullLine){
                vFullLine.setVisibility(VISIBLE);
                vGapLine.setVisibility(INVISIBLE);
            } else {
                vGapLine.setVisibility(VISIBLE);
                vFullLine.setVisibility(INVISIBLE);
            }
        } else {
            vGapLine.setVisibility(INVISIBLE);
            vFullLine.setVisibility(INVISIBLE);
        }

        LinearLayout layoutText = ButterKnife.findById(rootView, R.id.layout_text);
        // An id of 0 leaves the icon without an image.
        iv_icon.setImageResource(iconResId);

        // Without an icon the text block gets new params with a 16 dp left margin and vertical
        // centering, replacing all rules it had from the layout XML.
        if(iconResId == 0){
            LayoutParams params = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

            params.leftMargin = dp2pxInt(16);
            params.addRule(CENTER_VERTICAL);
            layoutText.setLayoutParams(params);
        }

        tvFunction.setText(functionName);


        // A missing or empty tip uses GONE, so the tip view takes no space.
        if (TextUtils.isEmpty(functionTip)) {
            tvFunctionTip.setVisibility(GONE);
        } else {
            tvFunctionTip.setVisibility(VISIBLE);
            tvFunctionTip.setText(functionTip);
        }

        // In switch mode the right text is blanked, and the click listener reads the switch state
        // after the click has toggled it.
        if (showSwitchBtn) {
            ivEntrance.setVisibility(GONE);
            tvRight.setText("");
            switchBtn.setVisibility(VISIBLE);
            switchBtn.setChecked(switchBtnChecked);
            switchBtn.setOnClickListener(v -> {
                if (onSetupItemClickListener != null) {
                    onSetupItemClickListener.onItemClicked(SetupItemView.this, ((SwitchCompat) v)
                            .isChecked());
                }
            });
        } else {
            ivEntrance.setVisibility(VISIBLE);
            tvRight.setText(rightText);
            switchBtn.setVisibility(GONE);
            // In entry mode the click listener sits on the row root, and the reported state is
            // always false.
            layoutRoot.setOnClickListener(view -> {
                if (onSetupItemClickListener != null) {
                    onSetupItemClickListener.onItemClicked(SetupItemView.this, false);
                }
            });
        }
        // This flag overrides the arrow visibility set above: the arrow shows even in switch mode
        // when the flag is set, and in entry mode without it the arrow is INVISIBLE, not GONE.
        if (showRightArrow) {
            ivEntrance.setVisibility(VISIBLE);
        } else {
            ivEntrance.setVisibility(INVISIBLE);
        }
    }

    /**
     * Unlike the showLine attribute, this never hides both lines; false switches to the gap line.
     */
    public void showFullLine(boolean show){
        if(show){
            vFullLine.setVisibility(VISIBLE);
            vGapLine.setVisibility(INVISIBLE);
        } else {
            vGapLine.setVisibility(VISIBLE);
            vFullLine.setVisibility(INVISIBLE);
        }
    }

    /**
     * The listener may be replaced or set to null at any time, because each click checks the
     * current value.
     */
    public void setOnItemClickListener(OnSetupItemClickListener clickListener) {
        onSetupItemClickListener = clickListener;
    }

    /**
     * Turns the text enabled states and the click handling of the root and the switch on or off
     * together; the switch's own enabled state is separate and set through setSwitchBtnEnable.
     */
    public void setItemEnable(boolean isEnable) {
        if (isEnable) {
            tvFunction.setEnabled(true);
            tvFunctionTip.setEnabled(true);
            tvRight.setEnabled(true);
            layoutRoot.setClickable(true);
            switchBtn.setClickable(true);
        } else {
            tvFunction.setEnabled(false);
            tvFunctionTip.setEnabled(false);
            tvRight.setEnabled(false);
            layoutRoot.setClickable(false);
            switchBtn.setClickable(false);
        }
    }

    public void setSwitchBtnEnable(boolean switchBtnEnable) {
        switchBtn.setEnabled(switchBtnEnable);
    }

    public void setSwitchBtnChecked(boolean checked) {
        switchBtn.setChecked(checked);
    }

    public void setRightText(String text) {
        tvRight.setText(text);
    }

    /**
     * Forces a single line and installs one CustomInputFilter built from the length, replacing any
     * filters already on the right text.
     */
    public void setRightLength(int length){
        tvRight.setSingleLine();
        CustomInputFilter[] fArray = {new CustomInputFilter(length)};
        tvRight.setFilters(fArray);

    }

    public void setRightText(int resId) {
        tvRight.setText(resId);
    }

    public void setIconUri(String uri) {//设置图标
        // Loads through Glide with the stored context, and skipMemoryCache(true) makes each load
        // bypass Glide's memory cache.
        Glide.with(context).load(uri).skipMemoryCache(true).into(iv_icon);
    }

    public void setFunctionName(String functionName) {//设置功能名
        tvFunction.setText(functionName);
    }

    /**
     * Hides with INVISIBLE, so the arrow keeps its space.
     */
    public void showRightArrow(boolean showRightArrow) {
        if (showRightArrow) {
            ivEntrance.setVisibility(VISIBLE);
        } else {
            ivEntrance.setVisibility(INVISIBLE);
        }
    }


}
