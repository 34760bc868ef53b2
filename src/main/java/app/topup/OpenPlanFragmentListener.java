/*
 * Click handler that replaces the recharge screen with OfferFragment, hiding rechargeLayout first
 * and adding a fade between the two fragments.
 */
package app.topup;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.offer.OfferFragment;

import com.lanbefen.topupbd.R;

public class OpenPlanFragmentListener implements View.OnClickListener {
        private final TopupFragment fragment;

        public OpenPlanFragmentListener(TopupFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View view) {

            fragment.rechargeLayout.setVisibility(View.GONE);
            FragmentManager fragmentManager = fragment.getActivity().getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // Applies to the entering and exiting fragment of this transaction; it must come
            // before replace() to affect it, and among the navigation listeners only this one sets
            // animations.
            transaction.setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out);
            transaction.replace(R.id.Fragment_container, new OfferFragment());
            transaction.addToBackStack("SECOND");
            transaction.commit();
        }
    }
