/*
 * Two byte-array callbacks, one for each request type, the first also taking a UUID.
 */
package drm;

import java.util.UUID;

public interface DrmCallback {

    byte[] getFontData(UUID id, DrmKeyRequest request);

    byte[] getPostData(DrmProvisionRequest request);
}
