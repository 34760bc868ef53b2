package app.topup;

import android.view.View;

import app.balance.BalanceFragment;

import com.lanbefen.topupbd.R;

/**
 * Opens BalanceFragment. Unlike the other navigation listeners, it hides rechargeLayout after the
 * transaction calls, in the same click.
 */
public class OpenBalanceFragmentListener implements View.OnClickListener {
        private final TopupFragment fragment;

        public OpenBalanceFragmentListener(TopupFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View view) {
            b.m.a.k transaction = (b.m.a.k) fragment.g().g();
            b.m.a.r arun = new b.m.a.a_2(transaction);
            arun.a(R.id.Fragment_container, new BalanceFragment());
            arun.a("SECOND");
            arun.a();
            // z() is what makes rechargeLayout visible again after this.
            fragment.rechargeLayout.setVisibility(View.GONE);
        }
    }
