/*
 * Hides the recharge layout and replaces the fragment container's content with a new
 * RechargeFragment. The replacement is not added to the back stack, so Back does not undo it.
 */
package app.topup;

import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.lanbefen.topupbd.R;

public class OpenFragmentClickListener implements View.OnClickListener {
    public final TopupFragment owner;

    public OpenFragmentClickListener(TopupFragment topupFragment) {
        this.owner = topupFragment;
    }

    @Override
    public void onClick(View v) {
        owner.rechargeLayout.setVisibility(View.GONE);
        FragmentTransaction tr = owner.getActivity().getSupportFragmentManager().beginTransaction();
        tr.replace(R.id.Fragment_container,new RechargeFragment());
        tr.commit();
    }
}
