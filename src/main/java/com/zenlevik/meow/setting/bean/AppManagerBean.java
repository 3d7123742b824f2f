/*
 * Holds one installed-app record together with a changeable selected flag, so a list can track
 * which apps are checked.
 */
package com.zenlevik.meow.setting.bean;

import com.zenlevik.meow.db.model.AppModel;

public class AppManagerBean {
  /**
   * Separate from the AppModel, so replacing the model keeps the flag as it was.
   */
  private boolean selected;
  private AppModel appModel;

  public AppManagerBean(boolean selected, AppModel appModel) {
    this.selected = selected;
    this.appModel = appModel;
  }

  public boolean isSelected() {
    return selected;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }

  public AppModel getAppModel() {
    return appModel;
  }

  public void setAppModel(AppModel appModel) {
    this.appModel = appModel;
  }
}
