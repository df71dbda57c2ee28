/*
 * An accessibility node provider for API 26 and up that adds nothing to the legacy provider and
 * only passes its source through.
 */
package accessibility;

import app.content.MultiDelegate;

// The platform provider of API 26+ already has the extra-data hook, a no-op by default.
public class NodeProviderApi26 extends NodeProviderLegacy {

    public NodeProviderApi26(MultiDelegate source) {
        super(source);
    }
}
