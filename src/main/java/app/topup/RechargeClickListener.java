/*
 * Validates the RechargeFragment form and sends the offer recharge request. The checks run in this
 * order, and each failure stops with a toast: PIN, number and amount all filled, number exactly 11
 * characters, PIN equal to the stored one, amount no more than the balance, amount from 9 to 2000.
 */
package app.topup;

import android.view.View;
import android.widget.Toast;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class RechargeClickListener implements View.OnClickListener {
    public final RechargeFragment owner;

    public RechargeClickListener(RechargeFragment rechargeFragment) {
        this.owner = rechargeFragment;
    }

    @Override
    public void onClick(View v) {

        if(owner.pinInput.getText().toString().equals("")||owner.numberInput.getText().toString().equals("")||owner.amountInput.getText().toString().equals("")){
            Toast.makeText(owner.getActivity(), "Enter Your number and amount and pin", Toast.LENGTH_SHORT).show();
            return;
        }
        if(!(owner.numberInput.getText().toString().length()==11)){
            Toast.makeText(owner.getActivity(), "Number Must be 11 Digit", Toast.LENGTH_SHORT).show();
            return;
        }

        if(!owner.userSession.getUser_pin().equals(owner.pinInput.getText().toString())){
            Toast.makeText(owner.getActivity(), "Pin mismatch", Toast.LENGTH_SHORT).show();
            return;
        }
        int currentAmount = Integer.parseInt(owner.amountInput.getText().toString());
        int currentBalance = Integer.parseInt(owner.userSession.getUser_balance());

        if(currentAmount>currentBalance){
            Toast.makeText(owner.getActivity(), "Insufficient Balance", Toast.LENGTH_SHORT).show();
            return;
        }
        // Example: an amount of 2500 with a balance of 3000 passes the balance check and then
        // fails here.
        if(currentAmount<9||currentAmount>2000){
            Toast.makeText(owner.getActivity(), "Minimum 9Tk Maximum 2000Tk", Toast.LENGTH_SHORT).show();
            return;
        }
        String target = owner.numberInput.getText().toString();
        String amount = owner.amountInput.getText().toString();
        // The picker's current integer value is sent, as text, in the transactionId argument.
        String transactionId = String.valueOf(owner.optionPicker.getValue());
        // The progress bar is shown before the request starts, and RechargeCallback hides it on
        // both success and failure.
        owner.progressBar.setVisibility(View.VISIBLE);

        Call<ResponseBody> call = owner.apiClient.getService().offerRecharge(owner.userSession.getUser_pass(),owner.userSession.getUser_email(),target,owner.planCode,owner.operatorCode,amount,transactionId);
        // The amount text is passed on so the callback deducts the same value that was sent.
        call.enqueue(new RechargeCallback(owner,amount));

    }
}
