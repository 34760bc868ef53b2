/*
 * Click handler built with a TopupFragment. On click it shows a cancelable confirmation dialog on
 * the fragment's current activity; only the positive button clears the preference file through
 * PreferenceStore and then finishes that activity.
 */
package app.topup;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import app.topup.data.PreferenceStore;

/**
 * Signs out as MainActivity's options-menu entry does: asks first, then wipes every stored
 * preference and closes the activity.
 */
public class LogoutClickListener implements View.OnClickListener {
        private final TopupFragment fragment;

        public LogoutClickListener(TopupFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View view) {
            // Read at click time, so the fragment must be attached then; the final local lets the
            // positive button's inner listener reach the activity.
            final Activity activity = fragment.getActivity();
            new AlertDialog.Builder(activity)
                    .setMessage("Do you want to sign out now?")
                    .setTitle("WARNING!!!")
                    .setCancelable(true)
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // A fresh PreferenceStore still opens the same shared file, so clear()
                            // removes all saved session and settings data, not only this
                            // instance's.
                            PreferenceStore.getInstance(activity).DeleteAllData();
                            activity.finish();
                        }
                    })
                    .setNegativeButton("NO", new DialogInterface.OnClickListener() {
                        // The negative button does nothing beyond the dialog's own dismissal.
                        @Override
                        public void onClick(DialogInterface dialog, int which) {}
                    })
                    .show();
        }
    }
