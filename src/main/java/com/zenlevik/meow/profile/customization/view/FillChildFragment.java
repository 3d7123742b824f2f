/*
 * Asks whether the user has children, with two options, and runs in two modes set by the from_bind
 * argument. Outside bind mode it edits a stored value. The value is preselected, the right title
 * button sends haveChild through CustomizationUpdatePresenter, and updateSuccess returns it under
 * "value". In bind mode the title is hidden and a skip link appears. Picking an option writes it
 * into the CustomizationBean handed over by the previous step and replaces this fragment with
 * FillPlateNoFragment. Back in bind mode asks for confirmation before leaving the flow for the
 * device guide or the home screen.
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

public class FillChildFragment extends BaseFragment implements CustomizationUpdateView{

    @BindViews({R.id.iv_child_0, R.id.iv_child_1})
    List<ImageView> imageViews;
    @BindView(R.id.tv_skip)
    TextView tvSkip;

    @Inject
    CustomizationUpdatePresenter updatePresenter;

    /**
     * Option index 0 or 1. Until the user taps, it holds the presenter's stored value, where -1
     * means none.
     */
    private int haveChild;
    /**
     * True when this fragment runs as a step of the bind flow rather than as an editor.
     */
    private boolean fromBind;
    /**
     * Arguments for the next step. They carry from_bind, plus custom_bean once a choice or skip
     * sets it.
     */
    private Bundle bundle;
    /**
     * The bean built up by earlier bind steps, read from the custom_bean argument. In bind mode it
     * must be present because resetImages writes into it.
     */
    private CustomizationBean customizationBean;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_fill_child;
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
        // Defaults to false, so a missing flag gives the editing mode.
        fromBind = getArguments().getBoolean("from_bind", false);
        customizationBean = getArguments().getParcelable("custom_bean");

        titleView.centerTitle(R.string.custom_child);
        titleView.rightTitle(R.string.common_ok);
        titleView.clickLeft(l -> doBack());
        titleView.clickRight(l -> updatePresenter.updateHaveChild(haveChild));
        // Hiding the title also hides its confirm button, so in bind mode only a choice or skip
        // moves the flow on.
        if (fromBind) {
            titleView.dismissTitle();
            tvSkip.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void init() {
        updatePresenter.attachView(this);

        // Built once and reused. Each forward step puts the bean into it before passing it to the
        // next fragment.
        bundle = new Bundle();
        bundle.putBoolean("from_bind", fromBind);

        haveChild = updatePresenter.getHaveChild();
        // Bind mode skips preselection, because resetImages would otherwise navigate forward at
        // once with the stored value.
        if (haveChild != -1 && !fromBind)
            resetImages(haveChild);
    }

    @OnClick({R.id.layout_child_0, R.id.layout_child_1, R.id.tv_skip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_child_0:
                resetImages(0);
                break;
            case R.id.layout_child_1:
                resetImages(1);
                break;
            // Skip passes the bean on unchanged, so its haveChildren field keeps whatever it held
            // on arrival.
            case R.id.tv_skip:
                bundle.putParcelable("custom_bean", customizationBean);
                startWithPop(FillPlateNoFragment.newInstance(bundle));
                break;
        }
    }

    /**
     * Records the choice and updates the checkmarks, and in bind mode also advances. For position
     * 1, iv_child_1 shows, the bean gets haveChildren 1, and FillPlateNoFragment replaces this
     * fragment. The advance sits in the matching-index branch, so it runs at most once per call.
     */
    private void resetImages(int position) {
        haveChild = position;
        ButterKnife.apply(imageViews, (ImageView imageView, int index) -> {
            if (position == index) {
                imageView.setVisibility(View.VISIBLE);
                if (fromBind) {
                    customizationBean.setHaveChildren(haveChild);
                    bundle.putParcelable("custom_bean", customizationBean);
                    startWithPop(FillPlateNoFragment.newInstance(bundle));
                }
            } else {
                imageView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void showProgressDialog(boolean show) {
        if (show) showProgressDialog();
        else dismissProgressDialog();
    }

    @Override
    public void updateSuccess() {
        // This local bundle shadows the field, so the result carries only value and not the bind
        // arguments.
        Bundle bundle = new Bundle();
        bundle.putInt("value", haveChild);
        setFragmentResult(RESULT_OK, bundle);
        doBack();
    }

    @Override
    public void updateFail() {

    }

    @Override
    public <T> Observable.Transformer<T, T> bindLifecycle() {
        return this.bindToLifecycle();
    }

    @Override
    public void showMsg(String msg) {

    }

    /**
     * Callers supply from_bind and, for bind mode, custom_bean in args.
     */
    public static FillChildFragment newInstance(Bundle args) {
        FillChildFragment fragment = new FillChildFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean onBackPressedSupport() {
        // Returning true consumes back in bind mode, so the fragment is not popped and the dialog
        // decides instead.
        if (fromBind) {
            showBackDialog();
            return true;
        }
        return super.onBackPressedSupport();
    }

    private void showBackDialog() {
        // Cancel only closes the dialog. Confirm abandons the rest of the flow.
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
                // ClassCastException here.
                boolean showDeviceGuide = ((CustomizationRootActivity) activity).showDeviceGuide();
                if (showDeviceGuide) {
                    Intent intent = new Intent(activity, DeviceGuideActivity.class);
                    startActivity(intent);
                    // Finishing after startActivity removes the customization activity, so back
                    // from the next screen does not return here.
                    activity.finish();
                } else {
                    Intent intent = new Intent(activity, HomeActivity.class);
                    startActivity(intent);
                    activity.finish();
                }
            }
        });
        dialog.show(activity.getFragmentManager(), "CommonAlertDialog");
    }
}
