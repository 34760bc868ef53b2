/*
 * Shows the activity_our_service layout; the activity has no logic or state of its own.
 */
package com.lanbefen.topupbd;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class OurService extends AppCompatActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_our_service);
    }
}
