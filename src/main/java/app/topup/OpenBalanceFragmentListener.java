/*
 * Click handler that replaces the content of Fragment_container with a new BalanceFragment as a
 * back-stack entry, then hides the fragment's rechargeLayout.
 */
package app.topup;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.balance.BalanceFragment;

import com.lanbefen.topupbd.R;

public class OpenBalanceFragmentListener implements View.OnClickListener {
        private final TopupFragment fragment;

        public OpenBalanceFragmentListener(TopupFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View view) {
            FragmentManager fragmentManager = fragment.getActivity().getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.Fragment_container, new BalanceFragment());
            // The back-stack entry lets Back pop this transaction and return to the recharge
            // screen.
            transaction.addToBackStack("SECOND");
            // commit() schedules the transaction rather than running it at once, so the visibility
            // change below still happens before the swap executes.
            transaction.commit();
            // onResume() is what makes rechargeLayout visible again after this.
            fragment.rechargeLayout.setVisibility(View.GONE);
        }
    }
