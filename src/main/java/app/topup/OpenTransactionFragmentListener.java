package app.topup;

import android.view.View;

import app.notification.NotificationFragment;

import com.lanbefen.topupbd.R;

/**
 * Opens NotificationFragment. rechargeLayout is hidden first, and z() makes it visible again.
 */
public class OpenTransactionFragmentListener implements View.OnClickListener {
        private final TopupFragment fragment;

        public OpenTransactionFragmentListener(TopupFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View view) {
            fragment.rechargeLayout.setVisibility(View.GONE);
            b.m.a.k transaction = (b.m.a.k) fragment.g().g();
            b.m.a.r arun = new b.m.a.a_2(transaction);
            arun.a(R.id.Fragment_container, new NotificationFragment());
            // Same "SECOND" tag as the other navigation listeners.
            arun.a("SECOND");
            arun.a();
        }
    }
