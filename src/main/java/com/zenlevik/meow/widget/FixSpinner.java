package com.zenlevik.meow.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

/**
 * @desc 重复选择同一项也会回调的Spinner
 * A Spinner whose listener set through setOnItemSelectedEvenIfUnchangedListener is also called
 * when the item that is already selected is picked again.
 */
public class FixSpinner extends Spinner {

    private OnItemSelectedListener listener;

    public FixSpinner(Context context) {
        super(context);
    }

    public FixSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setSelection(int position) {
        boolean sameSelected = position == getSelectedItemPosition();
        super.setSelection(position);
        // The Spinner itself stays silent when the selection does not change.
        if (sameSelected && listener != null) {
            listener.onItemSelected(this, getSelectedView(), position, getSelectedItemId());
        }
    }

    @Override
    public void setSelection(int position, boolean animate) {
        boolean sameSelected = position == getSelectedItemPosition();
        super.setSelection(position, animate);
        if (sameSelected && listener != null) {
            listener.onItemSelected(this, getSelectedView(), position, getSelectedItemId());
        }
    }

    public void setOnItemSelectedEvenIfUnchangedListener(OnItemSelectedListener listener) {
        this.listener = listener;
        setOnItemSelectedListener(listener);
    }
}
