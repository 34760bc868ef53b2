/*
 * Copies the phone number held in the owning fragment's userInfo into its phone number field,
 * replacing any typed text.
 */
package app.topup;

import android.view.View;

public class PhoneFillClickListener implements View.OnClickListener {
    public final TopupFragment owner;

    public PhoneFillClickListener(TopupFragment topupFragment) {
        this.owner = topupFragment;
    }

    @Override
    public void onClick(View v) {
        owner.phoneNumberEdit.setText(owner.userInfo.getUser_phone());
    }
}
