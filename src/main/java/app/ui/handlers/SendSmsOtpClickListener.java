package app.ui.handlers;

import android.content.DialogInterface;

import com.lanbefen.topupbd.MainActivity;

/**
 * Dialog click handler that creates an OTP, stores it and requests it to be
 * sent by SMS to the user's phone.
 */
public class SendSmsOtpClickListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public SendSmsOtpClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String verifynumber = activity.balanceHolder.getrandomnumber(111111, 999999);
        activity.prefs.savestring("smsotp", verifynumber);
        activity.smsrepository.sendSms(activity.userSession.getUser_phone(), verifynumber, activity.appInfo.getAppsmsapikey())
                .enqueue(new SendSmsOtpCallback(activity));
    }
}
