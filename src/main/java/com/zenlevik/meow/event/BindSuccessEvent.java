/*
 * Empty event; MainPresenter forwards it to its view's bindSuccess() callback.
 */
package com.zenlevik.meow.event;

public class BindSuccessEvent {
}
