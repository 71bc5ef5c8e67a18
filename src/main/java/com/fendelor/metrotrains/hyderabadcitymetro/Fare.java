/*
 * Fare lookup screen. The user picks a departure and an arrival station in PopupStationList, and
 * the fare between their station codes is read from DBHelper and shown. Both pickers use request
 * code 1 and send a senderKey, which comes back in the result and decides which field to fill.
 * Each field shows the station name as its text and keeps the station code as its view tag. Names
 * are validated, and codes are used for the lookup. With auto search on, picking a departure opens
 * the arrival picker by itself.
 */
package com.fendelor.metrotrains.hyderabadcitymetro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.fendelor.metrotrains.hyderabadcitymetro.Helpers.DBHelper;
import com.fendelor.metrotrains.hyderabadcitymetro.Utils.AdMobUtils;
import com.fendelor.metrotrains.hyderabadcitymetro.Utils.UtilSharedPreferences;

public class Fare extends AppCompatActivity {

    private TextView tvSource;
    private TextView tvDestination;
    private ImageView ivSwapBtn;
    /**
     * Read once in onCreate from "auto_search_switch". It is true only for the value "1".
     */
    private boolean isAutoSearch;
    private AdView mAdView;

    /**
     * Sent to the picker as senderKey and compared with the returned value to route the result.
     */
    private final String DEPARTURE = "Departure";
    private final String ARRIVAL = "Arrival";

    private TextView tvNormalFareValue;
    private TextView tvConcessionalFareValue;
    private TextView tvNormalFareLabel;
    private TextView tvConcessionalFareLabel;
    private TextView tvNormalFareRupeesLabel;
    private TextView tvConcessionalFareRupeesLabel;

