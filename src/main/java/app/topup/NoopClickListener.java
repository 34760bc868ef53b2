/*
 * Dialog button listener with an empty body; an AlertDialog button still closes its dialog after
 * calling it.
 */
package app.topup;

import android.content.DialogInterface;

public class NoopClickListener implements DialogInterface.OnClickListener {
        public NoopClickListener(TopupFragment fragment) {
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {

        }
    }
