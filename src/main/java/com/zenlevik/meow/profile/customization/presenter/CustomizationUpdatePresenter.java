/*
 * Reads and writes the user's customization choices. The getters read straight from a
 * CustomizationPreference that PreferenceFactory builds in the constructor. Each update method
 * shows a progress dialog, sends one request through CustomizationService, then hides the dialog
 * and calls updateSuccess or updateFail on the view. The preference is written only after the
 * server reports success. Every step calls getMvpView(), so the view is expected to be attached
 * both when an update starts and when its result arrives.
 */
package com.zenlevik.meow.profile.customization.presenter;

import com.zenlevik.api.account.customization.CustomizationBean;
import com.zenlevik.api.account.customization.CustomizationService;
import com.zenlevik.api.account.customization.UpdateAgeReq;
import com.zenlevik.api.account.customization.UpdateChildReq;
import com.zenlevik.api.account.customization.UpdateCustomizationReq;
import com.zenlevik.api.account.customization.UpdateLocationReq;
import com.zenlevik.api.account.customization.UpdatePlateNoReq;
import com.zenlevik.api.account.customization.UpdateSexReq;
import com.zenlevik.meow.base.BasePresenter;
import com.zenlevik.meow.common.StockholmLogger;
import com.zenlevik.meow.common.preference.CustomizationPreference;
import com.zenlevik.meow.common.utils.PreferenceFactory;
import com.zenlevik.meow.profile.customization.view.CustomizationUpdateView;

import javax.inject.Inject;

public class CustomizationUpdatePresenter extends BasePresenter<CustomizationUpdateView> {
    private static final String TAG = CustomizationUpdatePresenter.class.getSimpleName();

    /**
     * This is the local copy the fragment displays. It changes only on a successful update, never
     * on failure or error.
     */
    private CustomizationPreference preference;
    private CustomizationService service;

    @Inject
    public CustomizationUpdatePresenter(CustomizationService service, PreferenceFactory factory) {
        this.service = service;
        preference = factory.create(CustomizationPreference.class);
    }

    /**
     * The getters return the raw stored ints. ConvertUtil treats -1 as "not set" and every other
     * value as an array index.
     */
    public int getLocation() {
        return preference.getLocation();
    }

    public int getHaveChild() {
        return preference.haveChild();
    }

    public int getPlateNo() {
        return preference.getPlateNo();
    }

    public int getSex() {
        return preference.getSex();
    }

    public int getAge() {
        return preference.getAge();
    }

    /**
     * Success needs both an HTTP success status and body().isSuccess(). A successful HTTP response
     * whose body reports failure still calls updateFail and leaves the preference unchanged. For
     * example, picking location 3 with a success reply stores 3, then calls updateSuccess.
     */
    public void updateLocation(int location) {
        getMvpView().showProgressDialog(true);
        service.updateLocation(new UpdateLocationReq(location))
                .compose(applySchedulers())
                .compose(getMvpView().bindLifecycle())
                .subscribe(resp -> {
                    getMvpView().showProgressDialog(false);
                    // Because && short-circuits, body() is read only after isSuccessful() is true.
                    if (resp.isSuccessful() && resp.body().isSuccess()) {
                        preference.setLocation(location);
                        getMvpView().updateSuccess();
                    } else {
                        getMvpView().updateFail();
                    }
                }, e -> {
                    StockholmLogger.e(TAG, "updateLocation: " + e.toString());
                    getMvpView().showProgressDialog(false);
                    getMvpView().updateFail();
                });
    }

    /**
     * Same flow as updateLocation. haveChild(int) is the preference's setter overload; the
     * no-argument haveChild() is its getter.
     */
    public void updateHaveChild(int haveChild) {
        getMvpView().showProgressDialog(true);
        service.updateChild(new UpdateChildReq(haveChild))
                .compose(applySchedulers())
                .compose(getMvpView().bindLifecycle())
                .subscribe(resp -> {
                    getMvpView().showProgressDialog(false);
                    if (resp.isSuccessful() && resp.body().isSuccess()) {
                        preference.haveChild(haveChild);
                        getMvpView().updateSuccess();
                    } else {
                        getMvpView().updateFail();
                    }
                }, e -> {
                    StockholmLogger.e(TAG, "updateHaveChild: " + e.toString());
                    getMvpView().showProgressDialog(false);
                    getMvpView().updateFail();
                });
    }

