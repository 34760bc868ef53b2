package c.e.a.sendmoney;

import android.view.View;

import f.g0;

import h.b_2;
import h.d_2;
import h.n;

import java.io.IOException;

class SendMoneyCallback implements d_2<g0> {

    private final SendMoneyFragment fragment;
    private final String amount;

    SendMoneyCallback(SendMoneyFragment fragment, String amount) {
        this.fragment = fragment;
        this.amount = amount;
    }

    @Override
    public void a(b_2<g0> call, n<g0> response) {

        fragment.progressBar.setVisibility(View.GONE);

        if(response.a()) {
            try {
                String serverResponse = response.b.n();
               if(serverResponse.contains("Successful")) {
                   SendMoneyFragment.showResponseDialog(fragment,"Send Money Successful");
                   int sentAmount = Integer.parseInt(amount);
                   String amount = String.valueOf(Integer.parseInt(fragment.userStore.getUser_balance()) -sentAmount);
                   fragment.serviceLocator.getBalanceUpdate().c(amount);
                   fragment.userStore.setUser_balance(amount);
               } else SendMoneyFragment.showResponseDialog(fragment,serverResponse);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            SendMoneyFragment.showResponseDialog(fragment,"Response Failed");
        }

    }

    @Override
    public void a(b_2<g0> call, Throwable t) {
        fragment.progressBar.setVisibility(View.GONE);
        SendMoneyFragment.showResponseDialog(fragment,t.toString());
    }


}
