package app.topup;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.fragment.app.Fragment;

import c.g.a.d_2;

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
        if (b.i.f.a_2.a(owner.g(), android.Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            //Get permission from the user to open contact list
            b.i.e.a_2.a(owner.g(), new String[]{android.Manifest.permission.READ_CONTACTS}, 12345);
        } else {
            //Open contact list on button click
            d_2 builder = new d_2(owner);
            builder.n_2 = false;
            builder.o = true;
            builder.m = -1;
            builder.p = 1;
            builder.f = b.i.f.a_2.a(owner.g(), R.color.colorPrimary);
            builder.d = b.i.f.a_2.a(owner.g(), R.color.colorPrimary);
            builder.e = -1;
            builder.s = "Select Contact";
            builder.q = 0;
            builder.h = android.R.anim.fade_in;
            builder.i = android.R.anim.fade_out;
            builder.j = android.R.anim.fade_in;
            builder.k = android.R.anim.fade_out;
            int requestCode = owner.contactRequestCode;
            // If the builder holds no fragment, this throws. If the fragment's g() is null,
            // nothing happens.
            Fragment fragment = builder.b;
            if (fragment == null) {
                throw new RuntimeException("Unable to find a context for intent. Is there a valid activity or fragment passed in the builder?");
            }
            if (fragment.g() != null) {
                Intent intent = new Intent(builder.b.g(), MultiContactPickerActivity.class);
                intent.putExtra("builder", builder);
                builder.b.startActivityForResult(intent, requestCode);
                // h and i are set just above, so this transition always runs once the picker is
                // started.
                if (builder.h != null && builder.i != null) {
                    builder.b.g().overridePendingTransition(builder.h.intValue(), builder.i.intValue());
                }
            }
        }
    }
}
