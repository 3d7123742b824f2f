/*
 * Shows a settings screen with five rows: location, sex, age, children and plate number. Injection
 * supplies ConvertUtil and the presenter. init() reads each saved integer from the presenter and
 * shows its text through ConvertUtil. Tapping a row opens a picker fragment with request code 1001
 * to 1005, and onFragmentResult maps the returned "value" back onto the matching row. This
 * fragment only calls the presenter's getters, never its update methods.
 */
package com.zenlevik.meow.profile.customization;

import android.os.Bundle;

import butterknife.BindView;

import com.zenlevik.meow.R;
import com.zenlevik.meow.base.BaseFragment;
import com.zenlevik.meow.di.component.ApplicationComponent;
import com.zenlevik.meow.di.component.DaggerFragmentComponent;
import com.zenlevik.meow.profile.customization.presenter.CustomizationUpdatePresenter;
import com.zenlevik.meow.profile.customization.view.FillAgeFragment;
import com.zenlevik.meow.profile.customization.view.FillChildFragment;
import com.zenlevik.meow.profile.customization.view.FillLocationFragment;
import com.zenlevik.meow.profile.customization.view.FillPlateNoFragment;
import com.zenlevik.meow.profile.customization.view.FillSexFragment;
import com.zenlevik.meow.widget.SetupItemView;
import com.zenlevik.meow.widget.TitleView;

import javax.inject.Inject;

public class CustomizationFragment extends BaseFragment implements SetupItemView.OnSetupItemClickListener {

    private static final String TAG = CustomizationFragment.class.getSimpleName();
    /**
     * The arguments Bundle is always empty; the fragment reads nothing from it here.
     */
    public static CustomizationFragment newInstance() {
        Bundle args = new Bundle();
        CustomizationFragment fragment = new CustomizationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * CustomizationFragment_ViewBinding fills these from fragment_customization by id, and sets
     * them back to null on unbind.
     */
    @BindView(R.id.set_up_location)
    SetupItemView setUpLocation;
    @BindView(R.id.set_up_sex)
    SetupItemView setUpSex;
    @BindView(R.id.set_up_age)
    SetupItemView setUpAge;
    @BindView(R.id.set_up_child)
    SetupItemView setUpChild;
    @BindView(R.id.set_up_plate_no)
    SetupItemView setUpPlateNo;

    /**
     * Both injected fields are read in init(), so injection must already have happened by the time
     * init() runs.
     */
    @Inject
    ConvertUtil convertUtil;

    @Inject
    CustomizationUpdatePresenter presenter;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_customization;
    }

    @Override
    protected void setupFragmentComponent(ApplicationComponent applicationComponent) {
        // Builds a fresh fragment component on each call and uses it only to inject this
        // fragment's fields.
        DaggerFragmentComponent.builder()
                .applicationComponent(applicationComponent)
                .build()
                .inject(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView) {
        titleView.centerTitle(R.string.custom_title);
        titleView.clickLeft(e -> doBack());

        // All five rows share this one listener, and onItemClicked tells them apart by view id.
        setUpLocation.setOnItemClickListener(this);
        setUpSex.setOnItemClickListener(this);
        setUpAge.setOnItemClickListener(this);
        setUpChild.setOnItemClickListener(this);
        setUpPlateNo.setOnItemClickListener(this);
    }

    @Override
    protected void init() {
        // A stored -1 shows the custom_null text, so a row with no saved choice still has a label.
        setUpLocation.setRightText(convertUtil.getLocation(presenter.getLocation()));
        setUpSex.setRightText(convertUtil.getSex(presenter.getSex()));
        setUpAge.setRightText(convertUtil.getAge(presenter.getAge()));
        setUpChild.setRightText(convertUtil.getHaveChild(presenter.getHaveChild()));
        setUpPlateNo.setRightText(convertUtil.getPlateNo(presenter.getPlateNo()));
    }

    @Override
    public void onItemClicked(SetupItemView setupItemView,boolean isChecked) {
        // Each row's request code must match its case in onFragmentResult: 1001 location, 1002
        // sex, 1003 age, 1004 child, 1005 plate number. Changing one side without the other sends
        // a result to the wrong row or drops it. An unmatched id does nothing, and isChecked is
        // ignored.
        switch (setupItemView.getId()) {
            case R.id.set_up_location:
                startForResult(FillLocationFragment.newInstance(false),1001);
                break;
            case R.id.set_up_sex:
                startForResult(FillSexFragment.newInstance(),1002);
                break;
            case R.id.set_up_age:
                startForResult(FillAgeFragment.newInstance(),1003);
                break;
            case R.id.set_up_child:
                startForResult(FillChildFragment.newInstance(new Bundle()),1004);
                break;
            case R.id.set_up_plate_no:
                startForResult(FillPlateNoFragment.newInstance(new Bundle()),1005);
                break;
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Only RESULT_OK updates a row; any other code leaves the text as it was. The
        // picker's value goes through the same ConvertUtil mapping as init().
        if(resultCode == RESULT_OK) {
            // Bundle.getInt returns 0 when the key is absent, so a result without "value" shows
            // the first array entry, or "0" for the plate number. For example, value 1 under
            // request 1002 shows sexArray[1] in the sex row.
            int value = data.getInt("value");
            switch (requestCode) {
                case 1001:
                    setUpLocation.setRightText(convertUtil.getLocation(value));
                    break;
                case 1002:
                    setUpSex.setRightText(convertUtil.getSex(value));
                    break;
                case 1003:
                    setUpAge.setRightText(convertUtil.getAge(value));
                    break;
                case 1004:
                    setUpChild.setRightText(convertUtil.getHaveChild(value));
                    break;
                case 1005:
                    setUpPlateNo.setRightText(convertUtil.getPlateNo(value));
                    break;
            }

        }
    }
}
