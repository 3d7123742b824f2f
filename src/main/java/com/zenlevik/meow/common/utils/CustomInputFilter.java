/*
 * Limits an EditText to mMax characters: text that would overflow the limit is cut and ends in an
 * ellipsis, and a surrogate pair is never split.
 */
package com.zenlevik.meow.common.utils;

import android.text.InputFilter;
import android.text.Spanned;

public class CustomInputFilter implements InputFilter {


    private final int mMax;

    public CustomInputFilter(int max) {
        mMax = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        // keep is the room left once the replaced range is removed. For example, with mMax 5, dest
        // "abc" and "xyz" typed at the end, keep is 2, which is less than 3, so the filter returns
        // "x…" and the result is exactly five characters.
        int keep = mMax - (dest.length() - (dend - dstart));
        if (keep <= 0) {
            return "";
        } else if (keep >= end - start) {
            return null; // keep original
        } else {
            // Turns the count into an end index inside source, giving up one slot for the
            // ellipsis.
            keep += start - 1; // leave room for the ellipsis
            // don't split a surrogate pair
            if (keep > start && Character.isHighSurrogate(source.charAt(keep - 1))) {
                --keep;
                if (keep == start) {
                    return "";
                }
            }
            return source.subSequence(start, keep) + "…";
        }
    }

    public int getMax() {
        return mMax;
    }
}
