/*
 * Shows a warning dialog about missing permissions, with OK and cancel routed to the caller's
 * listeners.
 */
package org.soldalio.manualslib.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import org.soldalio.manualslib.R;

public class ErrorPermissionDialog {


    private ErrorPermissionDialog() {
    }

    /**
     * Either listener may be null; that button then only closes the dialog.
     */
    public static void showDialog(Context context, DialogInterface.OnClickListener positiveClick, DialogInterface.OnClickListener negativeClick) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.DialogTheme);
        builder.setMessage(R.string.error_full_permission);
        builder.setTitle(R.string.warning);
        builder.setPositiveButton(android.R.string.ok, positiveClick);
        builder.setNegativeButton(android.R.string.cancel, negativeClick);
        builder.show();
    }
}
