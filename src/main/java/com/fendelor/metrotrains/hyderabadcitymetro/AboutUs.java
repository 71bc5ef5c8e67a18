/*
 * Shows the about screen by inflating its layout and using the about string as the title.
 */
package com.fendelor.metrotrains.hyderabadcitymetro;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class AboutUs extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        setTitle(R.string.about);
    }
}
