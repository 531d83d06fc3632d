/*
 * Stand-in for the OpenImage viewer library (not served here): the members the app calls.
 */
package com.flyjingfish.openimagelib;

import androidx.fragment.app.Fragment;

/** A page of the viewer. */
public class BaseFragment extends Fragment {
    /** Closes the viewer. */
    protected void close() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
