/*
 * Asks for confirmation before an app update. Choosing "Yes" hands off to
 * TopupFragment.openPlayStore with the owning fragment, and "NO" only closes the dialog; because
 * the dialog is cancelable, Back or a tap outside also closes it without action.
 */
package app.topup;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

public class UpdateClickListener implements View.OnClickListener {
    public final TopupFragment owner;

    public UpdateClickListener(TopupFragment topupFragment) {
        this.owner = topupFragment;
    }

    @Override
    public void onClick(View v) {
        new AlertDialog.Builder(owner.getActivity())
                .setMessage("Do you want to Update  Your App now?")
                .setTitle("WARNING!!!")
                .setCancelable(true)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        TopupFragment.openPlayStore(owner);
                    }
                })
                .setNegativeButton("NO", new DialogInterface.OnClickListener() {
                    // AlertDialog buttons dismiss the dialog on their own, so this handler needs
                    // no body.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .show();
    }
}
