// Stand-in for androidx.activity (shrunk ActivityResultCallback): only the members this app calls.
package androidx.activity.result;

public interface oOo0oOo0Oo0oO0Oo_2 {

    void OoOoO0O0o0oOoO0O(Object result);
}
