/*
 * Shows a list of fixed operator names in a dialog; tapping one stores that name in the shared
 * RechargeState as the sim-offer operator, hides the recharge layout and opens OffersFragment in
 * Fragment_container. The name must be stored before the transaction, since the new fragment is
 * created right after and the shared state is what carries the choice to it. Nothing happens until
 * a name is tapped.
 */
package app.topup;

import android.content.DialogInterface;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.topup.data.DialogHelper;
import c.e.a.offers.OffersFragment;

import com.lanbefen.topupbd.R;

import java.util.ArrayList;
import java.util.List;

public class OperatorChooserListener implements View.OnClickListener {

        private final TopupFragment fragment;

        public OperatorChooserListener(TopupFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View view) {
            // Built fresh on every click and captured by the inner listener, so the tapped row
            // index maps back to the same list the dialog showed.
            final List<String> getList = new ArrayList<>();
            getList.add("Grameen Phone");
            getList.add("Banglalink");
            getList.add("Robi");
            getList.add("Airtel");
            getList.add("Teletalk");
            getList.add("Skitto");

            DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The stored value is the display name itself, e.g. index 2 gives the third
                    // name, not a short code like the ones kept in operatorCode.
                    String opcode = getList.get(which);
                    fragment.userSession.setSimoffer_opcode(opcode);
                    fragment.rechargeLayout.setVisibility(View.GONE);
                    FragmentManager fragmentManager = fragment.getActivity().getSupportFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.replace(R.id.Fragment_container, new OffersFragment());
                    transaction.addToBackStack("SECOND");
                    transaction.commit();
                }
            };
            // DialogHelper.itemlist receives the names and the listener; storing and navigation
            // happen only through that listener.
            DialogHelper.itemlist(fragment.getActivity(), "Choose An Operator", getList, listener);

        }
    }
