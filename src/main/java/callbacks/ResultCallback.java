/*
 * Receives a decode result and, separately, a raw list of header points.
 */
package callbacks;

import java.util.List;

public interface ResultCallback {

    void handleDecodeSucceeded(widget.DecodeResult result);

    void onHeaders(List points);
}
