/*
 * Immutable pair of the log text and its line count, as read by PushLogger.getLog and shown by the
 * fragment.
 */
package com.zenlevik.meow.develop.pushtest;

public class LogBean {

    private int logCount;
    private String log;

    public LogBean(String log, int logCount) {
        this.log = log;
        this.logCount = logCount;
    }

    public int getLogCount() {
        return logCount;
    }

    public String getLog() {
        return log;
    }
}
