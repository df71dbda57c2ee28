/*
 * Declares one callback that receives the LoaderChild requesting to continue loading.
 */
package source;

public interface PeriodCallback {

    void onContinueLoadingRequested(LoaderChild loader);
}
