/*
 * Presenter callbacks for showing progress and reporting a customization update's outcome.
 */
package com.zenlevik.meow.profile.customization.view;

import com.zenlevik.meow.base.MvpView;

public interface CustomizationUpdateView extends MvpView {

  void showProgressDialog(boolean show);

  void updateSuccess();

  void updateFail();
}
