/*
 * Click handler that navigates from the recharge screen to LiveChatFragment and records the step
 * on the back stack.
 */
package app.topup;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.fragment.LiveChatFragment;

import com.lanbefen.topupbd.R;

/**
 * Opens LiveChatFragment in Fragment_container. rechargeLayout is hidden first, and onResume() makes it
 * visible again.
 */
public class OpenServiceFragmentListener implements View.OnClickListener {
        private final TopupFragment fragment;

        public OpenServiceFragmentListener(TopupFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View view) {
            // Done before the transaction is built, so the recharge controls never show over the
            // new fragment.
            fragment.rechargeLayout.setVisibility(View.GONE);
            FragmentManager fragmentManager = fragment.getActivity().getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.Fragment_container, new LiveChatFragment());
            // Named like the other navigation listeners' entries; Back pops only this transaction
            // and brings the recharge screen back.
            transaction.addToBackStack("SECOND");
            transaction.commit();
        }
    }
