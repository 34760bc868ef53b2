/*
 * Shows a notification detail screen: it inflates notification_frament, sets the title to
 * Notifications, and binds the title, details, date and image views to public fields. Nothing in
 * this activity fills those views with content.
 */
package com.lanbefen.topupbd;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class Mynotification extends AppCompatActivity  {
    public TextView title,details,date;
    public ImageView imageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notification_frament);
        new ProgressDialog(this);
        setTitle("Notifications");
        title=findViewById(R.id.notificatitle);
        details=findViewById(R.id.notificationdetails);
        date=findViewById(R.id.notificationdate);
        imageView=findViewById(R.id.imagenotification);
    }
}
