/*
 * Stateless helpers that turn small integer codes stored for a task into Android resource ids or
 * minute counts, and format a minute count as hour and minute text. Each parse method maps its
 * code through a switch whose default branch catches every other value, so an unknown code never
 * fails but lands in the last bucket.
 */
package com.zenlevik.meow.setting.task;

import android.content.Context;

import com.zenlevik.meow.R;

public final class TaskUtils {
    private TaskUtils() {
    }

    /**
     * parse task template
     *
     * @param template template
     * @return task color
     */
    public static int parseTaskColor(int template) {
        int colorTaskId;

        switch (template) {
            case 0:
                colorTaskId = R.color.colorTemp0;
                break;
            case 1:
                colorTaskId = R.color.colorTemp1;
                break;
            case 2:
                colorTaskId = R.color.colorTemp2;
                break;
            // Any template other than 0 to 2, negatives included, gets the colorTemp3 id.
            default:
                colorTaskId = R.color.colorTemp3;
                break;
        }

        return colorTaskId;
    }

    /**
     * parse task repeat
     *
     * @param repeatType repeat
     * @return repeat string id
     */
    public static int parseTaskRepeat(int repeatType) {
        int stringId;
        switch (repeatType) {
            case 0:
                stringId = R.string.task_repeat_0;
                break;
            case 1:
                stringId = R.string.task_repeat_1;
                break;
            case 2:
                stringId = R.string.task_repeat_2;
                break;
            // Code 3 has no case of its own; like any unknown code, it falls to task_repeat_3 in
            // the default branch.
            case 4:
                stringId = R.string.task_repeat_4;
                break;
            default:
                stringId = R.string.task_repeat_3;
                break;
        }

        return stringId;
    }

    /**
     * parse task duration
     *
     * @param durationType duration
     * @return duration minute
     */
    public static int parseTaskDuration(int durationType) {
        int minute;

        switch (durationType) {
            case 0:
                minute = 5;
                break;
            case 1:
                minute = 10;
                break;
            case 2:
                minute = 15;
                break;
            case 3:
                minute = 20;
                break;
            // Codes above 3 or below 0 all give 30 minutes; for example, 2 gives 15.
            default:
                minute = 30;
                break;
        }

        return minute;
    }

    /**
     * Duration format
     *
     * @param context  {@link Context}
     * @param duration minute
     * @return formatted duration.
     */
    public static String parseDurationStr(Context context, int duration) {
        StringBuffer stringBuffer = new StringBuffer();

        if (duration >= 60) {
            // For 90 minutes, 90 / 60 = 1 goes to the hour format, then 90 % 60 = 30 goes to the
            // minute format.
            stringBuffer.append(context.getString(R.string.task_duration_format_hour, duration / 60));
        }

        // Whole hours skip the minute part, so 120 gives only the hour text and 0 gives an empty
        // string.
        if (duration % 60 != 0) {
            stringBuffer.append(context.getString(R.string.task_duration_format_min, duration % 60));
        }

        return stringBuffer.toString();
    }
}
