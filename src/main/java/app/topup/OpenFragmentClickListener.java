package app.topup;

import android.view.View;

import b.m.a.a_2;
import b.m.a.k;
import b.m.a.r;

import com.lanbefen.topupbd.R;

public class OpenFragmentClickListener implements View.OnClickListener {
    public final TopupFragment owner;

    public OpenFragmentClickListener(TopupFragment topupFragment) {
        this.owner = topupFragment;
    }

    /**
     * Hides rechargeLayout and puts a new RechargeFragment in Fragment_container. Unlike the other
     * listeners, it passes no tag and no animation before tr.a().
     */
    @Override
    public void onClick(View v) {
        owner.rechargeLayout.setVisibility(View.GONE);
        r tr = new a_2((k) owner.g().g());
        tr.a(R.id.Fragment_container,new RechargeFragment());
        tr.a();
    }
}
