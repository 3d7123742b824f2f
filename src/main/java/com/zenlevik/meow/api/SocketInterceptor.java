/*
 * OkHttp interceptor that sends three kinds of request over a MINA socket and turns the socket
 * reply into a Response. Requests with no body, or made while SocketPreference holds no service
 * address, go through the normal chain. A POST to /mobile/push, or a PUT to
 * /mobile/apps/order_numbers or /mobile/apps/hide, has its body wrapped in a SocketReq and written
 * through SessionManager. The calling thread then blocks on a one-count latch until the IoHandler
 * stores a reply, catches an exception or sees the session close. Closing the session clears the
 * stored address, so later requests use HTTP until an address is stored again.
 */
package com.zenlevik.meow.api;

import android.content.Context;
import android.text.TextUtils;

import com.zenlevik.api.push.CommonPushReq;
import com.zenlevik.api.push.PushMessage;
import com.zenlevik.api.socket.ConnectionConfig;
import com.zenlevik.api.socket.ConnectionManager;
import com.zenlevik.api.socket.SessionManager;
import com.zenlevik.api.socket.SocketReq;
import com.zenlevik.meow.AppApplication;
import com.zenlevik.meow.common.StockholmLogger;
import com.zenlevik.meow.common.preference.SocketPreference;
import com.zenlevik.meow.common.preference.UserPreference;
import com.zenlevik.meow.common.utils.PreferenceFactory;
import com.zenlevik.meow.di.component.ApplicationComponent;
import com.zenlevik.meow.di.component.DaggerInterceptorComponent;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.nio.charset.Charset;
import java.util.concurrent.CountDownLatch;

import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import org.apache.mina.core.service.IoHandlerAdapter;
import org.apache.mina.core.session.IdleStatus;
import org.apache.mina.core.session.IoSession;

/**
 * Sends push, app order and app hide requests over the socket connection when a
 * service address is known, and lets every other request go through HTTP.
 */

public class SocketInterceptor implements Interceptor {

    private static final String TAG = "SocketInterceptor";

