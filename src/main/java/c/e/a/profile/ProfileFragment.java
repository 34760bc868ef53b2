/*
 * Shows the signed-in user's name, email and phone from the UserProfile singleton and offers two
 * actions. The change-PIN button builds a fresh dialog from the pindialog layout on each tap and
 * hands its fields to ChangePinClickListener, which reads this fragment's userStore and
 * serviceLocator. The forgot-PIN text opens an external message link for PIN recovery. Both shared
 * fields are set in onCreateView before any click can reach the listener.
 */
package c.e.a.profile;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.common.text.util.TextUtil;
import app.topup.data.RechargeState;
import app.topup.data.UserProfile;

import com.lanbefen.topupbd.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileFragment extends Fragment {

    private TextView nameView;
    private TextView emailView;
    private TextView phoneView;
    /**
     * Package-private so ChangePinClickListener and ChangePinCallback can read the stored PIN and
     * update it.
     */
    UserProfile userStore;
    RechargeState serviceLocator;
    private Button changePinButton;
    TextView forgotPinView;
    private CircleImageView avatarView;
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView =  inflater.inflate(R.layout.account_fragment, container,false);

        // Sets the host activity's title while this fragment's view is created.
        getActivity().setTitle("My Profile");
        userStore = UserProfile.getInstance();
        avatarView = rootView.findViewById(R.id.profileimg);
        nameView = rootView.findViewById(R.id.profilename);
        emailView = rootView.findViewById(R.id.profileemail);
        phoneView = rootView.findViewById(R.id.profilenumber);
        changePinButton = rootView.findViewById(R.id.changepinbutton);
        forgotPinView = rootView.findViewById(R.id.forgotpin);

        nameView.setText(TextUtil.stringBuilder("Name: ").append(userStore.getUser_name()).toString());
        emailView.setText(TextUtil.stringBuilder("Email: ").append(userStore.getUser_email()).toString());
        phoneView.setText(TextUtil.stringBuilder("Phone: ").append(userStore.getUser_phone()).toString());


        serviceLocator = RechargeState.getInstance();


        changePinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog   dialog = new Dialog(ProfileFragment.this.getActivity());
                dialog.setContentView(R.layout.pindialog);
                // The user can close it with the back key without submitting.
                dialog.setCancelable(true);

                final Button submitButton = (Button)dialog.findViewById(R.id.submitpinid);
                submitButton.setText("Update Pin");

                // In pindialog, offerpin takes the old PIN, editText2 the new PIN and
                // numberoremail the confirmation; the last two are made visible here.
                final EditText pinField = (EditText) dialog.findViewById(R.id.offerpin);
                final EditText newPinField = (EditText) dialog.findViewById(R.id.editText2);
                newPinField.setVisibility(View.VISIBLE);

                pinField.setHint("Enter Old PIN");
                newPinField.setHint(" New PIN");

                final EditText confirmPinField = (EditText) dialog.findViewById(R.id.numberoremail);
                confirmPinField.setVisibility(View.VISIBLE);
                confirmPinField.setInputType(16);
                confirmPinField.setHint("Confirm Pin");

                // Each tap gets a new listener bound to this dialog's own fields.
                submitButton.setOnClickListener(new ChangePinClickListener(ProfileFragment.this,pinField,newPinField,confirmPinField));

                dialog.show();
            }
        });


        forgotPinView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_VIEW on the URI lets the system pick the app that handles it; the
                // prefilled text asks for PIN recovery.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://api.whatsapp.com/send?phone=+8800000000000&text=I need To Recover My Pin Of Sample Recharge App"));
                startActivity(intent);
            }
        });





        return rootView;
    }



}
