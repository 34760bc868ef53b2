package app.topup;

import android.view.View;

import c.e.a.profile.ProfileFragment;

import b.m.a.a_2;
import b.m.a.k;
import b.m.a.r;

import com.lanbefen.topupbd.R;

public class TopupClickListener implements View.OnClickListener {
    public final TopupFragment owner;

    public TopupClickListener(TopupFragment topupFragment) {
        this.owner = topupFragment;

    }

    /**
     * Hides rechargeLayout and puts a new ProfileFragment in Fragment_container, passing an empty
     * tag and no animation.
     */
    @Override
    public void onClick(View v) {
        owner.rechargeLayout.setVisibility(View.GONE);
        r tr = new a_2((k) owner.g().g());
        tr.a(R.id.Fragment_container,new ProfileFragment());
        tr.a("");
        tr.a();
    }
}
