// Stand-in for Fragmentation (me.yokeyword.fragmentation, not served here): only the members this
// app calls. The host activity: loads the root fragment and routes the back key to the fragments.
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportActivity extends AppCompatActivity {

    private FragmentAnimator mFragmentAnimator;
    private final List<Runnable> mStepsWhenResumed = new ArrayList<>();

    /**
     * Adds the first fragment to the container (on the back stack, without animation).
     */
    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        SupportFragment.loadRoot(this, getSupportFragmentManager(), containerId,
                (SupportFragment) toFragment);
    }

    /**
     * The back key goes to the visible fragment, then its parents (onBackPressedSupport); if none
     * consumes it, to this activity's onBackPressedSupport.
     */
    @Override
    public void onBackPressed() {
        for (Fragment f = SupportFragment.activeFragment(getSupportFragmentManager()); f != null;
             f = f.getParentFragment()) {
            if (f instanceof SupportFragment && ((SupportFragment) f).onBackPressedSupport()) {
                return;
            }
        }
        onBackPressedSupport();
    }

    /**
     * Pops the top fragment while more than one is on the back stack, else finishes.
     */
    public void onBackPressedSupport() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 1) {
            SupportFragment.popStep(this, fm);
        } else {
            finish();
        }
    }

    /**
     * The default animations of the fragments in this activity (none unless overridden).
     */
    public FragmentAnimator onCreateFragmentAnimator() {
        return new FragmentAnimator();
    }

    FragmentAnimator fragmentAnimator() {
        if (mFragmentAnimator == null) {
            mFragmentAnimator = onCreateFragmentAnimator();
            if (mFragmentAnimator == null) {
                mFragmentAnimator = new FragmentAnimator();
            }
        }
        return mFragmentAnimator;
    }

    void runWhenResumed(Runnable step) {
        mStepsWhenResumed.add(step);
    }

    @Override
    protected void onResumeFragments() {
        // The waiting steps run before the fragments resume, so only the final top one shows.
        List<Runnable> steps = new ArrayList<>(mStepsWhenResumed);
        mStepsWhenResumed.clear();
        for (Runnable step : steps) {
            step.run();
        }
        super.onResumeFragments();
    }
}
