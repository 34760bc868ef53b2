/*
 * Dialog row handler that copies the chosen option's amount into the fragment's amount field as a
 * whole number, dropping any fractional part.
 */
package app.topup;

import android.content.DialogInterface;
import android.util.Log;
import android.widget.EditText;

import app.topup.data.RechargeOption;

import java.util.List;

public class OperatorSelectListener implements DialogInterface.OnClickListener {
    private final TopupFragment fragment;
    /**
     * Raw list of RechargeOption, in the same order as the dialog rows built by
     * OperatorListCallback.
     */
    private final List options;

    public OperatorSelectListener(TopupFragment fragment, List options) {
        this.fragment = fragment;
        this.options = options;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which indexes options directly because the rows were added in list order; each element
        // is cast to RechargeOption.
        String str = ((RechargeOption) this.options.get(which)).getAmount();
        Log.e("FRAGMENTTOPUP", "onClick: " + str);
        EditText editText;
        // split takes a regex, so the dot is escaped; with limit 2, "120.50" becomes ["120", "50"]
        // and "120" is used, while "120" without a dot is used unchanged.
        if (str.contains(".")) {
            // keep only the whole part of the amount
            String[] splitstr = str.split("\\.", 2);
            str = splitstr[0];
            editText = this.fragment.amountEdit;
        } else {
            editText = this.fragment.amountEdit;
        }
        editText.setText(str);
    }
}
