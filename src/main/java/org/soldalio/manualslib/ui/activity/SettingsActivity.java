/*
 * Shows the settings screen and serves as the SettingsView for SettingsPresenter. onCreate binds
 * views, routes each row's click to a presenter call, and loads the Wi-Fi and add-button
 * checkboxes from SettingsService, saving changes as soon as they happen. The presenter drives the
 * rest through the view callbacks: filling the storage spinner, toggling the save button, opening
 * dialogs whose results go back to the presenter, and opening links. onLoaded finds the store SKU
 * whose code matches getSky() and caches its price and period text in extraSubs, which
 * updateSubscriptionView shows beside the subscription state read from AuthUserService.
 */
package org.soldalio.manualslib.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatDrawableManager;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.arellomobile.mvp.presenter.InjectPresenter;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.soldalio.manualslib.R;
import org.soldalio.manualslib.common.AppUtil;
import org.soldalio.manualslib.mvp.common.AuthUserService;
import org.soldalio.manualslib.mvp.common.SettingsService;
import org.soldalio.manualslib.mvp.model.StorageModel;
import org.soldalio.manualslib.mvp.presenter.SettingsPresenter;
import org.soldalio.manualslib.mvp.view.SettingsView;
import org.soldalio.manualslib.ui.adapter.spinner.StorageListAdapter;
import org.soldalio.manualslib.ui.dialog.ChangePasswordDialog;
import org.soldalio.manualslib.ui.dialog.DownloadLimitDialog;
import org.soldalio.manualslib.ui.dialog.LogoutDialog;
import org.soldalio.manualslib.ui.holder.BottomPanelHolder;
import org.soldalio.manualslib.ui.holder.listener.BottomPanelListenerImpl;
import org.soldalio.manualslib.ui.view.impl.OnItemSelectedListenerImpl;
import org.solovyev.android.checkout.Inventory;
import org.solovyev.android.checkout.Sku;

public class SettingsActivity extends BaseSubscriptionActivity implements SettingsView {

