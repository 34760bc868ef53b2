/*
 * Handles the result of the offer-list request: a loaded list replaces the fragment's offers and
 * adapter, while HTTP errors, a null body and transport failures only show a toast.
 */
package c.e.a.offers;

import android.widget.Toast;

import app.topup.data.Offer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

class OffersLoadCallback implements Callback<List<Offer>> {

    private final OffersFragment fragment;

    OffersLoadCallback(OffersFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onResponse(Call<List<Offer>> call, Response<List<Offer>> response) {

        if (!response.isSuccessful()) {
            Toast.makeText(fragment.getActivity(), "Server Problem!!", Toast.LENGTH_SHORT).show();
        } else {
            if (response.body() != null ) {
                // A non-null but empty list is accepted here, leaving an empty list with no
                // message.
                fragment.offers = response.body();
                // A fresh adapter is bound to the new list, since the old one still refers to the
                // original list object.
                fragment.adapter = new OffersAdapter(fragment.offers, fragment.offerSelectListener);
                fragment.recyclerView.setAdapter(fragment.adapter);
                fragment.adapter.notifyDataSetChanged();
            }
            else {
                Toast.makeText(fragment.getActivity(), "No Offers Found!!", Toast.LENGTH_SHORT).show();
            }
         }
        }

    @Override
    public void onFailure(Call<List<Offer>> call, Throwable t) {
        Toast.makeText(fragment.getActivity(), "No Offers Found!!", Toast.LENGTH_SHORT).show();
    }

}
