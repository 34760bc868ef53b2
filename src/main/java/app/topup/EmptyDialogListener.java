/*
 * A dialog button listener with no action, so pressing the button only closes the dialog; the
 * fragment argument is ignored.
 */
package app.topup;

import android.content.DialogInterface;

public class EmptyDialogListener implements DialogInterface.OnClickListener {
    public EmptyDialogListener(RechargeFragment rechargeFragment) {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
