/*
 * Empty event; MainPresenter answers it on the main thread by calling backToHome() on its view.
 */
package com.zenlevik.meow.event;

public class BackToHomeEvent {
}
