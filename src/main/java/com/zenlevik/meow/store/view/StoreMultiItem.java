/*
 * One row of a multi-type list, marked by one of the four type constants, which the adapter
 * library reads through getItemType. A row fills only the field for its type: a title for SPAN,
 * banners for BANNER, and app lists for HIGH_SCORE or RECOMMEND. App lists arrive as AppBean and
 * are wrapped one by one into AppItemBean, so the getters return a different element type than the
 * setters take.
 */
package com.zenlevik.meow.store.view;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zenlevik.api.store.AppBean;
import com.zenlevik.api.store.BannerBean;
import com.zenlevik.meow.store.AppItemBean;

import java.util.ArrayList;
import java.util.List;

public class StoreMultiItem implements MultiItemEntity {
  public static final int BANNER = 1;
  public static final int SPAN = 2;
  public static final int HIGH_SCORE = 3;
  public static final int RECOMMEND = 4;
  private int itemType;
  private String title;
  private List<BannerBean> bannerList;
  private List<AppItemBean> highScoreList;
  private List<AppItemBean> recommendAppList;

  public StoreMultiItem(int itemType) {
    setItemType(itemType);
  }

  public StoreMultiItem(String title) {
    setItemType(SPAN);
    setTitle(title);
  }

  /**
   * Only HIGH_SCORE and RECOMMEND use the list; for any other type it is dropped, so new
   * StoreMultiItem(BANNER, apps) leaves every list null.
   */
  public StoreMultiItem(int itemType, List<AppBean> list) {
    setItemType(itemType);
    if (itemType == HIGH_SCORE) {
      setHighScoreList(list);
    } else if (itemType == RECOMMEND) {
      setRecommendAppList(list);
    }
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public List<BannerBean> getBannerList() {
    return bannerList;
  }

  public void setBannerList(List<BannerBean> bannerList) {
    this.bannerList = bannerList;
  }

  public List<AppItemBean> getHighScoreList() {
    return highScoreList;
  }

  /**
   * A null input gives an empty list rather than null, so the getter returns null only if this was
   * never called.
   */
  public void setHighScoreList(List<AppBean> appBeans) {
    List<AppItemBean> list = new ArrayList<>();
    if (appBeans != null) {
      for (AppBean bean : appBeans) {
        AppItemBean appItemBean = new AppItemBean(bean);
        list.add(appItemBean);
      }
    }
    this.highScoreList = list;
  }

  public List<AppItemBean> getRecommendAppList() {
    return recommendAppList;
  }

  public void setRecommendAppList(List<AppBean> appBeans) {
    List<AppItemBean> list = new ArrayList<>();
    if (appBeans != null) {
      for (AppBean bean : appBeans) {
        AppItemBean appItemBean = new AppItemBean(bean);
        list.add(appItemBean);
      }
    }
    this.recommendAppList = list;
  }

  public void setItemType(int itemType) {
    this.itemType = itemType;
  }

  @Override
  public int getItemType() {
    return itemType;
  }
}
