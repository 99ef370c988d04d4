/*
 * Drives a four-tab bottom navigation bar: search, bookmarks, manuals and settings. Each tab click
 * first marks that tab selected and then forwards the click to the BottomPanelListener. The
 * bookmarks and manuals tabs are blocked for a skip user, who is offered a create-account dialog
 * instead. setSelected resets every tab's text and icon to the inactive colour before tinting the
 * chosen one. It also refreshes the subscription badge.
 */
package org.soldalio.manualslib.ui.holder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.soldalio.manualslib.R;
import org.soldalio.manualslib.mvp.common.AuthUserService;
import org.soldalio.manualslib.ui.dialog.CreateAccountDialog;

public class BottomPanelHolder {

    /**
     * Tab identifiers accepted by setSelected. The IntDef lets lint flag any other int passed
     * there.
     */
    public static final int TYPE_SEARCH = 0;
    public static final int TYPE_BOOKMARKS = 1;
    public static final int TYPE_MANUALS = 2;
    public static final int TYPE_SETTINGS = 3;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({TYPE_SEARCH, TYPE_BOOKMARKS, TYPE_MANUALS, TYPE_SETTINGS})
    public @interface Type {
    }

    @BindView(R.id.searchView)
    RelativeLayout searchView;
    @BindView(R.id.bookmarksView)
    RelativeLayout bookmarksView;
    @BindView(R.id.manualsView)
    RelativeLayout manualsView;
    @BindView(R.id.settingsView)
    RelativeLayout settingsView;
    @BindView(R.id.settingsInfoImageView)
    ImageView settingsInfoImageView;
    @BindView(R.id.subscriptionIconView)
    View subscriptionIconView;
    @BindView(R.id.searchImageView)
    ImageView searchImageView;
    @BindView(R.id.bookmarksImageView)
    ImageView bookmarksImageView;
    @BindView(R.id.manualsImageView)
    ImageView manualsImageView;
    @BindView(R.id.settingsImageView)
    ImageView settingsImageView;

    private BottomPanelListener bottomPanelListener;

    /**
     * These hold colour resource ids, not colour values. They are resolved through ContextCompat
     * each time a tint is applied.
     */
    private int activeColor;
    private int inactiveColor;

    public BottomPanelHolder(View view, BottomPanelListener bottomPanelListener) {
        ButterKnife.bind(this, view);
        this.bottomPanelListener = bottomPanelListener;
        activeColor = R.color.bottom_panel_icon_active;
        inactiveColor = R.color.bottom_panel_icon_inactive;
        searchView.setOnClickListener(v -> {
            onSearchClick();
        });
        bookmarksView.setOnClickListener(v -> {
            onBookmarksClick();
        });
        manualsView.setOnClickListener(v -> {
            onManualsClick();
        });
        settingsView.setOnClickListener(v -> {
            onSettingsClick();
        });
        // The subscription badge is set once at construction and again on every setSelected call.
        updateSubscriptionView(AuthUserService.isSubscription());
    }

    /**
     * Returns false and shows the create-account dialog when the user skipped sign-in. Choosing to
     * create an account in that dialog reaches the listener only if one is set.
     */
    private boolean checkUser() {
        if(AuthUserService.isSkipUser()){
            CreateAccountDialog.showMenuDialog(getContext(), () -> {
                if(bottomPanelListener != null){
                    bottomPanelListener.onCreateAccountClick();
                }
            });
            return false;
        }
        return true;
    }

    private Context getContext(){
        return searchView.getContext();
    }

    /**
     * For a skip user the selection does not change and the listener is not told of the click.
     */
    private void onBookmarksClick() {
        if(!checkUser()){
            return;
        }
        setSelected(TYPE_BOOKMARKS);
        if(bottomPanelListener == null){
            return;
        }
        bottomPanelListener.onBookmarksClick();
    }

