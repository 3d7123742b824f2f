/*
 * Serializable holder that pairs a date string with a flag saying whether it is solar. The
 * constructor routes both values through the setters, and nothing checks the date's format.
 */
package com.zenlevik.meow.event;

import java.io.Serializable;

public class CalendarDateEvent implements Serializable{
    private boolean isSolar;
    private String date;

    public CalendarDateEvent(boolean solar, String date) {
        setSolar(solar);
        setDate(date);
    }

    public boolean isSolar() {
        return isSolar;
    }

    public void setSolar(boolean solar) {
        isSolar = solar;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
