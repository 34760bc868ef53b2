/*
 * Runs a password-recovery screen that works in one of three modes, chosen from the shared
 * RechargeState verify flag and the stored boolean "forgot": entering a verification code,
 * resetting the password with an OTP, or requesting a code by email. onCreate sets the hints and
 * labels for the chosen mode, and the button handler re-reads the same two flags on every click,
 * so the action always follows the state at click time. Each request goes through
 * rechargeState.getService() and is queued asynchronously, with a callback object that receives
 * this activity and handles the reply.
 */
package com.lanbefen.topupbd.LoginSignUp;

import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.api.ApiService;
import app.callback.EmailVerifyCallback;
import app.callback.ForgotPasswordCallback;
import app.callback.OtpSentCallback;
import app.callback.PhoneVerifyCallback;
import app.topup.data.PreferenceStore;
import app.topup.data.RechargeState;
import app.topup.data.RetrofitClient;
import app.topup.data.UserProfile;

import com.lanbefen.topupbd.R;

import retrofit2.Retrofit;

public class Forgotpassword extends AppCompatActivity {

    public EditText emailText;
    public Button sendButton;
    public EditText newPass1,newPass2;
    public RechargeState rechargeState;
    public PreferenceStore store;
	public UserProfile user;
	public Retrofit retrofit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgotpassword);
        emailText=(EditText)findViewById(R.id.emailtext2);
        sendButton=(Button)findViewById(R.id.emailsentbutotn);
        // RechargeState and UserProfile are shared singletons, so the verify flag and the user
        // type read here come from state set before this screen opened; Signuplogin, for example,
        // clears the verify flag before starting this activity.
        rechargeState=RechargeState.getInstance();
        newPass1=(EditText)findViewById(R.id.pass1);
        newPass2=(EditText)findViewById(R.id.pass2);
        user=UserProfile.getInstance();
        store=PreferenceStore.getInstance(Forgotpassword.this);
        retrofit=RetrofitClient.getSmsinstance();

        // The verify flag is tested before "forgot", so verification mode wins when both are set;
        // the click handler tests them in the same order.
        if(rechargeState.isIsverify()) {
            sendButton.setText("Verify");
            emailText.setHint("Verification code");
        }
        else if (store.getboolean("forgot")) {
            showOtpFields();
        }
        else {
            emailText.setHint("Email");
            sendButton.setText("Send Verfication Code");
        }

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (rechargeState.isIsverify()){
                    if ( !emailText.getText().toString().equals("")){
                        // "0" is the user_type Signuplogin sends for email accounts, so those
                        // users have their code checked by the server; any other value uses the
                        // local SMS-code comparison.
                        if(user.getUser_type().equals("0")){
                            verifyEmail();
                        }
                        else {
                            verifyPhone();
                        }
                    }
                    else {
                        Toast.makeText(Forgotpassword.this, "Enter Your Code", Toast.LENGTH_SHORT).show();
                    }
                }
                else {
                    if (store.getboolean("forgot")) {
                        if ( emailText.getText().toString().equals("") || newPass1.getText().toString().equals("") || newPass2.getText().toString().equals("")) {
                            Toast.makeText(Forgotpassword.this, "Insert All Input", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The OTP must be exactly 6 characters; for example "12345" stops here
                        // with "Wrong OTP" and sends nothing.
                        if(emailText.getText().toString().length()!=6){
                            Toast.makeText(Forgotpassword.this, "Wrong OTP", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (newPass2.getText().toString().equals(newPass1.getText().toString())){
                            changePassword();
                        }
                        else {
                            Toast.makeText(Forgotpassword.this, "Password Not Matched!!", Toast.LENGTH_SHORT).show();
                        }
                    }
                    else {
                        if ( !emailText.getText().toString().equals("")){
                            sendEmail();
                        }
                        else {
                            Toast.makeText(Forgotpassword.this, "Enter Your Email ", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
      
    }

    private void sendEmail(){
        String username=emailText.getText().toString();
        // The device's ANDROID_ID is sent along with the typed email as the device identifier for
        // the code request.
        String imeinumber= Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        Toast.makeText(Forgotpassword.this, "Email Sending...", Toast.LENGTH_SHORT).show();
        rechargeState.getService().verifyDevice(username,imeinumber).enqueue(new OtpSentCallback(Forgotpassword.this,username));
    }

	private void verifyPhone(){
			// The typed code is compared with the SMS code stored under "smsotp"; only on a match
			// is "verifystate" cleared and the pin confirmed with the server, with type "1".
			if(store.getstring("smsotp").equals(emailText.getText().toString())){
				store.saveboolean("verifystate",false);
				rechargeState.getService().verifyPin(user.getUser_email(),"112d","1").enqueue(new PhoneVerifyCallback(this));
				return;
			}
			else {
			    Toast.makeText(this, "Pin code Not matched", Toast.LENGTH_SHORT).show();
			    return;
			}
	}
	private void verifyEmail(){

		// The server checks the typed code against the user's email, with type "0"; success or
		// failure is reported through EmailVerifyCallback.
		rechargeState.getService().verifyPin(user.getUser_email(),emailText.getText().toString(),"0").enqueue(new EmailVerifyCallback(this));

	}

    private void changePassword(){
        String otp=emailText.getText().toString();
        String pass=newPass1.getText().toString();
        Toast.makeText(this, "Changing Password,Please Wait: "+store.getstring("email"), Toast.LENGTH_SHORT).show();
        // The account is taken from the stored "email" value, not from the text field, because in
        // this mode that field holds the OTP.
        rechargeState.getService().resetPassword(store.getstring("email"),otp,pass).enqueue(new ForgotPasswordCallback(this));

    }

    /**
     * The single text field is reused for the OTP: clearing it removes the email typed earlier,
     * and the two new-password fields become visible.
     */
    public final void showOtpFields(){
        emailText.setHint("Enter OTP");
        emailText.setText("");
        newPass1.setVisibility(View.VISIBLE);
        newPass2.setVisibility(View.VISIBLE);
    }
}
