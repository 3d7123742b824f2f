/*
 * Tests the interceptors of ServiceFactory against two local servers on 127.0.0.1. The HTTP server
 * records each request as method, path, Authorization and Platform and answers a success body
 * whose data is "http". The socket server reads one line per connection and answers "device N".
 * setUp stores the access token "token-7" before building the factory. Each test either stores a
 * device address in SocketPreference, which routes push and app-order calls to the socket, or
 * leaves it empty. tearDown closes both servers, then waits until the app has cleared that stored
 * address.
 */
package com.zenlevik.meow.api;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;
import com.zenlevik.api.base.BaseResponse;
import com.zenlevik.api.display.DisplayConfigBean;
import com.zenlevik.api.display.DisplayService;
import com.zenlevik.api.display.UpdateConfigReq;
import com.zenlevik.api.push.CommonPushReq;
import com.zenlevik.api.push.PushMessage;
import com.zenlevik.api.push.PushService;
import com.zenlevik.api.setting.system.AppStateBean;
import com.zenlevik.api.setting.system.SortVisibilityReq;
import com.zenlevik.api.setting.system.SystemService;
import com.zenlevik.meow.AppRun;
import com.zenlevik.meow.R;
import com.zenlevik.meow.common.Constant;
import com.zenlevik.meow.common.preference.SocketPreference;
import com.zenlevik.meow.common.preference.UserPreference;
import com.zenlevik.meow.common.utils.PreferenceFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The OkHttp interceptors of the app's ServiceFactory: token and platform headers, the LAN socket
 * route to the device, and the "no network" notice.
 */
@RunWith(RobolectricTestRunner.class)
public class InterceptorTest {

    /**
     * The interceptors read the token and device address that the tests write through these
     * preferences, as the header and routing assertions show.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private final PreferenceFactory preferences = new PreferenceFactory(app);

    /** Requests that arrived over HTTP: "METHOD path Authorization Platform". */
    private final List<String> httpSeen = new CopyOnWriteArrayList<>();
    /** Lines the device received on its LAN socket. */
    private final List<String> deviceSeen = new CopyOnWriteArrayList<>();
    /**
     * Every accepted socket is kept so that tearDown can close it. The app clears the stored
     * device address only once these links are closed.
     */
    private final List<Socket> deviceConnections = new CopyOnWriteArrayList<>();

    private HttpServer http;
    private ServerSocket device;
    private ServiceFactory services;

