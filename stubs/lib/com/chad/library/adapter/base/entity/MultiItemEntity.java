// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base, not served here):
// only the members this app calls.
package com.chad.library.adapter.base.entity;

/**
 * A list item that tells which kind of row it is.
 */
public interface MultiItemEntity {
    int getItemType();
}
