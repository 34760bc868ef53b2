/*
 * Handles the add-balance button. It checks which payment radio is selected in the owning
 * BalanceFragment and validates the matching inputs. It then builds a plain-text payment report
 * with the user's name and phone from the session, percent-encodes it, and opens a chat send link
 * with an ACTION_VIEW intent. The link is addressed to the number from AppConfig. The three mobile
 * branches need phone, transaction ID and amount, while the final branch needs only the amount.
 */
package app.balance;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.util.TextUtil;

public class AddBalanceClickListener implements View.OnClickListener {
    /**
     * The fragment whose views, session and config are read on every click; it is only read here,
     * and the listener is attached inside its onCreateView, so those views exist by the time a
     * click arrives.
     */
    public final BalanceFragment fragment;

    public AddBalanceClickListener(BalanceFragment fragment1) {
        fragment = fragment1;
    }

    @Override
    public void onClick(View view) {
        // Radios are tested in a fixed order and only the first checked one is handled; whenever
        // none of the three mobile radios is checked, control reaches the last branch, the bank
        // flow.
        if (fragment.bkashRadio.isChecked()) {
            // A report is built only when TextUtil.isEmpty reports none of the phone, transaction
            // ID and amount fields as empty; otherwise a toast (duration 0 is Toast.LENGTH_SHORT)
            // asks for all inputs.
            if (!TextUtil.isEmpty(fragment.phoneInput, "") &&
                    !TextUtil.isEmpty(fragment.transactionIdInput, "") &&
                    !TextUtil.isEmpty(fragment.amountInput, "")) {

                String number = fragment.phoneInput.getText().toString();
                String my_text = "Trans ID: " + fragment.transactionIdInput.getText().toString() +
                                 "\nBkash No: " + number +
                                 "\nAmount: " + fragment.amountInput.getText().toString()
                                 + "\n\nUserName: " + fragment.userSession.getUser_name()
                                 + "\nPhone: " + fragment.userSession.getUser_phone();
                // Encoding is needed because the text becomes the value of the text query
                // parameter: a newline becomes %0A and a space %20, so an unencoded & or newline
                // would cut or break the link.
                my_text = Uri.encode(my_text);

                // The link is the fixed send URL, then the configured destination number as the
                // phone parameter, then the encoded report; the number itself is appended without
                // encoding.
                String link = TextUtil.newBuilder("https://api.whatsapp.com/send?phone=").append(fragment.appConfig.getAppwhatsapp()).append("&text=").append(my_text).toString();

                // ACTION_VIEW with an https URI lets the system choose the app that handles the
                // link; startActivity is called on the fragment, so it has to be attached to an
                // activity when the click happens.
                Intent browserIntent = new Intent("android.intent.action.VIEW");
                browserIntent.setData(Uri.parse(link));
                fragment.startActivity(browserIntent);
            } else
                Toast.makeText(fragment.getActivity(), "Please Insert All Input", 0).show();

        } else if (fragment.rocketRadio.isChecked()) {

            // Same flow as the first branch; only the caption line after the transaction ID
            // differs between the three mobile branches.
            if (!TextUtil.isEmpty(fragment.phoneInput, "") &&
                    !TextUtil.isEmpty(fragment.transactionIdInput, "") &&
                    !TextUtil.isEmpty(fragment.amountInput, "")) {

                String number2 = fragment.phoneInput.getText().toString();
                String rocketText = "Trans ID: " + fragment.transactionIdInput.getText().toString() +
                                    "\nRocket No: " + number2 +
                                    "\nAmount: " + fragment.amountInput.getText().toString()
                                    + "\n\nUserName: " + fragment.userSession.getUser_name()
                                    + "\nPhone: " + fragment.userSession.getUser_phone();
                rocketText = Uri.encode(rocketText);

                String rocketLink = TextUtil.newBuilder("https://api.whatsapp.com/send?phone=").append(fragment.appConfig.getAppwhatsapp()).append("&text=").append(rocketText).toString();

                Intent rocketIntent = new Intent("android.intent.action.VIEW");
                rocketIntent.setData(Uri.parse(rocketLink));
                fragment.startActivity(rocketIntent);
            } else
                Toast.makeText(fragment.getActivity(), "Please Insert All Input", 0).show();

        } else if (fragment.nagadRadio.isChecked()) {

            if (!TextUtil.isEmpty(fragment.phoneInput, "") &&
                    !TextUtil.isEmpty(fragment.transactionIdInput, "") &&
                    !TextUtil.isEmpty(fragment.amountInput, "")) {

                String nagadNumber = fragment.phoneInput.getText().toString();
                String nagadText = "Trans ID: " + fragment.transactionIdInput.getText().toString() +
                                   "\nNagad No: " + nagadNumber +
                                   "\nAmount: " + fragment.amountInput.getText().toString()
                                   + "\n\nUserName: " + fragment.userSession.getUser_name()
                                   + "\nPhone: " + fragment.userSession.getUser_phone();
                nagadText = Uri.encode(nagadText);

                String nagadLink = TextUtil.newBuilder("https://api.whatsapp.com/send?phone=").append(fragment.appConfig.getAppwhatsapp()).append("&text=").append(nagadText).toString();

                Intent nagadIntent = new Intent("android.intent.action.VIEW");
                nagadIntent.setData(Uri.parse(nagadLink));
                fragment.startActivity(nagadIntent);
            } else
                Toast.makeText(fragment.getActivity(), "Please Insert All Input", 0).show();

        } else if (TextUtil.isEmpty(fragment.amountInput, ""))
            Toast.makeText(fragment.getActivity(), "Please Insert amount Input", 0).show();
        else {
            // Bank payment: only the amount is needed, the screenshot is sent separately in the chat
            String username = fragment.userSession.getUser_name();
            String userphno = fragment.userSession.getUser_phone();
            String amount123 = fragment.amountInput.getText().toString();

            // TextUtil.buildMessage receives the prefix holding name and phone, the amount, and a
            // fixed suffix; only its String result is used, which is then encoded like the other
            // branches.
            String bankText = TextUtil.buildMessage(
                    new StringBuilder().append("\nUserName: ").append(username).append("\nPhone: ").append(userphno).append("\n\n আমি Bank এ "),
                    amount123,
                    " টাকা পাঠাইছি। আমার Bank এর Screenshoot নিচে দিতেছি "
            );
            bankText = Uri.encode(bankText);

            String bankLink = TextUtil.newBuilder("https://api.whatsapp.com/send?phone=").append(fragment.appConfig.getAppwhatsapp()).append("&text=").append(bankText).toString();

            Intent im = new Intent("android.intent.action.VIEW");
            im.setData(Uri.parse(bankLink));
            fragment.startActivity(im);
        }
    }
}
