/*
 * Callback from SearchView that receives the cleaned keyword for non-empty input, or onNoResult
 * when the input becomes empty.
 */
package com.zenlevik.meow.common.search;

public interface SearchListener {

    void onSearch(String keyword);

    void onNoResult();
}
