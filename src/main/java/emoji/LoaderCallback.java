/*
 * Receives either the loaded EmojiMetadata or the Throwable that ended the load.
 */
package emoji;

import runtime.EmojiMetadata;

public interface LoaderCallback {

    void onLoaded(EmojiMetadata metadata);

    void onFailed(Throwable error);
}
