/*
 * Controls a scroll hint overlay that closes when the user taps any of its three areas, and hides
 * itself some seconds after it is shown.
 */
package org.soldalio.manualslib.ui.holder;

import android.view.View;

import org.soldalio.manualslib.R;

public class ManualScrollHintHolder {

    private View viewParent;
    /**
     * Kept as a single instance so that removeCallbacks in show can find the hide that was posted
     * earlier; a fresh method reference would not match it.
     */
    private final Runnable hideLater = this::hide;

    public ManualScrollHintHolder(View parent) {
        viewParent = parent;

        // These taps set the view GONE directly. A hide still pending from show then runs later on
        // a view that is already gone.
        parent.findViewById(R.id.hintBottomContainer).setOnClickListener(v -> viewParent.setVisibility(View.GONE));
        parent.findViewById(R.id.hintContainer).setOnClickListener(v -> viewParent.setVisibility(View.GONE));
        parent.findViewById(R.id.closeView).setOnClickListener(v -> viewParent.setVisibility(View.GONE));
    }

    public void hide() {
        if (viewParent != null) {
            viewParent.setVisibility(View.GONE);
        }
    }

    public boolean isShow() {
        return viewParent.getVisibility() == View.VISIBLE;
    }

    public void show() {
        if (viewParent == null) {
            return;
        }

        viewParent.setVisibility(View.VISIBLE);
        // Hides itself after 9000 ms. A second show() drops the earlier pending hide, so each
        // showing lasts its own 9 s.
        viewParent.removeCallbacks(hideLater);
        viewParent.postDelayed(hideLater, 9000);
    }
}
