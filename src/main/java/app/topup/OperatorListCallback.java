/*
 * Retrofit callback for the request that lists recharge options. On a successful reply it passes
 * the list to RechargeOption.setuplist and shows a single-choice dialog of option names titled
 * with the current operatorCode; tapping a row hands it to OperatorSelectListener, which fills the
 * amount field. A non-2xx reply is ignored; a failed call shows the error text.
 */
package app.topup;

import android.app.AlertDialog;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import app.topup.data.RechargeOption;

import com.lanbefen.topupbd.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

public class OperatorListCallback implements Callback<List<RechargeOption>> {
    private final TopupFragment fragment;

    public OperatorListCallback(TopupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<List<RechargeOption>> call, Response<List<RechargeOption>> response) {
        // isSuccessful() means a 2xx status; anything else returns silently, with no dialog and no
        // message.
        if (!response.isSuccessful()) {
            return;
        }
        RechargeOption.setuplist(response.body());
        List<RechargeOption> options = response.body();
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
        builder.setIcon(R.drawable.ic_menu_send);
        // Title shows the current code as stored, e.g. "Operator : gp", or an empty code if none
        // was picked.
        builder.setTitle("Operator : " + fragment.operatorCode);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(fragment.getActivity(), android.R.layout.select_dialog_singlechoice);
        // Rows are added in list order, so row i is options.get(i); OperatorSelectListener depends
        // on this to turn the tapped index into an option.
        for (int i = 0; i < options.size(); i++) {
            adapter.add(options.get(i).getPk_name());
        }
        builder.setNegativeButton("cancel", new DismissClickListener(fragment));
        builder.setAdapter(adapter, new OperatorSelectListener(fragment, options));
        builder.show();
    }

    @Override
    public void onFailure(Call<List<RechargeOption>> call, Throwable t) {
        Toast.makeText(this.fragment.getActivity(), t.toString(), Toast.LENGTH_SHORT).show();
    }
}
