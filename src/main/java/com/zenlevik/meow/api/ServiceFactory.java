package com.zenlevik.meow.api;

import android.content.Context;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services on one base URL. Every call first gets the auth headers, may then
 * go to the device over the LAN socket, and reports a missing network.
 */
public class ServiceFactory {
    private final Retrofit retrofit;

    public ServiceFactory(Context context, BaseUrl baseUrl) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new StockholmInterceptor(context))
                .addInterceptor(new SocketInterceptor(context))
                .addInterceptor(new NetworkInterceptor(context))
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl.getUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
