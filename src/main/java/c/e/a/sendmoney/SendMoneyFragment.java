package c.e.a.sendmoney;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertController;
import androidx.fragment.app.Fragment;

import app.topup.data.RechargeState;
import app.topup.data.UserProfile;

import b.b.k.i;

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

    static void showResponseDialog(SendMoneyFragment fragment, String message) {
       i.a_2 builder = new i.a_2(fragment.g());
       // Dialog parameters are filled in directly on the builder's params
       AlertController.b_2 params = builder.a;
       params.f = "Response From Server";
       params.h = message;
       DismissClickListener okListener = new DismissClickListener(fragment);
       AlertController.b_2 buttonParams = builder.a;
       buttonParams.i = "OK";
       buttonParams.j = okListener;
       builder.a().show();
    }


}
