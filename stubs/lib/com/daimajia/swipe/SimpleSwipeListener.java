// Stand-in for AndroidSwipeLayout (com.daimajia.swipe, not served here): only the members this app
// calls.
package com.daimajia.swipe;

/**
 * A SwipeListener with empty callbacks, to override only the ones needed.
 */
public class SimpleSwipeListener implements SwipeLayout.SwipeListener {

    @Override
    public void onStartOpen(SwipeLayout layout) {
    }

    @Override
    public void onOpen(SwipeLayout layout) {
    }

    @Override
    public void onClose(SwipeLayout layout) {
    }
}
