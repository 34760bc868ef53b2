package app.ui.handlers;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.lanbefen.topupbd.MainActivity;

/**
 * Dialog click handler that opens the app's store page, as the drawer's rate-us entry does.
 */
public class UpdateListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public UpdateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.startActivity(new Intent("android.intent.action.VIEW",
                Uri.parse("market://details?id=com.lanbefen.topupbd")));
    }
}
