/*
 * Dialog button listener that only dismisses its dialog; the fragment argument is ignored.
 */
package app.topup;

import android.content.DialogInterface;

public class DismissClickListener implements DialogInterface.OnClickListener {

        public DismissClickListener(TopupFragment fragment) {
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }
