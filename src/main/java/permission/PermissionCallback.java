/*
 * Receives whether a requested permission was granted.
 */
package permission;

public interface PermissionCallback {

    void onPermissionResult(boolean granted);
}
