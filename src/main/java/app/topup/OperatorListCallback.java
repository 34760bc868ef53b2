package app.topup;

import android.app.AlertDialog;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import app.topup.data.RechargeOption;

import com.lanbefen.topupbd.R;

import java.util.List;

/**
 * Lists the recharge packages from the server. The dialog rows follow the order of the options
 * list.
 */
public class OperatorListCallback implements h.d_2<List<RechargeOption>> {
    private final TopupFragment fragment;

    public OperatorListCallback(TopupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(h.b_2<List<RechargeOption>> call, h.n<List<RechargeOption>> response) {
        // An unsuccessful response is dropped with no message.
        if (!response.a()) {
            return;
        }
        RechargeOption.setuplist(response.b);
        List<RechargeOption> options = response.b;
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.g());
        builder.setIcon(R.drawable.ic_menu_send);
        builder.setTitle("Operator : " + fragment.operatorCode);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(fragment.g(), android.R.layout.select_dialog_singlechoice);
        for (int i = 0; i < options.size(); i++) {
            adapter.add(options.get(i).getPk_name());
        }
        builder.setNegativeButton("cancel", new DismissClickListener(fragment));
        // OperatorSelectListener uses the row index to look up options, so the adapter must be
        // filled in the same order.
        builder.setAdapter(adapter, new OperatorSelectListener(fragment, options));
        builder.show();
    }

    @Override
    public void a(h.b_2<List<RechargeOption>> call, Throwable t) {
        Toast.makeText(this.fragment.g(), t.toString(), Toast.LENGTH_SHORT).show();
    }
}
