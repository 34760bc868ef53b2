/*
 * Dialog button handler that finishes the MainActivity it was built with.
 */
package app.ui.handlers;

import android.content.DialogInterface;

import com.lanbefen.topupbd.MainActivity;

/**
 * Dialog click handler that closes the activity.
 */
public class CloseAppClickListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public CloseAppClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog and the pressed button are ignored, so every button using this handler
        // finishes the activity.
        activity.finish();
    }
}
