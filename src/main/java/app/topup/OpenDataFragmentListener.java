/*
 * Click handler that leaves the recharge screen for BrilliantFragment through one fragment
 * transaction that can be undone with Back.
 */
package app.topup;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.brilliant.BrilliantFragment;

import com.lanbefen.topupbd.R;

/**
 * Opens BrilliantFragment. rechargeLayout is hidden first, and onResume() makes it visible again.
 */
public class OpenDataFragmentListener implements View.OnClickListener {

        private final TopupFragment fragment;

        public OpenDataFragmentListener(TopupFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View view) {
            // Hidden before the transaction is built, so the recharge controls are already gone
            // when the new fragment appears.
            fragment.rechargeLayout.setVisibility(View.GONE);
            FragmentManager fragmentManager = fragment.getActivity().getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.Fragment_container, new BrilliantFragment());
            // Back pops this entry and restores the previous screen; the other navigation
            // listeners use the same back-stack name.
            transaction.addToBackStack("SECOND");
            transaction.commit();
        }
    }
