/*
 * Builds the refer-a-friend screen: it inflates the layout, hides the progress bar and shows the
 * signed-in user's phone number, taken from the shared UserProfile instance, as the refer code.
 * Tapping the share button sends a plain-text share intent whose message holds that same number
 * and the app's store link. No network call is made here.
 */
package app.refer.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.topup.data.ApiEndpoints;
import app.topup.data.UserProfile;

import com.lanbefen.topupbd.R;

public class ReferFragment extends Fragment{

    public View rootView;
    public Button shareButton;
    public TextView offerText;
    public ProgressBar progressBar;
    public UserProfile userSession;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.refer_fragment, container, false);
        this.shareButton =  rootView.findViewById(R.id.sharelinkbutton);
        this.offerText = rootView.findViewById(R.id.offertext);
        this.progressBar= rootView.findViewById(R.id.referprogress);
        this.progressBar.setVisibility(View.GONE);
        this.userSession=UserProfile.getInstance();
        ApiEndpoints.getInstance();



        // The phone number itself is the refer code; if getUser_phone returns null, StringBuilder
        // appends the text "null".
        this.offerText.setText(new StringBuilder().append("Your Refer Code: ").append(userSession.getUser_phone()).toString());




        this.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone is read again at click time, so the shared message uses the profile's
                // value when the button is pressed, not when the view was built.
                String reid=userSession.getUser_phone();
                String link = "https://play.google.com/store/apps/details?id=com.lanbefen.topupbd";
                String supportMessage = "Hey , I am using topupbd app to recharge my phone. This App is very easy. If " +
                        "you Download the app , please refer me , by this code:";

                String shareMessage = supportMessage + " " + reid + "  You will get An discount offer." +
                        " App Link : " + link;

                // ACTION_SEND with the text/plain type lets the system offer any installed app
                // that accepts plain text; the message travels in EXTRA_TEXT.
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                shareIntent.setType("text/plain");

                startActivity(shareIntent);

            }
        });

        // getActivity() is non-null here because onCreateView runs only while the fragment is
        // attached.
        getActivity().setTitle("Refer A Friend");
        return this.rootView;
    }


}
