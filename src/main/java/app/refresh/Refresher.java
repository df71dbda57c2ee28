/*
 * Anything that can redraw itself on request, such as ItemAdapter.
 */
package app.refresh;

public interface Refresher {

    void refresh();
}
