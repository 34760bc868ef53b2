/*
 * Builds the recharge screen. onCreateView inflates the layout, binds views to public fields,
 * prefills a number and amount handed over through RechargeState, starts ads, and gives each
 * button a listener object that receives this fragment. Those listeners read and write the fields
 * directly, so state such as operatorCode, PAYMENTTYPE, rechargeAmount and targetNumber lives here
 * and is shared between them. PinConfirmListener sends the recharge, and RechargeCallback2 handles
 * the reply and calls showSuccessDialog on success. onActivityResult fills the phone number from a
 * contact pick.
 */
package app.topup;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.topup.data.RechargeState;
import app.topup.data.UserProfile;
import app.api.ContactListListener;
import app.notification.NotificationHelper;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.lanbefen.topupbd.R;
import com.wafflecopter.multicontactpicker.ContactResult;
import com.wafflecopter.multicontactpicker.RxContacts.PhoneNumber;

import java.util.List;

/**
 * Main recharge screen. Navigation listeners hide rechargeLayout before they put another fragment
 * in Fragment_container, and onResume() shows it again. Many fields are public because the listener
 * classes in this package read and write them.
 */
public class TopupFragment extends Fragment implements CompoundButton.OnCheckedChangeListener, ContactListListener {


    public View rootView;
    public Button rechargeButton;
    public Button operatorOfferButton;
    public ImageButton offerButton;
    public ImageButton simOfferButton;
    public ImageButton liveChatButton;
    public ImageButton notificationButton;
    public ImageButton brilliantRechargeButton;
    public InterstitialAd interstitialAd;
    public ImageButton historyButton;
    public AdView adView;
    public RadioButton prepaidRadio, postpaidRadio;
    /**
     * 1 for prepaid, 2 for postpaid; set to 1 in onCreateView, updated by onCheckedChanged, and
     * sent as text with the recharge request.
     */
    public int PAYMENTTYPE;
    public ImageButton addBalanceButton;
    public ImageButton referButton;
    public Button contactButton1;
    public TextView setMyNumberText, browsePlansText;
    /**
     * Both come from getInstance(). userSession carries the number and amount handed over from
     * other screens and the sim-offer choice; userInfo holds the account fields sent with the
     * recharge request and the balance.
     */
    public RechargeState userSession;
    public UserProfile userInfo;
    public EditText amountEdit, phoneNumberEdit;
    public LinearLayout rechargeLayout;
    /**
     * onActivityResult compares against the literal 1565 rather than this field, so the two must
     * change together.
     */
    public int REQUEST_CONTACTPICKCODE = 1565;
    /**
     * Empty until OperatorPickerListener stores a code; it is sent as it is with the recharge
     * request.
     */
    public String operatorCode = "";
    public ImageButton accountSettingButton, operatorButton, logoutButton;


    /**
     * Read by PinConfirmListener for the request and by RechargeCallback2, which parses
     * rechargeAmount to deduct it from the balance.
     */
    public String rechargeAmount, targetNumber;


