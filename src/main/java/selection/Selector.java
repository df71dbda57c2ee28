/*
 * Both members are final and made with the Selector; their contents change, but the objects are
 * never replaced.
 */
package selection;

import java.util.ArrayList;
import java.util.List;

import ref.Ref;

// Holds the loaders and, in ref, the selected group.
public class Selector {

    public final List loaders = new ArrayList();
    public final Ref ref = new Ref();
}
