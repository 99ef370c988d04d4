/*
 * Links each @BindView field of SettingsActivity to its view in the layout and clears those links
 * again. The two-argument constructor looks up every id under the given root and assigns it,
 * throwing as soon as an id is missing or has the wrong type. The one-argument form searches the
 * activity's decor view, so it only works after setContentView. unbind nulls every field and the
 * stored target, and can succeed only once.
 */
package org.soldalio.manualslib.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.soldalio.manualslib.R;

public class SettingsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only from construction until unbind; null afterwards marks the binding as cleared.
     */
    private SettingsActivity target;

    /**
     * Used by ButterKnife.bind(activity); the decor view spans the whole window, so views added by
     * setContentView are found under it.
     */
    public SettingsActivity_ViewBinding(SettingsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required, so a layout without one of these ids throws at that line, naming
     * the field in the message, such as "field 'mToolbar'". Fields assigned before that line keep
     * their values.
     */
    public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
        this.target = target;

        // The AsType variant also casts, so a view of another class under this id fails here as
        // well, not later in the activity.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
        target.emailTextView = Utils.findRequiredViewAsType(source, R.id.emailTextView, "field 'emailTextView'", TextView.class);
        // Container rows only need to exist as plain Views, so no cast is made; the activity
        // attaches their click listeners.
        target.emailContainerView = Utils.findRequiredView(source, R.id.emailContainerView, "field 'emailContainerView'");
        target.changePasswordContainerView = Utils.findRequiredView(source, R.id.changePasswordContainerView, "field 'changePasswordContainerView'");
        target.feedbackContainerView = Utils.findRequiredView(source, R.id.feedbackContainerView, "field 'feedbackContainerView'");
        target.logoutContainerView = Utils.findRequiredView(source, R.id.logoutContainerView, "field 'logoutContainerView'");
        target.createAccountContainerView = Utils.findRequiredView(source, R.id.createAccountContainerView, "field 'createAccountContainerView'");
        target.createAccountView = Utils.findRequiredView(source, R.id.createAccountView, "field 'createAccountView'");
        target.limitContainerView = Utils.findRequiredView(source, R.id.limitContainerView, "field 'limitContainerView'");
        target.limitTextView = Utils.findRequiredViewAsType(source, R.id.limitTextView, "field 'limitTextView'", TextView.class);
        target.downloadContainerView = Utils.findRequiredView(source, R.id.downloadContainerView, "field 'downloadContainerView'");
        target.downloadImageView = Utils.findRequiredViewAsType(source, R.id.downloadImageView, "field 'downloadImageView'", ImageView.class);
        target.downloadTextView = Utils.findRequiredViewAsType(source, R.id.downloadTextView, "field 'downloadTextView'", TextView.class);
        target.downloadWifiCheckBox = Utils.findRequiredViewAsType(source, R.id.downloadWifiCheckBox, "field 'downloadWifiCheckBox'", CheckBox.class);
        target.addButtonVisibilityCheckBox = Utils.findRequiredViewAsType(source, R.id.addButtonVisibilityCheckBox, "field 'addButtonVisibilityCheckBox'", CheckBox.class);
        target.storageContainer = Utils.findRequiredView(source, R.id.storageContainer, "field 'storageContainer'");
        target.storageSpinner = Utils.findRequiredViewAsType(source, R.id.storageSpinner, "field 'storageSpinner'", Spinner.class);
        target.saveView = Utils.findRequiredViewAsType(source, R.id.saveView, "field 'saveView'", Button.class);
        // This is the field updateSubscriptionView checks for null before using any subscription
        // view.
        target.subscribeView = Utils.findRequiredView(source, R.id.subscribeView, "field 'subscribeView'");
        target.subscribeContainerView = Utils.findRequiredView(source, R.id.subscribeContainerView, "field 'subscribeContainerView'");
        target.subscribeViewBg = Utils.findRequiredView(source, R.id.subscribeViewBg, "field 'subscribeViewBg'");
        target.subscribeTextView = Utils.findRequiredViewAsType(source, R.id.subscribeTextView, "field 'subscribeTextView'", TextView.class);
        target.subscribeInfoTextView = Utils.findRequiredViewAsType(source, R.id.subscribeInfoTextView, "field 'subscribeInfoTextView'", TextView.class);
        target.tvExtraSubs = Utils.findRequiredViewAsType(source, R.id.tvExtraSubs, "field 'tvExtraSubs'", TextView.class);
        target.tvTerms = Utils.findRequiredViewAsType(source, R.id.tvTerms, "field 'tvTerms'", TextView.class);
        target.tvPrivacy = Utils.findRequiredViewAsType(source, R.id.tvPrivacy, "field 'tvPrivacy'", TextView.class);
        target.subscribeImageButton = Utils.findRequiredViewAsType(source, R.id.subscribeImageButton, "field 'subscribeImageButton'", ImageView.class);
        target.privacyPolicyContainerView = Utils.findRequiredView(source, R.id.privacyPolicyContainerView, "field 'privacyPolicyContainerView'");
        target.eulaContainerView = Utils.findRequiredView(source, R.id.eulaContainerView, "field 'eulaContainerView'");
        // The last lookup; the activity passes this view to BottomPanelHolder right after binding.
        target.bottomPanelContainer = Utils.findRequiredView(source, R.id.bottomPanelContainer, "field 'bottomPanelContainer'");
    }

    /**
     * Copies the target to a local so the field can be cleared before the views are. A second call
     * finds it null and throws.
     */
    @Override
    public void unbind() {
        SettingsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first marks the binding as used, even though the view fields are
        // cleared afterwards.
        this.target = null;

        // Every field the constructor set is nulled, which drops the activity's references to the
        // views; any later read of them sees null.
        target.mToolbar = null;
        target.toolbarTitle = null;
        target.emailTextView = null;
        target.emailContainerView = null;
        target.changePasswordContainerView = null;
        target.feedbackContainerView = null;
        target.logoutContainerView = null;
        target.createAccountContainerView = null;
        target.createAccountView = null;
        target.limitContainerView = null;
        target.limitTextView = null;
        target.downloadContainerView = null;
        target.downloadImageView = null;
        target.downloadTextView = null;
        target.downloadWifiCheckBox = null;
        target.addButtonVisibilityCheckBox = null;
        target.storageContainer = null;
        target.storageSpinner = null;
        target.saveView = null;
        // Once this is null, updateSubscriptionView returns immediately and does not touch the
        // other cleared views.
        target.subscribeView = null;
        target.subscribeContainerView = null;
        target.subscribeViewBg = null;
        target.subscribeTextView = null;
        target.subscribeInfoTextView = null;
        target.tvExtraSubs = null;
        target.tvTerms = null;
        target.tvPrivacy = null;
        target.subscribeImageButton = null;
        target.privacyPolicyContainerView = null;
        target.eulaContainerView = null;
        target.bottomPanelContainer = null;
    }
}
