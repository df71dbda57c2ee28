/*
 * Two steps: build the view from an inflater and a container, then get a callback after creation.
 */
package app.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface BaseFragment {

    View onCreateView(LayoutInflater inflater, ViewGroup container);

    void onViewCreated();
}
