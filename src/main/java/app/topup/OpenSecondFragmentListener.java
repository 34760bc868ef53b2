/*
 * Click handler that swaps the view in Fragment_container for a new SendMoneyFragment with fade
 * animations and records the swap on the back stack, so Back restores the previous screen. It
 * keeps the TopupFragment to reach its activity's fragment manager.
 */
package app.topup;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lanbefen.topupbd.R;

import c.e.a.sendmoney.SendMoneyFragment;

public class OpenSecondFragmentListener implements View.OnClickListener {

    public final TopupFragment fragment;

    @Override
    public void onClick(View v) {

        // Needs the fragment to be attached; getActivity() returns null otherwise.
        FragmentManager fragmentManager = fragment.getActivity().getSupportFragmentManager();

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // Animations must be set before replace, because they apply only to operations added after
        // this call.
        fragmentTransaction.setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out);

        // Each click builds a fresh SendMoneyFragment, so repeated taps push one back-stack entry
        // per tap.
        fragmentTransaction.replace(R.id.Fragment_container, new SendMoneyFragment());

        fragmentTransaction.addToBackStack("SECOND");

        fragmentTransaction.commit();
    }

    public OpenSecondFragmentListener(TopupFragment fragment) {
        this.fragment = fragment;
    }
}