    private void onManualsClick() {
        if(!checkUser()){
            return;
        }
        setSelected(TYPE_MANUALS);
        if(bottomPanelListener == null){
            return;
        }
        bottomPanelListener.onManualsClick();
    }

    /**
     * Search and settings skip checkUser, so they stay usable for a skip user.
     */
    private void onSearchClick() {
        setSelected(TYPE_SEARCH);
        if(bottomPanelListener == null){
            return;
        }
        bottomPanelListener.onSearchClick();
    }

    private void onSettingsClick() {
        setSelected(TYPE_SETTINGS);
        if(bottomPanelListener == null){
            return;
        }
        bottomPanelListener.onSettingsClick();
    }

    /**
     * Walks the view tree depth-first and recolours every TextView at any depth. A non-group root
     * or a child of another type is left as it is.
     */
    private void prepareTextMode(View viewGroup, int color) {
        if(!(viewGroup instanceof ViewGroup)){
            return;
        }
        for (int i = 0; i < ((ViewGroup) viewGroup).getChildCount(); i++) {
            if(((ViewGroup) viewGroup).getChildAt(i) instanceof ViewGroup){
                prepareTextMode(((ViewGroup) viewGroup).getChildAt(i), color);
            }else if(((ViewGroup) viewGroup).getChildAt(i) instanceof TextView){
                setTextColor((TextView) ((ViewGroup) viewGroup).getChildAt(i), color);
            }
        }
    }

    private void setColorState(ImageView imageView, int color){
        if(imageView == null || imageView.getDrawable() == null){
            return;
        }
        // mutate keeps the tint on this image's drawable, so other users of the same drawable
        // resource are not recoloured.
        Drawable drawable = DrawableCompat.wrap(imageView.getDrawable()).mutate();
        DrawableCompat.setTint(drawable, ContextCompat.getColor(getContext(), color));
        drawable.invalidateSelf();
    }

    private void setTextColor(TextView textView, int color) {
        textView.setTextColor(ContextCompat.getColor(getContext(), color));
    }

    /**
     * Every tab is made inactive first, so after the call exactly one tab looks active. A value
     * outside the four types leaves all of them inactive.
     */
    public void setSelected(@Type int type) {
        prepareTextMode(searchView, inactiveColor);
        prepareTextMode(bookmarksView, inactiveColor);
        prepareTextMode(manualsView, inactiveColor);
        prepareTextMode(settingsView, inactiveColor);
        setColorState(searchImageView, inactiveColor);
        setColorState(bookmarksImageView, inactiveColor);
        setColorState(manualsImageView, inactiveColor);
        setColorState(settingsImageView, inactiveColor);
        // For example, TYPE_MANUALS recolours the manuals text and icon with
        // bottom_panel_icon_active, while the other three keep the inactive colour set above.
        switch (type){
            case TYPE_SEARCH: {
                prepareTextMode(searchView, activeColor);
                setColorState(searchImageView, activeColor);
            }break;
            case TYPE_BOOKMARKS: {
                prepareTextMode(bookmarksView, activeColor);
                setColorState(bookmarksImageView, activeColor);
            }break;
            case TYPE_MANUALS:{
                prepareTextMode(manualsView, activeColor);
                setColorState(manualsImageView, activeColor);
            }break;
            case TYPE_SETTINGS:{
                prepareTextMode(settingsView, activeColor);
                setColorState(settingsImageView, activeColor);
            }break;
        }
        // The settings info icon is always blue, whichever tab is selected.
        setColorState(settingsInfoImageView, R.color.button_blue);
        updateSubscriptionView(AuthUserService.isSubscription());
    }

    public void updateSubscriptionView(boolean isSubscribe) {
        subscriptionIconView.setVisibility(isSubscribe ? View.GONE : View.VISIBLE);
    }

    public interface BottomPanelListener{
        void onSearchClick();
        void onBookmarksClick();
        void onManualsClick();
        void onSettingsClick();
        void onCreateAccountClick();
    }
}