    public ProgressBar progressBar;
    public ImageButton paymentHistoryButton;
    /**
     * RechargeCallback2 replaces this with a new NotificationHelper on each reply that gets past
     * the status check.
     */
    public NotificationHelper notificationHelper;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment's container adds the returned view itself.
        rootView = inflater.inflate(R.layout.topup_fragment, container, false);
        userInfo = UserProfile.getInstance();
        rechargeLayout = rootView.findViewById(R.id.rechargeLayout);
        // Reset to visible each time the view is created, since the navigation listeners hide it
        // when they leave this screen.
        rechargeLayout.setVisibility(View.VISIBLE);
        userSession = RechargeState.getInstance();
        prepaidRadio = rootView.findViewById(R.id.radioButton);
        postpaidRadio = rootView.findViewById(R.id.postpaid);
        rechargeButton = rootView.findViewById(R.id.rehcargebutton);
        amountEdit = rootView.findViewById(R.id.Ammount);
        phoneNumberEdit = rootView.findViewById(R.id.phonenumberrecharge);
        // Both radios report to this fragment; onCheckedChanged derives PAYMENTTYPE from their
        // state.
        prepaidRadio.setOnCheckedChangeListener(this);
        postpaidRadio.setOnCheckedChangeListener(this);
        contactButton1 = rootView.findViewById(R.id.contactbutton);
        operatorButton = rootView.findViewById(R.id.operatorbutton);
        setMyNumberText = rootView.findViewById(R.id.setmynumbertext_view);
        operatorOfferButton = rootView.findViewById(R.id.textView12);
        browsePlansText = rootView.findViewById(R.id.browseplanestext);
        liveChatButton = rootView.findViewById(R.id.livechatbutton);
        notificationButton = rootView.findViewById(R.id.notificationbutton);
        offerButton = rootView.findViewById(R.id.offerbutton);
        addBalanceButton = rootView.findViewById(R.id.addbalancebtn);
        referButton = rootView.findViewById(R.id.refferbutton);
        simOfferButton = rootView.findViewById(R.id.simOfferButton);
        historyButton = rootView.findViewById(R.id.historybutton);
        brilliantRechargeButton = rootView.findViewById(R.id.briliantRechargeButton);
        accountSettingButton = rootView.findViewById(R.id.accountsettingbtn);
        paymentHistoryButton = rootView.findViewById(R.id.paymenthistorybtn);
        logoutButton = rootView.findViewById(R.id.logoutbtn);

        // Starts as prepaid on every view creation, whatever a previous visit had selected.
        PAYMENTTYPE = 1;
        progressBar = rootView.findViewById(R.id.topup_progress);
        // Keeps the keyboard closed when the screen appears.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        getActivity().setTitle(getResources().getString(R.string.app_name));
        // Values left in RechargeState by another screen prefill the fields once and are then
        // cleared, so a later return to this screen starts empty.
        if (!userSession.getNumber().equals("")) {
            phoneNumberEdit.setText(userSession.getNumber());
            userSession.setNumber("");
        }
        if (!userSession.getAmount().equals("")) {
            amountEdit.setText(userSession.getAmount());
            userSession.setAmount("");
        }


