/*
 * Lists the current offers: when its view is created it sets up a vertical RecyclerView, takes the
 * RechargeState instance, titles the activity "Offers" and enqueues the offers request. The list
 * stays empty until OfferCallback answers and installs an adapter, and a failed request leaves it
 * without one.
 */
package app.offer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.topup.data.OfferDetails;
import app.topup.data.RechargeState;

import com.lanbefen.topupbd.R;

import retrofit2.Call;

import java.util.ArrayList;
import java.util.List;

public class OfferFragment extends Fragment{

    public View rootView;
    public RecyclerView recyclerView;
    public OfferAdapter offerAdapter;
    public RechargeState offerRepository;

    public OfferFragment() {
        List<OfferDetails> offerDetailsList = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.offer_framgent,container,false);
        recyclerView = rootView.findViewById(R.id.offerrecycler);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The repository must be assigned before retrofitCall runs, because that method reads its
        // service.
        offerRepository = RechargeState.getInstance();
        getActivity().setTitle("Offers");
        retrofitCall();
        return rootView;
    }

    /**
     * enqueue runs the call in the background and delivers the result to OfferCallback, so
     * onCreateView returns before any offers arrive.
     */
    private void retrofitCall() {
        Call<List<OfferDetails>> call = offerRepository.getService().getOffers();
        call.enqueue(new OfferCallback(this));

    }
}
