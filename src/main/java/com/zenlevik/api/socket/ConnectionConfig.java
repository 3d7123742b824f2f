/*
 * Immutable connection settings, made only through Builder. The private constructor copies the
 * builder's current values, so each builder() call takes a snapshot, and later setter calls do not
 * change configs already built.
 */
package com.zenlevik.api.socket;

import org.apache.mina.core.service.IoHandler;

/**
 * Where a socket connection goes (ip, port) and the handler that gets its events.
 */
public class ConnectionConfig {
    private final String ip;
    private final int port;
    private final IoHandler ioHandler;

    private ConnectionConfig(Builder builder) {
        this.ip = builder.ip;
        this.port = builder.port;
        this.ioHandler = builder.ioHandler;
    }

    public String getIp() {
        return ip;
    }

    public int getPort() {
        return port;
    }

    public IoHandler getIoHandler() {
        return ioHandler;
    }

    public static class Builder {
        /**
         * Unset values stay null, 0 and null. ConnectionManager passes them to InetSocketAddress
         * and to MINA as they are.
         */
        private String ip;
        private int port;
        private IoHandler ioHandler;

        public Builder setIp(String ip) {
            this.ip = ip;
            return this;
        }

        public Builder setPort(int port) {
            this.port = port;
            return this;
        }

        public Builder setIoHandler(IoHandler ioHandler) {
            this.ioHandler = ioHandler;
            return this;
        }

        public ConnectionConfig builder() {
            return new ConnectionConfig(this);
        }
    }
}
