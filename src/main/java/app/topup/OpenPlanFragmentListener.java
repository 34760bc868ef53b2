package app.topup;

import android.view.View;

import app.offer.OfferFragment;

import com.lanbefen.topupbd.R;

/**
 * Opens OfferFragment with a fade, the only navigation listener here that sets an animation.
 */
public class OpenPlanFragmentListener implements View.OnClickListener {
        private final TopupFragment fragment;

        public OpenPlanFragmentListener(TopupFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View view) {

            fragment.rechargeLayout.setVisibility(View.GONE);
            b.m.a.k transaction = (b.m.a.k) fragment.g().g();
            b.m.a.r arun = new b.m.a.a_2(transaction);
            arun.a(R.id.Fragment_container, new OfferFragment());
            // The animations are set on the same transaction before it is committed with the
            // shared tag.
            arun.a(android.R.animator.fade_in, android.R.animator.fade_out);
            arun.a("SECOND");
            arun.a();
        }
    }
