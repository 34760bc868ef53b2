/*
 * Shows the live chat support screen, with two buttons that open external contact links taken from
 * the shared AppConfig. The config is read once, when the view is created, so it must already be
 * set by then. Each tap builds an ACTION_VIEW intent and lets the system pick an app to handle it.
 */
package app.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import app.topup.data.AppConfig;

import com.lanbefen.topupbd.R;

public class LiveChatFragment extends Fragment {

    public AppConfig appConfig;
    public View rootView;
    public Button facebookButton, whatsappButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.livechat_fragment, container, false);
        getActivity().setTitle("Live Chat Support");
        appConfig = AppConfig.getInstance();
        facebookButton = rootView.findViewById(R.id.facebookpagesupport);
        whatsappButton = rootView.findViewById(R.id.whatsappsupport);

        whatsappButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The configured number is appended to a fixed messaging URL without encoding, so
                // the stored value must already be in the form that URL expects.
                final String url = "https://api.whatsapp.com/send?phone="+appConfig.getAppwhatsapp();
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                startActivity(browserIntent);
            }
        });

        facebookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the other button, this one uses the stored value as the complete URI.
                Uri uri = Uri.parse(appConfig.getAppfacebookpage());
                Intent browserIntent = new Intent(Intent.ACTION_VIEW,uri);
                startActivity(browserIntent);
            }
        });

        return this.rootView;
    }

}
