/*
 * Hides the recharge layout and replaces the fragment container's content with a new
 * ProfileFragment. The swap goes on the back stack under an empty name, so Back returns to the
 * previous screen.
 */
package app.topup;

import android.view.View;

import c.e.a.profile.ProfileFragment;

import androidx.fragment.app.FragmentTransaction;

import com.lanbefen.topupbd.R;

public class TopupClickListener implements View.OnClickListener {
    public final TopupFragment owner;

    public TopupClickListener(TopupFragment topupFragment) {
        this.owner = topupFragment;

    }

    @Override
    public void onClick(View v) {
        owner.rechargeLayout.setVisibility(View.GONE);
        FragmentTransaction tr = owner.getActivity().getSupportFragmentManager().beginTransaction();
        tr.replace(R.id.Fragment_container,new ProfileFragment());
        tr.addToBackStack("");
        tr.commit();
    }
}
