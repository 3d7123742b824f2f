/*
 * Reads preferences from a fresh PreferenceFactory with nothing stored. With no stored value, the
 * environment reads as UNSET and EnvProvider maps it to the prod API URL. After DEV is set, the
 * same EnvProvider yields the dev URL. Every customization field reads -1, and ConvertUtil turns
 * the -1 sex into the custom_null string.
 */
package com.zenlevik.meow.common;

import android.content.Context;

import com.zenlevik.meow.R;
import com.zenlevik.meow.api.ApiConfig;
import com.zenlevik.meow.api.Env;
import com.zenlevik.meow.api.EnvProvider;
import com.zenlevik.meow.common.preference.CustomizationPreference;
import com.zenlevik.meow.common.utils.PreferenceFactory;
import com.zenlevik.meow.profile.customization.ConvertUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/**
 * The stored session and settings as the app reads them back.
 */
@RunWith(RobolectricTestRunner.class)
public class PreferenceTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private final PreferenceFactory preferences = new PreferenceFactory(app);

    /** Nothing stored: the environment is unset (the production URL) and no customization is chosen. */
    @Test
    public void defaultsComeFromTheKeptIntegerIds() {
        ApiConfig apiConfig = preferences.create(ApiConfig.class);
        assertEquals(Env.UNSET, apiConfig.getEnv());
        EnvProvider env = new EnvProvider(app, preferences);
        assertEquals("http://127.0.0.1:8300/prod/", env.get().getApiUrl());
        // The EnvProvider was built before this write, yet its next get() returns the dev URL, so
        // get() reads the stored environment on each call.
        apiConfig.setEnv(Env.DEV);
        assertEquals("http://127.0.0.1:8300/dev/", env.get().getApiUrl());

        CustomizationPreference customization = preferences.create(CustomizationPreference.class);
        // -1 is the value for "nothing chosen" in each customization field.
        assertEquals(-1, customization.getSex());
        assertEquals(-1, customization.getAge());
        assertEquals(-1, customization.getLocation());
        assertEquals(-1, customization.getPlateNo());
        assertEquals(-1, customization.haveChild());
        // The shown text for an unset sex is the custom_null resource, not a number.
        assertEquals(app.getString(R.string.custom_null), new ConvertUtil(app).getSex(customization.getSex()));
    }
}
