package app.ui.handlers;

import android.content.DialogInterface;

import app.topup.TopupFragment;

import b.m.a.a_2;
import b.m.a.k;
import b.m.a.r;

import com.lanbefen.topupbd.MainActivity;
import com.lanbefen.topupbd.R;

/**
 * Dialog click handler that dismisses the dialog and puts the top-up fragment
 * into the fragment container.
 */
public class OpenHomeClickListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public OpenHomeClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        k fragmentManager = (k) activity.g();
        r transaction = new a_2(fragmentManager);
        transaction.a(R.id.Fragment_container, new TopupFragment());
        transaction.a();
    }
}
