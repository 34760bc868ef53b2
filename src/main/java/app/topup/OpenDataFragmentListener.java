package app.topup;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.brilliant.BrilliantFragment;

import com.lanbefen.topupbd.R;

/**
 * Opens BrilliantFragment. rechargeLayout is hidden first, and z() makes it visible again.
 */
public class OpenDataFragmentListener implements View.OnClickListener {

        private final TopupFragment fragment;

        public OpenDataFragmentListener(TopupFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View view) {
            fragment.rechargeLayout.setVisibility(View.GONE);
            FragmentManager transaction = fragment.getActivity().getSupportFragmentManager();
            FragmentTransaction arun = transaction.beginTransaction();
            arun.replace(R.id.Fragment_container, new BrilliantFragment());
            // Same "SECOND" tag as the other navigation listeners.
            arun.addToBackStack("SECOND");
            arun.commit();
        }
    }
