/*
 * Reports the outcome of a send-money request in a dialog and, on success, lowers the stored
 * balance. The progress bar is hidden first on every path. A 2xx body containing "Successful"
 * counts as success; other bodies, HTTP errors, read errors and transport failures are shown as
 * dialog text.
 */
package c.e.a.sendmoney;

import android.view.View;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;

class SendMoneyCallback implements Callback<ResponseBody> {

    private final SendMoneyFragment fragment;
    private final String amount;

    SendMoneyCallback(SendMoneyFragment fragment, String amount) {
        this.fragment = fragment;
        this.amount = amount;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

        fragment.progressBar.setVisibility(View.GONE);

        if(response.isSuccessful()) {
            try {
                String serverResponse = response.body().string();
               if(serverResponse.contains("Successful")) {
                   SendMoneyFragment.showResponseDialog(fragment,"Send Money Successful");
                   // This parses the amount field; the local variable named amount on the next
                   // line shadows it from there on.
                   int sentAmount = Integer.parseInt(amount);
                   // A balance of "1000" and a sent amount of "250" give "750", which is pushed to
                   // the balance listener and then stored.
                   String amount = String.valueOf(Integer.parseInt(fragment.userStore.getUser_balance()) -sentAmount);
                   fragment.serviceLocator.getBalanceUpdate().onMessage(amount);
                   fragment.userStore.setUser_balance(amount);
               } else SendMoneyFragment.showResponseDialog(fragment,serverResponse);
            } catch (IOException e) {
                e.printStackTrace();
                SendMoneyFragment.showResponseDialog(fragment,e.toString());
            }
        } else {
            SendMoneyFragment.showResponseDialog(fragment,"Response Failed");
        }

    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        fragment.progressBar.setVisibility(View.GONE);
        SendMoneyFragment.showResponseDialog(fragment,t.toString());
    }


}
