/*
 * Sets the recharge plan code to "2" whenever the postpaid radio button is checked. It reads the
 * button's own state rather than the isChecked argument, and unchecking the button changes
 * nothing.
 */
package app.topup;

import android.widget.CompoundButton;

public class PaymentTypeListener2 implements CompoundButton.OnCheckedChangeListener {

    public final RechargeFragment owner;

    public PaymentTypeListener2(RechargeFragment rechargeFragment) {
        this.owner = rechargeFragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if(owner.postpaidRadio.isChecked()){
            owner.planCode="2";
        }

    }
}
