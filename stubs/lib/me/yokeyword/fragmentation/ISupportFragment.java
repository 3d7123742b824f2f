// Stand-in for Fragmentation (me.yokeyword.fragmentation, not served here): only the members this
// app calls. The fragment contract; SupportFragment is its one implementation.
package me.yokeyword.fragmentation;

import android.os.Bundle;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public interface ISupportFragment {
    /** start(): always adds a new instance on top. */
    int STANDARD = 0;
    /** start(): does nothing when the top fragment is already of the same class. */
    int SINGLETOP = 1;
    /** start(): pops back to an instance of the same class on the back stack if there is one. */
    int SINGLETASK = 2;

    int RESULT_CANCELED = 0;
    int RESULT_OK = -1;

    void onSupportVisible();

    void onSupportInvisible();

    boolean onBackPressedSupport();

    FragmentAnimator onCreateFragmentAnimator();

    void setFragmentResult(int resultCode, Bundle bundle);

    void onFragmentResult(int requestCode, int resultCode, Bundle data);
}
