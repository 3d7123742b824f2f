package com.zenlevik.meow.splash;

import android.view.View;

import com.zenlevik.meow.AppRun;
import com.zenlevik.meow.R;
import com.zenlevik.meow.home.IntroActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job A1, first branch: started from the launcher with nothing stored, the app shows the intro
 * screen with its Register and Login buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void notLoggedInShowsIntro() {
        AppRun run = AppRun.launch();
        IntroActivity intro = run.top(IntroActivity.class);
        for (int id : new int[]{R.id.btn_register, R.id.btn_login}) {
            View button = run.view(id);
            assertTrue(button.isShown());
            assertTrue(button.hasOnClickListeners());
        }
        assertEquals(intro.getString(R.string.register), run.text(R.id.btn_register));
        assertEquals(intro.getString(R.string.login), run.text(R.id.btn_login));
    }
}
