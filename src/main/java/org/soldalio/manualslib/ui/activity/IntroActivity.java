/*
 * Onboarding pager with a dot indicator. The skip button shows on every page but the last, and the
 * start button shows only on the last page. Either button notifies the presenter, clears the
 * stored show-intro flag, finishes this activity and opens MainActivity. If the flag is already
 * false when the activity is created, the screen finishes straight away after setting itself up.
 */
package org.soldalio.manualslib.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.rd.PageIndicatorView;
import com.rd.animation.type.AnimationType;

import org.soldalio.manualslib.R;
import org.soldalio.manualslib.mvp.common.AuthUserService;
import org.soldalio.manualslib.mvp.presenter.IntroPresenter;
import org.soldalio.manualslib.mvp.view.IntroView;
import org.soldalio.manualslib.ui.adapter.pager.IntroPageFragmentAdapter;
import org.soldalio.manualslib.ui.view.impl.OnPageChangeListenerImpl;

public class IntroActivity extends BaseActivity implements IntroView {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.pageIndicatorView)
    PageIndicatorView pageIndicatorView;
    @BindView(R.id.skipButtonView)
    View skipButton;
    @BindView(R.id.startButtonView)
    View startButtonView;
    private IntroPageFragmentAdapter adapter;

    @InjectPresenter
    IntroPresenter introPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);
        ButterKnife.bind(this);
        adapter = new IntroPageFragmentAdapter(getSupportFragmentManager());

        viewPager.setAdapter(adapter);
        pageIndicatorView.setViewPager(viewPager);
        pageIndicatorView.setAnimationType(AnimationType.DROP);

        pageIndicatorView.setUnselectedColor(ContextCompat.getColor(this, R.color.intro_point_unselected));
        pageIndicatorView.setSelectedColor(ContextCompat.getColor(this, R.color.intro_text));


        // This sets up the first-page state. The listener below updates it whenever the selected
        // page changes.
        skipButton.setVisibility(View.VISIBLE);
        startButtonView.setVisibility(View.GONE);


        skipButton.setOnClickListener(v -> closeIntroClick());

        startButtonView.setOnClickListener(v -> closeIntroClick());


        viewPager.addOnPageChangeListener(new OnPageChangeListenerImpl() {
            @Override
            public void onPageSelected(int position) {
                // Positions start at zero. With three pages, position 2 gives 2 + 1 == 3, so it is
                // the last page.
                boolean lastPage = (adapter.getCount() == position + 1);
                skipButton.setVisibility(lastPage ? View.GONE : View.VISIBLE);
                startButtonView.setVisibility(lastPage ? View.VISIBLE : View.GONE);
            }

        });

        // This check runs after the views and listeners are set up, so the activity is fully built
        // even when it closes at once.
        if (!AuthUserService.isShowIntro()) {
            finish();
        }
    }

    private void closeIntroClick() {
        introPresenter.skipIntro();
        // Clearing the flag makes later launches of this screen finish in onCreate.
        AuthUserService.setShowIntro(false);
        IntroActivity.this.finish();
        startActivity(new Intent(IntroActivity.this, MainActivity.class));
    }

    /**
     * The body is empty, so the intro adds no authorisation check of its own.
     */
    @Override
    protected void checkAuthorisation() {

    }
}
