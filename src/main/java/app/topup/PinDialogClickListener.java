/*
 * Checks the top-up form of a TopupFragment and, when it passes, opens a PIN dialog whose submit
 * button is wired to a PinConfirmListener. The checks run in this order, and each failure stops
 * with a toast: number and amount both filled, number exactly 11 characters, amount no more than
 * the balance, amount from 9 to 2000.
 */
package app.topup;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lanbefen.topupbd.R;

public class PinDialogClickListener implements View.OnClickListener {
    public final TopupFragment owner;

    public PinDialogClickListener(TopupFragment topupFragment) {
        this.owner = topupFragment;
    }

    @Override
    public void onClick(View v) {
        if(owner.amountEdit.getText().toString().equals("")||owner.phoneNumberEdit.getText().toString().equals("")){
            Toast.makeText(owner.getActivity(), "Please Insert number and amount", Toast.LENGTH_SHORT).show();
            return;
        }
        if(owner.phoneNumberEdit.getText().toString().length()>11||owner.phoneNumberEdit.getText().toString().length()<11){
            Toast.makeText(owner.getActivity(), "Enter A valid Number", Toast.LENGTH_SHORT).show();
            return;
        }
        // The amount is stored on the fragment before the balance and range checks, so it changes
        // even when those checks reject it; the target number is stored only after every check
        // passes.
        owner.rechargeAmount = owner.amountEdit.getText().toString();
        // Integer.parseInt throws NumberFormatException for text that is not a whole number, such
        // as "50.5".
        int amount = Integer.parseInt(owner.rechargeAmount);
        int balance = Integer.parseInt(owner.userInfo.getUser_balance());
        // Because the balance check comes first, an amount of 3000 with a balance of 100 shows
        // "Insufficient Amount." rather than the range message.
        if(balance<amount){
            Toast.makeText(owner.getActivity(), "Insufficient Amount.", Toast.LENGTH_SHORT).show();
            return;
        }
        if(amount>2000||amount<9){
            Toast.makeText(owner.getActivity(), "Min BDT 9 and MAX BDT 2000", Toast.LENGTH_SHORT).show();
            return;
        }
        owner.targetNumber = owner.phoneNumberEdit.getText().toString();
        final String pin = owner.userInfo.getUser_pin();
        final Dialog pinDialog = new Dialog(owner.getActivity());
        pinDialog.setContentView(R.layout.pindialog);
        TextView title = pinDialog.findViewById(R.id.textView2);
        final EditText pinEdit = pinDialog.findViewById(R.id.offerpin);
        Button submitButton = pinDialog.findViewById(R.id.submitpinid);
        title.setText("INSERT YOUR PIN");
        submitButton.setText("RECHARGE NOW");
        pinDialog.show();
        // The listener receives the stored PIN, the entry field and the dialog, so it can act on
        // the entered PIN and close the dialog.
        submitButton.setOnClickListener(new PinConfirmListener(owner,pinEdit,pin,pinDialog));
    }
}
