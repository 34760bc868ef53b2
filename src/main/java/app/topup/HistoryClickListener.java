/*
 * Opens the history screen with the session's history flag set to true. It hides the recharge
 * layout, swaps a new HistoryFragment into the fragment container and records the swap on the back
 * stack as "SECOND", so Back returns to the previous screen.
 */
package app.topup;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.history.HistoryFragment;

import androidx.fragment.app.FragmentTransaction;

import com.lanbefen.topupbd.R;

public class HistoryClickListener implements View.OnClickListener {
    public final TopupFragment owner;

    public HistoryClickListener(TopupFragment topupFragment) {
        this.owner = topupFragment;
    }

    @Override
    public void onClick(View v) {
        Fragment historyFragment = new HistoryFragment();
        owner.rechargeLayout.setVisibility(View.GONE);
        owner.userSession.setIshistory(true);
        FragmentTransaction tr = owner.getActivity().getSupportFragmentManager().beginTransaction();
        tr.replace(R.id.Fragment_container,historyFragment);
        tr.setCustomAnimations(android.R.animator.fade_in,android.R.animator.fade_out);
        tr.addToBackStack("SECOND");
        tr.commit();

    }
}