    /**
     * Filled by the component built in the constructor, and again by
     * SocketInterceptor_MembersInjector when the instance comes from SocketInterceptor_Factory.
     */
    @Inject
    PreferenceFactory preferenceFactory;
    /**
     * Injection runs inside the constructor, using the ApplicationComponent taken from the
     * application context, so that context must belong to an AppApplication or the cast fails.
     */
    @Inject
    public SocketInterceptor(Context context) {
        ApplicationComponent applicationComponent = ((AppApplication) context.getApplicationContext()).getApplicationComponent();
        DaggerInterceptorComponent.builder()
                .applicationComponent(applicationComponent)
                .build().inject(this);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Both preference objects are created on each call, so the address, port and token are
        // read fresh for every request.
        SocketPreference socketPreference = preferenceFactory.create(SocketPreference.class);
        UserPreference userPreference = preferenceFactory.create(UserPreference.class);

        Response proceed = null;
        Request request = chain.request();
        // Only requests with a body can be sent over the socket; all others go through HTTP
        // unchanged.
        if (request.body() == null) {
            proceed = chain.proceed(request);
        } else {
            String requestUrl = request.url().toString();
            request.header("PackageName");
            // TextUtils.isEmpty treats a null address as empty too, so no known server means the
            // request goes through HTTP.
            if (TextUtils.isEmpty(socketPreference.getServiceAddress())) {
                proceed = chain.proceed(request);
            } else {
                // The body is read in full here, before the URL and method are matched below.
                String requestJson = getRequestJson(request);
                String method = request.method();
                String accessToken = userPreference.getUserAccessToken();
                //trying to connect remote socket
                SocketReq socketReq;
                // Count of one: the first of a reply, a caught exception or a session close
                // releases the waiting thread.
                CountDownLatch countDownLatch = new CountDownLatch(1);
                // One-slot array that lets the anonymous handler pass its Response back, since
                // locals captured by inner classes must be effectively final.
                final Response[] resp = new Response[1];
                // Matching uses contains on the full URL together with an exact method, so for
                // example a PUT to a /mobile/push URL fails all three tests and goes through HTTP.
                if (requestUrl.contains("/mobile/push") && method.equals("POST")) {
                    // The body is parsed as a push request, and only its extras are sent with
                    // request type 2 and the user's token.
                    CommonPushReq commonPushReq = CommonPushReq.get(requestJson);
                    socketReq = new SocketReq(2,
                            userPreference.getUserAccessToken(), commonPushReq.getExtras());
                } else if (requestUrl.contains("/mobile/apps/order_numbers") && method.equals("PUT")) {
                    // The order-number and hide cases wrap the raw body JSON the same way and
                    // differ only in request type, 3 versus 4.
                    PushMessage pushMessage = new PushMessage(-0x2, "com.zenlevik.launcher", requestJson);
                    socketReq = new SocketReq(3, accessToken, pushMessage);
                } else if (requestUrl.contains("/mobile/apps/hide") && method.equals("PUT")) {
                    PushMessage pushMessage = new PushMessage(-0x2, "com.zenlevik.launcher", requestJson);
                    socketReq = new SocketReq(4, accessToken, pushMessage);
                    StockholmLogger.i(TAG, "hide apps request over socket");
                } else {
                    // Nothing waits on the latch in this branch; the request simply goes through
                    // HTTP.
                    countDownLatch.countDown();
                    return chain.proceed(request);
                }

                // Every diverted request gets a new connection config built from the stored
                // address and port, with a handler that releases the latch.
                ConnectionConfig connectionConfig = new ConnectionConfig.Builder()
                        .setIp(socketPreference.getServiceAddress())
                        .setPort(socketPreference.getServicePort())
                        .setIoHandler(new IoHandlerAdapter(){
                            @Override
                            public void sessionOpened(IoSession session) {
                                StockholmLogger.d(TAG, "sessionOpened: " + session.getId());
                            }

                            /**
                             * Invoked when a session remains idle for the configured amount of
                             * inactivity time.
                             */
                            @Override
                            public void sessionIdle(IoSession session, IdleStatus status) throws Exception {
                                // Closes an idle session once pending writes are flushed; the
                                // resulting close is handled in sessionClosed.
                                if (session != null) {
                                    session.closeOnFlush();
                                }

                            }

                            /**
                             * Invoked when the session raises an exception.
                             */

                            @Override
                            public void exceptionCaught(IoSession session, Throwable cause) {
                                StockholmLogger.e(TAG, cause.toString());
                                // Releasing the latch without setting resp[0] makes intercept
                                // throw an IOException for the missing reply.
                                countDownLatch.countDown();
                            }


                           // clears the stored service address once the session is closed
                            @Override
                            public void sessionClosed(IoSession session) {
                                StockholmLogger.d(TAG, "sessionClosed: " + session.getId());

                                // Resetting name, address and port together means the next
                                // intercept finds an empty address and uses HTTP; releasing the
                                // latch also ends a wait that received no reply.
                                socketPreference.setServiceName("");
                                socketPreference.setServiceAddress("");
                                socketPreference.setServicePort(0);
                                countDownLatch.countDown();
                            }

                            // invoked when EOF is received from the remote peer
                            @Override
                            public void inputClosed(IoSession session) {
                                StockholmLogger.d(TAG, "inputClosed");
                                // Flushes and then closes, so an end of input from the peer leads
                                // to sessionClosed and the stored address being cleared.
                                session.closeOnFlush();
                            }

                            @Override
                            public void messageReceived(IoSession session, Object message) {
                                StockholmLogger.d(TAG, "messageReceived: " + session.getId());
                                // The reply's toString becomes both the JSON body and the status
                                // message, with code 200 and the original request attached; the
                                // builder needs a protocol, and HTTP_2 is only a label since
                                // nothing here is sent over HTTP.
                                resp[0] = new Response.Builder().code(200)
                                        .addHeader("Content-Type", "application/json")
                                        .body(ResponseBody.create(MediaType.parse("application/json"), message.toString()))
                                        .message(message.toString()).request(chain.request()).protocol(Protocol.HTTP_2).build();
                                // Released only after resp[0] is set, so the waiting thread sees
                                // the reply once await returns.
                                countDownLatch.countDown();
                            }
                        })
                        .builder();

                ConnectionManager connectionManager = new ConnectionManager(connectionConfig);
                // If connect returns false, the request goes through HTTP instead.
                if (connectionManager.connect()) {
                    // The request is written as its toString through the SessionManager singleton,
                    // not through connectionManager.
                    SessionManager.getInstance().writeToServer(socketReq.toString());
                    try {
                        // Waits with no timeout, so only one of the handler callbacks can release
                        // this thread.
                        countDownLatch.await();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        // Restores the interrupt flag and turns the interrupt into an
                        // InterruptedIOException, which intercept can throw.
                        Thread.currentThread().interrupt();
                        throw new InterruptedIOException("interrupted while waiting for socket reply");
                    }
                    proceed = resp[0];
                    // A null reply means exceptionCaught or sessionClosed released the latch, so
                    // the call fails instead of returning null.
                    if (proceed == null) {
                        throw new IOException("socket session ended without a reply");
                    }
                } else {
                    proceed = chain.proceed(request);
                }
            }
        }
        return proceed;
    }


    /**
     * Copies the body into an okio Buffer and decodes it with the charset from its content type,
     * using UTF-8 when the type or its charset is missing. It is only called when the body is
     * non-null.
     */
    private String getRequestJson(Request request) throws IOException {
        RequestBody requestBody = request.body();
        Buffer sink = new Buffer();
        requestBody.writeTo(sink);
        Charset charset = Charset.forName("UTF8");
        MediaType contentType = requestBody.contentType();
        if (contentType != null) {
            charset = contentType.charset(Charset.forName("UTF8"));
        }
        return sink.readString(charset);
    }

}
