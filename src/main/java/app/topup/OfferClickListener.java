/*
 * Requests the package list for the detected operator and hands the reply to OperatorListCallback.
 */
package app.topup;

import android.view.View;

public class OfferClickListener implements View.OnClickListener {

    public final TopupFragment owner;

    public OfferClickListener(TopupFragment topupFragment) {
        this.owner = topupFragment;
    }

    @Override
    public void onClick(View v) {
        // When no operator has been detected yet, "tt" is stored on the fragment and then used, so
        // later reads also see "tt".
        if (owner.operatorCode == null) {
            owner.operatorCode = "tt";
        }
        String operator = owner.operatorCode;

        owner.userSession.getService().getPackages(operator).enqueue(new OperatorListCallback(owner));
    }
}
