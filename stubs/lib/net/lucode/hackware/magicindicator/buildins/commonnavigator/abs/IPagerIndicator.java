// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served here): only the
// members this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * The mark under the titles of a CommonNavigator (a View), drawn behind them; it follows the
 * pager's page changes.
 */
public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
