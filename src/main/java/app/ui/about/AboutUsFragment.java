/*
 * Fragment showing the About Us layout, whose call button places a phone call and first asks for
 * CALL_PHONE when it is missing. Without the permission, a click only raises the system prompt,
 * and the call is made later from onRequestPermissionsResult if the user grants it.
 */
package app.ui.about;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.lanbefen.topupbd.R;

public class AboutUsFragment extends Fragment {
    public View rootView;

    public Button callButton;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.aboutus_fragment, container,false);
        getActivity().setTitle("About US");
        callButton = rootView.findViewById(R.id.callus);
        callButton.setOnClickListener(v -> {
            String permission  = Manifest.permission.CALL_PHONE;
            // The permission is checked on every click, so once it is granted the call starts at
            // once with no prompt.
            int grant  = ContextCompat.checkSelfPermission( getActivity(), permission);
            if (grant != PackageManager.PERMISSION_GRANTED){
                String[] permission_list  = new String[1];
                permission_list[0] = permission;
                // The fragment's own requestPermissions sends the answer to this fragment's
                // onRequestPermissionsResult, and code 1526 must match the case there.
                requestPermissions(permission_list,1526);


            }
            else {
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:+8801000000000"));
                startActivity(intent);
            }
        });


        return rootView;
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permission, int[] grantResult){
        switch (requestCode){
            case 1526:{
                // An empty result array means the request was interrupted, so it is treated the
                // same as a denial.
                if (grantResult.length>0&&grantResult[0]==PackageManager.PERMISSION_GRANTED){
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    intent.setData(Uri.parse(getString(R.string.contactnumber)));
                    startActivity(intent);
                }
                else {
                    Toast.makeText(getActivity(),"You Must have to provide permission to read contacts",Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
