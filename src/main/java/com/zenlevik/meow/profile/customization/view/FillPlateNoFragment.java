/*
 * Screen for entering the tail number of a licence plate, where an empty field stands for -1. It
 * works in two flows, chosen by the "from_bind" argument. In the normal flow, the title bar's
 * right button sends only the number through updatePlateNo. On success it returns the number under
 * "value" as the fragment result and goes back. In the bind flow, the title bar is hidden and the
 * finish text saves the whole CustomizationBean from the arguments. Success, or confirming the
 * back dialog, then opens DeviceGuideActivity or HomeActivity, depending on the host activity's
 * showDeviceGuide, and finishes the host.
 */
package com.zenlevik.meow.profile.customization.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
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

import javax.inject.Inject;

import rx.Observable;

/**
 * FillPlateNoFragment.java
 * 填写车牌尾号
 */
public class FillPlateNoFragment extends BaseFragment implements CustomizationUpdateView {
    @BindView(R.id.et_plate_no)
    EditText etPlateNo;
    @BindView(R.id.tv_finish)
    TextView tvFinish;

    /**
     * Last parsed input, or -1 when the field was empty; both click handlers write it and
     * updateSuccess reports it back.
     */
    private int plateNo;

    /**
     * Chooses between the bind flow and the normal edit flow; read from the arguments in initView
     * and checked again in init, updateSuccess and back handling.
     */
    private boolean fromBind;
    /**
     * Only used by the finish button in the bind flow; it is null if "custom_bean" was not
     * supplied.
     */
    private CustomizationBean customizationBean;

    @Inject
    CustomizationUpdatePresenter updatePresenter;

    /**
     * initView reads "from_bind" and "custom_bean" from these args, so a null Bundle would fail
     * there.
     */
    public static FillPlateNoFragment newInstance(Bundle args) {
        FillPlateNoFragment fragment = new FillPlateNoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_fill_plate_no;
    }

    @Override
    protected void setupFragmentComponent(ApplicationComponent applicationComponent) {
        DaggerFragmentComponent.builder()
                .applicationComponent(applicationComponent)
                .build()
                .inject(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView) {
        // A missing key gives false, so the fragment falls back to the normal edit flow.
        fromBind = getArguments().getBoolean("from_bind", false);
        customizationBean = getArguments().getParcelable("custom_bean");

        titleView.centerTitle(R.string.custom_plate_no);
        titleView.rightTitle(R.string.common_ok);
        titleView.clickLeft(v -> doBack());
        // Empty text becomes -1 and "7" becomes 7; the value is kept in plateNo so updateSuccess
        // can return it.
        titleView.clickRight(v -> {
            String no = etPlateNo.getText().toString();

            if (TextUtils.isEmpty(no)) {
                plateNo = -1;
            } else {
                plateNo = Integer.valueOf(no);
            }
            updatePresenter.updatePlateNo(plateNo);
        });

        // In the bind flow the title bar and its OK button are hidden, so tvFinish becomes the
        // only way to save.
        if (fromBind) {
            titleView.dismissTitle();
            tvFinish.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void init() {
        // The view is attached before any presenter call so that results can reach this fragment;
        // the check below relies on fromBind already being set by initView.
        updatePresenter.attachView(this);

        plateNo = updatePresenter.getPlateNo();

        // The stored number is prefilled only outside the bind flow, and never when it is -1.
        if (plateNo != -1 && fromBind == false) {
            etPlateNo.setText(String.valueOf(plateNo));
        }
    }

    @OnClick(R.id.tv_finish)
    public void onViewClicked() {
        String no = etPlateNo.getText().toString();

        if (TextUtils.isEmpty(no)) {
            plateNo = -1;
        } else {
            plateNo = Integer.valueOf(no);
        }
        // Unlike the title-bar path, this writes the number into the bean and sends the whole
        // bean.
        customizationBean.setTailPlateNumber(plateNo);
        updatePresenter.updateCustomization(customizationBean);
    }


    @Override
    public void showMsg(String msg) {
    }

    @Override
    public void showProgressDialog(boolean active) {
        if (active) {
            showProgressDialog();
        } else {
            dismissProgressDialog();
        }
    }

    @Override
    public void updateSuccess() {
        // The cast requires the host to be CustomizationRootActivity whenever fromBind is true.
        if (fromBind) {
            boolean isAddDevice = ((CustomizationRootActivity) activity).showDeviceGuide();

            if (isAddDevice) {
                Intent i = new Intent(activity, DeviceGuideActivity.class);
                startActivity(i);
                activity.finish();
            } else {
                Intent i = new Intent(activity, HomeActivity.class);
                startActivity(i);
                activity.finish();
            }
        } else {
            // The caller receives the number, possibly -1, under the key "value".
            Bundle bundle = new Bundle();
            bundle.putInt("value", plateNo);
            setFragmentResult(Activity.RESULT_OK, bundle);

            doBack();
        }
    }

    @Override
    public void updateFail() {
    }

    @Override
    public <T> Observable.Transformer<T, T> bindLifecycle() {
        return this.bindToLifecycle();
    }

    /**
     * In the bind flow, back is always consumed (true) and the skip dialog is shown instead of
     * leaving.
     */
    @Override
    public boolean onBackPressedSupport() {
        boolean isBack;

        if (fromBind) {
            showBackDialog();
            isBack = true;
        } else {
            isBack = super.onBackPressedSupport();
        }

        return isBack;
    }

    /**
     * Confirming skips the plate number and navigates the same way as a successful bind-flow save;
     * cancel only closes the dialog.
     */
    private void showBackDialog() {
        CommonAlertDialog dialog = CommonAlertDialog.newInstance(getString(R.string.custom_skip_content));

        dialog.setOnButtonClickListener(new CommonAlertDialog.OnAlertDialogButtonClickListener() {
            @Override
            public void onCancelClick() {
                dialog.dismiss();
            }

            @Override
            public void onConformClick() {
                dialog.dismiss();
                boolean isAddDevice = ((CustomizationRootActivity) activity).showDeviceGuide();

                if (isAddDevice) {
                    Intent i = new Intent(activity, DeviceGuideActivity.class);
                    startActivity(i);
                    activity.finish();
                } else {
                    Intent i = new Intent(activity, HomeActivity.class);
                    startActivity(i);
                    activity.finish();
                }
            }
        });

        dialog.show(activity.getFragmentManager(), "CommonAlertDialog");
    }
}
