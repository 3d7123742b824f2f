/*
 * Empty event type with no fields; its class alone carries the signal.
 */
package com.zenlevik.meow.event;

public class ShareSuccessEvent {
}
