/*
 * Closes the dialog whose button was pressed; SendMoneyFragment.showResponseDialog uses it for the
 * OK button.
 */
package c.e.a.sendmoney;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {


    public DismissClickListener(SendMoneyFragment sendMoneyFragment) { }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }


}
