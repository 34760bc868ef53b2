/*
 * Click handler that swaps the host activity's Fragment_container to a new ReferFragment, hiding
 * the given TopupFragment's rechargeLayout before the replace is committed.
 */
package app.topup;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.refer.ui.ReferFragment;

import com.lanbefen.topupbd.R;

/**
 * Opens ReferFragment. rechargeLayout is hidden first, and onResume() makes it visible again.
 */
public class ReferClickListener implements View.OnClickListener {
        private final TopupFragment fragment;

        public ReferClickListener(TopupFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View view) {
            fragment.rechargeLayout.setVisibility(View.GONE);
            // getActivity() returns null once the fragment is detached, so a click at that point
            // throws here.
            FragmentManager fragmentManager = fragment.getActivity().getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.Fragment_container, new ReferFragment());
            // Keeping the transaction on the back stack lets Back pop ReferFragment and bring back
            // the replaced fragment.
            transaction.addToBackStack("SECOND");
            transaction.commit();
        }
    }
