/*
 * Launcher activity that wires five buttons, each starting a different screen with an explicit
 * intent and no extras.
 */
package com.fendelor.metrotrains.hyderabadcitymetro;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Launcher screen: one button per screen, each starting its screen.
 */
public class Home extends AppCompatActivity {

    /**
     * screen is final so the anonymous listener can capture it. Each call registers one listener
     * on the found view and throws if the id is not in activity_home.
     */
    private void OpenOnClick(int buttonId, final Class<?> screen) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Home.this, screen));
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        OpenOnClick(R.id.btn_plan_journey, PlanJourney.class);
        OpenOnClick(R.id.btn_fare, Fare.class);
        OpenOnClick(R.id.btn_settings, AppSettings.class);
        OpenOnClick(R.id.btn_about, AboutUs.class);
        OpenOnClick(R.id.btn_credits, Credits.class);
    }
}
