package app.topup;

import android.view.View;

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
            b.m.a.k transaction = (b.m.a.k) fragment.g().g();
            b.m.a.r arun = new b.m.a.a_2(transaction);
            arun.a(R.id.Fragment_container, new BrilliantFragment());
            // Same "SECOND" tag as the other navigation listeners.
            arun.a("SECOND");
            arun.a();
        }
    }