    private TextView tvNote;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1) {
            if(resultCode == Activity.RESULT_OK){

                String resultGet=data.getStringExtra("senderKey");
                String resultValue=data.getStringExtra("resultKey");

                // The returned senderKey decides which field gets the name and code. An
                // unrecognised key updates neither field but still reaches the fare check below.
                if(resultGet.equals(DEPARTURE)){
                    String stationCode = data.getStringExtra("resultKeyCode");
                    tvSource.setText(resultValue);
                    tvSource.setTag(stationCode);
                    // Auto search chains straight into the arrival picker, so both stations are
                    // chosen in one flow.
                    if(isAutoSearch){
                        OpenArrivalPreferencesList();
                    }
                }
                else if(resultGet.equals(ARRIVAL)){
                    String stationCode = data.getStringExtra("resultKeyCode");
                    tvDestination.setText(resultValue);
                    tvDestination.setTag(stationCode);
                }
                // Runs after either pick, so choosing a departure while an arrival is already set
                // recalculates the fare at once.
                String source = tvSource.getText().toString();
                String dest = tvDestination.getText().toString();
                if(IsDataValidForSearch(source, dest)){
                    CalculateFare((String)tvSource.getTag(), (String)tvDestination.getTag(), source, dest);
                }
            }
        }
    }

    /**
     * A name is usable only if it is not null, not the text "null", and at least three characters
     * long. For example, "AB" fails and "ABC" passes. Both names must pass.
     */
    private boolean IsDataValidForSearch(String src, String dst){
        if(src == null || src.isEmpty() || src.equals("null") || src.length() < 3 ||
                dst == null || dst.isEmpty() || dst.equals("null") || dst.length() < 3){
            return false;
        }
        return true;
    }

    private String GetSettingValue(String key){
       String value = UtilSharedPreferences.getPreferenceValue(Fare.this, key);
        if(value != null) {
            value = value.trim();
        }
        return value;
    }

    /**
     * Simulates a tap on the arrival field 200 ms later through a Handler on the current thread.
     * The tap reuses that field's click listener to open the arrival picker.
     */
    private void OpenArrivalPreferencesList(){
        Handler handler = new Handler();
        Runnable r = new Runnable() {
            public void run() {
                tvDestination.callOnClick();
            }
        };
        handler.postDelayed(r, 200);
    }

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
        setContentView(R.layout.activity_fare);
        setTitle(R.string.fare);
        InitAd();

        // AppStartup stores "0" for this key on first run, so any value other than "1", including
        // that default, leaves auto search off.
        String autoSearchValue = GetSettingValue("auto_search_switch");
        if(autoSearchValue.equals("1")){
            isAutoSearch = true;
        }
        else{
            isAutoSearch = false;
        }
        tvNormalFareValue = findViewById(R.id.lblNormalFareValue);
        tvConcessionalFareValue = findViewById(R.id.lblConcessionalFareValue);
        tvNote = findViewById(R.id.lblFareNote);
        tvNormalFareLabel = findViewById(R.id.lblNormalFare);
        tvConcessionalFareLabel = findViewById(R.id.lblConcessionalFare);
        tvNormalFareRupeesLabel = findViewById(R.id.lblNormalFareRupees);
        tvConcessionalFareRupeesLabel = findViewById(R.id.lblConcessionalFareRupees);
        // All fare views start hidden until a fare is calculated.
        HideAndShowLabels(true);

        tvSource = findViewById(R.id.journeyDeparture);
        tvSource.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Fare.this, PopupStationList.class);
                intent.putExtra("senderKey", DEPARTURE);
                startActivityForResult(intent,1);
            }
        });

        tvDestination = findViewById(R.id.journeyArrival);
        tvDestination.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Fare.this, PopupStationList.class);
                intent.putExtra("senderKey", ARRIVAL);
                startActivityForResult(intent,1);
            }
        });

        ivSwapBtn = findViewById(R.id.journeySwapBtn);
        ivSwapBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swaps only the displayed names and their tags. The fare on screen stays as it is
                // until the next station pick recalculates it.
                String src = tvSource.getText().toString();
                String dest = tvDestination.getText().toString();

                tvSource.setText(dest);
                tvDestination.setText(src);

                // station codes travel with the names they belong to
                Object srcTag = tvSource.getTag();
                tvSource.setTag(tvDestination.getTag());
                tvDestination.setTag(srcTag);
            }
        });
    }

    /**
     * true hides every fare view. false shows the normal fare, its label, its rupees label and the
     * note. The concessional value and label stay hidden in both cases.
     */
    private void HideAndShowLabels(boolean isUserInput){
        if(isUserInput) {
            tvNormalFareValue.setVisibility(View.INVISIBLE);
            tvConcessionalFareValue.setVisibility(View.INVISIBLE);
            tvNote.setVisibility(View.INVISIBLE);
            tvNormalFareLabel.setVisibility(View.INVISIBLE);
            tvConcessionalFareLabel.setVisibility(View.INVISIBLE);
            tvNormalFareRupeesLabel.setVisibility(View.INVISIBLE);
        }else {
            tvNormalFareValue.setVisibility(View.VISIBLE);
            tvNote.setVisibility(View.VISIBLE);
            tvNormalFareLabel.setVisibility(View.VISIBLE);
            tvNormalFareRupeesLabel.setVisibility(View.VISIBLE);
            tvConcessionalFareValue.setVisibility(View.INVISIBLE);
            tvConcessionalFareLabel.setVisibility(View.INVISIBLE);
        }
        // The concessional rupees label is hidden in either case.
        tvConcessionalFareRupeesLabel.setVisibility(View.INVISIBLE);
    }

    /**
     * Checks the names before touching the database. An invalid name, or identical departure and
     * arrival names, hides the fare views and shows only the note with an error text. Otherwise
     * the codes go to DBHelper and the result is shown.
     */
    private void CalculateFare(String departureCode, String arrivalCode, String depName, String arrName){
        if(depName == null || depName.isEmpty() || depName.equals("null") || depName.length() < 3 ||
                arrName == null || arrName.isEmpty() || arrName.equals("null") || arrName.length() < 3) {
            HideAndShowLabels(true);
            tvNote.setVisibility(View.VISIBLE);
            tvNote.setText("From and To stations can not be empty Or may be station's name is wrong, please enter correct stations");
            return;
        }

        // Compares names, not codes, so picking the same station twice, for example "ABC" to
        // "ABC", is rejected.
        if(depName.equals(arrName)) {
            HideAndShowLabels(true);
            tvNote.setVisibility(View.VISIBLE);
            tvNote.setText("From and To stations can not be same, please check journey preferences and try again.");
            return;
        }

        String normalFare = DBHelper.getInstance().getFare(departureCode, arrivalCode);
        String strNoteMsg = getResources().getString(R.string.lbl_fare_note);
        tvNote.setText(strNoteMsg);
        // The concessional text is the fare with ".00" appended, so "30" becomes "30.00". It is
        // set, but HideAndShowLabels(false) leaves it hidden.
        tvNormalFareValue.setText(String.format( "%s", normalFare));
        tvConcessionalFareValue.setText(String.format("%s.00", normalFare));
        // Called last, so the views become visible only after their text is set.
        HideAndShowLabels(false);
    }
}
