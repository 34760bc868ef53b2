/*
 * Shows the app's notice screen: it inflates the notice layout, reads the image path, date and
 * text from the shared AppConfig instance, and fills the three views from them. Picasso fetches
 * the image in the background and places it into the image view once it arrives, while the date
 * and text are set at once.
 */
package app.notification;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.topup.data.AppConfig;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.lanbefen.topupbd.R;

public class NotificationFragment extends Fragment {

    public View rootView;
    public ImageView imageView;
    public TextView detailsText;
    public TextView dateText;
    public AppConfig notice;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.notification_frament,container,false);
        imageView = rootView.findViewById(R.id.imagenotification);
        detailsText = rootView.findViewById(R.id.notificationdetails);
        dateText = rootView.findViewById(R.id.notificationdate);
        // The notice comes from a process-wide instance, so the screen shows whatever values were
        // stored there before it was created, and nothing here refreshes the views if those values
        // change later.
        notice = AppConfig.getInstance();
        Log.e("IMAGE", "onCreateView: "+ notice.getAppnoticeimage());
        Picasso imageLoader = Picasso.get();
        String imagePath = notice.getAppnoticeimage();
        // Build the image request; a null or blank path loads nothing
        RequestCreator request;
        if (imagePath == null || imagePath.trim().length() == 0) {
            request = imageLoader.load((Uri) null);
        } else {
            if (imagePath.trim().length() == 0) {
                throw new IllegalArgumentException("Path must not be empty.");
            }
            Uri uri = Uri.parse(imagePath);
            request = imageLoader.load(uri);
        }
        // Turns off Picasso's fade-in, so the image appears in one step when it loads.
        request.noFade();
        request.into(imageView, null);
        dateText.setText(notice.getAppnoticedate());
        detailsText.setText(notice.getAppnotice());
        return rootView;
    }


}
