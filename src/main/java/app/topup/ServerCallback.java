/*
 * Shows a server reply to a RechargeFragment request in a "Server Response" dialog. A non-2xx
 * response shows its status code in a toast, such as "Server Error:500", and a transport failure
 * shows the exception text. Before the dialog opens, a successful reply also saves the current
 * time in seconds under "reqTime" in the fragment's preferences.
 */
package app.topup;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.Toast;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;

public class ServerCallback implements Callback<ResponseBody> {
    public final RechargeFragment owner;

    public ServerCallback(RechargeFragment rechargeFragment) {
        this.owner = rechargeFragment;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if(!response.isSuccessful()){
            Toast.makeText(owner.getActivity(), "Server Error:"+response.raw().code(), Toast.LENGTH_SHORT).show();
            return;
        }else {
            try {
                // If reading the body fails, the catch shows the error, and neither
                // the timestamp nor the dialog follows.
                String result = response.body().string();
                // Integer division turns milliseconds into whole seconds since the Unix epoch and
                // drops the remainder, so 12,345 ms becomes 12, which is then stored as decimal
                // text.
                Long tsLong = System.currentTimeMillis()/1000;
                Log.e("TIME", "onResponse: "+tsLong);
                owner.preferences.savestring("reqTime",tsLong.toString());
                new AlertDialog.Builder(owner.getActivity())
                        .setTitle("Server Response")
                        .setMessage(result)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(owner.getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Toast.makeText(owner.getActivity(), t.toString(), Toast.LENGTH_SHORT).show();
    }
}
