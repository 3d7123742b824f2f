/*
 * Empty event; IntroActivity finishes itself whenever one arrives on the bus.
 */
package com.zenlevik.meow.event;

public class CloseActivityEvent {
}
