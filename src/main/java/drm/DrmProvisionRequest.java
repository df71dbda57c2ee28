package drm;

public class DrmProvisionRequest {

    public final byte[] data;
    public final String defaultUrl;

    public DrmProvisionRequest(byte[] data, String defaultUrl) {
        this.data = data;
        this.defaultUrl = defaultUrl;
    }
}
