/*
 * An empty type that DrmCallback.getFontData takes alongside a UUID.
 */
package drm;

public class DrmKeyRequest {
}
