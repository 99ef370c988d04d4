/*
 * Feeds the intro ViewPager two pages, creating a new fragment whenever the pager asks for one.
 */
package org.soldalio.manualslib.ui.adapter.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import org.soldalio.manualslib.ui.fragment.intro.IntroAddManualsFragment;
import org.soldalio.manualslib.ui.fragment.intro.IntroToolbarMenuFragment;

/**
 * The intro pages in order: adding manuals, then the toolbar menu.
 */
public class IntroPageFragmentAdapter extends FragmentPagerAdapter {

    public IntroPageFragmentAdapter(FragmentManager fm) {
        // With this behavior only the page on screen is resumed; off-screen pages stop at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 gives the add-manuals page, and every other position gives the toolbar page.
        return position == 0 ? new IntroAddManualsFragment() : new IntroToolbarMenuFragment();
    }

    @Override
    public int getCount() {
        return 2;
    }
}
