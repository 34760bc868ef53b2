/*
 * Watches the phone number field and uses its first three characters to set the owning
 * TopupFragment's operator code and operator logo; for three operators it also refreshes the offer
 * text. Only onTextChanged acts, and it runs on every edit.
 */
package app.topup;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import com.lanbefen.topupbd.R;

public class NumberWatcher implements TextWatcher {
    public final TopupFragment owner;

    public NumberWatcher(TopupFragment topupFragment) {
        this.owner = topupFragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Log.e("FRAGMENTTOPUP", s.toString());
        // Pick the operator from the number's first three digits
        if(s.length() >= 3){
            // With fewer than three characters, or with a prefix not listed below, nothing changes
            // and the previous operator code and logo stay in place.
            String temp = s.toString().substring(0,3);
            // Example: typing "0171" gives the prefix "017", which sets the code "gp", its logo
            // and the gp offer text; "0191" gives "bl" and changes only the code and logo.
            if((temp.equals("017"))||(temp.equals("013"))){
                owner.operatorCode="gp";
                owner.operatorButton.setImageResource(R.drawable.grameenphonelogo);
                TopupFragment.setOperatorOfferText(owner, "gp");
            } else if(temp.equals("096")){
                owner.operatorCode="briln";
                owner.operatorButton.setImageResource(R.drawable.brilianttopupimg);
            }else if(temp.equals("018")){
                owner.operatorCode="rb";
                owner.operatorButton.setImageResource(R.drawable.robi);
                TopupFragment.setOperatorOfferText(owner, "rb");
            }else if(temp.equals("016")){
                owner.operatorCode="at";
                owner.operatorButton.setImageResource(R.drawable.airtel);
                TopupFragment.setOperatorOfferText(owner, "at");
            }else if((temp.equals("019"))||(temp.equals("014"))){
                owner.operatorCode="bl";
                owner.operatorButton.setImageResource(R.drawable.banlalinklogo);
            }else if((temp.equals("015"))){
                owner.operatorCode="tt";
                owner.operatorButton.setImageResource(R.drawable.telitalk);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
