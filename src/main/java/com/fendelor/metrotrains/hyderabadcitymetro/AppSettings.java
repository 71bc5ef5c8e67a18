/*
 * Settings screen that reads four stored preferences, shows them in two switches and a set of
 * radio buttons, and writes each user change straight back to shared preferences. On creation the
 * stored values set the controls before any listener is attached, so restoring state writes
 * nothing back. Switches store "1" or "0". Radio buttons store a one-letter code: "D", "S" or "R"
 * for map style, and "H" or "T" for language. The language read here is also copied into
 * AppConstants.APP_LANGUAGE.
 */
package com.fendelor.metrotrains.hyderabadcitymetro;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.fendelor.metrotrains.hyderabadcitymetro.Utils.AdMobUtils;
import com.fendelor.metrotrains.hyderabadcitymetro.Utils.AppConstants;
import com.fendelor.metrotrains.hyderabadcitymetro.Utils.UtilSharedPreferences;

public class AppSettings extends AppCompatActivity {
    private Switch switch_nearest;
    private Switch switch_auto_search;
    private TextView tvNearbySwitchStatus;
    private TextView tvAutoSwitchStatus;
    private AdView mAdView;

    /**
     * One radio button per map style and per language, each checked in onCreate from the stored
     * code.
     */
    private RadioButton cb_default, cb_retro, cb_silver, cb_telugu, cb_hindi;


    /**
     * Returns the stored value trimmed, or null when none is stored. The callers below call
     * isEmpty on the result, so they depend on AppStartup having written defaults for these keys.
     */
    private String GetValue(String key) {
        String value = UtilSharedPreferences.getPreferenceValue(AppSettings.this, key);
        if (value != null) {
            value = value.trim();
        }
        return value;
    }

    private void SetValue(String key, String value) {
        UtilSharedPreferences.writeToPreference(AppSettings.this, key, value);
    }

    /**
     * Builds and configures a banner AdView and starts Mobile Ads initialization with an empty
     * callback. It then replaces the field with the layout's adView and loads the request into
     * that view.
     */
    private void InitAd() {
        mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId(AdMobUtils.AD_UNIT_ID);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_settings);
        setTitle(R.string.settings);
        InitAd();

        tvNearbySwitchStatus = findViewById(R.id.textView);
        tvAutoSwitchStatus = findViewById(R.id.txt_fast_switch);
        switch_nearest = findViewById(R.id.switch_nearest);
        switch_auto_search = findViewById(R.id.switch_fast_searching);

        cb_default = findViewById(R.id.cb_default);
        cb_retro = findViewById(R.id.cb_retro);
        cb_silver = findViewById(R.id.cb_silver);
        cb_hindi = findViewById(R.id.cb_hindi);
        cb_telugu = findViewById(R.id.cb_telugu);

        String nearbySwitch = GetValue("nearby_switch");
        String autoSearchSwitch = GetValue("auto_search_switch");
        String mapStyleView = GetValue("map_style_view");
        String subLanguage = GetValue("sub_language");

        // An empty or "0" value leaves the switch off. Any other value, such as "1", turns it on.
        if (nearbySwitch.isEmpty() || nearbySwitch.equals("0"))
            switch_nearest.setChecked(false);
        else
            switch_nearest.setChecked(true);

        // Registered after the initial setChecked, so restoring the stored state does not rewrite
        // the preference.
        switch_nearest.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    tvNearbySwitchStatus.setText(switchOn);
                    SetValue("nearby_switch", "1");
                } else {
                    tvNearbySwitchStatus.setText(switchOff);
                    SetValue("nearby_switch", "0");
                }
            }
        });

        // The listener did not run for the initial state, so the status label is set here to match
        // it.
        if (switch_nearest.isChecked()) {
            tvNearbySwitchStatus.setText(switchOn);
        } else {
            tvNearbySwitchStatus.setText(switchOff);
        }


        // Same order as the nearby switch: initial state first, then the listener, then the label.
        if (autoSearchSwitch.isEmpty() || autoSearchSwitch.equals("0"))
            switch_auto_search.setChecked(false);
        else
            switch_auto_search.setChecked(true);

        switch_auto_search.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    tvAutoSwitchStatus.setText(switchOn);
                    SetValue("auto_search_switch", "1");
                } else {
                    tvAutoSwitchStatus.setText(switchOff);
                    SetValue("auto_search_switch", "0");
                }
            }
        });

        if (switch_auto_search.isChecked()) {
            tvAutoSwitchStatus.setText(switchOn);
        } else {
            tvAutoSwitchStatus.setText(switchOff);
        }

        // The comparison ignores case: "s" selects silver and "r" selects retro. Any other value,
        // including "D" or an unknown code, falls back to the default style.
        switch (mapStyleView.toUpperCase()) {
            case "S":
                cb_silver.setChecked(true);
                break;
            case "R":
                cb_retro.setChecked(true);
                break;
            default:
                cb_default.setChecked(true);
                break;
        }

        // Any value other than "H" selects Telugu and sets the language to "T", so an unknown
        // stored code still gives a valid language.
        switch (subLanguage.toUpperCase()) {
            case "H":
                cb_hindi.setChecked(true);
                AppConstants.APP_LANGUAGE = "H";
                break;
            default:
                cb_telugu.setChecked(true);
                AppConstants.APP_LANGUAGE = "T";
                break;
        }

        // Acts only when this button becomes checked. Calls with isChecked false write nothing.
        cb_default.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cb_default.setChecked(true);
                    SetValue("map_style_view", "D");
                }
            }
        });

        cb_silver.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cb_silver.setChecked(true);
                    SetValue("map_style_view", "S");
                }
            }
        });

        cb_retro.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cb_retro.setChecked(true);
                    SetValue("map_style_view", "R");
                }
            }
        });

        // Saves only the language code. In this class, AppConstants.APP_LANGUAGE is set only in
        // onCreate.
        cb_hindi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cb_hindi.setChecked(true);
                    SetValue("sub_language", "H");
                }
            }
        });

        cb_telugu.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cb_telugu.setChecked(true);
                    SetValue("sub_language", "T");
                }
            }
        });
    }

    /**
     * Texts shown in the status label beside each switch.
     */
    private String switchOn = "ON";
    private String switchOff = "OFF";
}
