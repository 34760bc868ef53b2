/*
 * Drives the recharge form: a number picker limited to 1 to 12, number, amount and PIN inputs,
 * operator radios and prepaid/postpaid radios. Operator changes run onCheckedChanged, which sets
 * operatorCode and shows the GP-only offer-check input and button just for GP. The recharge button
 * and the payment-type radios are handled by separate listener classes that receive this fragment
 * and read its public fields. The offer-check button validates the GP number, enforces a
 * 300-second cooldown from the "reqTime" value in PreferenceStore, then sends an asynchronous
 * checkNumber request with the user's email and password, whose reply goes to ServerCallback.
 */
package app.topup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.notification.NotificationHelper;
import app.topup.data.PreferenceStore;
import app.topup.data.RechargeState;
import app.topup.data.UserProfile;

import com.lanbefen.topupbd.R;

public class RechargeFragment extends Fragment implements CompoundButton.OnCheckedChangeListener {

    public NumberPicker optionPicker;
    public EditText numberInput, amountInput, gpNumberInput, pinInput;
    public RadioButton gpRadio, robiRadio, airtelRadio, banglalinkRadio;
    public RadioButton prepaidRadio, postpaidRadio;
    public TextView offerText;
    public ProgressBar progressBar;
    public Button checkOfferButton, rechargeButton;
    public View rootView;
    public RechargeState apiClient;
    public UserProfile userSession;
    public NotificationHelper dataStore;
    public PreferenceStore preferences;
    /**
     * operatorCode takes one of "gp", "rb", "at" or "bl", set by onCheckedChanged.
     */
    public String operatorCode,planCode;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflating the root view
        rootView = inflater.inflate(R.layout.orecharge_fragment, container, false);

        // User account data
        this.userSession = UserProfile.getInstance();

        // Initializing Each View Class
        this.progressBar = rootView.findViewById(R.id.offerprogress);
        this.optionPicker = rootView.findViewById(R.id.optionNumber);
        this.numberInput = rootView.findViewById(R.id.numberText);
        this.amountInput = rootView.findViewById(R.id.amountText);
        this.gpNumberInput = rootView.findViewById(R.id.gpnumberoffer);
        this.checkOfferButton = rootView.findViewById(R.id.checkoffer);
        this.rechargeButton = rootView.findViewById(R.id.rechargeButton);
        this.offerText = rootView.findViewById(R.id.offeruptext);


        // Set The Minimum & Maximum Option Range Of The Number Picker
        this.optionPicker.setMinValue(1);
        this.optionPicker.setMaxValue(12);

        this.gpRadio = rootView.findViewById(R.id.gpradio);
        this.robiRadio = rootView.findViewById(R.id.robiradio);
        this.banglalinkRadio = rootView.findViewById(R.id.banlgalinkradio);
        this.airtelRadio = rootView.findViewById(R.id.airtelradio);

        this.gpRadio.setOnCheckedChangeListener(this);
        this.airtelRadio.setOnCheckedChangeListener(this);
        this.robiRadio.setOnCheckedChangeListener(this);
        // Checking GP after the listener is registered fires onCheckedChanged, so operatorCode
        // starts as "gp" with the offer views visible; if the layout already has GP checked, no
        // change event fires.
        this.gpRadio.setChecked(true);

        this.prepaidRadio = rootView.findViewById(R.id.prepaidradio);
        this.postpaidRadio = rootView.findViewById(R.id.pospaidradio);

        this.apiClient = RechargeState.getInstance();
        this.pinInput = rootView.findViewById(R.id.pintextid);

        // The listener gets this fragment so it can read the inputs and operatorCode when tapped.
        this.rechargeButton.setOnClickListener(new RechargeClickListener(this));

        // preferences must be set before the offer button can be tapped, since its cooldown check
        // reads from it.
        this.preferences = PreferenceStore.getInstance(this.getActivity() );


