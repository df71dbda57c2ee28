/*
 * Receives one result of any type.
 */
package callback;

public interface ResultCallback {

    void onResult(Object result);
}
