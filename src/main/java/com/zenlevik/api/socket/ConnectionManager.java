package com.zenlevik.api.socket;

import org.apache.mina.core.future.ConnectFuture;
import org.apache.mina.filter.codec.ProtocolCodecFilter;
import org.apache.mina.filter.codec.textline.TextLineCodecFactory;
import org.apache.mina.transport.socket.nio.NioSocketConnector;

import java.net.InetSocketAddress;
import java.nio.charset.Charset;

/**
 * One text socket connection: UTF-8, one message per line. The open session is handed to
 * SessionManager, through which all writes go.
 */
public class ConnectionManager {
    private final ConnectionConfig config;
    private NioSocketConnector connector;

    public ConnectionManager(ConnectionConfig config) {
        this.config = config;
    }

    /**
     * Blocks until the connection is open or has failed; true when a session is open.
     */
    public boolean connect() {
        connector = new NioSocketConnector();
        TextLineCodecFactory codecFactory = new TextLineCodecFactory(Charset.forName("UTF-8"));
        // A reply can be a whole JSON answer, longer than the decoder's 1 KB default line limit.
        codecFactory.setDecoderMaxLineLength(Integer.MAX_VALUE);
        connector.getFilterChain().addLast("codec", new ProtocolCodecFilter(codecFactory));
        connector.setHandler(config.getIoHandler());
        try {
            ConnectFuture future = connector.connect(new InetSocketAddress(config.getIp(), config.getPort()));
            future.awaitUninterruptibly();
            if (future.isConnected()) {
                SessionManager.getInstance().setSession(future.getSession());
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        connector.dispose();
        return false;
    }

    public void disConnect() {
        if (connector != null) {
            connector.dispose();
        }
    }
}
