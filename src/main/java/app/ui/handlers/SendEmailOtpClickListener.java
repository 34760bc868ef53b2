package app.ui.handlers;

import android.content.DialogInterface;

import com.lanbefen.topupbd.MainActivity;

/**
 * Dialog click handler that requests an OTP to be sent to the user's email.
 */
public class SendEmailOtpClickListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public SendEmailOtpClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String imeicode = activity.prefs.getstring("imei");
        activity.repository.verifyDevice(activity.userSession.getUser_email(), imeicode)
                .enqueue(new SendEmailOtpCallback(activity));
    }
}
