/*
 * Wraps Android AlertDialog and Toast construction behind static calls. It provides a plain
 * message box, a non-cancelable alert with a caller-supplied Okay handler, a short toast, and a
 * single-choice list dialog. Each method builds and shows its UI immediately on the given Context,
 * so callers must invoke them from the UI thread with a Context that can host dialogs.
 */
package app.topup.data;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.lanbefen.topupbd.R;

import java.util.List;

public class DialogHelper {


    public static void msg(Context cnt, String msg, String title){
        // The Okay listener has an empty body. AlertDialog dismisses itself on a button click, so
        // tapping Okay only closes the box.
        new AlertDialog.Builder(cnt)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton("Okay", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .show();
    }

    /**
     * setCancelable(false) stops the back key and outside touches from closing the dialog, so it
     * leaves only through Okay, which runs okHandler.
     */
    public static void alert(Context cnt, String msg, String title, DialogInterface.OnClickListener okHandler){
        new AlertDialog.Builder(cnt)
                .setTitle(title)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton("Okay",okHandler)
                .show();
    }

    public static void tost(Context que,final String msg ){
        int duration= Toast.LENGTH_SHORT;
        Toast toost = Toast.makeText(que,msg,duration);
        toost.show();
    }


/**
 * Rows come from itemlist in order, so the index passed to itemlistener's onClick matches the
 * position in itemlist. For example, a tap on the third row passes 2. An empty list shows only the
 * title and the cancel button.
 */
public static void itemlist(Context cnt,String title,List<String> itemlist, DialogInterface.OnClickListener itemlistener) {
    AlertDialog.Builder builderSingle = new AlertDialog.Builder(cnt);
    builderSingle.setIcon(R.drawable.ic_menu_send);
    builderSingle.setTitle(title);

    final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(cnt, android.R.layout.select_dialog_singlechoice);
    for(int i=0;i<itemlist.size();i++){
        String item=itemlist.get(i);
        arrayAdapter.add(item);
    }

    builderSingle.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    });

    builderSingle.setAdapter(arrayAdapter, itemlistener);


    builderSingle.show();
}


}
