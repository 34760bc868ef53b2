/*
 * Hosts the offer list for one operator: it builds the RecyclerView with an empty adapter, then
 * asks the API for the offers of the operator code held in the RechargeState singleton.
 * OffersLoadCallback later swaps in the loaded list and a new adapter. The package-private fields
 * are shared state that the adapter, the PIN listener and the recharge callback read and write
 * directly, so onCreateView must run before any of them.
 */
package c.e.a.offers;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.Marker;
import app.notification.NotificationHelper;
import app.topup.data.Offer;
import app.topup.data.RechargeState;
import app.topup.data.UserProfile;

import com.lanbefen.topupbd.R;

import java.util.ArrayList;
import java.util.List;

public class OffersFragment extends Fragment implements Marker {

    RecyclerView recyclerView;
    OffersAdapter adapter;
    List<Offer> offers = new ArrayList<>();
    View rootView;
    UserProfile userStore;
    RechargeState serviceLocator;
    NotificationHelper notificationHelper;
    Marker offerSelectListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.history_frament,container,false);

        serviceLocator = RechargeState.getInstance();

        serviceLocator.getSimoffer_opcode();
        recyclerView = rootView.findViewById(R.id.historyrecycler);
        recyclerView.setHasFixedSize(true);

        // The adapter's view holders cast this Marker back to OffersFragment to reach userStore
        // and serviceLocator.
        offerSelectListener = this;
        userStore = UserProfile.getInstance();

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Built on the still-empty list so the RecyclerView has an adapter, showing zero rows,
        // until the load finishes.
        adapter = new OffersAdapter(offers,offerSelectListener);
        recyclerView.setAdapter(adapter);

        String operatorCode = serviceLocator.getSimoffer_opcode();
        Log.e("CODE", "LoadSimOffer: "+operatorCode );
        // The request runs asynchronously; the view is returned before any offers arrive.
        serviceLocator.getService().getSimOffers(operatorCode).enqueue(new OffersLoadCallback(this));

        return rootView;
    }

}
