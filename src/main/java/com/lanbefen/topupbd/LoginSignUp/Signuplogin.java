/*
 * Runs a combined login and sign-up screen. A toggle flips isSignUpMode, which shows or hides the
 * extra sign-up fields and relabels the button. Two radio buttons choose whether the main field
 * holds a phone number or an email; the choice is written to the shared RechargeState, where it
 * drives validation and the user_type sent ("0" for email, "1" for phone). Both paths save the
 * device's ANDROID_ID in preferences under "imei" the first time and send it with each request.
 * They show the progress bar first, then queue the request with SignupCallback or LoginCallback,
 * which receive this activity.
 */
package com.lanbefen.topupbd.LoginSignUp;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.api.ApiService;
import app.callback.LoginCallback;
import app.callback.SignupCallback;
import app.topup.data.PreferenceStore;
import app.topup.data.RechargeState;
import app.topup.data.RetrofitClient;

import com.lanbefen.topupbd.R;

import retrofit2.Retrofit;

/**
 * The activity itself listens to both radio buttons, so onCheckedChanged fires for whichever one
 * changes.
 */
public class Signuplogin extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener {
	
    public TextView signUpLoginToggle;
    public TextView forgotPasswordLink;
	public TextView privacyPolicyLink;
    public EditText emailField;
    public EditText passwordField;
    public EditText confirmPasswordField;
    public EditText nameField;
    public EditText phoneField,pinField,referField;
	public ProgressBar progressBar;
    public Button loginButton;
    /**
     * Starts false, so the screen opens in login mode.
     */
    public boolean isSignUpMode = false;
    public RechargeState userState;
    public PreferenceStore prefs;
	public Retrofit apiClient;
	public ApiService apiService;
    public String imei;
	public Context context;
	public RadioButton phono,email;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView; otherwise Android throws when the
		// content is already set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
      getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
                             WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_signuplogin);
		setTitle("Login");
		context=this;
        userState=RechargeState.getInstance();
        apiClient=RetrofitClient.getInstance();
		apiService=apiClient.create(ApiService.class);
        prefs=PreferenceStore.getInstance(Signuplogin.this);
		pinField=(EditText)findViewById(R.id.pintext);
        signUpLoginToggle = (TextView) findViewById(R.id.signuporlogintext);
        forgotPasswordLink = (TextView) findViewById(R.id.passwordforgottext);
        loginButton = (Button) findViewById(R.id.loginbutton);
        emailField = (EditText) findViewById(R.id.emailtext);
        passwordField = (EditText) findViewById(R.id.passwordtext);
        confirmPasswordField = (EditText) findViewById(R.id.passwordtext2);
		privacyPolicyLink=(TextView)findViewById(R.id.dadsfa);
        nameField = (EditText) findViewById(R.id.nameText);
        phoneField = (EditText) findViewById(R.id.phoneText);
		progressBar=(ProgressBar)findViewById(R.id.progress_login);
		phono=(RadioButton)findViewById(R.id.phoneradio);
		email=(RadioButton)findViewById(R.id.emailradio);
		referField=(EditText)findViewById(R.id.referText);
		// The listeners are attached before setChecked(true), so that call runs onCheckedChanged
		// and sets up phone mode as the starting layout.
		phono.setOnCheckedChangeListener(this);
		email.setOnCheckedChangeListener(this);
		phono.setChecked(true);

        forgotPasswordLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the verify flag makes Forgotpassword open in code-request or
                // pending-reset mode rather than verification mode.
                userState.setIsverify(false);
                startActivity(new Intent(Signuplogin.this,Forgotpassword.class));
            }
        });
		privacyPolicyLink.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					String url=getResources().getString(R.string.privacypolicyurl);
					startActivity(new  Intent(Intent.ACTION_VIEW).setData(Uri.parse(url)));
				}
			});

        signUpLoginToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap flips the mode and shows or hides the same set of fields: confirm
                // password, pin, phone, name and refer code.
                if (isSignUpMode) {
                    isSignUpMode = false;
                    loginButton.setText("Login");
                    confirmPasswordField.setVisibility(View.GONE);
					pinField.setVisibility(View.GONE);
                    phoneField.setVisibility(View.GONE);
                    nameField.setVisibility(View.GONE);
                    signUpLoginToggle.setText(R.string.signuptext);
					referField.setVisibility(View.GONE);
                } else {
                    isSignUpMode = true;
                    loginButton.setText("Sign-Up");
                    confirmPasswordField.setVisibility(View.VISIBLE);
					pinField.setVisibility(View.VISIBLE);
                    phoneField.setVisibility(View.VISIBLE);
                    nameField.setVisibility(View.VISIBLE);
					referField.setVisibility(View.VISIBLE);
                    signUpLoginToggle.setText(R.string.logointext);
                }
            }
        });

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isSignUpMode) {
                    confirmPasswordField.setVisibility(View.VISIBLE);
                   // Every sign-up field except the refer code is required; one empty field stops
                   // the request.
                   if (emailField.getText().toString().equals("")||pinField.getText().toString().equals("")||passwordField.getText().toString().equals("")||confirmPasswordField.getText().toString().equals("")|| phoneField.getText().toString().equals("") || nameField.getText().toString().equals("")) {
					   Toast.makeText(context, "Enter Valid Input", Toast.LENGTH_SHORT).show();
					   return;

					}
					
					// Length rules checked in order: password at least 8 characters, name at least
					// 5, pin exactly 5; for example, a pin of "1234" is rejected here.
					if(passwordField.getText().toString().length()<8){
						Toast.makeText(context, "Password Min Length must be 8", Toast.LENGTH_LONG).show();
						return;
					}

					if (nameField.getText().toString().length()<5){
						Toast.makeText(context, "Enter Your Full Name ,Not Short Name", Toast.LENGTH_LONG).show();
						return;
					}

					if(pinField.getText().toString().length()!=5){
						Toast.makeText(Signuplogin.this, getResources().getString(R.string.pinlenght), Toast.LENGTH_SHORT).show();
						return;
					}

                    String confirmPassword = confirmPasswordField.getText().toString();
                    if (confirmPassword.equals(passwordField.getText().toString())) {
                        String email = emailField.getText().toString();
                        String password2=phoneField.getText().toString();
                        // The meaning of the two fields depends on the radio choice. In email
                        // mode, emailField holds the email and phoneField the phone number; in
                        // phone mode, the two are swapped.
                        if (userState.isIsemail()) {
                            // An email passes if it contains either "@" or ".com", so "a@b" is
                            // accepted.
                            if ((email.contains("@") || email.contains(".com"))) {
                            	if(phoneField.getText().toString().length()!=11){
									phoneField.setError("11 Digit BD number only");
									Toast.makeText(context, "Phone Number Must Be 11 Digit", Toast.LENGTH_SHORT).show();
									return;
								}

								String test=phoneField.getText().toString();
								try {
									// The parse is used only to reject non-numeric text, and its
									// result is discarded.
									Double.parseDouble(test);
								} catch (NumberFormatException e) {
									Toast.makeText(context, "Enter A Valid BD phone Number", Toast.LENGTH_SHORT).show();
									return;
								}

							} else {

								Toast.makeText(context, "Enter A Valid Email Please", Toast.LENGTH_SHORT).show();
								return;
                            }
                        } else {

                          	// In phone mode the number is in emailField and must be exactly 11
                          	// characters, which matches the 11-character input filter set in
                          	// onCheckedChanged.
                          	if(emailField.getText().toString().length()!=11){
								emailField.setError("11 Digit BD number only");
								Toast.makeText(context, "Phone Number Must Be 11 Digit", Toast.LENGTH_SHORT).show();
								return;
							}

							try {
								Double.parseDouble(email);
							} catch (NumberFormatException e) {
                            	Toast.makeText(context, "Enter A Valid BD phone Number", Toast.LENGTH_SHORT).show();
                            	return;
                            }


							// password2 holds phoneField's text, which in phone mode is the email,
							// so it gets the same "@" or ".com" check.
							if(!(password2.contains("@") || password2.contains(".com"))){
								Toast.makeText(context, "Enter A Valid Email Please", Toast.LENGTH_SHORT).show();
								return;		
							}

                        }
						
						progressBar.setVisibility(View.VISIBLE);
						String accountemail=emailField.getText().toString();
						String accountPass = passwordField.getText().toString();
                        String pin=pinField.getText().toString();
						String account_name = nameField.getText().toString();
						String phone = phoneField.getText().toString();
						// Taken from the current radio choice: "0" for email, "1" for phone.
						String user_type=userState.isIsemail()?"0":"1";
						// The ANDROID_ID is saved only when no "imei" is stored yet, so later
						// requests reuse the first saved value.
						if(prefs.getstring("imei")==null){
							prefs.savestring("imei",Settings.Secure.getString(getContentResolver(),Settings.Secure.ANDROID_ID));
						}
                        String imei=prefs.getstring("imei");
						// The refer code is sent as null, not as an empty string, when the field
						// is blank.
						String refer=null;
						if(!referField.getText().toString().equals("")){
						    refer=referField.getText().toString();
                        }
						// The source string "topupbdapp" is sent with each sign-up, and
						// SignupCallback also gets the email and password.
						apiService.signUp(accountemail,accountPass,"topupbdapp",imei,pin, account_name, phone, user_type,refer)
                            .enqueue(new SignupCallback(Signuplogin.this,accountemail,accountPass));

                    } else {
                        Toast.makeText(context, "Password Mismatch", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    //start of login
                    if (emailField.getText().toString().equals("") || passwordField.getText().toString().equals("")) {
                        Toast.makeText(context, "Enter Every Value", Toast.LENGTH_SHORT).show();
                        return;
                    }
					progressBar.setVisibility(View.VISIBLE);
                   String username = emailField.getText().toString();
                   String password = passwordField.getText().toString();
					startLogin(username,password);
                }
	
            }
        });
    }

	public  void startLogin(String username,String password){
		// The user_type follows whichever radio button is checked at login time, just as it does
		// for sign-up.
		String user_type=userState.isIsemail()?"0":"1";
		// The Android ID is stored once and sent as the device identifier
		if(prefs.getstring("imei")==null){
			String android_id= Settings.Secure.getString(getContentResolver(),
					Settings.Secure.ANDROID_ID);
			prefs.savestring("imei",android_id);
		}
		imei=prefs.getstring("imei");
		// LoginCallback receives the plain password along with this activity.
		apiService.login(username, password,imei,user_type).enqueue(new LoginCallback(Signuplogin.this,password));
	}

	@Override
	public void onCheckedChanged(CompoundButton p1, boolean p2) {
		if(email.isChecked()){
			userState.setIsemail(true);
			emailField.setHint("Your Email");
			emailField.setInputType(InputType.TYPE_CLASS_TEXT);
			phoneField.setHint("Phone Number");
			phoneField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
			emailField.setText("");
			phoneField.setText("");
			userState.setIsemail(true);
			phoneField.setInputType(InputType.TYPE_CLASS_PHONE);
			emailField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
		}
		else if(phono.isChecked()){
			userState.setIsemail(false);
			emailField.setHint("Phone Number");
			emailField.setInputType(InputType.TYPE_CLASS_PHONE);
			emailField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
			phoneField.setHint("Your Email");
			emailField.setText("");
			phoneField.setText("");
			phoneField.setInputType(InputType.TYPE_CLASS_TEXT);
			phoneField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
			userState.setIsemail(false);
		}
		return;
	}
}
