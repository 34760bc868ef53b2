/*
 * Hosts the history screen and loads either payment history or recharge history depending on the
 * ishistory flag of the shared RechargeState. When the view is created it wires the date and
 * search buttons to listener classes that write back into this fragment's public fields, shows a
 * progress dialog and enqueues the matching service call with the stored user's email and
 * password. The callbacks fill historyItems, build the adapter and dismiss the dialog, so
 * progressDialog must be assigned before any request is sent.
 */
package app.history;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.HistoryActionListener;
import app.topup.data.BalanceHistoryItem;
import app.topup.data.RechargeState;
import app.topup.data.UserProfile;

import com.lanbefen.topupbd.R;

import java.util.ArrayList;
import java.util.List;

public class HistoryFragment extends Fragment implements HistoryActionListener {


    public RechargeState apiSession;
    public UserProfile userSession;

    public List<BalanceHistoryItem> historyItems;

    public RecyclerView historyRecycler;

    public HistoryAdapter historyAdapter;

    public ProgressDialog progressDialog;

    public HistoryActionListener actionListener;

    public View rootView;

    public Button fromDateButton;
    public Button toDateButton;
    public Button searchButton;
    /**
     * Both dates stay null until one is picked, and the search listener refuses to search while
     * either is null.
     */
    public String fromDate = null;
    public String toDate=null;


    /**
     * The list starts empty so it is not null before the first response; the user profile comes
     * from its singleton.
     */
    public HistoryFragment() {
        historyItems=new ArrayList<>();
        userSession=UserProfile.getInstance();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.newhistory, container, false);
        // The adapter casts this listener back to HistoryFragment when a row is tapped.
        actionListener = this;
        historyRecycler = rootView.findViewById(R.id.historyrecycler);
        historyRecycler.setHasFixedSize(true);
        historyRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));

        fromDateButton = rootView.findViewById(R.id.fromDate);
        toDateButton = rootView.findViewById(R.id.toDate);
        searchButton = rootView.findViewById(R.id.searchHistoryButton);

        searchButton.setOnClickListener(new SearchHistoryClickListener(this));
        toDateButton.setOnClickListener(new ToDateClickListener(this));
        fromDateButton.setOnClickListener(new FromDateClickListener(this));

        // Fetched before the argument check because the mode flag lives on this shared singleton.
        apiSession = RechargeState.getInstance();
        // The drawer opens recharge history with the TYPE argument "HISTORY"; the home buttons set
        // the flag themselves.
        if (getArguments() != null && "HISTORY".equals(getArguments().getString("TYPE"))) {
            // This only sets the flag; with no argument the value left by an earlier screen
            // decides the mode.
            apiSession.setIshistory(true);
        }

        if (!apiSession.isIshistory()) {
            getActivity().setTitle("Payment History");
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setTitle("Loading History");
            progressDialog.setMessage("Please Wait");
            progressDialog.show();
            apiSession.getService().getPaymentHistory(userSession.getUser_email(), userSession.getUser_pass()).enqueue(new HistoryListCallback(this));

        } else {

            getActivity().setTitle("Recharge History");
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setTitle("Loading History");
            progressDialog.setMessage("Please Wait");
            progressDialog.show();

            apiSession.getService().getHistory(userSession.getUser_email(), userSession.getUser_pass()).enqueue(new RechargeHistoryCallback(this));


        }


        return rootView;
    }
}
