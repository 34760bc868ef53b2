/*
 * Feeds a RecyclerView with offer rows: each row is inflated from the offeritem layout into an
 * OfferViewHolder, and binding copies the end time, title and details of the OfferDetails at that
 * position into its three text views. The list handed to the constructor is read directly, so
 * changes to it show only after the RecyclerView rebinds.
 */
package app.offer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.topup.data.OfferDetails;

import com.lanbefen.topupbd.R;

import java.util.List;

public class OfferAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<OfferDetails> offers;

    public OfferAdapter(List<OfferDetails> offerDetailsList) {
        this.offers = offerDetailsList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.offeritem,parent,false);
        return new OfferViewHolder(view);
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever returns an OfferViewHolder, so this cast holds for every
        // holder the RecyclerView passes back.
        OfferViewHolder myHolder =(OfferViewHolder)holder;
        OfferDetails details=offers.get(position);
        myHolder.timeText.setText("Offer End: "+details.getOffertime());
        myHolder.titleText.setText(details.getOffertitle());
        myHolder.detailsText.setText(details.getOfferdetails());

    }

    @Override
    public int getItemCount() {
        if(offers.isEmpty()){
            return 0;
        }else {
            return offers.size();
        }
    }


    public class OfferViewHolder extends RecyclerView.ViewHolder{

        public TextView titleText,detailsText,timeText;

        public OfferViewHolder(View itemView) {
            super(itemView);
            detailsText=itemView.findViewById(R.id.offerdetails);
            titleText=itemView.findViewById(R.id.offertitiletext);
            timeText=itemView.findViewById(R.id.timeofoffer);
        }
    }
}
