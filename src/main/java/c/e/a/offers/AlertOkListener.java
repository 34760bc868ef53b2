/*
 * Dismisses the dialog whose button was pressed; RechargeCallback attaches it to the OK button of
 * its success alert.
 */
package c.e.a.offers;

import android.content.DialogInterface;

class AlertOkListener implements DialogInterface.OnClickListener {

    public AlertOkListener(OffersFragment offersFragment) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
