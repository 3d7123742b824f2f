package com.zenlevik.meow.api;

import android.content.Context;

import com.zenlevik.meow.R;
import com.zenlevik.meow.common.utils.PreferenceFactory;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Gives the API URL of the stored environment. The URLs are string resources built on one server
 * address (api_server); an unset or unknown environment uses PROD.
 */
@Singleton
public class EnvProvider {
    private final Context context;
    private final PreferenceFactory preferenceFactory;

    @Inject
    public EnvProvider(Context context, PreferenceFactory preferenceFactory) {
        this.context = context;
        this.preferenceFactory = preferenceFactory;
    }

    public EnvData get() {
        int urlRes;
        switch (preferenceFactory.create(ApiConfig.class).getEnv()) {
            case Env.DEV:
                urlRes = R.string.api_url_dev;
                break;
            case Env.STG:
                urlRes = R.string.api_url_stg;
                break;
            default:
                urlRes = R.string.api_url_prod;
                break;
        }
        return new EnvData(context.getString(urlRes, context.getString(R.string.api_server)));
    }
}
