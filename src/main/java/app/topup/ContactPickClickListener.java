package app.topup;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.wafflecopter.multicontactpicker.MultiContactPicker;

import com.lanbefen.topupbd.R;
import com.wafflecopter.multicontactpicker.MultiContactPickerActivity;

public class ContactPickClickListener implements View.OnClickListener {
    public final TopupFragment owner;

    public ContactPickClickListener(TopupFragment topupFragment) {

        this.owner = topupFragment;
    }

    @Override
    public void onClick(View v) {
        // rechargeLayout is hidden even when only the permission request is made.
        owner.rechargeLayout.setVisibility(View.GONE);
        // If the permission is missing, the picker is not opened here. The button has to be
        // pressed again after the permission is granted.
        if (ContextCompat.checkSelfPermission(owner.getActivity(), android.Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            //Get permission from the user to open contact list
            owner.requestPermissions(new String[]{android.Manifest.permission.READ_CONTACTS}, 12345);
        } else {
            //Open contact list on button click
            MultiContactPicker.Builder builder = new MultiContactPicker.Builder(owner);
            builder.hideScrollbar(false);
            builder.showTrack(true);
            builder.searchIconColor(Color.WHITE);
            builder.setChoiceMode(MultiContactPicker.CHOICE_MODE_SINGLE);
            builder.handleColor(ContextCompat.getColor(owner.getActivity(), R.color.colorPrimary));
            builder.bubbleColor(ContextCompat.getColor(owner.getActivity(), R.color.colorPrimary));
            builder.bubbleTextColor(Color.WHITE);
            builder.setTitleText("Select Contact");
            builder.setLoadingType(0);
            builder.setActivityAnimations(android.R.anim.fade_in, android.R.anim.fade_out,
                    android.R.anim.fade_in, android.R.anim.fade_out);
            // If the builder holds no fragment, this throws. If the fragment's g() is null,
            // nothing happens.
            // The open animations are set just above, so the transition always runs once the picker is
            // started.
            builder.showPickerForResult(owner.REQUEST_CONTACTPICKCODE);
        }
    }
}
