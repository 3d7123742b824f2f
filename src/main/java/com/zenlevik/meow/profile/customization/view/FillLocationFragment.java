/*
 * Asks for the user's location from seven options and runs in two modes set by the from_bind
 * argument. Outside bind mode it edits a stored value. The value is preselected, the right title
 * button sends location through CustomizationUpdatePresenter, and updateSuccess returns it under
 * "value". In bind mode it is the first step. It creates a fresh CustomizationBean, and picking or
 * skipping passes that bean with from_bind to FillChildFragment, which replaces this fragment.
 * Back in bind mode asks for confirmation, then leaves the flow for the device guide or the home
 * screen based on the host activity's preference.
 */
package com.zenlevik.meow.profile.customization.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenlevik.api.account.customization.CustomizationBean;
import com.zenlevik.meow.R;
import com.zenlevik.meow.base.BaseFragment;
import com.zenlevik.meow.bind.view.DeviceGuideActivity;
import com.zenlevik.meow.di.component.ApplicationComponent;
import com.zenlevik.meow.di.component.DaggerFragmentComponent;
import com.zenlevik.meow.home.HomeActivity;
import com.zenlevik.meow.profile.customization.presenter.CustomizationUpdatePresenter;
import com.zenlevik.meow.widget.CommonAlertDialog;
import com.zenlevik.meow.widget.TitleView;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class FillLocationFragment extends BaseFragment implements CustomizationUpdateView {

    @BindView(R.id.tv_skip)
    TextView tvSkip;
    /**
     * Seven checkmarks. Index i pairs with textViews[i] and with the layout_location_i click
     * target.
     */
    @BindViews({R.id.iv_location_0, R.id.iv_location_1, R.id.iv_location_2, R.id.iv_location_3, R.id.iv_location_4, R.id.iv_location_5, R.id.iv_location_6})
    List<ImageView> imageViews;
    /**
     * Labels filled from locationArray in this same order.
     */
    @BindViews({R.id.tv_location_0, R.id.tv_location_1, R.id.tv_location_2, R.id.tv_location_3, R.id.tv_location_4, R.id.tv_location_5, R.id.tv_location_6})
    List<TextView> textViews;

    @Inject
    CustomizationUpdatePresenter updatePresenter;

    /**
     * Location index 0..6. Until the user taps, it holds the presenter's stored value, where -1
     * means none.
     */
    private int location;
    private boolean fromBind;
    /**
     * Arguments handed to FillChildFragment, built in init and reused on every forward step.
     */
    private Bundle bundle;
    /**
     * The bean that starts the bind flow. Location is written here before it is passed along.
     */
    private CustomizationBean customizationBean;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_fill_location;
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
        // getBoolean without a default gives false when the key is missing, which selects the
        // editing mode.
        fromBind = getArguments().getBoolean("from_bind");

        titleView.centerTitle(R.string.custom_location);
        titleView.rightTitle(R.string.common_ok);
        titleView.clickLeft(l -> doBack());
        // Sends the current location at tap time. The presenter answers through updateSuccess or
        // updateFail.
        titleView.clickRight(l -> updatePresenter.updateLocation(location));
        // Hiding the title also removes its confirm button, so bind mode advances only by choosing
        // or skipping.
        if (fromBind) {
            titleView.dismissTitle();
            tvSkip.setVisibility(View.VISIBLE);
        }

        initTextView();
    }

    @Override
    protected void init() {
        updatePresenter.attachView(this);

        bundle = new Bundle();
        // Created fresh here, not read from arguments, because this fragment opens the bind flow
        // with an empty bean.
        customizationBean = new CustomizationBean();
        bundle.putBoolean("from_bind", fromBind);

        location = updatePresenter.getLocation();
        // Bind mode skips preselection, because resetImages would otherwise forward to
        // FillChildFragment immediately.
        if (location != -1 && !fromBind)
            resetImages(location);
    }

    private void initTextView() {
        // locationArray needs at least seven entries. A shorter array throws
        // ArrayIndexOutOfBoundsException while labelling.
        String[] locationArray = context.getResources().getStringArray(R.array.locationArray);
        ButterKnife.apply(textViews, (TextView textView, int index) -> textView.setText(locationArray[index]));
    }

    @OnClick({R.id.layout_location_0, R.id.layout_location_1, R.id.layout_location_2, R.id.layout_location_3, R.id.layout_location_4,
            R.id.layout_location_5, R.id.layout_location_6, R.id.tv_skip})
    public void onViewClicked(View view) {
        // Each layout maps to its index, for example layout_location_4 selects 4.
        switch (view.getId()) {
            case R.id.layout_location_0:
                resetImages(0);
                break;
            case R.id.layout_location_1:
                resetImages(1);
                break;
            case R.id.layout_location_2:
                resetImages(2);
                break;
            case R.id.layout_location_3:
                resetImages(3);
                break;
            case R.id.layout_location_4:
                resetImages(4);
                break;
            case R.id.layout_location_5:
                resetImages(5);
                break;
            case R.id.layout_location_6:
                resetImages(6);
                break;
            // Skip forwards the bean without a location, so the next step receives whatever
            // CustomizationBean holds by default.
            case R.id.tv_skip:
                bundle.putParcelable("custom_bean", customizationBean);
                startWithPop(FillChildFragment.newInstance(bundle));
                break;
        }
    }

    /**
     * Stores the index and shows only its checkmark, and in bind mode also advances. For position
     * 5, iv_location_5 shows, the bean gets location 5, and FillChildFragment replaces this
     * fragment. The advance sits in the matching-index branch, so it runs at most once per call. A
     * position outside 0..6 hides every checkmark and never advances.
     */
    private void resetImages(int position) {
        location = position;
        ButterKnife.apply(imageViews, (ImageView imageView, int index) -> {
            if (position == index) {
                imageView.setVisibility(View.VISIBLE);
                if (fromBind) {
                    customizationBean.setLocation(location);
                    bundle.putParcelable("custom_bean", customizationBean);
                    startWithPop(FillChildFragment.newInstance(bundle));
                }
            } else {
                imageView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The only arguments set are from_bind. CustomizationRootActivity passes true to start the
     * bind flow.
     */
    public static FillLocationFragment newInstance(boolean fromBind) {
        Bundle args = new Bundle();
        args.putBoolean("from_bind", fromBind);
        FillLocationFragment fragment = new FillLocationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showProgressDialog(boolean show) {
        if (show) showProgressDialog();
        else dismissProgressDialog();
    }

    /**
     * This local bundle shadows the field, so the result carries only the location index under
     * value.
     */
    @Override
    public void updateSuccess() {
        Bundle bundle = new Bundle();
        bundle.putInt("value", location);
        setFragmentResult(RESULT_OK, bundle);
        doBack();
    }

    @Override
    public void updateFail() {

    }

    /**
     * Presenter subscriptions end together with this fragment's lifecycle.
     */
    @Override
    public <T> Observable.Transformer<T, T> bindLifecycle() {
        return this.bindToLifecycle();
    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public boolean onBackPressedSupport() {
        // In bind mode back is consumed and routed to the confirmation dialog instead of popping.
        if (fromBind) {
            showBackDialog();
            return true;
        }
        return super.onBackPressedSupport();
    }

    private void showBackDialog() {
        // Same exit dialog as the child step. Confirming finishes the whole customization
        // activity.
        CommonAlertDialog dialog = CommonAlertDialog.newInstance(getString(R.string.custom_skip_content));
        dialog.setOnButtonClickListener(new CommonAlertDialog.OnAlertDialogButtonClickListener() {
            @Override
            public void onCancelClick() {
                dialog.dismiss();
            }

            @Override
            public void onConformClick() {
                dialog.dismiss();
                // The cast requires CustomizationRootActivity as host. Any other host throws
                // ClassCastException.
                boolean showDeviceGuide = ((CustomizationRootActivity) activity).showDeviceGuide();
                if (showDeviceGuide) {
                    Intent intent = new Intent(activity, DeviceGuideActivity.class);
                    startActivity(intent);
                    activity.finish();
                } else {
                    Intent intent = new Intent(activity, HomeActivity.class);
                    startActivity(intent);
                    activity.finish();
                }
            }
        });
        // Shown through the activity's framework FragmentManager under a fixed tag.
        dialog.show(activity.getFragmentManager(), "CommonAlertDialog");
    }
}
