/*
 * Asks for a star rating in a non-cancelable dialog and routes the result. A high rating calls
 * RateSettings.stopRate and AppUtil.openMarketPage. A low rating, or cancelling, calls
 * RateSettings.startRate, and the low rating also opens FeedbackActivity.
 */
package org.soldalio.manualslib.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;

import org.soldalio.manualslib.R;
import org.soldalio.manualslib.common.AppUtil;
import org.soldalio.manualslib.mvp.common.RateSettings;
import org.soldalio.manualslib.ui.activity.FeedbackActivity;

public class RateDialog {

    private RateDialog() {
    }

    public static void show(Context context) {
        View promptsView = LayoutInflater.from(context).inflate(R.layout.dialog_rate, null, false);

        AlertDialog dialog = new AlertDialog.Builder(context, R.style.DialogTheme)
                .setView(promptsView)
                .setCancelable(false)
                .create();

        RatingBar ratingBar = promptsView.findViewById(R.id.ratingBar);

        // Cancel calls RateSettings.startRate, the same as a low rating, rather than stopRate.
        promptsView.findViewById(R.id.cancelTextView).setOnClickListener(v -> {
            RateSettings.startRate();
            dialog.dismiss();
        });
        promptsView.findViewById(R.id.rateTextView).setOnClickListener(v -> {
            // Only ratings strictly above 3 count as high. A rating of 3.5 or 4 takes this branch,
            // while 3 or less goes to feedback.
            if (ratingBar.getRating() > 3) {
                RateSettings.stopRate();
                dialog.dismiss();
                AppUtil.openMarketPage();
            } else {
                RateSettings.startRate();
                dialog.dismiss();
                // The feedback screen is started from the passed context, after the dialog has
                // been dismissed.
                context.startActivity(new Intent(context, FeedbackActivity.class));
            }
        });

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
    }
}
