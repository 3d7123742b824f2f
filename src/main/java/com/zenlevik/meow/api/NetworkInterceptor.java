/*
 * OkHttp interceptor that passes each request on unchanged and broadcasts a no-network intent when
 * the call fails. A ConnectException sends the broadcast unless the ConfigPreference flag
 * isNotShowNetState is set, and is then rethrown. A null response from the chain also sends the
 * broadcast, without checking that flag.
 */
package com.zenlevik.meow.api;

import android.content.Context;
import android.content.Intent;

import com.zenlevik.meow.common.preference.ConfigPreference;

import java.io.IOException;
import java.net.ConnectException;

import net.orange_box.storebox.StoreBox;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class NetworkInterceptor implements Interceptor{

    private Context context;

    public NetworkInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // A new StoreBox preference view is created on every request, so the flag is read again
        // per call.
        ConfigPreference configPreference = StoreBox.create(context, ConfigPreference.class);
        Request request = chain.request();
        Response proceed = null;
        try {
            proceed = chain.proceed(request);
          if (proceed == null) {
            Intent intent = new Intent("action.stockholm.no.network");
            context.sendBroadcast(intent);
          }
        } catch (ConnectException e) {

          if (!configPreference.isNotShowNetState()) {
            Intent intent = new Intent("action.stockholm.no.network");
            context.sendBroadcast(intent);
          }
          // Rethrowing after the broadcast lets OkHttp and the caller still see the connection
          // failure.
          throw e;
        }



        return proceed;
    }
}
