package app.topup;

import android.view.View;

import app.fragment.LiveChatFragment;

import com.lanbefen.topupbd.R;

/**
 * Opens LiveChatFragment in Fragment_container. rechargeLayout is hidden first, and z() makes it
 * visible again.
 */
public class OpenServiceFragmentListener implements View.OnClickListener {
        private final TopupFragment fragment;

        public OpenServiceFragmentListener(TopupFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View view) {
            fragment.rechargeLayout.setVisibility(View.GONE);
            b.m.a.k transaction = (b.m.a.k) fragment.g().g();
            b.m.a.r arun = new b.m.a.a_2(transaction);
            arun.a(R.id.Fragment_container, new LiveChatFragment());
            // All navigation listeners use the same tag "SECOND".
            arun.a("SECOND");
            arun.a();
        }
    }
