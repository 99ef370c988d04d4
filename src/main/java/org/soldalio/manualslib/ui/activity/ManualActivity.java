/*
 * Shows a manual as a PDF and acts as the view for ManualPresenter. onCreate reads the manual id
 * and start page from the intent, or the saved page after recreation, asks the presenter to load
 * the manual, and wires every button, viewer callback and result launcher to a presenter method.
 * The presenter then calls back through the ManualView methods to drive the progress dialog, page
 * label, menus, folder panel, printing and the bookmark and TOC screens. Preloaded animations
 * switch a full-screen mode that slides the toolbar, page label and add-to-manuals button away;
 * their listeners change visibility and the viewer's top margin. The progress dialog is created on
 * demand by checkDialog and released by destroyDialog, and the banner ad goes into a top or bottom
 * frame chosen by a setting.
 */
package org.soldalio.manualslib.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.text.SpannableString;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.TryRoom;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.soldalio.manualslib.R;
import org.soldalio.manualslib.common.AppUtil;
import org.soldalio.manualslib.common.event.NetworkOnEvent;
import org.soldalio.manualslib.di.module.api.model.Folder;
import org.soldalio.manualslib.di.module.api.model.Manual;
import org.soldalio.manualslib.di.module.api.model.TocItem;
import org.soldalio.manualslib.di.module.pdf.PDFViewer;
import org.soldalio.manualslib.di.module.pdf.PDFViewerFactory;
import org.soldalio.manualslib.mvp.common.AuthUserService;
import org.soldalio.manualslib.mvp.common.RateSettings;
import org.soldalio.manualslib.mvp.common.SettingsService;
import org.soldalio.manualslib.mvp.presenter.ManualPresenter;
import org.soldalio.manualslib.mvp.service.event.CloseManualScreenEvent;
import org.soldalio.manualslib.mvp.view.ManualView;
import org.soldalio.manualslib.pdf.PdfDocumentAdapter;
import org.soldalio.manualslib.pdf.PrintJobMonitorService;
import org.soldalio.manualslib.storage.StorageAppService;
import org.soldalio.manualslib.storage.TocService;
import org.soldalio.manualslib.ui.dialog.BookmarkDialog;
import org.soldalio.manualslib.ui.dialog.CreateAccountDialog;
import org.soldalio.manualslib.ui.dialog.DownloadProgressDialog;
import org.soldalio.manualslib.ui.dialog.FolderDialog;
import org.soldalio.manualslib.ui.dialog.InfoDialog;
import org.soldalio.manualslib.ui.dialog.ManualSizeDialog;
import org.soldalio.manualslib.ui.dialog.RateDialog;
import org.soldalio.manualslib.ui.dialog.SelectPageDialog;
import org.soldalio.manualslib.ui.holder.FolderPanelHolder;
import org.soldalio.manualslib.ui.holder.ManualScrollHintHolder;
import org.soldalio.manualslib.ui.holder.ManualSearchPanelHolder;
import org.soldalio.manualslib.ui.view.AppToast;
import org.soldalio.manualslib.ui.view.impl.AnimationListenerImpl;

