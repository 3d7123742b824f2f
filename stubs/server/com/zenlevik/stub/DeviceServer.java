// Stand-in for the home device (not available here): a plain device on this machine that takes
// the bind info over its hotspot socket or a serial (Bluetooth) link, binds itself through the API
// stand-in, and answers the phones' requests on its LAN socket.
package com.zenlevik.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.apache.mina.core.service.IoHandlerAdapter;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolCodecFilter;
import org.apache.mina.filter.codec.textline.TextLineCodecFactory;
import org.apache.mina.transport.socket.nio.NioSocketAcceptor;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The device. Every message is one JSON document per line, UTF-8.
 *
 * Hotspot socket (the phone's WiFiHelper), on 127.0.0.1:hotspotPort(): the phone sends
 * {isResponse: false, command: 2000, data: BindInfo JSON {ssid, password, accessToken, bindDevice}}.
 * The device joins that home Wi-Fi (only a network given to addNetwork, with its password), then
 * calls the API stand-in: POST {api}device/bind {uuid, accessToken, name, bindDevice}. Once bound it
 * answers {isResponse: true, command: 1000, data: uuid} and leaves its hotspot (closes the link).
 * A Wi-Fi-only request (bindDevice false) gets no answer: the API stand-in tells the phones by push
 * 2. A network it cannot join gets no answer either (the phone gives up after its countdown).
 *
 * Serial link (the phone's BluetoothHelper), on the streams given to serveSerial: the phone sends
 * {cmd: 0, content: BindInfo JSON}; the device answers {cmd: 1} when it cannot join the Wi-Fi and
 * {cmd: 3, content: uuid} once bound (nothing after a Wi-Fi-only request, as above).
 *
 * LAN socket (the phone's SocketInterceptor), on 127.0.0.1:lanPort(), which the phone looks up by
 * DNS-SD as "MeowDevice_" + uuid (there is no DNS-SD here: a run hands that answer to the phone's
 * NSD as its radio would): each SocketReq {type: 2 push | 3 app order | 4 app visibility, accessToken,
 * pushMessage} is kept (lanRequests()) and answered with the BaseResponse JSON {success, errorCode,
 * data}: success when the token's account runs this device (asked of the API stand-in), else the
 * API's own error answer, or error 11001 when the account has no such device.
 *
 * The device finishing its own first-run guide tells its users' phones: finishGuide() (push 140
 * through the API stand-in).
 *
 * Start: new DeviceServer(uuid, name, apiBase).addNetwork(ssid, password).start(); stop() closes
 * its sockets and ends its serial links. Or main: UUID NAME API_BASE [SSID=PASSWORD ...].
 */
public final class DeviceServer {

    private static final int COMMAND_BIND = 2000;
    private static final int COMMAND_BOUND = 1000;
    private static final int DEVICE_NOT_FOUND = 11001;

    private final String uuid;
    private final String name;
    private final String apiBase;
    private final Map<String, String> networks = new HashMap<>();
    private final List<String> bindInfos = new ArrayList<>();
    private final List<String> lanRequests = new ArrayList<>();
    private final List<OutputStream> serialLinks = new ArrayList<>();
    private NioSocketAcceptor hotspot;
    private NioSocketAcceptor lan;

    /**
     * apiBase: the API stand-in with its environment, e.g. "http://127.0.0.1:8300/prod/".
     */
    public DeviceServer(String uuid, String name, String apiBase) {
        this.uuid = uuid;
        this.name = name;
        this.apiBase = apiBase;
    }

    public static void main(String[] args) throws IOException {
        DeviceServer device = new DeviceServer(args[0], args[1], args[2]);
        for (int i = 3; i < args.length; i++) {
            int split = args[i].indexOf('=');
            device.addNetwork(args[i].substring(0, split), args[i].substring(split + 1));
        }
        device.start();
    }

    /**
     * A Wi-Fi network in the device's reach.
     */
    public synchronized DeviceServer addNetwork(String ssid, String password) {
        networks.put(ssid, password);
        return this;
    }

    /**
     * Opens the hotspot and LAN sockets on 127.0.0.1, each on a free port.
     */
    public DeviceServer start() throws IOException {
        hotspot = listen(new IoHandlerAdapter() {
            @Override
            public void messageReceived(IoSession session, Object message) {
                JsonObject request = parse(message.toString());
                if (request == null || !request.has("command")
                        || request.get("command").getAsInt() != COMMAND_BIND) {
                    return;
                }
                if (bind(request.get("data").getAsString()) == Result.BOUND) {
                    JsonObject answer = new JsonObject();
                    answer.addProperty("isResponse", true);
                    answer.addProperty("command", COMMAND_BOUND);
                    answer.addProperty("data", uuid);
                    session.write(answer.toString());
                    session.closeOnFlush();
                }
            }
        });
        lan = listen(new IoHandlerAdapter() {
            @Override
            public void messageReceived(IoSession session, Object message) {
                session.write(answerLan(message.toString()));
            }
        });
        log("device " + uuid + " hotspot 127.0.0.1:" + hotspotPort() + ", LAN 127.0.0.1:" + lanPort());
        return this;
    }

    public void stop() {
        if (hotspot != null) {
            hotspot.dispose();
            hotspot = null;
        }
        if (lan != null) {
            lan.dispose();
            lan = null;
        }
        synchronized (this) {
            for (OutputStream link : serialLinks) {
                try {
                    link.close();
                } catch (IOException ignored) {
                    // already ended
                }
            }
            serialLinks.clear();
        }
    }

    public int hotspotPort() {
        return hotspot.getLocalAddress().getPort();
    }

    public int lanPort() {
        return lan.getLocalAddress().getPort();
    }

    public String uuid() {
        return uuid;
    }

    /**
     * Every BindInfo JSON received so far, over either link.
     */
    public synchronized List<String> bindInfos() {
        return new ArrayList<>(bindInfos);
    }

    /**
     * Every SocketReq line received on the LAN socket so far.
     */
    public synchronized List<String> lanRequests() {
        return new ArrayList<>(lanRequests);
    }

    /**
     * Plays the device's end of a serial link until the phone's side ends: reads the phone's lines
     * from fromPhone and writes the answers to toPhone, on a thread of its own.
     */
    public void serveSerial(InputStream fromPhone, OutputStream toPhone) {
        synchronized (this) {
            serialLinks.add(toPhone);
        }
        Thread thread = new Thread(() -> {
            try {
                BufferedReader reader = new BufferedReader(new InputStreamReader(fromPhone, StandardCharsets.UTF_8));
                String line;
                while ((line = reader.readLine()) != null) {
                    JsonObject request = parse(line);
                    if (request == null || !request.has("cmd") || request.get("cmd").getAsInt() != 0) {
                        continue;
                    }
                    JsonObject answer = new JsonObject();
                    Result result = bind(request.get("content").getAsString());
                    if (result == Result.NO_WIFI) {
                        answer.addProperty("cmd", 1);
                    } else if (result == Result.BOUND) {
                        answer.addProperty("cmd", 3);
                        answer.addProperty("content", uuid);
                    } else {
                        continue;
                    }
                    toPhone.write((answer + "\n").getBytes(StandardCharsets.UTF_8));
                    toPhone.flush();
                }
            } catch (IOException e) {
                log("serial link ended: " + e.getMessage());
            }
        }, "device-serial");
        thread.setDaemon(true);
        thread.start();
    }

    /**
     * The user went through the guide on the device's screen: its users' phones are told (push
     * 140).
     */
    public void finishGuide() {
        JsonObject message = new JsonObject();
        message.addProperty("order", 140);
        JsonObject body = new JsonObject();
        body.addProperty("uuid", uuid);
        body.add("message", message);
        call("POST", "stub/pushes", body.toString(), null);
    }

    // ------------------------------------------------------------------------------------------

    private enum Result { BOUND, WIFI_ONLY, NO_WIFI, REFUSED }

    /**
     * Joins the home Wi-Fi of the bind info, then binds itself (or reports it is back on the
     * Wi-Fi) through the API stand-in.
     */
    private Result bind(String bindInfo) {
        JsonObject info = parse(bindInfo);
        synchronized (this) {
            bindInfos.add(bindInfo);
        }
        if (info == null) {
            return Result.REFUSED;
        }
        String ssid = str(info, "ssid");
        String password = str(info, "password");
        String known;
        synchronized (this) {
            known = networks.get(ssid);
        }
        if (known == null || !known.equals(password == null ? "" : password)) {
            log("device " + uuid + " cannot join Wi-Fi " + ssid);
            return Result.NO_WIFI;
        }
        boolean bindDevice = !info.has("bindDevice") || info.get("bindDevice").getAsBoolean();
        JsonObject body = new JsonObject();
        body.addProperty("uuid", uuid);
        body.add("accessToken", info.get("accessToken"));
        body.addProperty("name", name);
        body.addProperty("bindDevice", bindDevice);
        JsonObject answer = call("POST", "device/bind", body.toString(), null);
        if (!answer.has("success") || !answer.get("success").getAsBoolean()) {
            log("device " + uuid + " bind refused: " + answer);
            return Result.REFUSED;
        }
        return bindDevice ? Result.BOUND : Result.WIFI_ONLY;
    }

    private String answerLan(String line) {
        synchronized (this) {
            lanRequests.add(line);
        }
        JsonObject request = parse(line);
        String token = request == null ? null : str(request, "accessToken");
        JsonObject devices = call("GET", "mobile/devices?uuid=" + encode(uuid), null, token);
        if (!devices.has("success") || !devices.get("success").getAsBoolean()) {
            return devices.toString();
        }
        JsonObject answer = new JsonObject();
        boolean mine = devices.getAsJsonObject("data").getAsJsonArray("list").size() > 0;
        answer.addProperty("success", mine);
        answer.addProperty("errorCode", mine ? 0 : DEVICE_NOT_FOUND);
        answer.add("data", JsonNull.INSTANCE);
        return answer.toString();
    }

    private NioSocketAcceptor listen(IoHandlerAdapter handler) throws IOException {
        NioSocketAcceptor acceptor = new NioSocketAcceptor();
        TextLineCodecFactory codec = new TextLineCodecFactory(StandardCharsets.UTF_8);
        codec.setDecoderMaxLineLength(Integer.MAX_VALUE);
        codec.setEncoderMaxLineLength(Integer.MAX_VALUE);
        acceptor.getFilterChain().addLast("codec", new ProtocolCodecFilter(codec));
        acceptor.setHandler(handler);
        acceptor.bind(new InetSocketAddress("127.0.0.1", 0));
        return acceptor;
    }

    private JsonObject call(String method, String path, String body, String token) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(apiBase + path).openConnection();
            connection.setRequestMethod(method);
            if (token != null) {
                connection.setRequestProperty("Authorization", token);
            }
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; in != null && (n = in.read(buffer)) != -1; ) {
                text.write(buffer, 0, n);
            }
            JsonObject answer = parse(new String(text.toByteArray(), StandardCharsets.UTF_8));
            return answer == null ? new JsonObject() : answer;
        } catch (IOException e) {
            log("API call failed: " + e);
            return new JsonObject();
        }
    }

    private static JsonObject parse(String text) {
        try {
            JsonElement e = JsonParser.parseString(text);
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void log(String msg) {
        System.out.println("[device-stub] " + msg);
    }
}
