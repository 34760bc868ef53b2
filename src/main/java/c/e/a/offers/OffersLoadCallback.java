package c.e.a.offers;

import android.widget.Toast;

import app.topup.data.Offer;

import h.b_2;
import h.d_2;
import h.n;

import java.util.List;

class OffersLoadCallback implements d_2<List<Offer>> {

    private final OffersFragment fragment;

    OffersLoadCallback(OffersFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void a(b_2<List<Offer>> call, n<List<Offer>> response) {

        if (!response.a()) {
            Toast.makeText(fragment.g(), "Server Problem!!", Toast.LENGTH_SHORT).show();
        } else {
            if (response.b != null ) {
                fragment.offers = response.b;
                fragment.adapter = new OffersAdapter(fragment.offers, fragment.offerSelectListener);
                fragment.recyclerView.setAdapter(fragment.adapter);
                fragment.adapter.b_4.b();
            }
            else {
                Toast.makeText(fragment.g(), "No Offers Found!!", Toast.LENGTH_SHORT).show();
            }
         }
        }

    @Override
    public void a(b_2<List<Offer>> call, Throwable t) {
        Toast.makeText(fragment.g(), "No Offers Found!!", Toast.LENGTH_SHORT).show();
    }

}
