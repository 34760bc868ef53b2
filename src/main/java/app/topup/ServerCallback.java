package app.topup;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.Toast;

import f.g0;

import h.b_2;
import h.d_2;
import h.n;

import java.io.IOException;

public class ServerCallback implements d_2<g0> {
    public final RechargeFragment owner;

    public ServerCallback(RechargeFragment rechargeFragment) {
        this.owner = rechargeFragment;
    }

    /**
     * If response.a() is false, a toast shows response.a.d and nothing is saved.
     */
    @Override
    public void a(b_2<g0> call, n<g0> response) {
        if(response.a() == false){
            Toast.makeText(owner.g(), "Server Error:"+response.a.d, Toast.LENGTH_SHORT).show();
            return;
        }else {
            try {
                // If reading the body fails, the catch only prints the stack trace, and neither
                // the timestamp nor the dialog follows.
                String result = response.b.n();
                // Whole seconds are stored as a string under "reqTime". For example, 12345678 ms
                // becomes "12345".
                Long tsLong = System.currentTimeMillis()/1000;
                Log.e("TIME", "onResponse: "+tsLong);
                owner.preferences.savestring("reqTime",tsLong.toString());
                new AlertDialog.Builder(owner.g())
                        .setTitle("Server Response")
                        .setMessage(result)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void a(b_2<g0> call, Throwable t) {
        Toast.makeText(owner.g(), t.toString(), Toast.LENGTH_SHORT).show();
    }
}
