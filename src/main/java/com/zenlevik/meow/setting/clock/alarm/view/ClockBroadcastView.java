/*
 * Callbacks for a broadcast settings screen: show or toggle its content and weather sections,
 * refresh, and finish with chosen items and a scope.
 */
package com.zenlevik.meow.setting.clock.alarm.view;

import com.zenlevik.meow.base.MvpView;

import java.util.ArrayList;

public interface ClockBroadcastView extends MvpView {

    void showContentView();

    void toggleContentView(boolean isShow);

    void showWeatherView();

    void toggleWeatherView(boolean isShow);

    void refreshView();

    void finish(ArrayList<String> selectList, String broadcastScope);
}
