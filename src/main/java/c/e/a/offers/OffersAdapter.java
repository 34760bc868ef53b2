/*
 * Backs the offer list: each row shows an offer's name, amount and prepaid or postpaid label, and
 * a tap opens a confirmation dialog when the stored balance covers the amount. The Marker passed
 * in is handed to every view holder and cast back to OffersFragment on click, so only that
 * fragment can serve as the listener. The dialog's submit button goes to SimOfferPinClickListener,
 * which carries the recharge on.
 */
package c.e.a.offers;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.common.text.util.TextUtil;
import app.api.Marker;
import app.topup.data.Offer;

import com.lanbefen.topupbd.R;

import java.util.List;

public class OffersAdapter extends RecyclerView.Adapter {

    /**
     * Shared by reference with OffersFragment; after loading, OffersLoadCallback builds a new
     * adapter around the new list rather than changing this one.
     */
    List<Offer> offers;
    Marker listener;

    public OffersAdapter(List<Offer> offers, Marker listener2) {
        this.offers = offers;
        this.listener = listener2;
    }

    @Override
    public int getItemCount() {
      // A null list counts as zero rows, so the adapter can be built before any data exists.
      return offers == null || offers.isEmpty() ? 0 : offers.size();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.simofferitem,parent,false);
        return new OfferViewHolder(view,listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OfferViewHolder viewHolder = (OfferViewHolder) holder;
        Offer offer = offers.get(position);
        viewHolder.offerName.setText(offer.getOffer());
        viewHolder.amountText.setText(TextUtil.stringBuilder("Amount: ").append(offer.getAmount()).toString());

        // Type code "1" means prepaid; any other code is labelled Post-paid.
        boolean prepaid = offer.getType().equals("1");
        viewHolder.typeText.setText(prepaid ? "Pre-paid" : "Post-paid");

    }

    public class OfferViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView offerName;
        TextView amountText;
        TextView typeText;
        Marker listener;

        public OfferViewHolder(View itemView,Marker listener) {
            super(itemView);
            offerName = itemView.findViewById(R.id.offername);
            amountText = itemView.findViewById(R.id.amountText);
            typeText =  itemView.findViewById(R.id.typeText);
            itemView.setOnClickListener(this);
            this.listener = listener;
        }

        @Override
        public void onClick(View view) {
            Marker listener = this.listener;
            // getAdapterPosition gives the tapped row's current index into this adapter's list.
            Offer offer = offers.get(getAdapterPosition());
            // Works because OffersFragment passes itself as the Marker; a Marker of any other
            // class would fail this cast.
            OffersFragment fragment = (OffersFragment) listener;

            // Amount and balance are both parsed as integers, and an offer equal to the balance
            // passes: amount 50 with balance 50 opens the dialog, while 60 against 50 shows the
            // low-balance toast.
            if (Integer.parseInt(offer.getAmount()) > Integer.parseInt(fragment.userStore.getUser_balance())) {
                Toast.makeText(fragment.getActivity(), "Balance Low!!!", Toast.LENGTH_SHORT).show();
            } else {

                final Dialog   dialog = new Dialog(fragment.getActivity());
                dialog.setContentView(R.layout.simofferdialog);

                final EditText numberField = (EditText) dialog.findViewById(R.id.numberoremail);
                final TextView costView = (TextView) dialog.findViewById(R.id.textView2);
                costView.setText(TextUtil.stringBuilder("Offer Cost : ").append(offer.getAmount()).append(" TK").toString());
                final EditText pinField = (EditText) dialog.findViewById(R.id.offerpin);
                Button submitButton = (Button)dialog.findViewById(R.id.submitpinid);

                // The listener gets the number and PIN fields plus this dialog so it can check the
                // input and dismiss the dialog once the request is queued.
                submitButton.setOnClickListener(new SimOfferPinClickListener(fragment,numberField,pinField,offer,dialog));

                dialog.show();

            }
        }
    }

}
