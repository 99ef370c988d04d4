/*
 * Base for login-flow fragments that replace whatever is stacked in the login container with a new
 * fragment, which becomes the only back-stack entry.
 */
package org.soldalio.manualslib.ui.fragment.login;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.arellomobile.mvp.MvpAppCompatFragment;

import org.soldalio.manualslib.R;
import org.soldalio.manualslib.common.FragmentTagGenerator;

public abstract class BaseLoginFragment extends MvpAppCompatFragment
{
    /**
     * Requires an attached activity, because getActivity() is dereferenced without a null check.
     */
    protected void openFragment(Fragment fragment)
    {
        FragmentManager fm = getActivity().getSupportFragmentManager();

        // Each entry is popped by its id with POP_BACK_STACK_INCLUSIVE, which removes that entry
        // and everything above it.
        for (int i = 0; i < fm.getBackStackEntryCount(); i++)
        {
            fm.popBackStack(getActivity().getSupportFragmentManager().getBackStackEntryAt(i).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }

        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        // The same tag names both the fragment and its back-stack entry, so later lookups or pops
        // by name find this fragment.
        String tag = FragmentTagGenerator.getFragmentTag(fragment);
        transaction.add(R.id.loginContainer, fragment, tag);
        transaction.addToBackStack(tag);
        // Allowing state loss lets the commit run even after the activity has saved its state, at
        // the cost of this transaction not being restored.
        transaction.commitAllowingStateLoss();
    }
}
