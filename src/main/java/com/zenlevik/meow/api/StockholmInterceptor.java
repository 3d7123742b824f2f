/*
 * OkHttp interceptor that rebuilds each outgoing request with a Platform header and an
 * Authorization header holding the stored token; it gets its PreferenceFactory by injecting itself
 * through an interceptor component built on the application's component.
 */
package com.zenlevik.meow.api;

import android.content.Context;
import android.text.TextUtils;

import com.zenlevik.meow.AppApplication;
import com.zenlevik.meow.common.Constant;
import com.zenlevik.meow.common.preference.UserPreference;
import com.zenlevik.meow.common.utils.PreferenceFactory;
import com.zenlevik.meow.di.component.ApplicationComponent;
import com.zenlevik.meow.di.component.DaggerInterceptorComponent;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the platform and, once logged in, the access token to every request.
 */
public class StockholmInterceptor implements Interceptor {

    @Inject
    PreferenceFactory preferenceFactory;

    /**
     * The application context must be the AppApplication and its component must already exist, so
     * this can only be built after the application's onCreate.
     */
    @Inject
    public StockholmInterceptor(Context context) {
        ApplicationComponent applicationComponent = ((AppApplication) context.getApplicationContext()).getApplicationComponent();
        DaggerInterceptorComponent.builder()
                .applicationComponent(applicationComponent)
                .build().inject(this);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The token is read per call, so a login or logout applies to the next request.
        String accessToken = preferenceFactory.create(UserPreference.class).getUserAccessToken();
        // header replaces any value of that name the caller already set rather than adding a
        // second one.
        Request.Builder builder = chain.request().newBuilder()
                .header("Platform", Constant.PLATFORM_ANDROID);
        // A null or empty token leaves Authorization out, so logged-out calls carry only Platform.
        if (!TextUtils.isEmpty(accessToken)) {
            builder.header("Authorization", accessToken);
        }
        return chain.proceed(builder.build());
    }
}
