package app.topup;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.history.HistoryFragment;

import b.m.a.a_2;
import b.m.a.k;
import b.m.a.r;

import com.lanbefen.topupbd.R;

public class HistoryClickListener implements View.OnClickListener {
    public final TopupFragment owner;

    public HistoryClickListener(TopupFragment topupFragment) {
        this.owner = topupFragment;
    }

    /**
     * Passes true to setIshistory. That flag is the only difference from HistoryClickListener2.
     */
    @Override
    public void onClick(View v) {
        Fragment historyFragment = new HistoryFragment();
        owner.rechargeLayout.setVisibility(View.GONE);
        owner.userSession.setIshistory(true);
        r tr = new a_2((k) owner.g().g());
        tr.a(R.id.Fragment_container,historyFragment);
        tr.a(android.R.animator.fade_in,android.R.animator.fade_out);
        // Uses the same "SECOND" tag as HistoryClickListener2.
        tr.a("SECOND");
        tr.a();

    }
}
