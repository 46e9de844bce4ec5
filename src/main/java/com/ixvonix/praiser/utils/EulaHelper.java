package com.ixvonix.praiser.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.ixvonix.praiser.R;

/**
 * Shows the licence agreement; only the user's Accept stores the acceptance.
 */
public class EulaHelper {

    public static boolean hasAcceptedEula(Context context) {
        return XMLsHelper.getInstance(context).getEulaValue();
    }

    /**
     * An agreement not yet accepted can't be dismissed: Accept stores the acceptance, Decline
     * leaves the app without it.
     */
    public static void showEula(boolean accepted, final Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.eula_title);
        builder.setMessage(R.string.eula_text);
        builder.setCancelable(accepted);
        builder.setPositiveButton(R.string.accept, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                XMLsHelper.getInstance(activity).setEula(true);
            }
        });
        if (!accepted) {
            builder.setNegativeButton(R.string.decline, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    activity.moveTaskToBack(true);
                }
            });
        }
        builder.show();
    }
}
