/*
 * Shows each AlarmModel as a row with its time, a repeat label, a shortened name and an on/off
 * switch, and enables or disables the three texts to follow the alarm's status. The switch is
 * registered as a child click target, so taps on it reach the adapter's child click listener.
 * convert only sets the switch to match the model.
 */
package com.zenlevik.meow.setting.clock.alarm.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlevik.meow.R;
import com.zenlevik.meow.db.model.AlarmModel;
import com.zenlevik.meow.widget.SwitchButton;

import java.util.List;

public class AlarmListAdapter extends BaseQuickAdapter<AlarmModel, BaseViewHolder> {

    public AlarmListAdapter(List<AlarmModel> data) {
        super(R.layout.layout_item_alarm_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AlarmModel alarmModel) {
        helper.setText(R.id.tv_time, alarmModel.time)
                .setText(R.id.tv_repeat, getTextResId(alarmModel.repeatType))
                .addOnClickListener(R.id.switch_btn);

        boolean isEnable = alarmModel.status;
        // Names of 13 or more characters become their first 12 plus "...". A 15-character name
        // shows 12 characters and the ellipsis, while a 12-character name is shown whole.
        String desc = (alarmModel.name.length() >= 13) ? alarmModel.name.substring(0, 12) + "..." : alarmModel.name;
        TextView tvName = helper.getView(R.id.tv_alarm_name);
        tvName.setText(desc);
        tvName.setEnabled(isEnable);
        helper.getView(R.id.tv_repeat).setEnabled(isEnable);
        helper.getView(R.id.tv_time).setEnabled(isEnable);

        SwitchButton switchBtn = helper.getView(R.id.switch_btn);
        switchBtn.setChecked(isEnable);
    }

    /**
     * Repeat types 1 to 4 pick their own labels; 0 and any other value keep the once label set
     * before the switch.
     */
    private int getTextResId(int repeatType) {
        int textResId = R.string.clock_repeat_once;
        switch (repeatType) {
            case 1:
                textResId = R.string.clock_repeat_week_days;
                break;
            case 2:
                textResId = R.string.clock_repeat_work_day;
                break;
            case 3:
                textResId = R.string.clock_repeat_everyday;
                break;
            case 4:
                textResId = R.string.clock_repeat_custom;
                break;
            default:
                break;
        }
        return textResId;
    }
}
