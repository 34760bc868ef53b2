package app.offer;

import android.util.Log;
import android.widget.Toast;

import app.topup.data.OfferDetails;

import h.b_2;
import h.d_2;
import h.n;

import java.util.List;

public class OfferCallback implements d_2<List<OfferDetails>> {
    public final OfferFragment owner;

    public OfferCallback(OfferFragment overview) {
        this.owner = overview;
    }

    @Override
    public void a(b_2<List<OfferDetails>> call, n<List<OfferDetails>> response) {
        // When response.a() is false, a toast is shown and any current adapter stays in place.
        if(!response.a()){
            Toast.makeText(owner.g(), "Request Failed", Toast.LENGTH_SHORT).show();
            return;
        }else {
            // The adapter is replaced with a new one holding the returned list.
            owner.offerAdapter = new OfferAdapter(response.b);
            owner.recyclerView.setAdapter(owner.offerAdapter);
        }
    }

    /**
     * Logs the Throwable and shows the same "No offer found" toast, whatever the cause.
     */
    @Override
    public void a(b_2<List<OfferDetails>> call, Throwable t) {
        Toast.makeText(owner.g(), "No offer found", Toast.LENGTH_SHORT).show();
        Log.e("TAG", "onFailure: ", t);
    }


}
