/*
 * Builds a fragment tag from its class name and hash code, e.g. "ListFragment_12345".
 */
package org.soldalio.manualslib.common;

import androidx.fragment.app.Fragment;

public class FragmentTagGenerator {
    private FragmentTagGenerator() {
    }

    public static String getFragmentTag(Fragment fragment) {
        return fragment.getClass().getSimpleName() + "_" + fragment.hashCode();
    }
}
