/*
 * Lets the user pick one of six age brackets and saves the choice through
 * CustomizationUpdatePresenter. Row labels come from a string array, and the chosen index lives in
 * age, shown by making only the matching checkmark image visible. The right title button sends age
 * to the presenter. When the presenter reports success through updateSuccess, the index goes back
 * to the calling fragment under "value" and this fragment pops.
 */
package com.zenlevik.meow.profile.customization.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenlevik.meow.R;
import com.zenlevik.meow.base.BaseFragment;
import com.zenlevik.meow.di.component.ApplicationComponent;
import com.zenlevik.meow.di.component.DaggerFragmentComponent;
import com.zenlevik.meow.profile.customization.presenter.CustomizationUpdatePresenter;
import com.zenlevik.meow.widget.TitleView;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class FillAgeFragment extends BaseFragment implements CustomizationUpdateView {

    /**
     * The order of the ids fixes each row's index. Entry i here pairs with iv_age_i and
     * ageArray[i].
     */
    @BindViews({R.id.tv_age_0, R.id.tv_age_1, R.id.tv_age_2, R.id.tv_age_3, R.id.tv_age_4, R.id.tv_age_5})
    List<TextView> TextViews;
    @BindViews({R.id.iv_age_0, R.id.iv_age_1, R.id.iv_age_2, R.id.iv_age_3, R.id.iv_age_4, R.id.iv_age_5})
    List<ImageView> imageViews;

    @Inject
    CustomizationUpdatePresenter updatePresenter;

    /**
     * Holds the presenter's stored index, or -1 when there is none, until the user taps a row. The
     * confirm button sends -1 if nothing was picked.
     */
    private int age;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_fill_age;
    }

    @Override
    protected void setupFragmentComponent(ApplicationComponent appComponent) {
        DaggerFragmentComponent.builder()
                .applicationComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView) {
        titleView.centerTitle(R.string.custom_age);
        titleView.rightTitle(R.string.common_ok);
        titleView.clickLeft(l -> doBack());
        // Sends whatever age holds at tap time. The outcome comes back through updateSuccess or
        // updateFail.
        titleView.clickRight(l -> updatePresenter.updateAge(age));

        initTextView();
    }

    @Override
    protected void init() {
        // Registers this fragment as the target of the presenter's progress and result callbacks.
        updatePresenter.attachView(this);
        age = updatePresenter.getAge();
        // -1 is skipped, so no checkmark is touched and the layout's own visibility stays.
        if (age != -1)
            resetImages(age);
    }

    private void initTextView() {
        // ageArray needs at least six entries. A shorter array throws
        // ArrayIndexOutOfBoundsException for the extra rows.
        String[] ageArray = context.getResources().getStringArray(R.array.ageArray);
        ButterKnife.apply(TextViews, (TextView textView, int index) -> textView.setText(ageArray[index]));
    }

    @OnClick({R.id.layout_age_0, R.id.layout_age_1, R.id.layout_age_2, R.id.layout_age_3, R.id.layout_age_4, R.id.layout_age_5})
    public void onViewClicked(View view) {
        // Each row layout maps to its index, so tapping layout_age_3 selects bracket 3.
        switch (view.getId()) {
            case R.id.layout_age_0:
                resetImages(0);
                break;
            case R.id.layout_age_1:
                resetImages(1);
                break;
            case R.id.layout_age_2:
                resetImages(2);
                break;
            case R.id.layout_age_3:
                resetImages(3);
                break;
            case R.id.layout_age_4:
                resetImages(4);
                break;
            case R.id.layout_age_5:
                resetImages(5);
                break;
        }
    }

    /**
     * Stores the index and shows only that row's checkmark. For position 2, iv_age_2 becomes
     * VISIBLE and the other five become GONE. A position outside 0..5 hides all six.
     */
    private void resetImages(int position) {
        age = position;
        ButterKnife.apply(imageViews, (ImageView imageView, int index) -> {
            if (position == index) {
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The fragment reads no arguments, so the bundle stays empty.
     */
    public static FillAgeFragment newInstance() {
        Bundle args = new Bundle();
        FillAgeFragment fragment = new FillAgeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showProgressDialog(boolean show) {
        if (show) showProgressDialog();
        else dismissProgressDialog();
    }

    /**
     * The saved index goes back to the fragment that started this one for a result, and then this
     * fragment pops.
     */
    @Override
    public void updateSuccess() {
        Bundle bundle = new Bundle();
        bundle.putInt("value", age);
        setFragmentResult(RESULT_OK, bundle);
        doBack();
    }

    @Override
    public void updateFail() {

    }

    /**
     * Binds presenter subscriptions to this fragment's lifecycle so they are unsubscribed when it
     * ends.
     */
    @Override
    public <T> Observable.Transformer<T, T> bindLifecycle() {
        return this.bindToLifecycle();
    }

    @Override
    public void showMsg(String msg) {

    }
}
