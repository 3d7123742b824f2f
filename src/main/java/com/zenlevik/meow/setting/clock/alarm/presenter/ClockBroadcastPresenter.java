/*
 * Manages which broadcast content an alarm plays, as a weather group and a content group of
 * TaskBean tiles, each group ending in a "more" tile with no task id. The view hands over the
 * saved task ids with setSelectedTaskList, then builds both groups with getWeatherTaskList and
 * getContentTaskList. Those lists are kept in fields that every later method reads and edits in
 * place. Clicks, open and close calls, and the server's task config from getTasks all change the
 * selected flags, and complete() returns the selected ids and app names to the view.
 */
package com.zenlevik.meow.setting.clock.alarm.presenter;

import android.content.Context;

import com.zenlevik.api.task.TaskConfigResp;
import com.zenlevik.api.task.TaskService;
import com.zenlevik.meow.R;
import com.zenlevik.meow.base.BasePresenter;
import com.zenlevik.meow.common.StockholmLogger;
import com.zenlevik.meow.common.utils.PreferenceFactory;
import com.zenlevik.meow.db.repository.AppRepository;
import com.zenlevik.meow.setting.clock.alarm.TaskBean;
import com.zenlevik.meow.setting.clock.alarm.view.ClockBroadcastView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ClockBroadcastPresenter extends BasePresenter<ClockBroadcastView> {
    private static final String TAG = "ClockBroadcastPresenter";
    /**
     * Priority values in the server's task config that decide which group section the view is
     * asked to show.
     */
    private static final int PRIORITY_WEATHER = 1;//天气
    private static final int PRIORITY_CONTENT = 2;//内容类

    /**
     * These fields are filled by member injection after the empty constructor runs, so none of
     * them is available inside the constructor.
     */
    @Inject
    TaskService taskService;

    @Inject
    Context context;

    @Inject
    AppRepository appRepository;

    @Inject
    PreferenceFactory preferenceFactory;

    /**
     * Null until the matching get*TaskList call builds them; the caller receives these same list
     * objects, so flag changes made here are visible through the returned references.
     */
    private List<TaskBean> weatherTaskList;
    private List<TaskBean> contentTaskList;

    /**
     * Saved task ids of the alarm; an empty list marks a new alarm.
     */
    private List<String> selectedTaskList;

    @Inject
    public ClockBroadcastPresenter() {
    }

    /**
     * An id of -1 means there is no saved alarm, so nothing is fetched. Errors are only logged,
     * and a reply that is not a success leaves the current selection untouched.
     */
    public void getTasks(int alarmId) {
        if (alarmId == -1) {
            return;
        }
        taskService.queryTaskConfig(String.valueOf(alarmId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(resp -> {
                    if (resp.isSuccess()) {
                        processTasks(resp);
                    }
                }
                , throwable -> StockholmLogger.e(TAG, throwable.getMessage()));
    }

    /**
     * Needs both lists to be built first. It clears every flag in both groups so the result
     * reflects only the server's task list. Each returned task then shows its group section by
     * priority and selects any tile whose id matches; the "more" tile has a null id and is skipped
     * by the null check. For example, a single priority-2 task whose id matches the music tile
     * shows the content section and leaves only music selected.
     */
    private void processTasks(TaskConfigResp resp) {
        for (int i = 0; i < weatherTaskList.size(); i++) {
            weatherTaskList.get(i).setSelected(false);
        }

        for (int i = 0; i < contentTaskList.size(); i++) {
            contentTaskList.get(i).setSelected(false);
        }

        for (TaskConfigResp.DataBean.TaskBean taskBean : resp.getData().getTask()) {
            if (taskBean.getPriority() == PRIORITY_WEATHER) {
                getMvpView().showWeatherView();
            }

            if (taskBean.getPriority() == PRIORITY_CONTENT) {
                getMvpView().showContentView();
            }

            for (int i = 0; i < weatherTaskList.size(); i++) {
                if (weatherTaskList.get(i).getTaskId() != null && weatherTaskList.get(i).getTaskId().equals(taskBean.getTaskId())) {
                    weatherTaskList.get(i).setSelected(true);
                }
            }

            for (int i = 0; i < contentTaskList.size(); i++) {
                if (contentTaskList.get(i).getTaskId() != null && contentTaskList.get(i).getTaskId().equals(taskBean.getTaskId())) {
                    contentTaskList.get(i).setSelected(true);
                }
            }
        }

        // Refreshed once, after all flags are set, rather than once per task.
        getMvpView().refreshView();
    }

    /**
     * Each call builds a new list and replaces the field. The installed flag is true when the app
     * repository holds a model for that tile's package.
     */
    public List<TaskBean> getWeatherTaskList() {
        weatherTaskList = new ArrayList<>();

        TaskBean wb1 = new TaskBean();
        wb1.setAppName(context.getString(R.string.clock_task_weather));//天气播报
        wb1.setSelected(false);
        wb1.setTaskId("XGRYFf");
        wb1.setInstalled(appRepository.getAppModel("com.zenlevik.weather") != null);//判断是否安装天气App
        wb1.setAppCover(R.drawable.ic_weather);
        wb1.setPackageName("");

        // The trailing tile has no task id, so it never matches a saved id, and onWeatherClick
        // ignores clicks on it.
        TaskBean more = new TaskBean();
        more.setAppName("");
        more.setAppCover(R.drawable.ic_clock_more);

        weatherTaskList.add(wb1);
        weatherTaskList.add(more);

        // An empty selected list is handled as a new alarm. 1 or more ids restores saved
        // selections.
        if (selectedTaskList.size() > 0) {//不是创建时, 回显数据显示
            // isClose stays true unless at least one saved id matches a weather tile. Saved ids
            // holding only content ids therefore lead to toggleWeatherView(false).
            boolean isClose = true;

            for (int i = 0; i < weatherTaskList.size(); i++) {
                weatherTaskList.get(i).setSelected(false);

                for (String taskId : selectedTaskList) {
                    if (taskId.equals(weatherTaskList.get(i).getTaskId())) {
                        weatherTaskList.get(i).setSelected(true);
                        isClose = false;//天气类播报没有被关闭
                    }
                }
            }

            getMvpView().toggleWeatherView(!isClose);
        } else {//创建时, 打开天气
            // A new alarm starts with the weather tile selected, and the view's weather toggle is
            // not called in this branch.
            weatherTaskList.get(0).setSelected(true);
        }

        return weatherTaskList;
    }

    /**
     * Builds three content tiles plus a trailing "more" tile, using the same installed check and
     * rebuild-per-call rule as the weather group.
     */
    public List<TaskBean> getContentTaskList() {
        contentTaskList = new ArrayList<>();

        TaskBean news = new TaskBean();
        news.setAppName(context.getString(R.string.clock_task_news));//新闻
        news.setSelected(false);
        news.setTaskId("f66qEE");
        news.setInstalled(appRepository.getAppModel("com.zenlevik.news") != null);//判断是否安装新闻App
        news.setAppCover(R.drawable.ic_news);
        news.setPackageName("");

        TaskBean music = new TaskBean();
        music.setAppName(context.getString(R.string.clock_task_music));//音乐播放
        music.setSelected(false);
        music.setTaskId("dVboYS");
        music.setInstalled(appRepository.getAppModel("com.zenlevik.music") != null);//判断是否安装音乐App
        music.setAppCover(R.drawable.ic_music);
        music.setPackageName("");

        TaskBean fm = new TaskBean();
        fm.setAppName(context.getString(R.string.clock_task_fm));//FM收听
        fm.setSelected(false);
        fm.setTaskId("9kQq8L");
        fm.setInstalled(appRepository.getAppModel("com.zenlevik.fm") != null);//判断是否安装电台App
        fm.setAppCover(R.drawable.ic_fm);
        fm.setPackageName("");

        TaskBean more = new TaskBean();
        more.setAppName("");
        more.setAppCover(R.drawable.ic_clock_more);

        contentTaskList.add(news);
        contentTaskList.add(music);
        contentTaskList.add(fm);
        contentTaskList.add(more);

        // Unlike a click, restoring can select several tiles. Saved ids containing both the news
        // and FM ids select both tiles and call toggleContentView(true).
        if (selectedTaskList.size() > 0) {//不是创建时, 回显数据显示
            boolean isClose = true;
            for (int i = 0; i < contentTaskList.size(); i++) {
                contentTaskList.get(i).setSelected(false);
                for (String taskId : selectedTaskList) {
                    if (taskId.equals(contentTaskList.get(i).getTaskId())) {
                        contentTaskList.get(i).setSelected(true);
                        isClose = false;//内容类播报没有被关闭
                    }
                }
            }
            getMvpView().toggleContentView(!isClose);
        } else {//创建时, 打开新闻
            // A new alarm starts with the news tile, the first in the group, selected.
            contentTaskList.get(0).setSelected(true);
        }

        return contentTaskList;
    }

    /**
     * The last position is the "more" tile and is ignored. Clicking the selected tile deselects it
     * and leaves the group empty; clicking another tile moves the selection there. With weather
     * selected at 0, clicking 0 leaves nothing selected.
     */
    public void onWeatherClick(int postion) {
        if (postion == weatherTaskList.size() - 1) {
            return;
        }

        for (int i = 0; i < weatherTaskList.size(); i++) {
            if (postion == i) {
                weatherTaskList.get(i).setSelected(!weatherTaskList.get(i).isSelected());
            } else {
                weatherTaskList.get(i).setSelected(false);
            }
        }
    }

    /**
     * Same rule as the weather group. With news selected at 0, clicking 2 selects FM and clears
     * news; clicking 3 does nothing.
     */
    public void onContentClick(int postion) {
        if (postion == contentTaskList.size() - 1) {
            return;
        }

        for (int i = 0; i < contentTaskList.size(); i++) {
            if (postion == i) {
                contentTaskList.get(i).setSelected(!contentTaskList.get(i).isSelected());
            } else {
                contentTaskList.get(i).setSelected(false);
            }
        }
    }

    /**
     * Collects weather ids before content ids, and joins the app names in the same order with "、".
     * The trailing separator is cut by dropping the last character, so weather plus music gives
     * two names with one separator between them. With nothing selected, an empty id list and an
     * empty string are passed to finish.
     */
    public void complete() {
        ArrayList<String> seleceTaskIdList = new ArrayList<>();
        StringBuffer appNames = new StringBuffer();
        for (TaskBean taskBean : weatherTaskList) {
            if (taskBean.isSelected()) {
                seleceTaskIdList.add(taskBean.getTaskId());
                appNames.append(taskBean.getAppName()).append("、");
            }
        }

        for (TaskBean taskBean : contentTaskList) {
            if (taskBean.isSelected()) {
                seleceTaskIdList.add(taskBean.getTaskId());
                appNames.append(taskBean.getAppName()).append("、");
            }
        }

        if (appNames.length() > 0) {
            String apps = appNames.toString();
            getMvpView().finish(seleceTaskIdList, apps.substring(0, apps.length() - 1));
        } else {
            getMvpView().finish(seleceTaskIdList, "");
        }
    }

    /**
     * Must be called before getWeatherTaskList and getContentTaskList, which read this list's
     * size.
     */
    public void setSelectedTaskList(List<String> selectedTaskList) {
        this.selectedTaskList = selectedTaskList;
    }

    /**
     * Clears every tile in the group, leaving no weather task selected.
     */
    public void closeWeather() {
        for (int i = 0; i < weatherTaskList.size(); i++) {
            weatherTaskList.get(i).setSelected(false);
        }
    }

    public void closeContent() {
        for (int i = 0; i < contentTaskList.size(); i++) {
            contentTaskList.get(i).setSelected(false);
        }
    }

    /**
     * Selects only the first tile and leaves the other flags as they are.
     */
    public void openWeather() {
        weatherTaskList.get(0).setSelected(true);
    }

    public void openContent() {
        contentTaskList.get(0).setSelected(true);
    }
}
