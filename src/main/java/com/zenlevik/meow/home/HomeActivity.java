package com.zenlevik.meow.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.zenlevik.meow.AppApplication;
import com.zenlevik.meow.R;
import com.zenlevik.meow.base.BaseSupportActivity;
import com.zenlevik.meow.base.FragmentAnimation;
import com.zenlevik.meow.common.LogoutHelper;
import com.zenlevik.meow.common.bus.RxEventBus;
import com.zenlevik.meow.common.utils.PreferenceFactory;
import com.zenlevik.meow.di.component.ApplicationComponent;
import com.zenlevik.meow.di.component.DaggerActivityComponent;
import com.zenlevik.meow.event.CloseActivityEvent;
import com.zenlevik.meow.event.FinishHomeEvent;
import com.zenlevik.meow.event.ForcedLogoutEvent;

import javax.inject.Inject;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

import rx.android.schedulers.AndroidSchedulers;

/**
 * The home screen: hosts MainFragment with its Setting, Store and Profile tabs. Opening it closes
 * the intro and account screens left under it; it closes itself on FinishHomeEvent and logs out on
 * ForcedLogoutEvent.
 */
public class HomeActivity extends BaseSupportActivity {

    @Inject
    RxEventBus eventBus;
    @Inject
    PreferenceFactory preferenceFactory;
    @Inject
    LogoutHelper logoutHelper;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ApplicationComponent appComponent = ((AppApplication) getApplication()).getApplicationComponent();
        // Injection comes first, since the bus is used just below.
        DaggerActivityComponent.builder()
                .applicationComponent(appComponent)
                .build()
                .inject(this);
        setContentView(R.layout.activity_home);
        // After a restore the fragment manager brings MainFragment back by itself.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.home_container, MainFragment.newInstance());
        }

        eventBus.subscribe(FinishHomeEvent.class, AndroidSchedulers.mainThread(), event -> finish());
        eventBus.subscribe(ForcedLogoutEvent.class, AndroidSchedulers.mainThread(), event -> forcedLogout());
        // The intro, account and WeChat link screens a login went through are no longer needed.
        eventBus.post(new CloseActivityEvent());
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new FragmentAnimation();
    }

    /**
     * The account was logged out elsewhere: clear the session and go back to the intro screen.
     */
    private void forcedLogout() {
        logoutHelper.logoutSuccess();
        startActivity(new Intent(this, IntroActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        eventBus.unsubscribe();
    }
}
