/*
 * Page callbacks for the scroll offset during a scroll, scroll-state changes and the newly
 * selected position.
 */
package listener;

public interface PageCallback {

    void onPageScrolled(int position, float offset);

    void onPageScrollStateChanged(int state);

    void onPageSelected(int position);
}