public class ManualActivity extends PrivacyAdsActivity
        implements ManualView {

    /**
     * The binder's bind method assigns this field directly from the same package, so it has to
     * stay non-private. Every listener and callback in this class goes through it.
     */
    @InjectPresenter
    ManualPresenter manualPresenter;


    /**
     * Intent extra keys read in onCreate. MANUAL_ID_PARAM is also put on the intent that opens the
     * bookmarks screen.
     */
    public static final String MANUAL_ID_PARAM = "manual_id";
    public static final String MANUAL_PAGE_PARAM = "manual_page";
    public static final String MANUAL_FROM_SEARCH_PARAM = "manual_from_search";
    public static final String MANUAL_FROM_MY_MANUALS_PARAM = "from_my_manuals";
    /**
     * Bundle key for the presenter's selected page. It is written in onSaveInstanceState and read
     * back in onCreate, where it replaces the page from the intent.
     */
    public static final String KEY_CURRENT_PAGE = "key_current_page";


    /**
     * Taken from PDFViewerFactory in onCreate. It reports clicks, page changes, load completion
     * and errors to the presenter, and it is released in onDestroy.
     */
    private PDFViewer pdfViewer;


    @BindView(R.id.titleBar)
    View titleBar;
    @BindView(R.id.titleBarTitle)
    TextView titleBarTitle;
    @BindView(R.id.backImageView)
    View backImageView;
    @BindView(R.id.bannerFrameTop)
    FrameLayout bannerFrameTop;
    @BindView(R.id.bannerFrameBottom)
    FrameLayout bannerFrameBottom;
    @BindView(R.id.toolbar)
    View toolbar;
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.toolbarShadow)
    View toolbarShadow;

    @BindView(R.id.pagesViewContainer)
    View pagesViewContainer;
    @BindView(R.id.pagesTextView)
    TextView pagesTextView;


    @BindView(R.id.bookmarksCountTextView)
    TextView bookmarksCountTextView;
    @BindView(R.id.bookmarksCountContainer)
    View bookmarksCountContainer;
    @BindView(R.id.manualFoldersContainer)
    View manualFoldersContainer;
    @BindView(R.id.manualFoldersBgContainer)
    View manualFoldersBgContainer;
    @BindView(R.id.addToManualView)
    View addToManualView;
    @BindView(R.id.manualScrollHintContainer)
    View manualScrollHintContainer;

    @BindView(R.id.moreViewContainer)
    View moreViewContainer;
    @BindView(R.id.moreViewContainerBackground)
    View moreViewContainerBackground;
    @BindView(R.id.sharePageView)
    View sharePageView;
    @BindView(R.id.shareManualView)
    View shareManualView;
    @BindView(R.id.printPageView)
    View printPageView;
    @BindView(R.id.menuStartImageView)
    ImageView menuStartImageView;
    @BindView(R.id.bookmarkImageView)
    ImageView menuBookmarkImageView;
    @BindView(R.id.menuSearchImageView)
    ImageView menuSearchImageView;
    @BindView(R.id.moreImageView)
    ImageView menuMoreImageView;

    @BindView(R.id.viewerRootContainer)
    RelativeLayout viewerRootContainer;

    @BindView(R.id.viewerContainer)
    RelativeLayout viewerContainer;
    @BindView(R.id.saveCompleteContainer)
    View saveCompleteContainer;
    @BindView(R.id.saveCompleteContainerTextView)
    TextView saveCompleteContainerTextView;

    @BindView(R.id.searchContainer)
    View searchContainer;

    /**
     * These are loaded once in initAnimations and the same instances are reused on every toggle.
     * They stay null when onCreate returns early for a missing manual id.
     */
    private Animation topPanelShowAnimation;
    private Animation topPanelHideAnimation;
    private Animation toolbarPanelShowAnimation;
    private Animation toolbarPanelHideAnimation;
    private Animation pagerHideAnimation;
    private Animation pagesShowAnimation;
    private Animation addToManualsHideAnimation;
    private Animation addToManualsShowAnimation;

    /**
     * One-based page number; loadPdf subtracts one before handing it to the viewer. It defaults to
     * 1 when the intent has no page extra.
     */
    private int page = 1;
    /**
     * Zero means no manual was passed, and onCreate stops before loading anything.
     */
    private long manualId = 0;
    private boolean manualFromSearch = false;
    private boolean manualFromMyManuals = false;


    public static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    /**
     * Replaced on each loadAd call after deleteBanner has removed and destroyed the previous
     * instance.
     */
    private AdView adView;


    private FolderPanelHolder folderPanelHolder;
    private ManualSearchPanelHolder manualSearchPanelHolder;
    /**
     * Created on demand by checkDialog and set back to null by destroyDialog and print, so null
     * means no dialog currently exists.
     */
    private DownloadProgressDialog progressDialog;


    /**
     * The folder panel opens only when no requested permission came back denied. An empty result
     * map has no false value, so it also opens the panel.
     */
    ActivityResultLauncher<String[]> requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), permissions -> {
                if (!permissions.containsValue(false)) {
                    openFolder();
                }
            });


    // Handles the page picked in the bookmarks or TOC screen
    ActivityResultLauncher<Intent> scrollToCustomPage =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    new ActivityResultCallback<ActivityResult>() {
                        @Override
                        public void onActivityResult(ActivityResult result) {
                            if (result.getResultCode() == Activity.RESULT_OK) {
                                Intent data = result.getData();
                                if (data != null) {
                                    // -1 is the default for a missing extra, so only a real page
                                    // index causes a scroll. The bookmark flag is checked
                                    // separately, so one result can both scroll and refresh
                                    // bookmarks.
                                    int page = data.getIntExtra("response_page", -1);
                                    if (page > -1) {
                                        manualPresenter.scrollToPage(page);
                                    }
                                    // The "manual_name" key is read here as a boolean. Bookmarks
                                    // are refreshed only when it is present and true.
                                    boolean isUpdateBookmark = data.getBooleanExtra("manual_name", false);
                                    if (isUpdateBookmark) {
                                        manualPresenter.updateBookmarks();
                                    }
                                }
                            }
                        }
                    });


    /**
     * Views are bound before any field access. The intent is read before the saved state, so a
     * saved page wins. The search holder is built before the early return, so onBackPressed can
     * still use it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manual);
        ButterKnife.bind(this);
        pdfViewer = PDFViewerFactory.getViewer();

        backImageView.setOnClickListener(v -> onBackPressed());

        if (getIntent() != null) {
            this.manualId = getIntent().getLongExtra(MANUAL_ID_PARAM, 0);
            this.page = getIntent().getIntExtra(MANUAL_PAGE_PARAM, 1);
            this.manualFromSearch = getIntent().getBooleanExtra(MANUAL_FROM_SEARCH_PARAM, false);
            this.manualFromMyManuals = getIntent().getBooleanExtra(MANUAL_FROM_MY_MANUALS_PARAM, false);
        }

        // After recreation the page from the presenter, stored under KEY_CURRENT_PAGE, overrides
        // the intent's page. For example, with intent page 5 and saved page 12, loading starts at
        // 12.
        if (savedInstanceState != null) {
            this.page = savedInstanceState.getInt(KEY_CURRENT_PAGE);
        }


        manualSearchPanelHolder = new ManualSearchPanelHolder(searchContainer, getMvpDelegate(),
                (page) -> manualPresenter.scrollToPage(page),
                () -> onSearchHide());


        // When the id is missing (0, the extra's default), no loading, animations, click listeners
        // or folder holder are set up. The screen stays on the bare layout.
        if (this.manualId == 0) {
            return;
        }

        // Creates the progress dialog before loading starts. The loading callbacks also call
        // checkDialog, so a new dialog is built if destroyDialog ran in between.
        checkDialog();
        manualPresenter.loadManual(manualId, page, manualFromSearch, manualFromMyManuals);


        // This must run before the fullScreenOn(false) call at the end of onCreate, which starts
        // hide animations that would otherwise still be null.
        initAnimations();


        menuSearchImageView.setOnClickListener(v -> manualPresenter.onSearchClick());
        addToManualView.setOnClickListener(v -> manualPresenter.onAddToMyManualClick());
        menuStartImageView.setOnClickListener(v -> manualPresenter.onMenuTocClick());
        menuBookmarkImageView.setOnClickListener(v -> manualPresenter.onMenuBookmarkClick());
        menuMoreImageView.setOnClickListener(v -> manualPresenter.onMenuMoreClick());
        bookmarksCountContainer.setOnClickListener(v -> manualPresenter.bookmarksCountContainerClick());
        // Tapping the dimmed area behind the more menu goes through the same presenter call as the
        // more button.
        moreViewContainerBackground.setOnClickListener(v -> manualPresenter.onMenuMoreClick());
        sharePageView.setOnClickListener(v -> manualPresenter.onSharePageClick());
        shareManualView.setOnClickListener(v -> manualPresenter.onShareManualClick());
        printPageView.setOnClickListener(v -> manualPresenter.onPrintPageClick());

        pdfViewer.setOnClickListener(() -> {
            manualPresenter.onPDFClick();
        });

        pagesViewContainer.setOnClickListener(v -> {
            manualPresenter.onPagesContainerClick();
        });
        manualFoldersBgContainer.setOnClickListener(v -> hideFolderPanel());

        // Forwards the viewer's current page and total page count to the presenter.
        pdfViewer.setOnPageChanged((viewPage, pageCount) -> {
            manualPresenter.onPageChanged(viewPage, pageCount);
        });

        pdfViewer.setOnLoadPdfViewListener((pageCount) -> {
            manualPresenter.loadPdfViewComplete();
        });

        pdfViewer.setOnErrorListener(throwable -> {
            manualPresenter.loadPdfViewError(throwable);
        });


        initFolderHolder();
        // Starts in full-screen without animating the toolbar; the page label and add button still
        // run their hide animations. loadPdf later calls fullScreenOff(false).
        fullScreenOn(false);


    }


    private void fullScreenOff() {
        fullScreenOff(true);
    }

    /**
     * The flag only controls the toolbar. The page label always animates in, and the
     * add-to-manuals button animates only when the presenter reports it visible. Skipping the
     * toolbar animation also skips its listeners, so the title bar and top margin stay as they
     * are.
     */
    private void fullScreenOff(boolean isAnimation) {
        if (isAnimation) {
            toolbar.startAnimation(toolbarPanelShowAnimation);
        }


        pagesViewContainer.startAnimation(pagesShowAnimation);
        if (manualPresenter.isVisibleFAB()) {
            addToManualView.startAnimation(addToManualsShowAnimation);
        }
    }

    private void fullScreenOn() {
        fullScreenOn(true);
    }

    /**
     * Mirror of fullScreenOff: the flag gates only the toolbar hide animation and its listeners,
     * which show the title bar and move the viewer's margin.
     */
    private void fullScreenOn(boolean isAnimation) {
        if (isAnimation) {
            toolbar.startAnimation(toolbarPanelHideAnimation);
        }

        pagesViewContainer.startAnimation(pagerHideAnimation);
        if (manualPresenter.isVisibleFAB()) {
            addToManualView.startAnimation(addToManualsHideAnimation);
        }
    }

    /**
     * The page label and the add button get separate Animation instances loaded from the same
     * resources. An Animation holds only one listener, so sharing an instance would let one view's
     * listener replace the other's.
     */
    private void initAnimations() {
        topPanelShowAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.top_panel_show);
        topPanelHideAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.top_panel_hide);


        toolbarPanelShowAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.manual_toolbar_show);
        toolbarPanelHideAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.manual_toolbar_hide);


        pagerHideAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.floating_button_hide);
        pagesShowAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.floating_button_show);
        addToManualsHideAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.floating_button_hide);
        addToManualsShowAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.floating_button_show);

        // Show animations set views visible at their start so the view is seen sliding in. Hide
        // animations set GONE at their end so the slide out plays fully.
        topPanelShowAnimation.setAnimationListener(new AnimationListenerImpl() {
            @Override
            public void onAnimationStart(Animation animation) {
                saveCompleteContainer.setVisibility(View.VISIBLE);
            }
        });

        topPanelHideAnimation.setAnimationListener(new AnimationListenerImpl() {
            @Override
            public void onAnimationEnd(Animation animation) {
                saveCompleteContainer.setVisibility(View.GONE);
            }
        });



        // Swaps the title bar for the toolbar as the slide begins. Once the slide finishes it adds
        // the shadow and moves the viewer below the toolbar's height.
        toolbarPanelShowAnimation.setAnimationListener(new AnimationListenerImpl() {
            @Override
            public void onAnimationStart(Animation animation) {
                toolbar.setVisibility(View.VISIBLE);
                titleBar.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                toolbarShadow.setVisibility(View.VISIBLE);
                updateTopMargin(false);
            }
        });


        // The title bar appears and the shadow goes as the toolbar starts to leave. The toolbar is
        // removed only after the slide ends, and then the viewer's margin shrinks to the title bar
        // height.
        toolbarPanelHideAnimation.setAnimationListener(new AnimationListenerImpl() {
            @Override
            public void onAnimationStart(Animation animation) {
                titleBar.setVisibility(View.VISIBLE);
                toolbarShadow.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                toolbar.setVisibility(View.GONE);
                updateTopMargin(true);
            }
        });


        pagerHideAnimation.setAnimationListener(new AnimationListenerImpl() {

            @Override
            public void onAnimationEnd(Animation animation) {
                pagesViewContainer.setVisibility(View.GONE);
            }
        });

        pagesShowAnimation.setAnimationListener(new AnimationListenerImpl() {
            @Override
            public void onAnimationStart(Animation animation) {
                pagesViewContainer.setVisibility(View.VISIBLE);
            }
        });

        addToManualsHideAnimation.setAnimationListener(new AnimationListenerImpl() {

            @Override
            public void onAnimationEnd(Animation animation) {
                addToManualView.setVisibility(View.GONE);
            }
        });

        addToManualsShowAnimation.setAnimationListener(new AnimationListenerImpl() {
            @Override
            public void onAnimationStart(Animation animation) {
                addToManualView.setVisibility(View.VISIBLE);
            }
        });


    }

    /**
     * True uses the title bar height as the top offset, and false uses the toolbar height.
     * setMargins also sets the left, right and bottom margins to 0.
     */
    private void updateTopMargin(boolean isTitleBar) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewerRootContainer.getLayoutParams();
        int top = getResources().getDimensionPixelOffset(isTitleBar ? R.dimen.manual_titlebar_height : R.dimen.manual_toolbar_height);
        params.setMargins(0, top, 0, 0);
        viewerRootContainer.setLayoutParams(params);
    }

    /**
     * Returns a color resource id rather than a color value; updateMenuButton resolves it for this
     * context.
     */
    private int getMenuButtonColor(boolean isSelected) {
        return isSelected ? R.color.manual_menu_select : android.R.color.white;

    }

    @Override
    public void updateToolbar(String title) {
        this.toolbarTitle.setText(title);
        this.titleBarTitle.setText(title);
    }

    @Override
    public void updatePagesView(SpannableString text) {
        pagesTextView.setText(text);
    }

    @Override
    public void updateBookmarkCount(int bookmarkCount) {
        // The count is turned into a string and inserted into the manual_bookmarks format
        // resource.
        this.bookmarksCountTextView.setText(getString(R.string.manual_bookmarks, Integer.toString(bookmarkCount)));
    }


    @Override
    public void updateFullScreenMode(boolean fullScreen) {
        if (fullScreen) {
            fullScreenOn();
        } else {
            fullScreenOff();
        }
    }

    @Override
    public void setMenuState(boolean state) {
        this.moreViewContainer.setVisibility(state ? View.VISIBLE : View.GONE);
        if (state) {
            fullScreenOn(false);
        } else {
            fullScreenOff(false);
        }
        updateMenuButton(menuMoreImageView, state);
    }


    @Override
    public void showFolderPanel() {
        // The panel opens at once only when both storage permissions are already granted.
        // Otherwise AppUtil.PERMISSIONS is requested, and requestPermissionLauncher's callback
        // opens the panel.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED) {
            openFolder();
        } else {
            requestPermissionLauncher.launch(
                    AppUtil.PERMISSIONS);
        }
    }

    @Override
    public void jumpToPage(int page) {
        pdfViewer.jumpTo(page);
    }

    @Override
    public void startShareIntent(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void setFolderList(List<Folder> folderList) {
        folderPanelHolder.setFolders(folderList);
    }

    @Override
    public void doPrint(String path, String manualName) {
        // Uses default print attributes. print() dismisses any progress dialog before handing off
        // to the system print service.
        PdfDocumentAdapter pda = new PdfDocumentAdapter(getApplicationContext(), path, manualName);
        PrintAttributes attributes = new PrintAttributes.Builder().build();
        print(pda, attributes);
    }

    @Override
    public void updateDownloadProgress(int progress) {
        // checkDialog ensures progress updates still have a dialog to write to after destroyDialog
        // has set the field to null.
        checkDialog();
        progressDialog.updateProgress(progress);
    }

    @Override
    public void hideFolderPanel() {
        // Leaves full-screen without the toolbar animation, undoing the fullScreenOn(false) in
        // openFolder.
        this.folderPanelHolder.hide();
        fullScreenOff(false);
    }

    @Override
    public void setSuggestedFolder(String name) {
        folderPanelHolder.setSuggestedFolderName(name);
    }

    @Override
    public void showInfoDialog() {
        // The callback passed here finishes the activity.
        InfoDialog.show(this, 0, R.string.error_download_select_wifi, () -> finish());
    }

    @Override
    public void updateBookmarkButton(boolean selected) {
        updateMenuButton(menuBookmarkImageView, selected);
    }

    /**
     * Resolves the color id against this context and tints the drawable the ImageView currently
     * holds.
     */
    private void updateMenuButton(ImageView button, boolean isSelect) {
        Drawable d = button.getDrawable();
        int colorId = getMenuButtonColor(isSelect);
        DrawableCompat.setTint(d, ContextCompat.getColor(this, colorId));
    }

    @Override
    public void showRateDialog() {
        RateDialog.show(this);
    }

    @Override
    public void showPagesView() {
        // Shows the views without animation. The add button is shown only when the presenter
        // reports it visible, while hidePagesView hides both views unconditionally.
        pagesViewContainer.setVisibility(View.VISIBLE);
        if (manualPresenter.isVisibleFAB()) {
            addToManualView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hidePagesView() {
        pagesViewContainer.setVisibility(View.GONE);
        addToManualView.setVisibility(View.GONE);
    }

    @Override
    public void hideAddToManualsView() {
        addToManualView.setVisibility(View.GONE);
    }


    @Override
    public void onBackPressed() {
        // Back closes open layers in order: the search panel, then the folder panel, then the more
        // menu, and only then the screen. The null checks cover an early return from onCreate.
        if (manualSearchPanelHolder != null && manualSearchPanelHolder.isShow()) {
            manualSearchPanelHolder.hide();
            // hide() alone does not restore the toolbar, so onSearchHide leaves full-screen with
            // animation.
            onSearchHide();
        } else if (folderPanelHolder != null && folderPanelHolder.isShow()) {
            hideFolderPanel();
        } else {
            if (manualPresenter.isMenuOpen()) {
                manualPresenter.onMenuMoreClick();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void updateLoadingText(int textId) {
        updateLoadingText(textId, false);
    }

    @Override
    public void updateLoadingText(int textId, boolean isPercent) {
        checkDialog();
        progressDialog.setText(textId, isPercent);
    }

    @Override
    public void updateLoadingText(String text) {
        checkDialog();
        progressDialog.setText(text);
    }

    @Override
    public void startLoading() {
        checkDialog();
        progressDialog.show();
    }

    /**
     * checkDialog runs first so hide() always has an instance, even if destroyDialog had already
     * run. destroyDialog then dismisses it and clears the field.
     */
    @Override
    public void loadingComplete() {
        checkDialog();
        progressDialog.hide();
        destroyDialog();
    }

    @Override
    public void loadingError(String message) {
        // Same teardown as loadingComplete, followed by a long toast with the message.
        checkDialog();
        progressDialog.hide();
        destroyDialog();
        AppToast.showLongDurationToast(this, message);
    }

    @Override
    public void showRequestDownloadDialog(double size) {
        // Yes downloads the PDF now. No closes the screen. Later queues the download and then
        // closes the screen.
        ManualSizeDialog.show(this, size, new ManualSizeDialog.ManualSizeDialogListener() {
            @Override
            public void onSelectYes() {
                manualPresenter.downloadManualPdf();
            }

            @Override
            public void onSelectNo() {
                finish();
            }

            @Override
            public void onSelectLater() {
                manualPresenter.addDownloadToQueue();
                finish();
            }
        });
    }

    @Override
    public void onCancelDownload() {
        // Gets a dialog to dismiss before closing the screen, so it works whether or not a dialog
        // existed.
        checkDialog();
        progressDialog.dismiss();
        destroyDialog();
        finish();
    }

    @Override
    public void loadPdf(long manualId, File pdfFile) {
        manualSearchPanelHolder.setManualId(manualId);
        // The viewer takes a zero-based index, so page 1 becomes 0. The search panel gets the
        // manual id at the same time.
        pdfViewer.loadPdf(viewerContainer, pdfFile, page - 1);
        fullScreenOff(false);
    }

    @Override
    public void destroyDialog() {
        // The null guard means calls after the first do nothing until checkDialog builds a new
        // dialog.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void onDestroy() {
        // The dialog is dismissed before super.onDestroy so it does not outlive the activity's
        // window.
        destroyDialog();
        pdfViewer.onDestroy();
        super.onDestroy();
    }


    @Override
    protected long getUpdateSubscriptionTimeout() {
        return 0;
    }


    private void checkDialog() {
        // The dialog's listener separates closing the dialog from cancelling the download and
        // passes each to its own presenter method.
        if (progressDialog == null) {
            progressDialog = new DownloadProgressDialog(this, new DownloadProgressDialog.DownloadListener() {
                                                            @Override
                                                            public void onCancelDialog() {
                                                                manualPresenter.cancelDownloadDialog();
                                                            }

                                                            @Override
                                                            public void onCancelDownload() {
                                                                manualPresenter.cancelDownload();
                                                            }
                                                        }
            );
        }
    }


    private void openFolder() {
        // Enters full-screen without the toolbar animation before showing the panel.
        // hideFolderPanel reverses it.
        fullScreenOn(false);
        folderPanelHolder.show();
    }

    private void initFolderHolder() {
        // New folder opens FolderDialog with an empty starting name, and the entered name becomes
        // a folder. Choosing a folder adds the manual to it. A suggested name creates that folder
        // and adds the manual in one presenter call.
        folderPanelHolder = new FolderPanelHolder(manualFoldersContainer, getMvpDelegate(), new FolderPanelHolder.FolderPanelListener() {
            @Override
            public void onNewFolderClick() {
                FolderDialog.show(ManualActivity.this, "", folderName -> manualPresenter.addFolder(folderName));
            }

            @Override
            public void onSelectFolder(Folder folder) {
                manualPresenter.addToMyManuals(folder);
            }

            @Override
            public void onSuggestedFolderClick(String folderName) {
                manualPresenter.addFolderAndAddToMyManuals(folderName);
            }
        });
    }


    private void print(PrintDocumentAdapter adapter, PrintAttributes attributes) {
        // Clears any progress dialog and starts PrintJobMonitorService before the system print UI
        // opens. If PRINT_SERVICE returns null, the service has still been started but nothing is
        // printed.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        startService(new Intent(ManualActivity.this, PrintJobMonitorService.class));
        PrintManager printManager = (PrintManager) this.getSystemService(PRINT_SERVICE);
        if (printManager != null) {
            // The job name is the app name followed by " Document".
            String jobName = getString(R.string.app_name) + " Document";

            printManager.print(jobName, adapter, attributes);
        }
    }

    /**
     * EventBus delivers both events on the main thread, so the presenter and finish() are called
     * from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NetworkOnEvent event) {
        manualPresenter.networkOn();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CloseManualScreenEvent event) {
        finish();
    }


    @Override
    protected void onResume() {
        // Runs on every resume, before the base class's onResume. It deletes the temporary print
        // file and resets the recover email to an empty string.
        StorageAppService.deleteTempPrintFile();
        AuthUserService.setRecoverEmail("");
        super.onResume();
    }

    @Override
    protected void reloadAd() {
        TryRoom.DianePie();
    }


    @Override
    public void loadAd() {
        // Hides the active frame and destroys any earlier AdView before making a new one. The
        // frame becomes visible again only when the listener's onAdLoaded fires.
        getBannerContainer().setVisibility(View.GONE);
        deleteBanner();

        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000~0000000000");

        getBannerContainer();

        AdSize adSize = AdSize.SMART_BANNER;
        adView.setAdSize(adSize);

        Bundle extras = new Bundle();
        // The npa value from AuthUserService is sent as a network extra through the AdMob adapter
        // bundle.
        extras.putString("npa", AuthUserService.getNonPersonalizedAdsStr());
        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();
        try {
            TryRoom.DianePie();
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    getBannerContainer().setVisibility(View.VISIBLE);
                }
            });
        } catch (Exception e) {
            // Exceptions from the try block are logged and not rethrown.
            Log.e(e.getMessage(), e.getMessage(), e);
        }
    }


    private FrameLayout getBannerContainer() {
        // 0 selects the top frame, and any other value selects the bottom frame. Each call also
        // hides the frame that was not chosen, so even a call made only to get the container
        // changes visibility.
        int advertisingPosition = SettingsService.getAdvertisingPosition();
        if (advertisingPosition == 0) {
            bannerFrameBottom.setVisibility(View.GONE);
            return bannerFrameTop;
        } else {
            bannerFrameTop.setVisibility(View.GONE);
            return bannerFrameBottom;
        }
    }


    private void deleteBanner() {
        if (adView != null) {
            // The view is removed from whichever frame the setting currently selects, then
            // destroyed.
            getBannerContainer().removeView(adView);
            adView.destroy();
        }
    }

    @Override
    public void hideAd() {
        deleteBanner();
        getBannerContainer().setVisibility(View.GONE);
    }


    @Override
    public void addToBookmarkComplete(boolean isNew) {
        final int messageId = isNew ? R.string.manual_bookmark_new_saved : R.string.manual_bookmark_edit_saved;
        saveCompleteContainerTextView.setText(getString(messageId));
        // The panel slides in and slides out 2500 ms later. The show listener makes it visible at
        // the start, and the hide listener removes it at the end.
        saveCompleteContainer.startAnimation(topPanelShowAnimation);
        saveCompleteContainer.postDelayed(() -> {
            if (saveCompleteContainer != null) {
                saveCompleteContainer.startAnimation(topPanelHideAnimation);
            }
        }, 2500);
    }

    @Override
    public void addToMyManualsComplete(String folderName) {
        // An empty folder name is shown as the default folder name in the saved message.
        String name = folderName.isEmpty() ? getString(R.string.folder_default_name) : folderName;
        saveCompleteContainerTextView.setText(getString(R.string.manual_folder_saved, name));

        saveCompleteContainer.startAnimation(topPanelShowAnimation);
        saveCompleteContainer.postDelayed(() -> {
            if (saveCompleteContainer != null) {
                saveCompleteContainer.startAnimation(topPanelHideAnimation);
                // The rate dialog follows 2400 ms after the hide animation starts, so 2500 + 2400
                // = 4900 ms after saving. It is skipped if the activity is already finishing.
                if (RateSettings.isShowRate()) {
                    saveCompleteContainer.postDelayed(() -> {
                        if (!isFinishing()) {
                            showRateDialog();
                        }
                    }, 2400);
                }
            }
        }, 2500);
    }

    @Override
    public void openBookmarks(Manual manual) {
        // The result comes back through scrollToCustomPage, which scrolls to a returned page or
        // refreshes bookmarks.
        Intent intent = new Intent(ManualActivity.this, BookmarksListActivity.class);
        intent.putExtra(MANUAL_ID_PARAM, manual.getId());
        intent.putExtra("manual_name", manual.getName());
        intent.putExtra("manual_share_link", manual.getSharePageLink());
        intent.putExtra("activity_for_result", true);
        scrollToCustomPage.launch(intent);
    }

    @Override
    public void openToc(List<TocItem> tocItemList) {
        // The TOC items are handed over through TocService rather than as intent extras. The
        // chosen page comes back through scrollToCustomPage.
        TocService.setTocItems(tocItemList);
        Intent intent = new Intent(ManualActivity.this, TocActivity.class);
        scrollToCustomPage.launch(intent);
    }

    @Override
    public void setTocButtonVisible(boolean visible) {
        menuStartImageView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void updateTocButton(boolean isOpen) {
        updateMenuButton(menuStartImageView, isOpen);
    }

    @Override
    public void showAppMessage(int messageId) {
        AppToast.showLongDurationToast(this, messageId);
    }

    @Override
    public void showAppMessage(String message) {
        AppToast.showLongDurationToast(this, message);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Stores the presenter's selected page so onCreate can reopen the manual there after
        // recreation.
        outState.putInt(KEY_CURRENT_PAGE, manualPresenter.getSelectedPage());
    }

    @Override
    public void showScrollHint() {
        // A new holder is created on each call over the same container view.
        ManualScrollHintHolder scrollHintHolder = new ManualScrollHintHolder(manualScrollHintContainer);
        scrollHintHolder.show();
    }

    @Override
    public void showBookmarkDialog(String bookmarkName, boolean isNewBookmark) {
        BookmarkDialog.show(this, isNewBookmark, bookmarkName, bookmark -> {
            manualPresenter.onBookmarkSave(bookmark);
        });
    }


    @Override
    public void showCreateAccountDialogByBookmark() {
        CreateAccountDialog.showBookmarkDialog(this, () -> {
            manualPresenter.onCreateAccount();
        });
    }

    @Override
    public void showCreateAccountDialogByManual() {
        CreateAccountDialog.showManualDialog(this, () -> {
            manualPresenter.onCreateAccount();
        });
    }


    @Override
    public void showPageSelect(int maxPage) {
        // The dialog is given maxPage as its upper bound, and the chosen page is scrolled to
        // through the presenter.
        SelectPageDialog.show(this, maxPage, (page) -> manualPresenter.scrollToPage(page));
    }

    @Override
    public void onSearchShow() {
        // The null check mirrors onBackPressed and guards a call made before onCreate has built
        // the holder.
        if (manualSearchPanelHolder != null) {
            manualSearchPanelHolder.show();
        }
    }

    @Override
    public void onSearchHide() {
        // Leaves full-screen with the toolbar animation, so the toolbar slides back after a search
        // closes.
        fullScreenOff();
    }


}
