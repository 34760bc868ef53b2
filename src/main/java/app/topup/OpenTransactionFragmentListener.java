/*
 * Click handler that moves from the recharge screen to NotificationFragment as one back-stack
 * step.
 */
package app.topup;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.notification.NotificationFragment;

import com.lanbefen.topupbd.R;

/**
 * Opens NotificationFragment. rechargeLayout is hidden first, and onResume() makes it visible again.
 */
public class OpenTransactionFragmentListener implements View.OnClickListener {
        private final TopupFragment fragment;

        public OpenTransactionFragmentListener(TopupFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View view) {
            // Hidden first so the recharge controls are not visible while the notification list is
            // shown.
            fragment.rechargeLayout.setVisibility(View.GONE);
            FragmentManager fragmentManager = fragment.getActivity().getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.Fragment_container, new NotificationFragment());
            // Back pops this entry; onCreateView and onResume of TopupFragment both set
            // rechargeLayout visible, so the layout returns.
            transaction.addToBackStack("SECOND");
            transaction.commit();
        }
    }
