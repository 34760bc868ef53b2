/*
 * Checks the send-money form and queues the transfer: all three fields filled, PIN equal to the
 * stored PIN, amount no larger than the stored balance. The progress bar is shown before the
 * request, and SendMoneyCallback hides it.
 */
package c.e.a.sendmoney;

import android.view.View;
import android.widget.Toast;

import app.common.text.util.TextUtil;

class SendMoneyClickListener implements View.OnClickListener {

    private final SendMoneyFragment fragment;


    SendMoneyClickListener(SendMoneyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (TextUtil.textEquals(fragment.receiverIdField,"") || TextUtil.textEquals(fragment.amountField,"") || TextUtil.textEquals(fragment.pinField,"") ) { Toast.makeText(fragment.getActivity(), "Please Insert all Input", Toast.LENGTH_SHORT).show(); return; }

        String amount = fragment.amountField.getText().toString();
        int balance = Integer.parseInt(fragment.userStore.getUser_balance());
        // Both values are parsed before the PIN check, so a non-integer amount throws
        // NumberFormatException ahead of the PIN and balance messages.
        int entryAmount = Integer.parseInt(amount);

        if( !fragment.pinField.getText().toString().equals(fragment.userStore.getUser_pin()) ) {
            Toast.makeText(fragment.getActivity(), "Incorrect Pin", Toast.LENGTH_SHORT).show();
            return;
        }

        // An amount equal to the balance passes: 300 against a balance of 300 is sent.
        if (entryAmount > balance) {

            Toast.makeText(fragment.getActivity(), "Insufficient Balance", Toast.LENGTH_SHORT).show();
            return;
        }

        String receiverId = fragment.receiverIdField.getText().toString();
        fragment.progressBar.setVisibility(View.VISIBLE);
        // sendMoney takes the email before the password, the reverse of the order used for
        // simOfferRecharge and changePin.
        fragment.serviceLocator.getService().sendMoney(fragment.userStore.getUser_email(), fragment.userStore.getUser_pass(), receiverId, amount)
         .enqueue(new SendMoneyCallback(fragment,amount));

    }


}
