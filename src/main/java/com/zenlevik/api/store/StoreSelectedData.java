package com.zenlevik.api.store;

import java.util.List;

/**
 * The featured page: banners, the top-rated apps and the recommended apps.
 */
public class StoreSelectedData {
    private List<BannerBean> banners;
    private List<AppBean> ranking;
    private List<AppBean> recommendations;

    public List<BannerBean> getBanners() {
        return banners;
    }

    public List<AppBean> getRanking() {
        return ranking;
    }

    public List<AppBean> getRecommendations() {
        return recommendations;
    }
}
