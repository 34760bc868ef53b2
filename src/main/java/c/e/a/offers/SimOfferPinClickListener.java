/*
 * Checks the offer dialog's input and submits the recharge. The checks run in order: number
 * present, PIN present, PIN equal to the user's stored PIN; each failure shows its own toast and
 * leaves the dialog open. On a match it queues the request with the user's credentials, the
 * entered number and the offer's fields, and closes the dialog without waiting for the reply.
 */
package c.e.a.offers;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.common.text.util.TextUtil;
import app.topup.data.Offer;

class SimOfferPinClickListener implements View.OnClickListener {


    private final Offer offer;
    private final Dialog dialog;
    private final EditText numberField,pinField;
    private final OffersFragment fragment;

    SimOfferPinClickListener(OffersFragment fragment, EditText numberField, EditText pinField, Offer offer, Dialog dialog) {
        this.fragment = fragment;
        this.numberField = numberField;
        this.pinField = pinField;
        this.offer = offer;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        if(TextUtil.textEquals(numberField,"")) {
            Toast.makeText(fragment.getActivity(), "Enter Number !!", Toast.LENGTH_SHORT).show();
        } else if(TextUtil.textEquals(pinField,"")) {
            Toast.makeText(fragment.getActivity(), "Enter PIN!!", Toast.LENGTH_SHORT).show();
        } else {

            if(pinField.getText().toString().equals(fragment.userStore.getUser_pin())) {

                fragment.serviceLocator.getService().simOfferRecharge(fragment.userStore.getUser_pass(),fragment.userStore.getUser_email(),numberField.getText().toString(),offer.getType(), offer.getOperator(), offer.getAmount(),offer.getPcode())
                        .enqueue(new RechargeCallback(fragment,offer));
                // The dialog closes as soon as the call is queued; RechargeCallback reports the
                // outcome.
                dialog.dismiss();
            } else Toast.makeText(fragment.getActivity(), "PIN Miss Matched!!", Toast.LENGTH_SHORT).show();
        }
    }
}
