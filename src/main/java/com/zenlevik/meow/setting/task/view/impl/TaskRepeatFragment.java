/*
 * Lets the user choose how a task repeats and, for the custom type, which of seven days. The type
 * is an index 0 to 4 into the five marker icons and is kept in repeatType. The seven checkboxes
 * stand for day numbers 1 to 7. Start values come from the arguments, and OK returns a RESULT_TYPE
 * and RESULT_VALUE bundle through setFragmentResult, where the value is a comma-separated day
 * list.
 */
package com.zenlevik.meow.setting.task.view.impl;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenlevik.meow.R;
import com.zenlevik.meow.base.BaseFragment;
import com.zenlevik.meow.common.utils.ToastUtil;
import com.zenlevik.meow.di.component.ApplicationComponent;
import com.zenlevik.meow.di.component.DaggerFragmentComponent;
import com.zenlevik.meow.widget.TitleView;

import java.util.List;

public class TaskRepeatFragment extends BaseFragment {

    /**
     * newInstance puts values in under the PARAM_* keys; saveRepeat puts the result bundle under
     * the RESULT_* keys.
     */
    public static final String PARAM_TYPE="repeat_type";
    public static final String PARAM_VALUE="repeat_value";
    public static final String RESULT_TYPE = "result_type";
    public static final String RESULT_VALUE = "result_value";
    /**
     * Order matters: each icon's list index is its repeat type number. The last icon, index 4, is
     * the custom type that shows the day picker.
     */
    @BindViews({R.id.iv_once,R.id.iv_week,R.id.iv_work_day,R.id.iv_everyday,R.id.iv_custom})
    List<ImageView> ivRepeatType;
    /**
     * Box at index i stands for day i+1 in the saved value.
     */
    @BindViews({R.id.cb_day1,R.id.cb_day2,R.id.cb_day3,R.id.cb_day4,R.id.cb_day5,R.id.cb_day6,R.id.cb_day7})
    List<CheckBox> cbDays;
    @BindView(R.id.layout_repeat)
    LinearLayout layoutRepeat;

    /**
     * Buffer reused across calls; getRepeatValue clears it each time.
     */
    private StringBuilder builder = new StringBuilder();
    private int repeatType;

    public static TaskRepeatFragment newInstance(int type,String value) {
        Bundle args = new Bundle();
        args.putInt(PARAM_TYPE,type);
        args.putString(PARAM_VALUE,value);
        TaskRepeatFragment fragment = new TaskRepeatFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_task_repeat;
    }

    @Override
    protected void setupFragmentComponent(ApplicationComponent applicationComponent) {
        DaggerFragmentComponent.builder()
                .applicationComponent(applicationComponent)
                .build().inject(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView) {
        titleView.centerTitle(R.string.task_repeat);
        titleView.rightTitle(R.string.common_ok);
        titleView.clickLeft(l->doBack());
        titleView.clickRight(l->saveRepeat());
        // resetRepeatType must run first, because resetRepeatDay reads repeatType to decide
        // whether to restore the boxes.
        resetRepeatType(getArguments().getInt(PARAM_TYPE));
        resetRepeatDay(getArguments().getString(PARAM_VALUE));
    }

    @Override
    protected void init() {

    }

    /**
     * Builds the value from repeatType. Type 1 gives the fixed "1,2,3,4,5" and type 4 gives each
     * checked day followed by a comma. Any other type gives "". Example: with the second and
     * fourth boxes checked, type 4 gives "2,4,".
     */
    public String getRepeatValue(){
        builder.setLength(0);
        // Checked days are collected for every type but only returned for type 4.
        ButterKnife.apply(cbDays,(view,index)->{
            if (view.isChecked()) builder.append(index+1).append(",");
        });
        if (repeatType==1){
            return "1,2,3,4,5";
        }else if (repeatType==4){//自定义重复
            return builder.toString();
        }else {
            return "";
        }
    }

    /**
     * Each row sets its type number, which must match the icon order in ivRepeatType.
     */
    @OnClick({R.id.layout_once,R.id.layout_week,R.id.layout_work_day,R.id.layout_everyday,R.id.layout_custom})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.layout_once:
                resetRepeatType(0);
                break;
            case R.id.layout_week:
                resetRepeatType(1);
                break;
            case R.id.layout_work_day:
                resetRepeatType(2);
                break;
            case R.id.layout_everyday:
                resetRepeatType(3);
                break;
            case R.id.layout_custom:
                resetRepeatType(4);
                break;
        }
    }

    private void saveRepeat(){
        String value =  getRepeatValue();
        // A custom repeat with no day checked is refused with a notice, and the screen stays open.
        if (repeatType==4 && TextUtils.isEmpty(value)){
            ToastUtil.showShort(context,getString(R.string.task_no_repeat_notice));
        }else {
            //去掉自定义类型最后一个逗号
            if (repeatType==4)  value = value.substring(0,value.length()-1);
            Bundle bundle = new Bundle();
            bundle.putInt(RESULT_TYPE,repeatType);
            bundle.putString(RESULT_VALUE,value);
            // Sends the type and value back as this fragment's result before popping.
            setFragmentResult(RESULT_OK,bundle);
            doBack();
        }
    }

    /**
     * Shows only the icon whose index equals type and stores that type in repeatType; the day
     * picker shows only for the last index. A type outside 0 to 4 matches no icon, so every icon
     * hides and repeatType and the picker keep their old state.
     */
    private void resetRepeatType(int type){
        ButterKnife.apply(ivRepeatType,(v,index)->{
            if (type==index){
                v.setVisibility(View.VISIBLE);
                repeatType = type;
                if (type==ivRepeatType.size()-1){
                    layoutRepeat.setVisibility(View.VISIBLE);
                }else {
                    layoutRepeat.setVisibility(View.GONE);
                }
            }else {
                v.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Checks the box for each listed day, so "2,4" checks the second and fourth boxes; unlisted
     * boxes are left as they are. An empty value, or type 1, clears every box instead. Each entry
     * must be an integer from 1 to 7, or parseInt or the list lookup throws.
     */
    private void resetRepeatDay(String repeat){
        if (!TextUtils.isEmpty(repeat) && repeatType!=1){
             String[]repeatStrs= repeat.split(",");
            for (String repeatStr:repeatStrs) {
                cbDays.get(Integer.parseInt(repeatStr)-1).setChecked(true);
            }
        }else{
            ButterKnife.apply(cbDays,(view,index)->{view.setChecked(false);});
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
