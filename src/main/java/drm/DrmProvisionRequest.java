/*
 * An empty type that DrmCallback.getPostData takes as its only argument.
 */
package drm;

public class DrmProvisionRequest {
}