        // Runs after the payment radios are found, because radiochecker registers listeners on
        // them.
        radiochecker();

        this.checkOfferButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input is rejected first, then any length other than exactly 11 characters.
                if (gpNumberInput.getText().toString().equals("")) {
                    Toast.makeText(getActivity(), "Please Enter A gp Number", Toast.LENGTH_SHORT).show();

                } else if(gpNumberInput.getText().toString().length() != 11) {
                    Toast.makeText(getActivity(), "Number must be 11 digit", Toast.LENGTH_SHORT).show();

                } else {
                    String number = gpNumberInput.getText().toString();

                    // Current time in whole seconds, the same unit the cooldown arithmetic assumes
                    // for reqTime.
                    Long current = System.currentTimeMillis() / 1000L;

                    // Despite its name, this holds the stored "reqTime" timestamp; null means no
                    // earlier check, so the cooldown is skipped.
                    String userPassword = preferences.getstring("reqTime");

                    // Offer check is allowed only once every 300 seconds
                    if (userPassword != null) {
                        try {
                            Long lastTime = Long.parseLong(userPassword);
                            // Example: lastTime 1000, current 1120 gives a gap of 120, so
                            // remaining is 180 and the request is not sent; at a gap of 300 or
                            // more it proceeds. A stored time in the future gives a negative gap
                            // and also blocks.
                            if ((current - lastTime) < 300) {
                                Long remaining = 300 - (current - lastTime);
                                Toast.makeText(getActivity(), "Please Wait " + remaining + " Second For check again!!", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        } catch (Exception nfe) {
                            // A stored value that fails to parse blocks the check every time until
                            // that value changes.
                            Toast.makeText(getActivity(), "You can't check this feature!!", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    // enqueue returns at once; ServerCallback gets this fragment so it can update
                    // the views when the reply arrives.
                    apiClient.getService().checkNumber(
                            userSession.getUser_email(),
                            userSession.getUser_pass(),
                            number

                    ).enqueue(new ServerCallback( RechargeFragment.this ));
                }
            }
        });


        return rootView;
    }




    /**
     * The arguments are ignored. It reads the radios in a fixed order and the first checked one
     * wins, so it gives the same result whether it was fired by the old button unchecking or the
     * new one checking.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        if (gpRadio.isChecked()) {
            checkOfferButton.setVisibility(View.VISIBLE);
            gpNumberInput.setVisibility(View.VISIBLE);

            offerText.setText(getActivity().getResources().getString(R.string.gppowerload));
            operatorCode = "gp";

        } else if (robiRadio.isChecked()) {
            checkOfferButton.setVisibility(View.GONE);
            gpNumberInput.setVisibility(View.GONE);

            offerText.setText(getActivity().getResources().getString(R.string.robigechang));
            operatorCode = "rb";
        } else if (airtelRadio.isChecked()) {
            checkOfferButton.setVisibility(View.GONE);
            gpNumberInput.setVisibility(View.GONE);

            offerText.setText(getActivity().getResources().getString(R.string.airtelldatamin));
            operatorCode = "at";

        } else if (banglalinkRadio.isChecked()) {
            checkOfferButton.setVisibility(View.GONE);
            gpNumberInput.setVisibility(View.GONE);

            offerText.setText(getActivity().getResources().getString(R.string.banglalinkdata));
            operatorCode = "bl";
        }

    }

    /**
     * Registers a listener on each payment radio before checking prepaid, so the prepaid listener
     * also runs for the default choice.
     */
    private void radiochecker() {

        this.prepaidRadio.setOnCheckedChangeListener(new PaymentTypeListener(this) );// Listen Prepaid Radio Button While It Is Checked Or Unchecked.


        this.postpaidRadio.setOnCheckedChangeListener(new PaymentTypeListener2(this) );// Listen PostPaid Radio Button While It Is Checked Or Unchecked.

        // Prepaid is selected by default
        this.prepaidRadio.setChecked(true);

    }

}
