/*
 * Declares two callbacks: one taking a result code with extra data, and one taking no arguments.
 */
package profileinstall;

import java.io.Serializable;

public interface DiagnosticsCallback {

    void onInstallResult(int resultCode, Serializable extras);

    void onCompressedProfile();
}
