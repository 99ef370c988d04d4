/*
 * Feedback form with a back-arrow toolbar and a message field. The trimmed length of the message
 * decides whether the send view is active. A click disables the send view and passes the trimmed
 * text to the presenter, which calls sendFeedbackComplete on success to show a confirmation and
 * close the screen.
 */
package org.soldalio.manualslib.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.jakewharton.rxbinding2.widget.RxTextView;

import org.soldalio.manualslib.R;
import org.soldalio.manualslib.mvp.presenter.FeedbackPresenter;
import org.soldalio.manualslib.mvp.view.FeedbackView;

public class FeedbackActivity extends BaseNetworkActivity implements FeedbackView {

    /**
     * Both bounds are inclusive and apply to the trimmed text, so a message of 10 to 500
     * characters can be sent.
     */
    public static final int MAX_MESSAGE_LEN = 500;
    public static final int MIN_MESSAGE_LEN = 10;


    @BindView(R.id.feedbackView)
    View feedbackView;
    @BindView(R.id.feedbackMsgEditText)
    EditText feedbackMsgEditText;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;

    @InjectPresenter
    FeedbackPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);

        toolbarTitle.setText(R.string.feedback_title);
        mToolbar.setNavigationIcon(R.drawable.ic_chevron_left_white_24dp);
        mToolbar.setNavigationOnClickListener(view -> onBackPressed());

        // checkInput yields true for invalid text, and that value is passed straight in as
        // "inactive". For example, "  hello  " trims to 5 characters, which is below 10, so the
        // send view turns inactive.
        RxTextView.textChanges(feedbackMsgEditText)
                .map(CharSequence::toString)
                .map(String::trim)
                .map(this::checkInput).subscribe(this::updateFeedbackView);

        feedbackView.setOnClickListener(v -> {
            // The view is disabled before sending, so further taps do nothing until the next text
            // change runs the check again.
            updateFeedbackView(true);
            String msg = feedbackMsgEditText.getText().toString().trim();
            presenter.send(msg);
        });
    }


    private void updateFeedbackView(boolean inactive) {
        feedbackView.setEnabled(!inactive);
        feedbackView.setBackground(getResources().getDrawable(inactive ? R.drawable.button_feedback_inactive : R.drawable.button_feedback));
    }

    /**
     * Returns true when the length is out of range, which is the opposite of "input is valid".
     */
    private boolean checkInput(String feedback) {

        return feedback.length() < MIN_MESSAGE_LEN || feedback.length() > MAX_MESSAGE_LEN;
    }

    @Override
    public void sendFeedbackComplete() {
        // The send view is kept inactive while the success message shows and the activity
        // finishes.
        updateFeedbackView(true);
        showAppMessage(R.string.feedback_message_success);
        finish();
    }
}
