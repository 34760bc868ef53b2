package app.offer;

import android.util.Log;
import android.widget.Toast;

import app.topup.data.OfferDetails;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

/**
 * Receives the result of the offer list request for an OfferFragment. A successful response
 * replaces the fragment's adapter with a new OfferAdapter over the returned list and attaches it
 * to its RecyclerView. A non-2xx response shows "Request Failed", and a transport failure shows
 * "No offer found" and logs the error.
 */
public class OfferCallback implements Callback<List<OfferDetails>> {
    public final OfferFragment owner;

    public OfferCallback(OfferFragment overview) {
        this.owner = overview;
    }

    @Override
    public void onResponse(Call<List<OfferDetails>> call, Response<List<OfferDetails>> response) {
        if(!response.isSuccessful()){
            Toast.makeText(owner.getActivity(), "Request Failed", Toast.LENGTH_SHORT).show();
            return;
        }else {
            owner.offerAdapter = new OfferAdapter(response.body());
            owner.recyclerView.setAdapter(owner.offerAdapter);
        }
    }

    @Override
    public void onFailure(Call<List<OfferDetails>> call, Throwable t) {
        Toast.makeText(owner.getActivity(), "No offer found", Toast.LENGTH_SHORT).show();
        Log.e("TAG", "onFailure: ", t);
    }


}
