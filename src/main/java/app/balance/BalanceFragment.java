/*
 * Builds the balance screen by showing the user's balance and bank text. It enables only the
 * payment methods found in AppConfig's payment-method value, hides the radios for the rest, and
 * preselects one. The fragment listens to all four radios and switches the input fields and
 * description to match the checked method. AddBalanceClickListener reads the same public views,
 * session and config when the button is tapped. Listener registration comes before the
 * preselection calls, so the initial choice already updates the fields.
 */
package app.balance;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lanbefen.topupbd.R;

import app.topup.data.AppConfig;
import app.topup.data.UserProfile;
import app.util.TextUtil;

public class BalanceFragment extends Fragment implements CompoundButton.OnCheckedChangeListener {

    public AppConfig appConfig;

    public Button addBalanceButton;

    /**
     * Only the last name has an initializer, but all four start false as boolean fields; each is
     * set true in onCreateView when its method name is found.
     */
    public boolean bankAvailable, bkashAvailable, rocketAvailable, nagadAvailable = false;

    public EditText amountInput;
    public RadioButton bankRadio, bkashRadio, rocketRadio, nagadRadio;

    public TextView balanceText, bankText, descriptionText;
    public EditText transactionIdInput, phoneInput;

    public UserProfile userSession;

    public View rootView;

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.balance_fragment, container, false);
        getActivity().setTitle("My Balance");

        userSession = UserProfile.getInstance();
        appConfig = AppConfig.getInstance();

        balanceText = (TextView) rootView.findViewById(R.id.textView3);
        addBalanceButton = (Button) rootView.findViewById(R.id.addbalancebutton);
        amountInput = (EditText) rootView.findViewById(R.id.ammount);
        bankRadio = (RadioButton) rootView.findViewById(R.id.bankradio);
        bkashRadio = (RadioButton) rootView.findViewById(R.id.bkashradio);
        rocketRadio = (RadioButton) rootView.findViewById(R.id.rocketradio);
        nagadRadio = (RadioButton) rootView.findViewById(R.id.nagadradio);
        transactionIdInput = (EditText) rootView.findViewById(R.id.transactionid);
        phoneInput = (EditText) rootView.findViewById(R.id.phonenumber);
        // Registered before any setChecked call below, so the preselection fires onCheckedChanged
        // and lays out the fields for the initial method.
        bkashRadio.setOnCheckedChangeListener(this);
        bankRadio.setOnCheckedChangeListener(this);
        rocketRadio.setOnCheckedChangeListener(this);
        nagadRadio.setOnCheckedChangeListener(this);
        bankText = (TextView) rootView.findViewById(R.id.textView15);
        // descriptionText has to be looked up before the preselection, because onCheckedChanged
        // writes to it and would hit a null reference otherwise.
        descriptionText = (TextView) rootView.findViewById(R.id.bottomDescription);

        Log.e("Fragment_Balance", TextUtil.newBuilder("init: ").append(appConfig.getAppPaymentMethods()).toString());

        bankText.setText(appConfig.getAppbanktext());
        balanceText.setText(userSession.getUser_balance() + " TAKA");

        // The first available method in the order bkash, bank, rocket, nagad is preselected
        if (appConfig.getAppPaymentMethods().contains("bkash")) {
            bkashAvailable = true;
            bkashRadio.setChecked(true);
        }

        // contains is a membership test on the configured methods value. For example, if only bank
        // and nagad are listed, bank is checked here, and the nagad test below skips its
        // setChecked because bankAvailable is already true.
        if (appConfig.getAppPaymentMethods().contains("bank")) {
            bankAvailable = true;
            if (!bkashAvailable) {
                bankRadio.setChecked(true);
            }
        }

        if (appConfig.getAppPaymentMethods().contains("rocket")) {
            rocketAvailable = true;
            if (!bkashAvailable && !bankAvailable) {
                rocketRadio.setChecked(true);
            }
        }

        if (appConfig.getAppPaymentMethods().contains("nagad")) {
            nagadAvailable = true;
            if (!bkashAvailable && !rocketAvailable && !bankAvailable) {
                nagadRadio.setChecked(true);
            }
        }

        addBalanceButton.setOnClickListener(new AddBalanceClickListener(this));

        // Unavailable radios are hidden with GONE so they take no space; if no method is listed,
        // all four are hidden, none is checked, and a click goes to the listener's final branch.
        if (!bkashAvailable) {
            bkashRadio.setVisibility(View.GONE);
        }

        if (!bankAvailable) {
            bankRadio.setVisibility(View.GONE);
        }

        if (!rocketAvailable) {
            rocketRadio.setVisibility(View.GONE);
        }

        if (!nagadAvailable) {
            nagadRadio.setVisibility(View.GONE);
        }

        return rootView;
    }

    /**
     * Shows the phone and transaction fields that the bank choice hides, and labels them for the
     * given method: the hint becomes method + " Number", and the description puts the method name
     * before the mobileTopup string.
     */
    public final void showPaymentHint(String method) {
        phoneInput.setVisibility(View.VISIBLE);
        transactionIdInput.setVisibility(View.VISIBLE);
        phoneInput.setHint(method + " Number");
        descriptionText.setText(method + " " + getContext().getString(R.string.mobileTopup));
    }

    /**
     * Runs both for the radio being checked and for the one being unchecked, so it ignores its
     * arguments and re-reads all four radios, acting on the first checked one in the order shown;
     * if none is checked, nothing changes.
     */
    @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (bkashRadio.isChecked()) {
            showPaymentHint("Bkash");
        } else if (rocketRadio.isChecked()) {
            showPaymentHint("Rocket");
        } else if (nagadRadio.isChecked()) {
            showPaymentHint("Nagad");
        } else if (bankRadio.isChecked()) {
            // Bank needs only the amount, so the mobile-only fields leave the layout, matching the
            // amount-only check in the click listener.
            phoneInput.setVisibility(View.GONE);
            transactionIdInput.setVisibility(View.GONE);
            descriptionText.setText(getContext().getString(R.string.bankDes));
        }
    }
}
