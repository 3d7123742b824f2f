// Stand-in for ExpandableTextView (cn.carbs.android.expandabletextview.library, not served here):
// only the members this app calls.
package cn.carbs.android.expandabletextview.library;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * A TextView that shows its text collapsed to a few lines (ending in an ellipsis) and expands to
 * the full text on a tap, collapsing again on the next tap. New text starts collapsed.
 */
public class ExpandableTextView extends TextView implements View.OnClickListener {

    private static final int COLLAPSED_LINES = 3;

    private boolean mReady;
    private boolean mExpanded;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mReady = true;
        setEllipsize(TextUtils.TruncateAt.END);
        applyState();
        setOnClickListener(this);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        // TextView's constructor sets text before this class is set up.
        if (mReady) {
            mExpanded = false;
            applyState();
        }
    }

    @Override
    public void onClick(View v) {
        mExpanded = !mExpanded;
        applyState();
    }

    private void applyState() {
        setMaxLines(mExpanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
    }
}
