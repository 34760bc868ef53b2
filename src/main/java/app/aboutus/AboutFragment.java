/*
 * Shows the about-us screen: it inflates the aboutus layout without attaching it to the container
 * and sets the host activity's title when the view is created.
 */
package app.aboutus;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lanbefen.topupbd.R;

public class AboutFragment extends Fragment {

    public View rootView;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.aboutus, container, false);
        getActivity().setTitle("Contact Us");

        return rootView;
    }
}
