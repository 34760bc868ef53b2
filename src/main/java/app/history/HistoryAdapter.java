/*
 * Binds a list of balance history entries to rows of the userhistoryitem layout and turns a tap on
 * a row into a new top-up. Each row shows number, amount, ID, time and a coloured status; the
 * pre-balance line appears only while the shared RechargeState is in recharge-history mode. A tap
 * copies the row's amount and number into the RechargeState singleton and swaps the fragment
 * container to a TopupFragment.
 */
package app.history;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.HistoryActionListener;
import app.topup.TopupFragment;
import app.topup.data.BalanceHistoryItem;
import app.topup.data.RechargeState;

import com.lanbefen.topupbd.R;

import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter {

    public List<BalanceHistoryItem> items;
    public HistoryActionListener actionListener;

    /**
     * The Context argument is not kept; the list is held by reference, so changes made to it
     * elsewhere show here once the adapter rebinds.
     */
    public HistoryAdapter(List<BalanceHistoryItem> offerList, Context context, HistoryActionListener actionListener) {
        items = offerList;
        this.actionListener = actionListener;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.userhistoryitem, parent, false);


        return new HistoryViewHolder(view, actionListener);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        HistoryViewHolder historyHolder = (HistoryViewHolder) holder;

        BalanceHistoryItem item = items.get(position);

        historyHolder.statusText.setText(item.getHistorystatus());
        // Three spellings of success keep the default colour, taken from the amount text; every
        // other status, for example FAILED, is drawn in red.
        if (item.getHistorystatus().equals("Successfull")||item.getHistorystatus().equals("SUCCESS")||item.getHistorystatus().equals("Successful")){
            historyHolder.statusText.setTextColor(historyHolder.amountText.getTextColors());

        }else {
            historyHolder.statusText.setTextColor(Color.RED);
        }
        historyHolder.offerNameText.setText(item.getHistorynumber());
        historyHolder.amountText.setText("Amount: "+item.getHistoryamount());
        historyHolder.uniqueIdText.setText("ID: "+item.getHistoryid());
        historyHolder.timeText.setText(item.getHistorytime());
        // The flag is global state on the RechargeState singleton, so it reflects whichever
        // history mode was last set.
        if (RechargeState.instance.isIshistory()){
            historyHolder.lastBalanceText.setVisibility(View.VISIBLE);
            historyHolder.lastBalanceText.setText("Pre-balance: "+item.getLastBalance());
        }



    }





    @Override
    public int getItemCount() {

        // A null list, as left by a response with no body, counts as zero rows instead of
        // throwing.
        if (items == null || items.isEmpty()){
            return 0;
        }else {
            return items.size();
        }

    }

    /**
     * Inner rather than static so onClick can read the adapter's items list.
     */
    public class HistoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener  {

        public TextView offerNameText,amountText,statusText,uniqueIdText,timeText;
        public TextView lastBalanceText;


        public HistoryActionListener actionListener;


        public HistoryViewHolder(View itemView, HistoryActionListener actionListener) {
            super(itemView);


            offerNameText = itemView.findViewById(R.id.offername);
            amountText=itemView.findViewById(R.id.amountText);
            statusText=itemView.findViewById(R.id.textView6);
            uniqueIdText=itemView.findViewById(R.id.uniqueidtext);
            timeText=itemView.findViewById(R.id.date);
            lastBalanceText=itemView.findViewById(R.id.lastBalanceTextview);


            itemView.setOnClickListener(this);
            this.actionListener = actionListener;


        }

        @Override
        public void onClick(View view) {
            // The position is read at tap time, so it matches the row's current place in the list.
            BalanceHistoryItem item = items.get(getAdapterPosition());
            // The cast requires the listener given to the adapter to be a HistoryFragment; the
            // callbacks pass the fragment's actionListener, which onCreateView sets to the
            // fragment itself.
            HistoryFragment historyFragment = (HistoryFragment) actionListener;
            // Amount and number are stored in the shared RechargeState before the transaction, so
            // they are set before the TopupFragment is created.
            historyFragment.apiSession.setAmount(item.getHistoryamount());
            historyFragment.apiSession.setNumber(item.getHistorynumber());
            FragmentManager fragmentManager = historyFragment.getActivity().getSupportFragmentManager();

            // replace removes the history fragment from the container, and no back stack entry is
            // added.
            fragmentManager.beginTransaction().replace(R.id.Fragment_container, new TopupFragment()).commit();

        }
    }
}
