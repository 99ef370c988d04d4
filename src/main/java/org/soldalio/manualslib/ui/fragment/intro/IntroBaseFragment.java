/*
 * Base for intro pages: each subclass names one layout resource, and the shared onCreateView
 * inflates it.
 */
package org.soldalio.manualslib.ui.fragment.intro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class IntroBaseFragment extends Fragment
{
    /**
     * Must return a valid layout resource; it is read on every view creation.
     */
    public abstract int getLayoutResourceId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Passing false lets the fragment manager attach the view to the container.
        return inflater.inflate(getLayoutResourceId(), container, false);
    }
}
