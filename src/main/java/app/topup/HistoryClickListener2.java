/*
 * Same navigation as HistoryClickListener, but with the session's history flag set to false. It
 * hides the recharge layout, puts a new HistoryFragment into the fragment container and records
 * the swap on the back stack as "SECOND", so Back returns to the previous screen.
 */
package app.topup;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.history.HistoryFragment;

import androidx.fragment.app.FragmentTransaction;

import com.lanbefen.topupbd.R;

public class HistoryClickListener2 implements View.OnClickListener {
    public final TopupFragment owner;

    public HistoryClickListener2(TopupFragment topupFragment) {

        this.owner = topupFragment;
    }


    @Override
    public void onClick(View v) {
        owner.rechargeLayout.setVisibility(View.GONE);
        Fragment historyFragment = new HistoryFragment();
        owner.userSession.setIshistory(false);
        FragmentTransaction tr = owner.getActivity().getSupportFragmentManager().beginTransaction();
        tr.replace(R.id.Fragment_container,historyFragment);
        tr.setCustomAnimations(android.R.animator.fade_in,android.R.animator.fade_out);
        tr.addToBackStack("SECOND");
        tr.commit();
    }
}
