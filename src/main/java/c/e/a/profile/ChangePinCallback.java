/*
 * Handles the server's reply to a PIN change. On a 2xx reply the body is shown as a toast either
 * way, and the new PIN is stored locally only when that body contains "Successfully". An HTTP
 * error shows its status code, for example "Server Request Code:500", and a transport failure
 * shows the throwable's text after the same prefix.
 */
package c.e.a.profile;

import android.widget.Toast;

import app.common.text.util.TextUtil;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;

public class ChangePinCallback implements Callback<ResponseBody> {
    private final ProfileFragment fragment;
    /**
     * The new PIN, held until the server confirms the change.
     */
    private final String pin;

    public ChangePinCallback(ProfileFragment fragment, String pin) {
        this.fragment = fragment;
        this.pin = pin;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

        if(response.isSuccessful()) {

            try {
                String serverResponse = response.body().string();
                Toast.makeText(fragment.getActivity(), serverResponse, Toast.LENGTH_SHORT).show();
               if(serverResponse.contains("Successfully")) {
                   fragment.userStore.setUser_pin(pin);
               }
            } catch (IOException e) {
                e.printStackTrace();
            }

        } else Toast.makeText(fragment.getActivity(), TextUtil.stringBuilder("Server Request Code:").append(response.raw().code()).toString(), Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Toast.makeText(fragment.getActivity(), TextUtil.stringBuilder("Server Request Code:").append(t.toString()).toString(), Toast.LENGTH_SHORT).show();
    }


}