    @Before
    public void setUp() throws IOException {
        // Port 0 takes a free port. The base URL built in setUp reads that port back through
        // getAddress().getPort().
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", ex -> {
            // getFirst returns null for an absent header, so a request sent without a token is
            // recorded with the word "null" in that slot.
            httpSeen.add(ex.getRequestMethod() + " " + ex.getRequestURI().getPath() + " "
                    + ex.getRequestHeaders().getFirst("Authorization") + " " + ex.getRequestHeaders().getFirst("Platform"));
            // The data value "http" lets a test tell which route answered, because socket answers
            // carry "device N" instead.
            byte[] body = "{\"success\":true,\"errorCode\":0,\"data\":\"http\"}".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        });
        http.start();

        // The device's LAN socket: one JSON line in, one answer line out per connection.
        device = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"));
        // Each connection is served once: one readLine, one answer line. The number in the answer
        // is the count of lines received so far, so the first call gets "device 1" and the second
        // gets "device 2".
        Thread peer = new Thread(() -> {
            while (!device.isClosed()) {
                try {
                    Socket socket = device.accept();
                    deviceConnections.add(socket);
                    String line = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8)).readLine();
                    deviceSeen.add(line);
                    socket.getOutputStream().write(("{\"success\":true,\"errorCode\":0,\"data\":\"device "
                            + deviceSeen.size() + "\"}\n").getBytes(StandardCharsets.UTF_8));
                } catch (IOException e) {
                    // accept throws once tearDown closes the server socket, which ends this loop.
                    return;
                }
            }
        });
        // A daemon thread cannot keep the test JVM alive if the loop is still blocked in accept.
        peer.setDaemon(true);
        peer.start();

        preferences.create(UserPreference.class).setAccessToken("token-7");
        // The "/prod/" prefix shows up in the recorded paths, for example "/prod/mobile/push".
        services = new ServiceFactory(app, new BaseUrl("http://127.0.0.1:" + http.getAddress().getPort() + "/prod/"));
    }

    @After
    public void tearDown() throws IOException {
        http.stop(0);
        device.close();
        for (Socket socket : deviceConnections) {
            socket.close();
        }
        // the app forgets the device's address once its link is closed
        AppRun.waitFor("the device links to close",
                () -> TextUtils.isEmpty(preferences.create(SocketPreference.class).getServiceAddress()));
    }

    @Test
    public void withDeviceAddressPushAndAppOrderGoOverTheLanSocket() {
        SocketPreference socket = preferences.create(SocketPreference.class);
        // With a host and a port stored, the push and app-order calls below are answered over the
        // socket rather than over HTTP.
        socket.setServiceAddress("127.0.0.1");
        socket.setServicePort(device.getLocalPort());

        Response<BaseResponse<Object>> push = services.create(PushService.class)
                .sendPush(new CommonPushReq(new PushMessage(2, "com.zenlevik.launcher", "wifi"))).toBlocking().single();
        assertEquals("device 1", push.body().getData());
        JsonObject sent = JsonParser.parseString(deviceSeen.get(0)).getAsJsonObject();
        assertEquals(2, sent.get("type").getAsInt());
        assertEquals("token-7", sent.get("accessToken").getAsString());
        assertEquals(2, sent.getAsJsonObject("pushMessage").get("order").getAsInt());
        assertEquals("wifi", sent.getAsJsonObject("pushMessage").get("addition").getAsString());

        AppStateBean state = new AppStateBean();
        state.setPackageName("a.news");
        state.setOrderNumber(3);
        SystemService system = services.create(SystemService.class);
        Response<BaseResponse<Object>> order = system
                .sortVisbilityApps(new SortVisibilityReq(Collections.singletonList(state))).toBlocking().single();
        assertEquals("device 2", order.body().getData());
        sent = JsonParser.parseString(deviceSeen.get(1)).getAsJsonObject();
        assertEquals(3, sent.get("type").getAsInt());
        // The app-order call reaches the device as a push message of type 3 with order -2. Its app
        // list is a JSON string inside addition, so the next lines parse it a second time.
        assertEquals(-2, sent.getAsJsonObject("pushMessage").get("order").getAsInt());
        assertEquals("com.zenlevik.launcher", sent.getAsJsonObject("pushMessage").get("packageName").getAsString());
        JsonObject apps = JsonParser.parseString(sent.getAsJsonObject("pushMessage").get("addition").getAsString()).getAsJsonObject();
        assertEquals("a.news", apps.getAsJsonArray("apps").get(0).getAsJsonObject().get("packageName").getAsString());

        // any other request goes to the server, with the token and platform headers
        assertTrue(services.create(DisplayService.class).updateDisplayConfig(new UpdateConfigReq(new DisplayConfigBean(true)))
                .toBlocking().single().body().isSuccess());
        // The display update is the only request that reached the HTTP server, and it carried both
        // the token and the platform header.
        assertEquals(Collections.singletonList("PUT /prod/mobile/device/display token-7 " + Constant.PLATFORM_ANDROID), httpSeen);
        // Still exactly two socket lines, so the display request did not go over the socket.
        assertEquals(2, deviceSeen.size());
    }

    @Test
    public void withoutDeviceAddressPushGoesOverHttp() {
        Response<BaseResponse<Object>> push = services.create(PushService.class)
                .sendPush(new CommonPushReq(new PushMessage(2, "com.zenlevik.launcher", "wifi"))).toBlocking().single();
        assertEquals("http", push.body().getData());
        // With an empty token the Authorization header is left out, so the second request is
        // recorded as "null" while Platform is still sent.
        preferences.create(UserPreference.class).setAccessToken("");
        services.create(PushService.class)
                .sendPush(new CommonPushReq(new PushMessage(2, "com.zenlevik.launcher", "wifi"))).toBlocking().single();
        assertEquals("POST /prod/mobile/push token-7 " + Constant.PLATFORM_ANDROID, httpSeen.get(0));
        assertEquals("POST /prod/mobile/push null " + Constant.PLATFORM_ANDROID, httpSeen.get(1));
        assertTrue(deviceSeen.isEmpty());
    }

    @Test
    public void refusedConnectionShowsTheNoNetworkNotice() throws IOException {
        int closedPort;
        // The socket is opened and closed at once, so the port is free and nothing listens on it,
        // and connecting is refused.
        try (ServerSocket gone = new ServerSocket(0)) {
            closedPort = gone.getLocalPort();
        }
        ServiceFactory unreachable = new ServiceFactory(app, new BaseUrl("http://127.0.0.1:" + closedPort + "/prod/"));
        // map and onErrorReturn turn the failure into a value, so single() returns the Throwable
        // instead of throwing it.
        Throwable error = unreachable.create(SystemService.class).getDeviceList()
                .map(resp -> (Throwable) null).onErrorReturn(e -> e).toBlocking().single();
        assertNotNull(error);
        // The notice is a toast posted to the main looper, and it only shows once the looper runs.
        ShadowLooper.idleMainLooper();
        assertEquals(app.getString(R.string.common_network_notice), ShadowToast.getTextOfLatestToast());
    }
}
