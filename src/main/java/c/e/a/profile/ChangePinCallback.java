package c.e.a.profile;

import android.widget.Toast;

import app.common.text.util.TextUtil;

import f.g0;

import h.b_2;
import h.d_2;
import h.n;

import java.io.IOException;

public class ChangePinCallback implements d_2<g0> {
    private final ProfileFragment fragment;
    private final String pin;

    public ChangePinCallback(ProfileFragment fragment, String pin) {
        this.fragment = fragment;
        this.pin = pin;
    }

    @Override
    public void a(b_2<g0> call, n<g0> response) {

        if(response.a()) {

            try {
                String serverResponse = response.b.n();
                Toast.makeText(fragment.g(), serverResponse, Toast.LENGTH_SHORT).show();
               if(serverResponse.contains("Successfully")) {
                   fragment.userStore.setUser_pin(pin);
               }
            } catch (IOException e) {
                e.printStackTrace();
            }

        } else Toast.makeText(fragment.g(), TextUtil.stringBuilder("Server Request Code:").append(response.a.d).toString(), Toast.LENGTH_SHORT).show();

    }

    @Override
    public void a(b_2<g0> call, Throwable t) {
        Toast.makeText(fragment.g(), TextUtil.stringBuilder("Server Request Code:").append(t.toString()).toString(), Toast.LENGTH_SHORT).show();
    }


}
