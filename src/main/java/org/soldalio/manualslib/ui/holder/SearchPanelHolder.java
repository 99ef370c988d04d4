/*
 * Base for sliding search panels. It binds the toolbar with its edit text, a right-hand results
 * panel, a loading indicator, a count label and two lists, and it drives their show and hide
 * animations. show makes the panel visible and slides the toolbar in. hide empties the text,
 * cancels pending work, slides the toolbar out and the results panel away, and then notifies the
 * listener. Subclasses add their adapters, register requests through addDisposable and open the
 * results panel with showSearchPanel.
 */
package org.soldalio.manualslib.ui.holder;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.arellomobile.mvp.MvpDelegate;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.soldalio.manualslib.R;
import org.soldalio.manualslib.common.KeyboardService;
import org.soldalio.manualslib.ui.view.impl.AnimationListenerImpl;

public class SearchPanelHolder {

    @BindView(R.id.searchRightPanelView)
    View searchRightPanelView;
    @BindView(R.id.searchEditText)
    EditText searchEditText;
    @BindView(R.id.searchClearView)
    View searchClearView;
    @BindView(R.id.toolbar)
    View toolbar;
    @BindView(R.id.toolbarShadow)
    View toolbarShadow;
    @BindView(R.id.bgView)
    View bgView;
    @BindView(R.id.loadingPanel)
    View loadingPanel;
    @BindView(R.id.resultsCountTextView)
    TextView resultsCountTextView;
    @BindView(R.id.resultContainer)
    View resultContainer;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerFullView)
    RecyclerView recyclerFullView;

    private Animation toolbarPanelShowAnimation;
    private Animation toolbarPanelHideAnimation;
    private Animation rightPanelShowAnimation;
    private Animation rightPanelHideAnimation;

    private View viewParent;
    protected MvpDelegate<?> parentDelegate;
    private SearchPanelListener searchPanelListener;

    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * The right panel starts INVISIBLE rather than VISIBLE, so the first call to showSearchPanel
     * plays its show animation.
     */
    public SearchPanelHolder(View currentView, MvpDelegate<?> parentDelegate, SearchPanelListener searchPanelListener) {
        ButterKnife.bind(this, currentView);
        hideResultContainer();
        hideLoadingPanel();

        this.searchPanelListener = searchPanelListener;
        viewParent = currentView;
        this.parentDelegate = parentDelegate;

        hideSearchRightPanel();

        // Both lists get a vertical layout manager; each subclass chooses which one to fill.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerFullView.setLayoutManager(new LinearLayoutManager(getContext()));

        searchClearView.setOnClickListener(v -> {
            clearSearch();
        });

        bgView.setOnClickListener(v -> onBgClick());

        initAnimation();
    }

    private void initAnimation() {
        toolbarPanelShowAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.manual_toolbar_show);
        toolbarPanelHideAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.manual_toolbar_hide);

        rightPanelShowAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.right_menu_show);
        rightPanelHideAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.right_menu_hide);

        // When the toolbar show animation starts, it calls the overridable hook, which by default
        // sets the results panel GONE. The shadow appears only once the slide has ended.
        toolbarPanelShowAnimation.setAnimationListener(new AnimationListenerImpl() {

            @Override
            public void onAnimationEnd(Animation animation) {
                toolbarShadow.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationStart(Animation animation) {
                toolbarPanelShowAnimationStart();
            }
        });

        toolbarPanelHideAnimation.setAnimationListener(new AnimationListenerImpl() {
            // The whole panel becomes GONE only here, so isShow stays true while the hide
            // animation is running.
            @Override
            public void onAnimationEnd(Animation animation) {
                viewParent.setVisibility(View.GONE);
                toolbar.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationStart(Animation animation) {
                toolbarShadow.setVisibility(View.GONE);
            }
        });

        // The right panel becomes VISIBLE when its show animation starts and GONE when its hide
        // animation ends. showSearchPanel and hideSearchPanel read that visibility so they do not
        // replay an animation.
        rightPanelShowAnimation.setAnimationListener(new AnimationListenerImpl() {
            @Override
            public void onAnimationStart(Animation animation) {
                searchRightPanelView.setVisibility(View.VISIBLE);
            }
        });

        rightPanelHideAnimation.setAnimationListener(new AnimationListenerImpl() {

            @Override
            public void onAnimationEnd(Animation animation) {
                searchRightPanelView.setVisibility(View.GONE);
            }
        });
    }

    protected void addDisposable(Disposable subscribe) {
        disposables.add(subscribe);
    }

    /**
     * clear cancels the current work and keeps the container usable. After dispose, by contrast,
     * anything later passed to addDisposable is disposed at once.
     */
    protected void clearDisposables() {
        disposables.clear();
    }

    protected void clearSearch() {
        setText("");
    }

    protected void dispose() {
        disposables.dispose();
    }

    protected Context getContext() {
        return viewParent.getContext();
    }

    public void hide() {
        // Setting empty text triggers the subclasses' text watchers; pending requests are
        // cancelled after that.
        setText("");
        clearDisposables();

        toolbar.startAnimation(toolbarPanelHideAnimation);
        hideSearchPanel();

        searchEditText.postDelayed(() -> KeyboardService.hideKeyboard(searchEditText), 300);

        if (searchPanelListener != null) {
            searchPanelListener.onSearchPanelHide();
        }
    }

    public void hideLoadingPanel() {
        loadingPanel.setVisibility(View.GONE);
    }

    public void hideResultContainer() {
        resultContainer.setVisibility(View.GONE);
    }

    public void hideSearchPanel() {
        // Animates out only when the panel is currently VISIBLE, so repeated calls do nothing, and
        // so does a call on a panel still INVISIBLE from construction.
        if (searchRightPanelView.getVisibility() == View.VISIBLE) {
            searchRightPanelView.startAnimation(rightPanelHideAnimation);
        }
    }

    protected void hideSearchRightPanel() {
        searchRightPanelView.setVisibility(View.INVISIBLE);
    }

    public boolean isShow() {
        return viewParent.getVisibility() == View.VISIBLE;
    }

    /**
     * Tapping the background behind the panel closes it; subclasses may override this.
     */
    protected void onBgClick() {
        hide();
    }

    protected void setFullWidthMode() {
        recyclerFullView.setVisibility(View.VISIBLE);
    }

    public void setResultsCount(int size) {
        // The count is turned into text and passed into the string resource's format, so 12
        // becomes "12".
        resultsCountTextView.setText(getContext().getString(R.string.manual_results, Integer.toString(size)));
    }


    public void setResultsMessage(int resId) {
        resultsCountTextView.setText(resId);
    }

    public void setResultsMessage(String message) {
        resultsCountTextView.setText(message);
    }

    public void setText(String text) {
        searchEditText.setText(text);
    }

    public void show() {
        viewParent.setVisibility(View.VISIBLE);
        toolbar.setVisibility(View.VISIBLE);

        toolbar.startAnimation(toolbarPanelShowAnimation);
        // Focus moves to the edit text, but showing the keyboard is left to the subclasses.
        searchEditText.requestFocus();
    }

    public void showLoadingPanel() {
        loadingPanel.setVisibility(View.VISIBLE);
    }

    public void showResultContainer() {
        resultContainer.setVisibility(View.VISIBLE);
    }

    public void showSearchPanel() {
        // Also runs when the panel is INVISIBLE or GONE; the VISIBLE check keeps a second call
        // from restarting the animation.
        if (searchRightPanelView.getVisibility() != View.VISIBLE) {
            searchRightPanelView.startAnimation(rightPanelShowAnimation);
        }
    }

    protected void showSearchRightPanel() {
        searchRightPanelView.setVisibility(View.VISIBLE);
    }

    protected void showToolbar() {
        toolbar.setVisibility(View.VISIBLE);
    }

    protected void toolbarPanelShowAnimationStart() {
        showToolbar();
        searchRightPanelView.setVisibility(View.GONE);
    }

    public interface SearchPanelListener {
        void onSearchPanelHide();
    }
}
