/*
 * Lets a listener override only the general methods. Each defaults to doing nothing, and the
 * backup callbacks forward onResult to onMessage, onSuccess to onStart and onFailure to onFail.
 */
package callback;

import app.callback.BackupCallback;

// The general result callback; the backup names lead to the same methods.
public interface Callback extends BackupCallback {

    default void onStart() {
    }

    default void onMessage(String text) {
    }

    default void onFail() {
    }

    default void onError(String text) {
    }

    @Override
    default void onResult(String result) {
        onMessage(result);
    }

    @Override
    default void onSuccess() {
        onStart();
    }

    @Override
    default void onFailure() {
        onFail();
    }
}