    /**
     * Assigned through the presenter binder's bind; every listener below calls it, so it has to be
     * set before any of them fires.
     */
    @InjectPresenter
    SettingsPresenter settingsPresenter;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.emailTextView)
    TextView emailTextView;
    @BindView(R.id.emailContainerView)
    View emailContainerView;
    @BindView(R.id.changePasswordContainerView)
    View changePasswordContainerView;
    @BindView(R.id.feedbackContainerView)
    View feedbackContainerView;
    @BindView(R.id.logoutContainerView)
    View logoutContainerView;
    @BindView(R.id.createAccountContainerView)
    View createAccountContainerView;
    @BindView(R.id.createAccountView)
    View createAccountView;
    @BindView(R.id.limitContainerView)
    View limitContainerView;
    @BindView(R.id.limitTextView)
    TextView limitTextView;
    @BindView(R.id.downloadContainerView)
    View downloadContainerView;
    @BindView(R.id.downloadImageView)
    ImageView downloadImageView;
    @BindView(R.id.downloadTextView)
    TextView downloadTextView;
    @BindView(R.id.downloadWifiCheckBox)
    CheckBox downloadWifiCheckBox;
    @BindView(R.id.addButtonVisibilityCheckBox)
    CheckBox addButtonVisibilityCheckBox;
    @BindView(R.id.storageContainer)
    View storageContainer;
    @BindView(R.id.storageSpinner)
    Spinner storageSpinner;
    @BindView(R.id.saveView)
    Button saveView;
    @BindView(R.id.subscribeView)
    View subscribeView;
    @BindView(R.id.subscribeContainerView)
    View subscribeContainerView;
    @BindView(R.id.subscribeViewBg)
    View subscribeViewBg;

    @BindView(R.id.subscribeTextView)
    TextView subscribeTextView;
    @BindView(R.id.subscribeInfoTextView)
    TextView subscribeInfoTextView;
    @BindView(R.id.tvExtraSubs)
    TextView tvExtraSubs;

    @BindView(R.id.tvTerms)
    TextView tvTerms;
    @BindView(R.id.tvPrivacy)
    TextView tvPrivacy;

    @BindView(R.id.subscribeImageButton)
    ImageView subscribeImageButton;
    @BindView(R.id.privacyPolicyContainerView)
    View privacyPolicyContainerView;
    @BindView(R.id.eulaContainerView)
    View eulaContainerView;
    @BindView(R.id.bottomPanelContainer)
    View bottomPanelContainer;

    /**
     * Created only in initStorageList, when there are at least two entries and both storage
     * permissions are granted; the spinner listener reads its count and items.
     */
    private StorageListAdapter storageListAdapter;

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity starts. The reload runs only if every requested permission was granted;
     * a single denial leaves the list as it is.
     */
    ActivityResultLauncher<String[]> requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                if (!result.containsValue(false)) {
                    settingsPresenter.reloadStorageList();
                }
            });


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // Must follow setContentView, since each @BindView id is looked up in the inflated layout;
        // every view field is null until this call.
        ButterKnife.bind(this);

        // Each tab finishes this screen with no transition and starts the target activity, so
        // settings is not left on the back stack; the panel shows the settings tab as selected.
        new BottomPanelHolder(bottomPanelContainer, new BottomPanelListenerImpl() {
            @Override
            public void onManualsClick() {
                finish();
                overridePendingTransition(0, 0);
                startActivity(new Intent(SettingsActivity.this, MyManualsActivity.class));
            }

            @Override
            public void onBookmarksClick() {
                finish();
                overridePendingTransition(0, 0);
                startActivity(new Intent(SettingsActivity.this, MyBookmarksActivity.class));
            }

            @Override
            public void onSearchClick() {
                finish();
                overridePendingTransition(0, 0);
                startActivity(new Intent(SettingsActivity.this, MainActivity.class));
            }

            @Override
            public void onCreateAccountClick() {
                settingsPresenter.onCreateAccount();
            }
        }).setSelected(BottomPanelHolder.TYPE_SETTINGS);


        toolbarTitle.setText(R.string.settings_title);
        mToolbar.setNavigationIcon(R.drawable.ic_app_icon_menu);
        // Same as the search tab: close settings and open the main screen without animation.
        mToolbar.setNavigationOnClickListener(v -> {
            finish();
            overridePendingTransition(0, 0);
            startActivity(new Intent(SettingsActivity.this, MainActivity.class));
        });
        changePasswordContainerView.setOnClickListener(v -> settingsPresenter.onChangePasswordClick());
        feedbackContainerView.setOnClickListener(v -> settingsPresenter.openFeedBack());
        downloadContainerView.setOnClickListener(v -> settingsPresenter.onDownloadContainerClick());
        limitContainerView.setOnClickListener((v) -> settingsPresenter.onLimitContainerClick());
        logoutContainerView.setOnClickListener((v) -> settingsPresenter.onLogoutClick());
        saveView.setOnClickListener((v) -> settingsPresenter.onSaveClick());
        // Subscribing goes to doSubscribe from the base activity rather than to the presenter.
        subscribeView.setOnClickListener((v) -> doSubscribe());
        privacyPolicyContainerView.setOnClickListener((v) -> settingsPresenter.privacyPolicyClick());
        eulaContainerView.setOnClickListener((v) -> settingsPresenter.eulaClick());

        tvTerms.setOnClickListener(v ->  settingsPresenter.termsSubsClick());
        tvPrivacy.setOnClickListener(v ->  settingsPresenter.privacyPolicySubsClick());
        createAccountView.setOnClickListener((v) -> settingsPresenter.onCreateAccount());
        // The saved value is set before the listener is attached, so restoring it neither writes
        // it back nor toggles limitContainerView.
        downloadWifiCheckBox.setChecked(SettingsService.isCheckedWifiConnection());
        downloadWifiCheckBox.setOnCheckedChangeListener((compoundButton, b) -> {
            // Wi-Fi-only on disables the limit row and off enables it; the value is stored
            // immediately, without the save button.
            limitContainerView.setEnabled(!b);
            SettingsService.setCheckedWifiConnection(b);
        });
        addButtonVisibilityCheckBox.setChecked(SettingsService.isCheckedAddButtonVisibility());
        addButtonVisibilityCheckBox.setOnCheckedChangeListener((compoundButton, b) -> SettingsService.setCheckedAddButtonVisibility(b));
        updateSubscriptionView();
        updateFeedbackView(SettingsService.getFeedbackStatus());
    }

    /**
     * A null, empty or one-item list leaves nothing to choose, so the picker and save button are
     * hidden. With two volumes and both permissions granted, the spinner is filled and
     * selectPosition is preselected. If either permission is missing, visibility is left unchanged
     * and the request is launched; its all-granted callback asks the presenter to reload the list.
     */
    @Override
    public void initStorageList(List<StorageModel> storageModels, int selectPosition) {
        if (storageModels == null || storageModels.size() < 2) {
            storageContainer.setVisibility(View.GONE);
            saveView.setVisibility(View.GONE);
            return;
        }
        if (ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            storageContainer.setVisibility(View.VISIBLE);
            storageListAdapter = new StorageListAdapter(this, storageModels);
            storageSpinner.setAdapter(storageListAdapter);
            storageSpinner.setOnItemSelectedListener(new OnItemSelectedListenerImpl() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Out-of-range positions are ignored, so only a real StorageModel from the
                    // adapter reaches the presenter.
                    if (position < 0 || position >= storageListAdapter.getCount()) {
                        return;
                    }
                    settingsPresenter.setSelectStoragePosition(position, storageListAdapter.getItem(position));
                }
            });

            storageSpinner.setSelection(selectPosition);
        } else {
            requestPermissionLauncher.launch(AppUtil.PERMISSIONS);
        }
    }

    @Override
    protected long getUpdateSubscriptionTimeout() {
        return 0;
    }

    /**
     * Returns early while views are unbound, since subscribeView is null before ButterKnife.bind
     * and after unbind. Subscribers get a non-clickable button with no info, icon or price line,
     * tinted as pending or inactive. Others get a clickable button tinted as pending or in the
     * save colour.
     */
    @Override
    protected void updateSubscriptionView() {

        if (subscribeView == null) return;
        boolean isSubscribed = AuthUserService.isSubscription();
        subscribeTextView.setText(AuthUserService.getSubscriptionMessage());
        subscribeInfoTextView.setText(AuthUserService.getSubscriptionInfo());
        subscribeView.setClickable(!isSubscribed);

        if (isSubscribed) {
            subscribeInfoTextView.setVisibility(View.GONE);
            subscribeImageButton.setVisibility(View.GONE);
            tvExtraSubs.setVisibility(View.GONE);
            subscribeViewBg.setBackgroundResource(!AuthUserService.isSubscriptionPending() ? R.color.button_subscribe_inactive : R.color.button_subscribe_pending);
        } else {
            subscribeViewBg.setBackgroundResource(!AuthUserService.isSubscriptionPending() ? R.color.settings_button_save : R.color.button_subscribe_pending);
            subscribeInfoTextView.setVisibility(View.VISIBLE);
            subscribeImageButton.setVisibility(View.VISIBLE);
            // The price line shows only when onLoaded has filled extraSubs and nothing is pending;
            // before that extraSubs is empty and the line stays hidden.
            tvExtraSubs.setVisibility(!extraSubs.isEmpty() && !AuthUserService.isSubscriptionPending()? View.VISIBLE : View.GONE);
            tvExtraSubs.setText(extraSubs);
        }

    }

    /**
     * Price followed by a period label for the SKU matching getSky(), set by onLoaded; empty until
     * a match is found.
     */
    private String extraSubs = "";

    // P1Y - 1 год, P1M - 1 месяц, P7D - 7 дней, P14D - 14 дней, 30 дней - P30D

    private final int YEAR = 365;
    /**
     * Day counts per unit; parseDuration compares its total against them, so only totals of
     * exactly 7, 30 or 365 get a named label.
     */
    private final int WEEK = 7;
    private final int MONTH = 30;

    /**
     * Capture group indexes into the pattern in parseDuration: each odd group is a whole unit such
     * as "1Y" and the even group after it holds its digits. Weeks are groups 3–4 and months 5–6
     * because the pattern lists W before M.
     */
    private final int YEAR_GROUP = 1;
    private final int YEAR_GROUP_MATCH = 2;
    private final int MONTH_GROUP = 5;
    private final int MONTH_GROUP_MATCH = 6;
    private final int WEEK_GROUP = 3;
    private final int WEEK_GROUP_MATCH = 4;
    private final int DAY_GROUP = 7;
    private final int DAY_GROUP_MATCH = 8;

    /**
     * Converts an ISO 8601 period into a label by adding up days at 365 per year, 30 per month and
     * 7 per week. For example "P1M" gives 30 and the month label, "P1Y" 365 and the year label,
     * and "P1W" or "P7D" gives 7 and the week label.
     */
    private String parseDuration(String duration) {
        Pattern pattern = Pattern.compile("^P((\\d)*Y)?((\\d)*W)?((\\d)*M)?((\\d)*D)?");
        int finalLimit = 0;

        Matcher matcher = pattern.matcher(duration);
        // Because of the ^ anchor there is at most one match, at the start of the string; a string
        // that does not begin with P matches nothing and leaves the total at 0.
        while (matcher.find()) {
            int currentItem = 0;
            // A unit group is non-null only when its letter appears. A letter with no digits, such
            // as "PY", leaves the digit group null, so parseInt throws, and the exception ends up
            // in onLoaded's catch.
            if (matcher.group(YEAR_GROUP) != null) {
                currentItem += Integer.parseInt(matcher.group(YEAR_GROUP_MATCH)) * YEAR;
            }
            if (matcher.group(WEEK_GROUP) != null) {
                currentItem += Integer.parseInt(matcher.group(WEEK_GROUP_MATCH)) * WEEK;
            }
            if (matcher.group(MONTH_GROUP) != null) {
                currentItem += Integer.parseInt(matcher.group(MONTH_GROUP_MATCH)) * MONTH;
            }
            if (matcher.group(DAY_GROUP) != null) {
                currentItem += Integer.parseInt(matcher.group(DAY_GROUP_MATCH));
            }
            finalLimit += currentItem;
        }

        // Every other total, including 0 from an unmatched string, falls through to the day label.
        switch (finalLimit) {
            case WEEK:
                return getString(R.string.week);
            case MONTH:
                return getString(R.string.month);
            case YEAR:
                return getString(R.string.year);
            default:
                return getString(R.string.day);
        }

    }

    /**
     * After the base class handles the products, searches the "subs" product's SKUs for a
     * case-insensitive code match with getSky(). It stores that SKU's price and period label,
     * stopping at the first match. The view is not redrawn here, so the text appears the next time
     * updateSubscriptionView runs. Any exception during the lookup or formatting is logged, and
     * extraSubs keeps its previous value.
     */
    @Override
    public void onLoaded(Inventory.Products products) {
        super.onLoaded(products);
        try {
            Inventory.Product product = products.get("subs");
            for (Sku sku : product.getSkus()) {
                if (getSky().equalsIgnoreCase(sku.id.code)) {
                    extraSubs = sku.price + " " + parseDuration(sku.subscriptionPeriod);
                    break;
                }
            }
        } catch (Exception e) {
            Log.e(e.getMessage(), e.getMessage(), e);
        }
    }

    /**
     * The background changes with the enabled state, so a disabled save button also looks
     * inactive.
     */
    @Override
    public void setEnableSaveButton(boolean enable) {
        saveView.setEnabled(enable);
        saveView.setBackgroundResource(enable ? R.drawable.button_settings_save : R.drawable.button_inactive);
    }

    @Override
    public void showChangePasswordDialog() {
        ChangePasswordDialog.show(this, newPassword -> settingsPresenter.onChangePassword(newPassword));
    }

    @Override
    public void showFeedBackActivity() {
        startActivity(new Intent(this, FeedbackActivity.class));
    }

    @Override
    public void updateFeedbackView(boolean isShow) {
        feedbackContainerView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Replaces the email, password, feedback and logout rows with the create-account row; feedback
     * stays hidden even if updateFeedbackView showed it before, until that method runs again.
     */
    @Override
    public void prepareSkipUserState() {
        emailContainerView.setVisibility(View.GONE);
        changePasswordContainerView.setVisibility(View.GONE);
        feedbackContainerView.setVisibility(View.GONE);
        logoutContainerView.setVisibility(View.GONE);
        createAccountContainerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmailView() {
        emailContainerView.setVisibility(View.GONE);
    }

    @Override
    public void setUserEmail(String userEmail) {
        emailTextView.setText(userEmail);
    }

    @Override
    public void showLogoutDialog() {
        LogoutDialog.show(this, () -> settingsPresenter.doLogout());
    }

    /**
     * NEW_TASK together with CLEAR_TASK starts the start screen in a fresh task and removes the
     * app's other activities, so Back cannot return to signed-in screens.
     */
    @Override
    public void onLogoutComplete() {
        finish();
        Intent intent = new Intent(getApplicationContext(), StartScreenActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void showDownloadLimitDialog(int limit) {
        DownloadLimitDialog.show(this, limit, newLimit -> settingsPresenter.setNewDownloadLimit(newLimit));
    }

    /**
     * Both texts use the same number; a limit of 50 puts "50" into the placeholder of each string.
     */
    @Override
    public void updateDownloadLimit(int limit) {
        limitTextView.setText(getString(R.string.settings_data_usage_limit, Integer.toString(limit)));
        downloadTextView.setText(getString(R.string.settings_data_usage_download, Integer.toString(limit)));
    }

    /**
     * A tick shows that Wi-Fi-only is on; a round icon shows that it is off.
     */
    @Override
    public void updateDownloadWifiState(boolean isCheckedWifiConnection) {
        int resId = isCheckedWifiConnection ? R.drawable.ic_done : R.drawable.icons_round;
        downloadImageView.setImageDrawable(AppCompatDrawableManager.get().getDrawable(this, resId));
    }

    /**
     * A null intent is ignored. A failed start, such as ActivityNotFoundException when no app can
     * handle the link, is logged and does not crash the screen.
     */
    @Override
    public void openLink(Intent intent) {
        if(intent == null) return;
        try {
            startActivity(intent);
        } catch (Exception e) {
            Log.e(e.getMessage(), e.getMessage(), e);
        }
    }
}
