/*
 * Hosts the customization flow. It sets its layout and loads FillLocationFragment in bind mode
 * into the container, so the flow opens on the location step. Its fragments cast their host to
 * this class to ask showDeviceGuide where to go when the flow is left.
 */
package com.zenlevik.meow.profile.customization.view;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.zenlevik.meow.R;
import com.zenlevik.meow.base.BaseSupportActivity;
import com.zenlevik.meow.base.FragmentAnimation;
import com.zenlevik.meow.common.preference.ConfigPreference;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

import net.orange_box.storebox.StoreBox;

public class CustomizationRootActivity extends BaseSupportActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate so the entering slide applies to this activity's opening.
        overridePendingTransition(R.anim.activity_slide_from_right, R.anim.activity_slide_out_right);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customization_root);

        loadRootFragment(R.id.customization_root_container, FillLocationFragment.newInstance(true));
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new FragmentAnimation();
    }

    @Override
    public void finish() {
        super.finish();
        // Must directly follow super.finish so the exit uses these slides instead of the default
        // transition.
        overridePendingTransition(R.anim.activity_slide_from_right, R.anim.activity_slide_to_left);
    }

    public boolean showDeviceGuide() {
        // Builds a StoreBox proxy over ConfigPreference on each call and returns its stored flag.
        return StoreBox.create(this, ConfigPreference.class).showDeviceGuide();
    }
}
