/*
 * Opens a custom dialog of operator image buttons. Each tap stores a short code in the fragment's
 * operatorCode, shows that operator's image on operatorButton and closes the dialog. operatorCode
 * is later sent with the recharge request and used in the plan dialog title. Four buttons (at, gp,
 * rb, bl) also relabel the offer button through TopupFragment.setOperatorOfferText; the other four
 * (tt, sk, atdm, rbgd) leave that label as the previous choice set it.
 */
package app.topup;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageButton;

import com.lanbefen.topupbd.R;

public class OperatorPickerListener implements View.OnClickListener {
    private final TopupFragment fragment;

    public OperatorPickerListener(TopupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // A new Dialog is built on every click, so the listeners attached below belong only to
        // this instance.
        final Dialog dialog = new Dialog(this.fragment.getActivity());
        dialog.setContentView(R.layout.operatordialogue);
        // Views are looked up on the dialog, not on the fragment, because they live in the
        // operatordialogue layout.
        ImageButton rbbtn = (ImageButton) dialog.findViewById(R.id.rbbtn);
        ImageButton blbtn = (ImageButton) dialog.findViewById(R.id.blbtn);
        ImageButton gpbtn = (ImageButton) dialog.findViewById(R.id.gpbtn);
        ImageButton tlbtn = (ImageButton) dialog.findViewById(R.id.tlbtn);
        ImageButton stkbtn = (ImageButton) dialog.findViewById(R.id.stbtn);
        ImageButton atbtn = (ImageButton) dialog.findViewById(R.id.atbtn);
        ImageButton atdrivebtn = (ImageButton) dialog.findViewById(R.id.airteldrive);
        ImageButton rbgdbtn = (ImageButton) dialog.findViewById(R.id.RobiGechang);
        // Listeners are attached after show(); this works because taps are delivered later on the
        // same main thread.
        dialog.show();
        // Lets Back close the dialog with operatorCode and the operator image left unchanged.
        dialog.setCancelable(true);
        atbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code stored for the recharge request; setOperatorOfferText then picks the offer
                // label for it, here from its "at" case.
                fragment.operatorCode = "at";
                fragment.operatorButton.setImageResource(R.drawable.airtel);
                TopupFragment.setOperatorOfferText(fragment, fragment.operatorCode);
                // cancel() closes the dialog; every button ends this way after updating the
                // fragment.
                dialog.cancel();
            }
        });
        tlbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No setOperatorOfferText call for this code, so the offer label keeps whatever
                // the previous choice set.
                fragment.operatorCode = "tt";
                fragment.operatorButton.setImageResource(R.drawable.telitalk);
                dialog.cancel();
            }
        });
        stkbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.operatorCode = "sk";
                fragment.operatorButton.setImageResource(R.drawable.skitto);
                dialog.cancel();
            }
        });
        gpbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.operatorCode = "gp";
                fragment.operatorButton.setImageResource(R.drawable.grameenphonelogo);
                TopupFragment.setOperatorOfferText(fragment, fragment.operatorCode);
                dialog.cancel();
            }
        });

        rbbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.operatorCode = "rb";
                fragment.operatorButton.setImageResource(R.drawable.robi);
                TopupFragment.setOperatorOfferText(fragment, fragment.operatorCode);
                dialog.cancel();
            }
        });
        blbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.operatorCode = "bl";
                fragment.operatorButton.setImageResource(R.drawable.banlalinklogo);
                TopupFragment.setOperatorOfferText(fragment, fragment.operatorCode);
                dialog.cancel();
            }
        });
        atdrivebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setOperatorOfferText is not called here, and its switch has no case for this
                // code anyway, so the label stays as it was.
                fragment.operatorCode = "atdm";
                fragment.operatorButton.setImageResource(R.drawable.airteldrive);
                dialog.cancel();
            }
        });
        rbgdbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.operatorCode = "rbgd";
                fragment.operatorButton.setImageResource(R.drawable.robi_gechang);
                dialog.cancel();
            }
        });
    }
}
