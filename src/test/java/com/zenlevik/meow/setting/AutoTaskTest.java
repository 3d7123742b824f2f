package com.zenlevik.meow.setting;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zenlevik.api.setting.task.CreateReq;
import com.zenlevik.api.setting.task.MineTask;
import com.zenlevik.api.setting.task.TaskBean;
import com.zenlevik.meow.AppRun;
import com.zenlevik.meow.R;
import com.zenlevik.meow.setting.task.view.impl.AutoTaskFragment;
import com.zenlevik.meow.setting.task.view.impl.CreateTaskFragment;
import com.zenlevik.meow.setting.task.view.impl.TaskDurationFragment;
import com.zenlevik.meow.setting.task.view.impl.TaskOptionsFragment;
import com.zenlevik.meow.setting.task.view.impl.TaskRepeatFragment;
import com.zenlevik.meow.setting.task.view.impl.TaskTemplateFragment;
import com.zenlevik.meow.setting.view.impl.SettingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AutoTaskTest {

    /**
     * Auto task create: the Setting tab's auto task shortcut, "+", the morning template; its name,
     * start time, repeat (custom days, none refused first), content (conflicting contents exclude
     * each other, an app not on the device can't be picked), duration and manual trigger.
     */
    @Test
    public void createTaskFromTemplate() {
        String phone = AppRun.newPhone();
        String token = AppRun.account(phone, "dev-" + phone, "客厅");
        AppRun run = AppRun.home(phone);

        // bottom_item_2 opens the auto-task list. Its title's right button opens the template
        // list, and the first template pre-fills the name and a 7:00 start.
        run.click(SettingFragment.class, R.id.bottom_item_2);
        SettingRun.titleRight(run, AutoTaskFragment.class);
        SettingRun.tapItem(run, run.view(TaskTemplateFragment.class, R.id.rv_task_templates), 0);
        assertEquals("早安唤醒", run.text(CreateTaskFragment.class, R.id.et_task_name));
        assertEquals("7:00", run.rowText(CreateTaskFragment.class, R.id.item_start_time));

        EditText name = run.view(CreateTaskFragment.class, R.id.et_task_name);
        // A name of only spaces counts as empty: saving is refused and a toast is shown.
        name.setText("  ");
        SettingRun.titleRight(run, CreateTaskFragment.class);
        assertEquals("请输入任务名称", ShadowToast.getTextOfLatestToast());
        name.setText("起床");

        // 7:00 -> PM 08:15
        run.row(CreateTaskFragment.class, R.id.item_start_time);
        // Wheel steps from 7:00: am/pm +1 picks the afternoon, hour +1 gives 8 and minutes +15
        // give 15. The row then reads 20:15 in 24-hour form, and the saved startTime matches.
        SettingRun.wheel(run, AppRun.dialog().findViewById(R.id.picker_am_pm), 1);
        SettingRun.wheel(run, AppRun.dialog().findViewById(R.id.picker_hour), 1);
        SettingRun.wheel(run, AppRun.dialog().findViewById(R.id.picker_min), 15);
        run.dialogClick(R.id.tv_conform);
        assertEquals("20:15", run.rowText(CreateTaskFragment.class, R.id.item_start_time));

        // Custom repeat with no day ticked is refused with a toast. Ticking day 1 and day 3 and
        // then confirming produces repeatType 4 and repeatValue "1,3" below.
        run.row(CreateTaskFragment.class, R.id.item_task_repeat);
        run.click(TaskRepeatFragment.class, R.id.layout_custom);
        SettingRun.titleRight(run, TaskRepeatFragment.class);
        assertEquals("请至少选择一天", ShadowToast.getTextOfLatestToast());
        run.click(TaskRepeatFragment.class, R.id.cb_day1);
        run.click(TaskRepeatFragment.class, R.id.cb_day3);
        SettingRun.titleRight(run, TaskRepeatFragment.class);

        run.row(CreateTaskFragment.class, R.id.item_task_content);
        RecyclerView options = run.view(TaskOptionsFragment.class, R.id.rv_task_options);
        // Rows: header, voice, weather, header, news (not on the device), music, FM (not on the device).
        SettingRun.tapItem(run, options, 5);
        // The taps go to rows 5, 6 and 1. Row 6 is not on the device and must not be picked, so
        // the content row and the saved ids list only two contents.
        SettingRun.tapItem(run, options, 6);
        SettingRun.tapItem(run, options, 1);
        SettingRun.titleRight(run, TaskOptionsFragment.class);
        assertEquals("天气播报、音乐播放", run.rowText(CreateTaskFragment.class, R.id.item_task_content));

        // Custom duration: 0 h 15 min -> 1 h 10 min.
        run.row(CreateTaskFragment.class, R.id.item_task_duration);
        // layout_duration_5 is the custom duration, recorded as durationType 5. Hour +1 and
        // minutes -5 turn 0 h 15 min into 1 h 10 min, stored as durationValue 70 minutes.
        run.click(TaskDurationFragment.class, R.id.layout_duration_5);
        SettingRun.wheel(run, AppRun.dialog().findViewById(R.id.picker_hour), 1);
        SettingRun.wheel(run, AppRun.dialog().findViewById(R.id.picker_min), -5);
        run.dialogClick(R.id.tv_conform);
        SettingRun.titleRight(run, TaskDurationFragment.class);

        // With the manual switch on, the invalid-duration row is opened, and one hour step on its
        // picker ends as invalidTime 120 in the saved task.
        View manual = run.view(CreateTaskFragment.class, R.id.item_task_manual);
        run.click(manual.findViewById(R.id.switch_btn));
        run.row(CreateTaskFragment.class, R.id.item_task_invalid_duration);
        SettingRun.wheel(run, AppRun.dialog().findViewById(R.id.picker_hour), 1);
        run.dialogClick(R.id.tv_conform);

        SettingRun.titleRight(run, CreateTaskFragment.class);
        AppRun.waitFor("task on the stand-in", () -> tasks(token).size() == 1);
        JsonObject task = tasks(token).get(0).getAsJsonObject();
        assertEquals("起床", task.get("name").getAsString());
        assertEquals("20:15", task.get("startTime").getAsString());
        assertEquals(4, task.get("repeatType").getAsInt());
        assertEquals("1,3", task.get("repeatValue").getAsString());
        // dVboYS is the music content's id, as the second test seeds it, and it comes second. The
        // saved ids therefore follow the list's row order (row 1 before row 5), not the order of
        // the taps.
        assertEquals(Arrays.asList("XGRYFf", "dVboYS"), taskIds(task));
        assertEquals(5, task.get("durationType").getAsInt());
        assertEquals(70, task.get("durationValue").getAsInt());
        assertTrue(task.get("enableManual").getAsBoolean());
        assertEquals(120, task.get("invalidTime").getAsInt());
        // A newly created task is saved switched on.
        assertTrue(task.get("open").getAsBoolean());

        // A row counts only once its name view exists, because in the empty list, child 0 lacks
        // tv_task_name.
        RecyclerView list = run.view(AutoTaskFragment.class, R.id.rv_task_list);
        AppRun.waitFor("listed", () -> list.getChildCount() == 1
                && list.getChildAt(0).findViewById(R.id.tv_task_name) != null);
        assertEquals("起床", ((TextView) AppRun.itemView(list, 0).findViewById(R.id.tv_task_name)).getText().toString());
    }

    /**
     * Auto task list, switch, edit, delete: a task made on another phone is listed; its switch
     * turns it off; editing it (repeat on work days, its custom duration opened and kept) saves it
     * on; a long press deletes it.
     */
    @Test
    public void switchEditAndDeleteTask() {
        String phone = AppRun.newPhone();
        String token = AppRun.account(phone, "dev-" + phone, "客厅");
        // Seeds the task as another phone would, with a direct POST: a 45-minute custom duration
        // (type 5), one music content and open set. The app must list it without having created
        // it.
        MineTask nap = new MineTask();
        nap.setTemplateType(1);
        nap.setName("午睡");
        nap.setStartTime("13:30");
        nap.setRepeatType(3);
        nap.setRepeatValue("");
        nap.setDurationType(5);
        nap.setDurationValue(45);
        nap.setInvalidTime(60);
        nap.setOpen(true);
        TaskBean music = new TaskBean();
        music.setTaskId("dVboYS");
        music.setPackageName("com.zenlevik.music");
        nap.setTasks(new ArrayList<>(Arrays.asList(music)));
        CreateReq req = new CreateReq();
        req.setAutoTask(nap);
        AppRun.call("POST", "prod/mobile/device/tasks", req, token);
        AppRun run = AppRun.home(phone);

        run.click(SettingFragment.class, R.id.bottom_item_2);
        RecyclerView list = run.view(AutoTaskFragment.class, R.id.rv_task_list);
        AppRun.waitFor("listed", () -> list.getChildCount() == 1
                && list.getChildAt(0).findViewById(R.id.tv_task_name) != null);
        View row = AppRun.itemView(list, 0);
        assertEquals("午睡", ((TextView) row.findViewById(R.id.tv_task_name)).getText().toString());
        assertEquals("音乐播放", ((TextView) row.findViewById(R.id.tv_task_content)).getText().toString());

        run.click(row.findViewById(R.id.sw_switch));
        AppRun.waitAnswered("switched off", () -> !tasks(token).get(0).getAsJsonObject().get("open").getAsBoolean());

        // Tapping the card opens CreateTaskFragment filled with the saved task, which the duration
        // row's 45-minute text shows.
        run.click(AppRun.itemView(list, 0).findViewById(R.id.cv_root));
        assertEquals("45分钟", run.rowText(CreateTaskFragment.class, R.id.item_task_duration));
        run.row(CreateTaskFragment.class, R.id.item_task_repeat);
        run.click(TaskRepeatFragment.class, R.id.layout_work_day);
        SettingRun.titleRight(run, TaskRepeatFragment.class);
        // Opening the duration screen and confirming without a change must keep the custom 45
        // minutes. Both the row and the saved durationValue check this.
        run.row(CreateTaskFragment.class, R.id.item_task_duration);
        SettingRun.titleRight(run, TaskDurationFragment.class);
        assertEquals("45分钟", run.rowText(CreateTaskFragment.class, R.id.item_task_duration));
        SettingRun.titleRight(run, CreateTaskFragment.class);
        AppRun.waitFor("saved", () -> tasks(token).get(0).getAsJsonObject().get("repeatType").getAsInt() == 2);
        JsonObject task = tasks(token).get(0).getAsJsonObject();
        assertEquals(45, task.get("durationValue").getAsInt());
        assertTrue(task.get("open").getAsBoolean());
        assertEquals("午睡", task.get("name").getAsString());

        // The long press targets the list row, so the editor must be gone first. The first item of
        // the dialog's list deletes the task.
        AppRun.waitFor("back on the list", () -> !run.has(CreateTaskFragment.class));
        AppRun.itemView(list, 0).findViewById(R.id.cv_root).performLongClick();
        android.widget.ListView menu = ((android.support.v7.app.AlertDialog) AppRun.dialog()).getListView();
        menu.performItemClick(menu.getChildAt(0), 0, 0);
        AppRun.waitFor("deleted", () -> tasks(token).size() == 0);
        AppRun.waitFor("list empty", () -> list.getChildAt(0).findViewById(R.id.tv_task_name) == null);
    }

    /**
     * Collects taskId from each entry of the task's tasks array, in the server's order.
     */
    private static List<String> taskIds(JsonObject task) {
        List<String> ids = new ArrayList<>();
        for (com.google.gson.JsonElement e : task.getAsJsonArray("tasks")) {
            ids.add(e.getAsJsonObject().get("taskId").getAsString());
        }
        return ids;
    }

    static JsonArray tasks(String token) {
        return SettingRun.get("device/tasks", token).getAsJsonArray();
    }
}
