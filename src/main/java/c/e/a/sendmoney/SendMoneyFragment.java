/*
 * Builds the send-money form: amount, receiver id and PIN fields, a send button wired to
 * SendMoneyClickListener, and a progress bar. The fields are package-private because the listener
 * reads them and SendMoneyCallback hides the progress bar. SendMoneyCallback reports every outcome
 * through showResponseDialog, an OK-only dialog titled as the server's reply.
 */
package c.e.a.sendmoney;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import app.topup.data.RechargeState;
import app.topup.data.UserProfile;

import androidx.appcompat.app.AlertDialog;

import com.lanbefen.topupbd.R;

public class SendMoneyFragment extends Fragment {

    RechargeState serviceLocator;
    View rootView;
    UserProfile userStore;
    EditText amountField,receiverIdField,pinField;
    ProgressBar progressBar;
    Button sendButton;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.sendmoney_fragment,container,false);
        progressBar = rootView.findViewById(R.id.sendmoneyprogress);
        userStore = UserProfile.getInstance();
        serviceLocator = RechargeState.getInstance();

        amountField = rootView.findViewById(R.id.sendmoneyamount);
        receiverIdField = rootView.findViewById(R.id.receiveruserid);
        pinField = rootView.findViewById(R.id.userpin);
        sendButton = rootView.findViewById(R.id.sendmoneybutton);

        sendButton.setOnClickListener(new SendMoneyClickListener(this));

        return rootView;
    }

    /**
     * Static so the callback can call it with the fragment; fragment.getActivity() supplies the
     * dialog's context, so the fragment must still be attached when the reply arrives.
     */
    static void showResponseDialog(SendMoneyFragment fragment, String message) {
       AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
       // Dialog parameters are filled in directly on the builder's params
       builder.setTitle("Response From Server");
       builder.setMessage(message);
       DismissClickListener okListener = new DismissClickListener(fragment);
       // The OK button only dismisses the dialog.
       builder.setPositiveButton("OK", okListener);
       builder.create().show();
    }


}
