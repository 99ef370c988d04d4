package org.soldalio.manualslib.ui.view.impl;

import androidx.viewpager.widget.ViewPager;

/**
 * Empty ViewPager.OnPageChangeListener, so callers override only the callbacks they need.
 */
public class OnPageChangeListenerImpl implements ViewPager.OnPageChangeListener {

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
