/*
 * Gives no-op bodies for five bottom panel click callbacks, so a subclass overrides only the
 * clicks it cares about.
 */
package org.soldalio.manualslib.ui.holder.listener;

import org.soldalio.manualslib.ui.holder.BottomPanelHolder;

public abstract class BottomPanelListenerImpl implements BottomPanelHolder.BottomPanelListener {
    public void onCreateAccountClick() {
    }
    public void onManualsClick() {
    }
    public void onBookmarksClick() {
    }
    public void onSearchClick() {
    }
    public void onSettingsClick() {
    }
}
