package drm;

public class DrmKeyRequest {

    public final byte[] data;
    public final String licenseServerUrl;

    public DrmKeyRequest(byte[] data, String licenseServerUrl) {
        this.data = data;
        this.licenseServerUrl = licenseServerUrl;
    }
}
