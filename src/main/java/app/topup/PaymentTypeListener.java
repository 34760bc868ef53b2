/*
 * Sets the recharge plan code to "1" whenever the prepaid radio button is checked. It reads the
 * button's own state rather than the isChecked argument, and unchecking the button changes
 * nothing.
 */
package app.topup;

import android.widget.CompoundButton;

public class PaymentTypeListener implements CompoundButton.OnCheckedChangeListener {

    public final RechargeFragment owner;

    public PaymentTypeListener(RechargeFragment rechargeFragment) {
        this.owner = rechargeFragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if(owner.prepaidRadio.isChecked()){
            owner.planCode="1";
        }

    }
}
