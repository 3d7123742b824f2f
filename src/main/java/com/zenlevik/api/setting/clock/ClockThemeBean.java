/*
 * Holds one clock theme's id, name, package and image URLs. Identity rests on themeId alone, so
 * equals and hashCode make a set or map treat two beans with the same id as one theme, even when
 * their other fields differ.
 */
package com.zenlevik.api.setting.clock;

/**
 * A clock theme (skin); two beans are the same theme when their theme ids match.
 */
public class ClockThemeBean {
    private long themeId;
    private String name;
    private String packageName;
    private String url;
    private String gifUrl;

    public long getThemeId() {
        return themeId;
    }

    public void setThemeId(long themeId) {
        this.themeId = themeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getGifUrl() {
        return gifUrl;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ClockThemeBean && ((ClockThemeBean) o).themeId == themeId;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int the same way Long.hashCode does; for example,
        // 0x100000005 gives (1 ^ 5) in the low bits, which is 4.
        return (int) (themeId ^ (themeId >>> 32));
    }
}
