package com.zenlevik.meow.base;

import android.content.Intent;

import com.zenlevik.meow.R;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * Host of a fragment stack. Like BaseActivity, every launch slides in from the right and every
 * close slides back to the right.
 */
public abstract class BaseSupportActivity extends SupportActivity {

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        overridePendingTransitionEnter();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransitionExit();
    }

    protected void overridePendingTransitionEnter() {
        overridePendingTransition(R.anim.activity_slide_from_right, R.anim.activity_slide_to_left);
    }

    protected void overridePendingTransitionExit() {
        overridePendingTransition(R.anim.activity_slide_from_left, R.anim.activity_slide_to_right);
    }
}
