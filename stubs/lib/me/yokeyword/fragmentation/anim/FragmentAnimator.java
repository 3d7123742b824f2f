// Stand-in for Fragmentation (me.yokeyword.fragmentation, not served here): only the members this
// app calls. The four transition animations (anim resource ids, 0 = none) of a fragment.
package me.yokeyword.fragmentation.anim;

import android.support.annotation.AnimRes;

/**
 * enter: the fragment comes in when started; exit: it leaves when popped; popEnter: it comes back
 * when the fragment above it is popped; popExit: it is covered by a newly started fragment.
 */
public class FragmentAnimator {
    @AnimRes
    protected int enter;
    @AnimRes
    protected int exit;
    @AnimRes
    protected int popEnter;
    @AnimRes
    protected int popExit;

    public FragmentAnimator() {
    }

    public FragmentAnimator(@AnimRes int enter, @AnimRes int exit) {
        this.enter = enter;
        this.exit = exit;
    }

    public FragmentAnimator(@AnimRes int enter, @AnimRes int exit, @AnimRes int popEnter, @AnimRes int popExit) {
        this.enter = enter;
        this.exit = exit;
        this.popEnter = popEnter;
        this.popExit = popExit;
    }

    public int getEnter() {
        return enter;
    }

    public FragmentAnimator setEnter(@AnimRes int enter) {
        this.enter = enter;
        return this;
    }

    public int getExit() {
        return exit;
    }

    public FragmentAnimator setExit(@AnimRes int exit) {
        this.exit = exit;
        return this;
    }

    public int getPopEnter() {
        return popEnter;
    }

    public int getPopExit() {
        return popExit;
    }

    public FragmentAnimator copy() {
        return new FragmentAnimator(enter, exit, popEnter, popExit);
    }
}
