package app.topup;

import android.view.View;

import com.lanbefen.topupbd.R;

import c.e.a.sendmoney.SendMoneyFragment;

/**
 * Click handler that opens a SendMoneyFragment from the TopupFragment it was created with.
 */
public class OpenSecondFragmentListener implements View.OnClickListener {

    public final TopupFragment fragment;

    @Override
    public void onClick(View v) {

        b.m.a.k fragmentManager = (b.m.a.k) fragment.g().g();

        b.m.a.r fragmentTransaction = new b.m.a.a_2(fragmentManager);

        fragmentTransaction.a(R.id.Fragment_container, new SendMoneyFragment());

        fragmentTransaction.a(android.R.animator.fade_in, android.R.animator.fade_out);

        fragmentTransaction.a("SECOND");

        fragmentTransaction.a();
    }

    public OpenSecondFragmentListener(TopupFragment fragment) {
        this.fragment = fragment;
    }
}
