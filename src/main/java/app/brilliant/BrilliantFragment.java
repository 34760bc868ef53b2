/*
 * Lets the user spend the separate balance from getUser_briliantBalance in UserProfile. After
 * local checks on the amount, balance and number, it sends a recharge request through the
 * ApiService from RetrofitClient and leaves the outcome to RechargeCallback. The two radios only
 * set planType, which is read at send time. The callback calls deductBalance on this fragment when
 * the reply reports success, so the stored balance and the shown text change only then.
 */
package app.brilliant;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.lanbefen.topupbd.R;

import app.api.ApiService;
import app.topup.data.RetrofitClient;
import app.topup.data.UserProfile;
import app.util.TextUtil;

public class BrilliantFragment extends Fragment implements CompoundButton.OnCheckedChangeListener {

    public Button rechargeButton;
    public EditText amountInput, numberInput;
    public TextView balanceText;
    public RadioButton prepaidRadio, postpaidRadio;
    public UserProfile userSession;
    public ProgressBar progressBar;

    // 1 when prepaid is checked, 2 otherwise
    public int planType = 1;

    public View rootView;

    public ApiService rechargeService;

    // Subtracts a successfully recharged amount from the stored Brilliant balance
    public static void deductBalance(BrilliantFragment fragment, String amount) {
        // Both strings go through Integer.parseInt, so they must be plain integers; the click
        // handler checks this before sending. For example, a stored balance of "500" and an amount
        // of "120" store "380" and show "380 TAKA".
        int my_balance = Integer.parseInt(amount);

        int balance;
        balance = Integer.parseInt(fragment.userSession.getUser_briliantBalance()) - my_balance;

        // The result goes back into the session as a string, so the next click's checks parse the
        // reduced value.
        fragment.userSession.setUser_briliantBalance("" + balance);
        fragment.balanceText.setText(balance + " TAKA");
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_briliant, container, false);
        rechargeButton = (Button) rootView.findViewById(R.id.rechargeBriliantButton);
        amountInput = (EditText) rootView.findViewById(R.id.brilantAmount);
        numberInput = (EditText) rootView.findViewById(R.id.briliantNumber);
        balanceText = (TextView) rootView.findViewById(R.id.textView3);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progressBarbriliant);

        userSession = UserProfile.getInstance();
        rechargeService = RetrofitClient.getService();

        balanceText.setText(userSession.getUser_briliantBalance() + " TAKA");

        prepaidRadio = (RadioButton) rootView.findViewById(R.id.prepaidButton);
        postpaidRadio = (RadioButton) rootView.findViewById(R.id.postpaidBtton);

        prepaidRadio.setOnCheckedChangeListener(this);
        postpaidRadio.setOnCheckedChangeListener(this);

        rechargeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks run in this order, and each failure shows a toast and stops before any
                // request. Both fields must be filled, the amount and the stored balance must both
                // parse as integers, the amount must not exceed the balance, and the number must
                // contain 0963.
                if (!TextUtil.isEmpty(amountInput, "") && !TextUtil.isEmpty(numberInput, "")) {

                    final String amount=amountInput.getText().toString();
                    String number = numberInput.getText().toString();

                    // Parsing both values here keeps the later comparison and deductBalance from
                    // throwing; a bad stored balance also produces the amount message.
                    try {
                        Integer.parseInt(amount);
                        Integer.parseInt(userSession.getUser_briliantBalance());
                    } catch (NumberFormatException e) {
                        Toast.makeText(getActivity(), "Please Insert A Valid Amount", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The test is strictly greater, so an amount equal to the balance is allowed;
                    // for example, balance 100 and amount 100 passes.
                    if(Integer.parseInt(amount)>Integer.parseInt(userSession.getUser_briliantBalance())){
                        Toast.makeText(getActivity(), "Your Briliant Balance Low!!", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // A substring test, not a prefix test: "0963" anywhere in the number passes.
                    if(!number.contains("0963")){
                        Toast.makeText(getActivity(), "Please Insert A briliant Number", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // The bar stays visible until RechargeCallback hides it in either of its two
                    // methods.
                    progressBar.setVisibility(View.VISIBLE);

                    // The call is queued asynchronously. planType is sent as its decimal string,
                    // and the same amount string goes to the callback, so it deducts exactly what
                    // was requested.
                    rechargeService.brilliantRecharge(
                            userSession.getUser_pass(),
                            userSession.getUser_email(),
                            number,
                            planType + "",
                            amount
                    ).enqueue(new RechargeCallback(BrilliantFragment.this, amount));
                } else
                    Toast.makeText(getActivity(), "Please Insert All Inputs", Toast.LENGTH_SHORT).show();
            }
        });

        return rootView;
    }

    @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Recomputed from the prepaid radio on every change of either radio, so the value follows
        // the current state rather than which radio fired.
        planType = prepaidRadio.isChecked() ? 1 : 2;
    }

}
