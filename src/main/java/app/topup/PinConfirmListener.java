/*
 * Handles the confirm button of the PIN dialog. An empty entry shows a prompt and keeps the dialog
 * open, a wrong PIN closes it with a message, and a matching PIN sends the recharge request and
 * closes it. The request runs asynchronously and its reply is handled by RechargeCallback2.
 */
package app.topup;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.util.TextUtil;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class PinConfirmListener implements View.OnClickListener {
    private final TopupFragment fragment;
    private final EditText pinInput;
    /**
     * Expected PIN, compared by exact string equality with the typed text.
     */
    private final String pin;
    private final Dialog dialog;

    public PinConfirmListener(TopupFragment fragment, EditText pinInput, String pin, Dialog dialog) {
        this.fragment = fragment;
        this.pinInput = pinInput;
        this.pin = pin;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (TextUtil.isEmpty(this.pinInput, "")) {
            Toast.makeText(this.fragment.getActivity(), "Please Insert Your Pin", Toast.LENGTH_SHORT).show();
        } else if (this.pinInput.getText().toString().equals(this.pin)) {
            // Sends the fragment's targetNumber, operatorCode and rechargeAmount as they stand at
            // tap time; PAYMENTTYPE becomes text, e.g. 2 gives "2".
            Call<ResponseBody> call = this.fragment.userSession.getService().rechargeMobile(this.fragment.userInfo.getUser_pass(), this.fragment.userInfo.getUser_email(), this.fragment.targetNumber, "" + this.fragment.PAYMENTTYPE, this.fragment.operatorCode, this.fragment.rechargeAmount);
            call.enqueue(new RechargeCallback2(this.fragment));
            // Closed right after enqueueing, before any reply arrives.
            this.dialog.cancel();
        } else {
            this.dialog.cancel();
            Toast.makeText(this.fragment.getActivity(), "Incorrect Pin", Toast.LENGTH_SHORT).show();
        }
    }
}
