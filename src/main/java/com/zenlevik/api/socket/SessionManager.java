/*
 * An eagerly made singleton that holds the socket session ConnectionManager opens. Writes go
 * through it and are dropped without notice when no session is connected.
 */
package com.zenlevik.api.socket;

import org.apache.mina.core.session.IoSession;

/**
 * Holds the one open socket session of the app.
 */
public class SessionManager {
    private static final SessionManager INSTANCE = new SessionManager();

    private IoSession session;

    private SessionManager() {
    }

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    void setSession(IoSession session) {
        this.session = session;
    }

    public void writeToServer(String message) {
        if (session != null && session.isConnected()) {
            session.write(message);
        }
    }

    public void closeSession() {
        if (session != null) {
            // closeOnFlush sends queued writes before closing. Clearing the field makes any later
            // writes drop.
            session.closeOnFlush();
            session = null;
        }
    }
}