    /**
     * Same flow as updateLocation, storing plateNo only on success.
     */
    public void updatePlateNo(int plateNo) {
        getMvpView().showProgressDialog(true);
        service.updatePlateNo(new UpdatePlateNoReq(plateNo))
                .compose(applySchedulers())
                .compose(getMvpView().bindLifecycle())
                .subscribe(resp -> {
                    getMvpView().showProgressDialog(false);
                    if (resp.isSuccessful() && resp.body().isSuccess()) {
                        preference.setPlateNo(plateNo);
                        getMvpView().updateSuccess();
                    } else {
                        getMvpView().updateFail();
                    }
                }, e -> {
                    StockholmLogger.e(TAG, "updatePlateNo: " + e.toString());
                    getMvpView().showProgressDialog(false);
                    getMvpView().updateFail();
                });
    }

    /**
     * Same flow as updateLocation, storing sex only on success.
     */
    public void updateSex(int sex) {
        getMvpView().showProgressDialog(true);
        service.updateSex(new UpdateSexReq(sex))
                .compose(applySchedulers())
                .compose(getMvpView().bindLifecycle())
                .subscribe(resp -> {
                    getMvpView().showProgressDialog(false);
                    if (resp.isSuccessful() && resp.body().isSuccess()) {
                        preference.setSex(sex);
                        getMvpView().updateSuccess();
                    } else {
                        getMvpView().updateFail();
                    }
                }, e -> {
                    StockholmLogger.e(TAG, "updateSex: " + e.toString());
                    getMvpView().showProgressDialog(false);
                    getMvpView().updateFail();
                });
    }

    /**
     * Same flow as updateLocation, storing age only on success.
     */
    public void updateAge(int age) {
        getMvpView().showProgressDialog(true);
        service.updateAge(new UpdateAgeReq(age))
                .compose(applySchedulers())
                .compose(getMvpView().bindLifecycle())
                .subscribe(resp -> {
                    getMvpView().showProgressDialog(false);
                    if (resp.isSuccessful() && resp.body().isSuccess()) {
                        preference.setAge(age);
                        getMvpView().updateSuccess();
                    } else {
                        getMvpView().updateFail();
                    }
                }, e -> {
                    StockholmLogger.e(TAG, "updateAge: " + e.toString());
                    getMvpView().showProgressDialog(false);
                    getMvpView().updateFail();
                });
    }

    /**
     * Sends the whole bean in one request. On success, only location, children and tail plate
     * number are copied into the preference, so sex and age keep their stored values.
     */
    public void updateCustomization(CustomizationBean bean) {
        getMvpView().showProgressDialog(true);
        service.updateCustomization(new UpdateCustomizationReq(bean))
                .compose(applySchedulers())
                .compose(getMvpView().bindLifecycle())
                .subscribe(resp -> {
                    getMvpView().showProgressDialog(false);
                    if (resp.isSuccessful() && resp.body().isSuccess()) {
                        // updateSuccess runs before the preference writes below. A view that reads
                        // the presenter's getters inside updateSuccess still sees the old values.
                        getMvpView().updateSuccess();
                        preference.setLocation(bean.getLocation());
                        preference.haveChild(bean.getHaveChildren());
                        preference.setPlateNo(bean.getTailPlateNumber());
                    } else {
                        getMvpView().updateFail();
                    }
                }, e -> {
                    StockholmLogger.e(TAG, "updateCustomization: " + e.toString());
                    getMvpView().showProgressDialog(false);
                    getMvpView().updateFail();
                });
    }
}
