/*
 * Supplies the layout resource that the intro base fragment inflates for this page.
 */
package org.soldalio.manualslib.ui.fragment.intro;

import org.soldalio.manualslib.R;

public class IntroAddManualsFragment extends IntroBaseFragment
{
    @Override
    public int getLayoutResourceId()
    {
        return R.layout.fragment_intro_add_manuals;
    }
}
