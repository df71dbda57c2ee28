// Stand-in for androidx.fragment's view lifecycle owner: only the members this app calls.
package androidx.fragment.app;

public class FragmentViewLifecycleOwner {

    public final SavedStateController savedStateRegistryController = new SavedStateController();
}
