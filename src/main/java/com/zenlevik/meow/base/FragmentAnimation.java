package com.zenlevik.meow.base;

import com.zenlevik.meow.R;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * Fragment transitions that match the activity ones: a new screen slides in from the right, a
 * popped one slides back out to the right.
 */
public class FragmentAnimation extends FragmentAnimator {

    public FragmentAnimation() {
        super(R.anim.activity_slide_from_right, R.anim.activity_slide_to_right,
                R.anim.activity_slide_from_left, R.anim.activity_slide_to_left);
    }
}
