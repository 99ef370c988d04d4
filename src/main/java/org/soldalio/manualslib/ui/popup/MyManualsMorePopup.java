/*
 * Shared base for the small "more" popup menus. A subclass supplies a layout id and wires its rows
 * in initView. showPopup builds the PopupWindow lazily on the first call and places it next to the
 * anchor view. It also records the item position that subclasses read in their click handlers.
 */
package org.soldalio.manualslib.ui.popup;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import org.soldalio.manualslib.R;

/**
 * context and the popup are set together on the first showPopup, and dismiss assumes that call has
 * already happened.
 */
public abstract class MyManualsMorePopup {
    protected Context context;
    private PopupWindow popup;
    protected int itemPosition;

    /**
     * The PopupWindow and context come from the first anchor's context and are reused on every
     * later call.
     */
    public void showPopup(final View v, int position) {
        if (popup == null) {
            createPopup(v.getContext());
        }
        this.itemPosition = position;
        // A transparent background together with outside-touchable lets a touch outside the window
        // close it.
        popup.setBackgroundDrawable(new ColorDrawable(
                android.graphics.Color.TRANSPARENT));
        popup.setOutsideTouchable(true);

        final View container = popup.getContentView();
        // Measuring with 0 specs (unspecified size) gives the content its natural height before
        // the popup is shown, which the bottom-edge check needs.
        container.measure(0,0);

        int[] location = new int[2];
        v.getLocationOnScreen(location);
        Point p = new Point();
        p.x = location[0];
        p.y = location[1];
        // With the anchor at screen x 500, anchor width 100 and a popup width dimension of 200 px,
        // x = 500 + 50 - 200 = 350, so a popup of that width ends at the anchor's centre.
        int x = p.x + (v.getMeasuredWidth() / 2) - getPixelSize(R.dimen.my_manuals_popup_width);
        int y = p.y;
        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        // 20 extra pixels of margin. Example: screen 1920, y 1800, content 280 gives popupHeight
        // 300; 1920 - 1800 = 120 <= 300, so y becomes 1620.
        int popupHeight = container.getMeasuredHeight() + 20;
        // Move the popup up when it would run past the bottom of the screen
        if (screenHeight - y <= popupHeight) {
            y = screenHeight - popupHeight;
        }
        popup.showAtLocation(v, Gravity.NO_GRAVITY, x, y);
    }

    private void createPopup(Context context) {
        this.context = context;
        LayoutInflater layoutInflater =
                LayoutInflater.from(context);
        View popupView = layoutInflater.inflate(getLayoutView(), null, false);

        initView(popupView);

        // Wrap-content size and focusable, so the window sizes to its layout and takes touch and
        // key focus while open.
        popup = new PopupWindow(
                popupView, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, true);
        popup.setFocusable(true);
    }

    /**
     * Converts a dimension resource to whole pixels using the popup's own context.
     */
    private int getPixelSize(int id) {
        return popup.getContentView().getContext().getResources().getDimensionPixelSize(id);
    }

    protected void dismiss() {
        popup.dismiss();
    }

    protected abstract int getLayoutView();

    protected abstract void initView(View view);
}
