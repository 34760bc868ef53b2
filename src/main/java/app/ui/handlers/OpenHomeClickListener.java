/*
 * Runs one fragment transaction on MainActivity's support fragment manager, swapping whatever the
 * container holds for a new TopupFragment once the dialog is gone.
 */
package app.ui.handlers;

import android.content.DialogInterface;

import app.topup.TopupFragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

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
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace removes every fragment now in the container, and with no addToBackStack call,
        // Back does not bring the previous one back.
        transaction.replace(R.id.Fragment_container, new TopupFragment());
        transaction.commit();
    }
}
