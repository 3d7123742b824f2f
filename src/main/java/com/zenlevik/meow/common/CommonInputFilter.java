/*
 * Caps text length by a weighted count in which chars below 128 cost 1 and all others cost 2,
 * trimming what is typed so the total fits maxLen.
 */
package com.zenlevik.meow.common;

import android.text.InputFilter;
import android.text.Spanned;

public class CommonInputFilter implements InputFilter {

    private int maxLen;

    public CommonInputFilter(int maxLen) {
        this.maxLen = maxLen;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int dIndex = 0, sIndex = 0;
        int count = 0;

        while (count <= maxLen && dIndex < dest.length()) {
            char c = dest.charAt(dIndex++);
            if (c < 128) {
                count = count + 1;
            } else {
                count = count + 2;
            }
        }

        if (count > maxLen) {
            return dest.subSequence(0, dIndex - 1);
        }

        // Example with maxLen 4: dest "ab" counts 2, source "c中d" adds 1 then 2 to reach 5, so the
        // loop stops at index 2, the decrement drops 中, and "c" is returned.
        while (count <= maxLen && sIndex < source.length()) {
            char c = source.charAt(sIndex++);
            if (c < 128) {
                count = count + 1;
            } else {
                count = count + 2;
            }
        }

        if (count > maxLen) {
            sIndex--;
        }

        return source.subSequence(0, sIndex);
    }
}
