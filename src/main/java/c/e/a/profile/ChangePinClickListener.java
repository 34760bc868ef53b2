/*
 * Checks the change-PIN dialog's three fields and, if they pass, asks the server to change the
 * PIN. Each check returns early: any empty field, an old PIN that differs from the stored one, a
 * new PIN that differs from its confirmation (with no message), and a confirmed PIN whose length
 * is not 5. ChangePinCallback stores the PIN once the server accepts it.
 */
package c.e.a.profile;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.common.text.util.TextUtil;

public class ChangePinClickListener implements View.OnClickListener {

    private final ProfileFragment fragment;
    private final EditText pinField,newPinField,confirmPinField;

    public ChangePinClickListener(ProfileFragment fragment, EditText pinField, EditText newPinField, EditText confirmPinField) {
        this.fragment = fragment;
        this.pinField = pinField;
        this.newPinField = newPinField;
        this.confirmPinField = confirmPinField;
    }

    @Override
    public void onClick(View view) {

        if( TextUtil.textEquals(pinField ,"") != false ||
                TextUtil.textEquals(newPinField ,"")  ||
                TextUtil.textEquals(confirmPinField ,"") ) {
            Toast.makeText(fragment.getActivity(), "Pin Can't Be  Empty ", Toast.LENGTH_SHORT).show();
            return;
        }

        if( !pinField.getText().toString().equals(fragment.userStore.getUser_pin())) {
          Toast.makeText(fragment.getActivity(), " Wrong Pin Number", Toast.LENGTH_SHORT).show();
          return;
        }

        if(!newPinField.getText().toString().equals(confirmPinField.getText().toString())) return;
        String confirmPin = confirmPinField.getText().toString();

        // Only the character count is tested: "1234" gets the 5-digit message, while "12345" goes
        // on to the request.
        if(confirmPin.length() == 5 ) {
            String currentPin = fragment.userStore.getUser_pin();
            // The stored current PIN comes first, and the confirmed PIN fills both of the last two
            // arguments.
            fragment.serviceLocator.getService().changePin(fragment.userStore.getUser_pass(),fragment.userStore.getUser_email(),currentPin,confirmPin,confirmPin)
                    .enqueue(new ChangePinCallback(fragment,confirmPin));
        } else Toast.makeText(fragment.getActivity(), "Enter 5 Digit pin", Toast.LENGTH_SHORT).show();
    }
}
