/*
 * Outcomes of a backup: a result path, success or failure.
 */
package app.callback;

public interface BackupCallback {

    void onResult(String result);

    void onSuccess();

    void onFailure();
}