        OnInitializationCompleteListener listener = new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        };
        // The completion listener is empty, so nothing waits for initialization; both ad requests
        // below are made right away.
        MobileAds.initialize(getActivity(), listener);
        // The interstitial object is created here. showSuccessDialog reads its client later and
        // shows it only when an ad has loaded.
        interstitialAd = new InterstitialAd(getActivity());
        interstitialAd.setAdUnitId(getString(R.string.interstitial_real));

        interstitialAd.loadAd(new AdRequest.Builder().build());
        adView = (AdView) rootView.findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());


        // Each listener receives this fragment and works through its public fields; the navigation
        // ones hide rechargeLayout before they replace Fragment_container.
        liveChatButton.setOnClickListener(new OpenServiceFragmentListener(this));
        notificationButton.setOnClickListener(new OpenTransactionFragmentListener(this));
        brilliantRechargeButton.setOnClickListener(new OpenDataFragmentListener(this));
        simOfferButton.setOnClickListener(new OperatorChooserListener(this));
        offerButton.setOnClickListener(new OpenPlanFragmentListener(this));
        addBalanceButton.setOnClickListener(new OpenBalanceFragmentListener(this));
        referButton.setOnClickListener(new ReferClickListener(this));
        logoutButton.setOnClickListener(new LogoutClickListener(this));


        historyButton.setOnClickListener(new HistoryClickListener(this));
        accountSettingButton.setOnClickListener(new TopupClickListener(this));
        paymentHistoryButton.setOnClickListener(new HistoryClickListener2(this));
        contactButton1.setOnClickListener(new ContactPickClickListener(this));
        rechargeButton.setOnClickListener(new PinDialogClickListener(this));
        phoneNumberEdit.addTextChangedListener(new NumberWatcher(this));
        operatorOfferButton.setOnClickListener(new OfferClickListener(this));
        setMyNumberText.setOnClickListener(new PhoneFillClickListener(this));
        browsePlansText.setOnClickListener(new OpenFragmentClickListener(this));
        operatorButton.setOnClickListener(new OperatorPickerListener(this));
        // These two buttons are looked up inline because no field keeps them.
        rootView.findViewById(R.id.sendmoneybtn).setOnClickListener(new OpenSecondFragmentListener(this));
        rootView.findViewById(R.id.updatebtn).setOnClickListener(new UpdateClickListener(this));
        return rootView;
    }


    /**
     * Reads prepaidRadio rather than isChecked, so both callbacks fired by one switch give the
     * same result: prepaid checked gives 1, anything else gives 2.
     */
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        PAYMENTTYPE = prepaidRadio.isChecked() ? 1 : 2;

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for the contact-pick request is handled, and only the first picked
        // contact is used.
        if (requestCode == 1565 && resultCode == Activity.RESULT_OK) {
            List<ContactResult> results = data.getParcelableArrayListExtra("extra_result_selection");
            Log.e("MyTag", results.get(0).getDisplayName());
            Toast.makeText(getActivity(), results.get(0).getPhoneNumbers().get(0) + " ", Toast.LENGTH_SHORT).show();
            List<PhoneNumber> numbers = results.get(0).getPhoneNumbers();

            // With several numbers the user chooses one from a dialog; with exactly one it is
            // filled in directly.
            if (numbers.size() > 1) {

                final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("Select One Number:-");
                final ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.select_dialog_singlechoice);
                for (int i = 0; i < numbers.size(); i++) {
                    adapter.add(numbers.get(i).getNumber());
                }
                builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                // Rows are the numbers in order, so adapter.getItem(which) is the tapped number.
                builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String strName = adapter.getItem(which);
                        phoneNumberEdit.setText(strName);
                        dialog.dismiss();
                    }
                });
                builder.show();
            } else {
                phoneNumberEdit.setText(results.get(0).getPhoneNumbers().get(0).getNumber());
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // A grant needs no further action here; a denial, or an empty result when the request
            // was interrupted, shows a message.
            case 12345: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                } else {
                    Toast.makeText(getActivity(), "You Must have to provide permission to read contacts", Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check covers a resume when no view has been created; otherwise it shows the
        // layout again after a navigation listener hid it.
        if (rechargeLayout != null) {
            rechargeLayout.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Opens this app's store page through a market: URI; startActivity needs an installed app that
     * handles that scheme.
     */
    public static void openPlayStore(TopupFragment fragment) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse("market://details?id=com.lanbefen.topupbd"));
        fragment.startActivity(i);
    }

    /**
     * Sets the offer button label for rb, gp, at and bl; any other code, including atdm or an
     * empty one, leaves the current label unchanged.
     */
    public static void setOperatorOfferText(TopupFragment fragment, String operatorCode) {
        switch (operatorCode) {
            case "rb":
                fragment.operatorOfferButton.setText("Robi Gechang Offer");
                break;
            case "gp":
                fragment.operatorOfferButton.setText("Gp PowerLoad Offer");
                break;
            case "at":
                fragment.operatorOfferButton.setText("Airtel Data Minute Drive offer");
                break;
            case "bl":
                fragment.operatorOfferButton.setText("BL AMAR OFFER");
                break;
            default:

                break;
        }
    }

    /**
     * Called by RechargeCallback2 after a SUCCESS reply. The dialog is built and shown whether or
     * not the ad shows, and its OK button only closes it.
     */
    public static void showSuccessDialog(TopupFragment fragment) {
        boolean isready = false;
        // isready stays false if no ad has loaded. Then the ad is skipped but
        // the dialog is still shown.
        isready = fragment.interstitialAd.isLoaded();
        if (isready) {
            fragment.interstitialAd.show();
        }
        AlertDialog.Builder builderSingle = new AlertDialog.Builder(fragment.getActivity());
        builderSingle.setTitle("ATTENTION!!!");
        builderSingle.setMessage("RECHARGE Processed SUCCESS")
                .setCancelable(true).setPositiveButton("OK", new NoopClickListener(fragment)).show();
    }

}
