/*
 * Activity that plans a metro trip between two stations and shows the route as a timeline list and
 * on a Google map, along with fare, time, interchange and station counts. Station choices come
 * back from PopupStationList in onActivityResult, which checks the two station codes and calls
 * RouteSearchAndDisplay. There, IntermediateSearchUtil returns up to three candidate paths,
 * doFilterPathList picks one, and CreateDisplayList turns it into timeline rows and map points
 * before asking for the map. onMapReady then redraws markers and line-colored polylines from
 * routeOnMapList on every search. BuildRouteLine fills the static line arrays that every search
 * reads, so it runs first in onCreate.
 */
package com.fendelor.metrotrains.hyderabadcitymetro;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.fendelor.metrotrains.hyderabadcitymetro.Adapters.JourneyAdapter;
import com.fendelor.metrotrains.hyderabadcitymetro.Core.Invent.IntermediateSearchUtil;
import com.fendelor.metrotrains.hyderabadcitymetro.Helpers.DBHelper;
import com.fendelor.metrotrains.hyderabadcitymetro.Models.MetroLine;
import com.fendelor.metrotrains.hyderabadcitymetro.Models.RouteOnMapModel;
import com.fendelor.metrotrains.hyderabadcitymetro.Models.Stations;
import com.fendelor.metrotrains.hyderabadcitymetro.Models.TimeLineModel;
import com.fendelor.metrotrains.hyderabadcitymetro.Utils.AdMobUtils;
import com.fendelor.metrotrains.hyderabadcitymetro.Utils.AppConstants;
import com.fendelor.metrotrains.hyderabadcitymetro.Utils.MetroUtils;
import com.fendelor.metrotrains.hyderabadcitymetro.Utils.UtilSharedPreferences;

import java.util.ArrayList;
import java.util.List;

public class PlanJourney extends AppCompatActivity implements OnMapReadyCallback {
    private static final String TAG = PlanJourney.class.getSimpleName();
    /**
     * Result views, all assigned in onCreate; the accessors and click handlers below assume they
     * are already set.
     */
    private TextView tvJourneyTime, tvJourneyMinLabel, tvDeparture, tvArrival, tvFare, tvFareLabel, tvInterChange, tvInterChangeLabel,
            tvStationsCountDisplay, tvStationsCountDisplayLabel, tvRoute1, tvRoute2, tvRoute3, tvListButton, tvMapButton, tvJourneyMessage;
    private LinearLayout llMapView, searchLayout;
    private RecyclerView mRecyclerView;
    private JourneyAdapter mJourneyAdapter;
    /**
     * Station rows for the path currently displayed, replaced on every CreateDisplayList call.
     */
    private List<Stations> pathRouteStationInfoList = null;
    /**
     * Map points for the path currently displayed; onMapReady reads this list, so it must be
     * filled before getMapAsync is called.
     */
    private ArrayList<RouteOnMapModel> routeOnMapList = null;
    private ImageView ivSwap;
    //Set default approximate time to reach
    private String approximateTimeToReach = "00:00";
    /**
     * Values passed as "senderKey" to PopupStationList; onActivityResult compares the returned key
     * with them to tell which field to fill.
     */
    private final String DEPARTURE = "Departure";
    private final String ARRIVAL = "Arrival";
    /**
     * Indexes into pathList, used both by the route buttons and for the highlight in SetSelection.
     */
    private final int ROUTE_NO_1 = 0;
    private final int ROUTE_NO_2 = 1;
    private final int ROUTE_NO_3 = 2;
    //For Intermediate Search
    private String[] currentPath;
    private List<String> pathList;
    /**
     * Both counters are recomputed from scratch in CreateDisplayList for every displayed path.
     */
    private int STATION_COUNT = 0;
    private int INTERCHANGE_COUNT = 0;
    /**
     * Both flags are read from preferences in onCreate: Hindi names when sub_language is "H", and
     * auto search when auto_search_switch is "1".
     */
    private boolean isAutoSearch, isHindiSubLanguage = false;
    private SupportMapFragment mapFragment;
    private GoogleMap mMap;
    private AdView mAdView;


    private void BuildRouteLine() {
        // The arrays are cached in static MetroUtils fields, so the database is read only while
        // ALL_METRO_LINES is still null. If getAllMetroLines returns null, the cache stays empty
        // and the next call tries again.
        if(MetroUtils.ALL_METRO_LINES == null) {
            List<MetroLine> metroLineDataList = DBHelper.getInstance().getAllMetroLines();
            if (metroLineDataList != null) {
                int metroLineId;
                String metroStations;
                // Each line row holds a comma-separated station list. Id 1 fills RED_LINE and id 2
                // fills BLUE_LINE; any other id is skipped.
                for (int i = 0; metroLineDataList.size() > i; i++) {
                    metroStations = metroLineDataList.get(i).get_metroStations();
                    metroLineId = metroLineDataList.get(i).get_id();
                    switch (metroLineId) {
                        case 1:
                            MetroUtils.RED_LINE = metroStations.split(",");
                            break;
                        case 2:
                            MetroUtils.BLUE_LINE = metroStations.split(",");
                            break;
                    }
                }
                //Add all Metro Lines
                MetroUtils.ALL_METRO_LINES = new String[][]{MetroUtils.RED_LINE, MetroUtils.BLUE_LINE};

            }
        }
    }

    private List<TimeLineModel> _rowItem;

    /**
     * Builds the timeline rows and map points for a comma-separated path and updates the time,
     * interchange and station-count views. FinalResult is looked up in the database, while
     * currentPathStatic is used only for its length.
     */
    private List<TimeLineModel> CreateDisplayList(String FinalResult, String[] currentPathStatic) {
        List<TimeLineModel> timeLineModelList = new ArrayList<>();
        //Get station information for the path
        pathRouteStationInfoList = DBHelper.getInstance().getStationPathList(FinalResult);
        //Filtering with correct route as per routes seq like Red>Red>,Blue>Blue> etc
        pathRouteStationInfoList = DBHelper.getInstance().getCorrectPath(pathRouteStationInfoList);
        //Filtering Ends here
        routeOnMapList = new ArrayList<>();
        //Above call is for getting correct routes for MAP movements with colors
        INTERCHANGE_COUNT = 0;
        // Reset before the loop so that every row gets the same "00:00" time value.
        approximateTimeToReach = "00:00";
        for (int i = 0; i < pathRouteStationInfoList.size(); i++) {
            Stations stationInfo = pathRouteStationInfoList.get(i);
            // Holds the station's line name for every station except the last, which gets an empty
            // string.
            String lineColor = pathRouteStationInfoList.size() > (i + 1) ? pathRouteStationInfoList.get(i).getLineName() : "";
            boolean isjunctionInPath = stationInfo.getJunctionInPath();
            // Each station flagged as a junction adds one interchange. For example, a path with
            // two junction stations shows 2.
            if (isjunctionInPath == true) {
                INTERCHANGE_COUNT = INTERCHANGE_COUNT + 1;
            }
            String displayStationName = isHindiSubLanguage ? stationInfo.getStationName_HN() : stationInfo.getStationName_TL();
            // The row number is one-based (i + 1). The display name is the Hindi or the _TL
            // variant, chosen by the sub-language preference.
            timeLineModelList.add(new TimeLineModel(stationInfo.getStationName(), displayStationName, "", Integer.toString(i + 1), approximateTimeToReach, stationInfo.getLineName(), "", isjunctionInPath, isjunctionInPath, lineColor,false,false, false, false));
            RouteOnMapModel routeOnMapModel = new RouteOnMapModel(stationInfo.getStationName(), displayStationName, stationInfo.getLineName(), stationInfo.getLatitude(), stationInfo.getLongitude());
            routeOnMapList.add(routeOnMapModel);
        }

        // The station count is the number of comma-separated segments in the raw path string, not
        // the size of the database-filtered list.
        STATION_COUNT = currentPathStatic.length;
        // Allows 2.5 minutes per station. For example, 5 stations give 12.5 and 30 stations give
        // 75.0.
        double approxTimeToReach = timeLineModelList.size() * 2.5;
        //Display Approximate time to reach
        ShowTime(String.valueOf(approxTimeToReach));
        //Display Inter Changes
        tvInterChange.setText(String.valueOf(INTERCHANGE_COUNT));
        //Display Stations Count
        tvStationsCountDisplay.setText(String.valueOf(STATION_COUNT));

        // Requests the map again on every search so that onMapReady redraws the route from the
        // routeOnMapList just built.
        mapFragment.getMapAsync(this);


        return timeLineModelList;
    }


    /**
     * Formats the minute value as text. Under 60 minutes it is shown as given with "mins";
     * otherwise as h:mm with "Hrs". For example, "12.5" shows "12.5 mins", while "75.0" gives
     * hours 1 and minutes 15, shown as "1:15 Hrs". Only the whole-minute part is used in the hours
     * case.
     */
    private String ShowTime(String inVal) {
        String finalResult = "";

        // The dot is escaped because String.split takes a regular expression.
        String[] time = inVal.split("\\.");
        if (time.length <= 2) {
            int hours = Integer.valueOf(time[0]) / 60; // since both are ints, you get an int

            if (hours > 0) {
                int minutes = Integer.valueOf(time[0]) % 60;
                finalResult = String.format("%d:%02d", hours, minutes);
                tvJourneyTime.setText(finalResult);
                tvJourneyMinLabel.setText("Hrs");
            } else {
                tvJourneyTime.setText(inVal);
                tvJourneyMinLabel.setText("mins");
            }
        }

        return "";
    }

    /**
     * Rebuilds the list with a new layout manager and adapter each time, so the rows always match
     * the path passed in.
     */
    private void DisplayResult(String PathResultIntermediate) {
        List<TimeLineModel> _rowItem = CreateDisplayList(PathResultIntermediate, PathResultIntermediate.split(","));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(PlanJourney.this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setHasFixedSize(true);
        mJourneyAdapter = new JourneyAdapter(_rowItem);
        mRecyclerView.setAdapter(mJourneyAdapter);
    }

    /**
     * Returns the trimmed preference value, or null when UtilSharedPreferences returns null.
     */
    private String GetSettingValue(String requestSettingKey) {
        String responseSettingValue = UtilSharedPreferences.getPreferenceValue(this, requestSettingKey);
        if (responseSettingValue != null) {
            return responseSettingValue.trim();
        } else {
            return responseSettingValue;
        }
    }

    // *** For Advertisement
    private void InitAd() {
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(AdMobUtils.AD_UNIT_ID);
        // Starts the Mobile Ads SDK; the completion callback does nothing.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The banner is loaded into the adView declared in the layout.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }
    /**
     * Both values must be non-null, non-empty, not the text "null" and at least 3 characters long.
     * The "null" check matters because the station codes come from String.valueOf(getTag()), which
     * gives "null" for a view with no tag. For example, "AB" fails the length check.
     */
    private boolean IsDataValidForSearch(String departure, String arrival) {
        return (departure != null && !departure.isEmpty() && !departure.equals("null") && departure.length() >= 3) &&
                (arrival != null && !arrival.isEmpty() && !arrival.equals("null") && arrival.length() >= 3);
    }

    /**
     * true highlights the map chip and resets the list chip; false does the opposite.
     */
    private void ListAndMapButtonActiveInActive(boolean isMapActive){
        if(isMapActive){
            tvMapButton.setBackground(getResources().getDrawable(R.drawable.out_shp_chip0_right_active));
            tvListButton.setBackground(getResources().getDrawable(R.drawable.out_shp_chip0_left));
        }else{
            tvMapButton.setBackground(getResources().getDrawable(R.drawable.out_shp_chip0_right));
            tvListButton.setBackground(getResources().getDrawable(R.drawable.out_shp_chip0_left_active));
        }
    }

    private void OpenArrivalPreferencesList() {
        // Handler() binds to the current thread's looper, so this click is posted to the UI thread
        // 200 ms later.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                // Simulates a tap on the arrival field, opening the arrival station list right
                // after a departure is chosen.
                tvArrival.callOnClick();
            }
        }, 200);
    }

    /**
     * Returns true only when both codes pass IsDataValidForSearch and differ from each other. In
     * every other case the result views are hidden and a message explains why.
     */
    private boolean RouteSearchAndDisplay(String departure, String arrival) {

        if (IsDataValidForSearch(departure, arrival)) {
            if(!departure.equals(arrival)) {
                tvJourneyMessage.setVisibility(View.GONE);
                String PathResult = SearchResultNew(departure, arrival);
                Log.v(TAG, PathResult);

                // Display runs before SetFare, and both run before the labels are shown, so the
                // views already hold the new values when they become visible.
                DisplayResult(PathResult);

                //Set Fare
                SetFare(departure, arrival);

                // This shows all three route buttons; callers then call SetSelection, which hides
                // the ones beyond the number of paths found.
                hideAndShowLabels(false);
                return true;
            }else{
                hideAndShowLabels(true);
                tvJourneyMessage.setVisibility(View.VISIBLE);
                tvJourneyMessage.setText("From and To stations can not be same, please check journey preferences and try again.");
            }
        } else {
            tvJourneyMessage.setVisibility(View.VISIBLE);
            tvJourneyMessage.setText("From and To stations can not be empty Or may be station's name is wrong, please enter correct stations");
            hideAndShowLabels(true);
        }

        return false;
    }

    private void RouteUnitTesting() {
    }

    /**
     * Asks for up to three candidate paths and returns the first one, with square brackets
     * stripped. pathList is kept for the route buttons.
     */
    private String SearchResultNew(String departure, String arrival) {
        String FinalResult = "";

        int pathCount = 3;

        pathList = IntermediateSearchUtil.getInstance(MetroUtils.ALL_METRO_LINES).findShortestPath(departure, arrival, pathCount);
        int pathListSelection = 0;


        FinalResult = doFilterPathList(pathList, pathListSelection);

        return FinalResult;
    }

    private void SetFare(String departure, String arrival) {
        String fare = DBHelper.getInstance().getFare(departure, arrival);
        tvFare.setText(fare);
    }

    /**
     * Highlights the chosen route button and shows only as many route buttons as pathList has
     * paths. For example, with 2 paths, route 3 is hidden. Selections other than 0 to 2 change no
     * highlight, and path counts other than 1 to 3 leave visibility as it was.
     */
    private void SetSelection(int selection) {
        switch (selection) {
            case ROUTE_NO_1:
                tvRoute1.setBackground(getResources().getDrawable(R.drawable.shape_rectangle_selected));
                tvRoute2.setBackground(getResources().getDrawable(R.drawable.shape_rectangle));
                tvRoute3.setBackground(getResources().getDrawable(R.drawable.shape_rectangle));
                break;
            case ROUTE_NO_2:
                tvRoute1.setBackground(getResources().getDrawable(R.drawable.shape_rectangle));
                tvRoute2.setBackground(getResources().getDrawable(R.drawable.shape_rectangle_selected));
                tvRoute3.setBackground(getResources().getDrawable(R.drawable.shape_rectangle));
                break;
            case ROUTE_NO_3:
                tvRoute1.setBackground(getResources().getDrawable(R.drawable.shape_rectangle));
                tvRoute2.setBackground(getResources().getDrawable(R.drawable.shape_rectangle));
                tvRoute3.setBackground(getResources().getDrawable(R.drawable.shape_rectangle_selected));
                break;
        }
        if(pathList != null && !pathList.isEmpty()) {
            switch (pathList.size()) {
                case 1:
                    //Route 1 Only
                    tvRoute1.setVisibility(View.VISIBLE);
                    tvRoute2.setVisibility(View.GONE);
                    tvRoute3.setVisibility(View.GONE);
                    break;
                case 2:
                    //Route 1 & 2 Only
                    tvRoute1.setVisibility(View.VISIBLE);
                    tvRoute2.setVisibility(View.VISIBLE);
                    tvRoute3.setVisibility(View.GONE);
                    break;
                case 3:
                    //Route 1,2 & 3 Only
                    tvRoute1.setVisibility(View.VISIBLE);
                    tvRoute2.setVisibility(View.VISIBLE);
                    tvRoute3.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    private void ShowListViewByDefault() {
        // The list button's click handler is posted 200 ms later, so it runs after the search code
        // that follows has finished.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                tvListButton.callOnClick();
            }
        }, 200);
    }

    /**
     * Shows the candidate path for a tapped route button.
     */
    private void UpdateListFromOptionButtonAction(int pathListSelection) {
        if( pathList != null && !pathList.isEmpty()){
            // The modulo keeps the index inside pathList for currentPath. doFilterPathList checks
            // the unwrapped index itself and returns an empty string when it is out of range.
            currentPath = pathList.get(pathListSelection % pathList.size()).split(",");
            //Filter Path List By Selection
            String PathResultIntermediate = doFilterPathList(pathList, pathListSelection);
            DisplayResult(PathResultIntermediate);
            //Set Selection--------------
            SetSelection(pathListSelection);
        }
    }

    //Intermediate search filter by shortest path
    private String doFilterPathList(List<String> pathList, int lowestPathSelection) {
        String PathResultIntermediate = "";
        if (pathList != null && !pathList.isEmpty() && pathList.size() > 0 && lowestPathSelection < pathList.size()) {
            // currentPath is split before the brackets are removed, so its first and last entries
            // keep them.
            currentPath = pathList.get(lowestPathSelection).split(",");
            PathResultIntermediate = pathList.get(lowestPathSelection).replace("[", "").replace("]", "");
        }
        return PathResultIntermediate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan_journey);
        this.setTitle(R.string.plan_journey);
        // The line arrays must be cached before any search, because SearchResultNew passes
        // MetroUtils.ALL_METRO_LINES to IntermediateSearchUtil.
        BuildRouteLine();
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.plan_journey_Map);

        // Register: RecyclerView
        mRecyclerView = findViewById(R.id.rv_plan_journey);
        tvJourneyMessage = findViewById(R.id.journeyMessage);
        llMapView = findViewById(R.id.llMapView);
        // The map stays hidden until the map button is tapped.
        llMapView.setVisibility(View.INVISIBLE);
        searchLayout = findViewById(R.id.search_control);

        // Initialize Advertisement
        InitAd();
        //Get Preferences
        String autoSearchPref = GetSettingValue("auto_search_switch");
        AppConstants.APP_LANGUAGE = GetSettingValue("sub_language");
        // .equals is called directly on the preference values, so this relies on GetSettingValue
        // returning a non-null string for both keys.
        if(AppConstants.APP_LANGUAGE.equals("H")){
            isHindiSubLanguage = true;
        }else{
            isHindiSubLanguage = false;
        }
        //Checking auto search option
        if(autoSearchPref.equals("1")){
            isAutoSearch = true;
        }else{
            isAutoSearch = false;
        }

        // Register: TextViews
        tvJourneyTime = findViewById(R.id.journeyMins);
        tvJourneyMinLabel = findViewById(R.id.journeyMinLabel);
        tvFare = findViewById(R.id.fareDisplay);
        tvFareLabel = findViewById(R.id.fareLabel);
        tvInterChange = findViewById(R.id.interChangeStationsCountDisplay);
        tvInterChangeLabel = findViewById(R.id.interchangeLabel);
        tvStationsCountDisplay = findViewById(R.id.stationsCountDisplay);
        tvStationsCountDisplayLabel = findViewById(R.id.stationsCountDisplayLabel);
        tvDeparture = findViewById(R.id.journeyDeparture);
        tvDeparture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both pickers use request code 1; the senderKey extra is returned with the result
                // so that onActivityResult knows which field to fill.
                Intent intent = new Intent(PlanJourney.this, PopupStationList.class);
                intent.putExtra("senderKey",DEPARTURE);
                startActivityForResult(intent,1);
            }
        });

        tvArrival = findViewById(R.id.journeyArrival);
        tvArrival.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PlanJourney.this, PopupStationList.class);
                intent.putExtra("senderKey",ARRIVAL);
                startActivityForResult(intent,1);
            }
        });

        // Register: Swap
        ivSwap = findViewById(R.id.journeySwapBtn);
        ivSwap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String departure = tvDeparture.getText().toString();
                String arrival = tvArrival.getText().toString();

                // The swap runs only when both fields show text other than empty or "null".
                if(departure != null && !departure.isEmpty() && !departure.equals("null") && arrival != null && !arrival.isEmpty() && !arrival.equals("null")){
                    // Codes are captured before the swap; after it, arrivalCode belongs to the new
                    // departure and departureCode to the new arrival.
                    String departureCode = String.valueOf(tvDeparture.getTag());
                    String arrivalCode = String.valueOf(tvArrival.getTag());
                    //If Values are there then proceed

                    //Swap Station Names
                    String tmpVal = tvArrival.getText().toString();
                    String tmpValCode = String.valueOf(tvArrival.getTag());
                    tvArrival.setText(departure);
                    tvDeparture.setText(tmpVal);

                    tvArrival.setTag(departureCode);
                    tvDeparture.setTag(tmpValCode);


                    // The search is called with the codes in swapped order, matching the texts
                    // just exchanged.
                    if (checkSearchData(PlanJourney.this, arrivalCode, departureCode)) {
                        // tmpVal is the old arrival name. If it equals the old departure name, the
                        // same station sits at both ends, so the same-station message is shown
                        // instead of a search.
                        if(!tmpVal.equals(departure)) {
                            searchAndDisplayRoute(PlanJourney.this, arrivalCode, departureCode);
                            showListViewByDefault(PlanJourney.this);
                            setRouteSelection(PlanJourney.this, 0);
                        }else{
                            //Called from swap
                            toggleLabelVisibility(PlanJourney.this, true);
                            getJourneyMessageView(PlanJourney.this).setVisibility(View.VISIBLE);
                            getJourneyMessageView(PlanJourney.this).setText("From and To stations can not be same, please check journey preferences and try again.");
                        }
                    }
                }
            }
        });

        // Register: TextView and Map Controls
        tvListButton = findViewById(R.id.journeyListBtn);
        tvListButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Active Style
                setListMapButtonState(PlanJourney.this, false);
                // INVISIBLE keeps the map layout's space, so switching between list and map does
                // not shift the layout.
                getRecyclerView(PlanJourney.this).setVisibility(View.VISIBLE);
                getMapLayout(PlanJourney.this).setVisibility(View.INVISIBLE);
                //Label Colors as per Selection
                getJourneyTimeView(PlanJourney.this).setTextColor(getResources().getColor(R.color.font_color));
                getJourneyMinLabelView(PlanJourney.this).setTextColor(getResources().getColor(R.color.font_color));
                getFareView(PlanJourney.this).setTextColor(getResources().getColor(R.color.font_color));
                getFareLabelView(PlanJourney.this).setTextColor(getResources().getColor(R.color.font_color));
                getInterChangeView(PlanJourney.this).setTextColor(getResources().getColor(R.color.font_color));
                getInterChangeLabelView(PlanJourney.this).setTextColor(getResources().getColor(R.color.font_color));
                getStationsCountView(PlanJourney.this).setTextColor(getResources().getColor(R.color.font_color));
                getStationsCountLabelView(PlanJourney.this).setTextColor(getResources().getColor(R.color.font_color));
            }
        });
        tvMapButton = findViewById(R.id.journeyMapBtn);
        tvMapButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setListMapButtonState(PlanJourney.this, true);

                getRecyclerView(PlanJourney.this).setVisibility(View.INVISIBLE);
                getMapLayout(PlanJourney.this).setVisibility(View.VISIBLE);


                //Label Colors as per Selection
                getJourneyTimeView(PlanJourney.this).setTextColor(getResources().getColor(R.color.black));
                getJourneyMinLabelView(PlanJourney.this).setTextColor(getResources().getColor(R.color.black));
                getFareView(PlanJourney.this).setTextColor(getResources().getColor(R.color.black));
                getFareLabelView(PlanJourney.this).setTextColor(getResources().getColor(R.color.black));
                getInterChangeView(PlanJourney.this).setTextColor(getResources().getColor(R.color.black));
                getInterChangeLabelView(PlanJourney.this).setTextColor(getResources().getColor(R.color.black));
                getStationsCountView(PlanJourney.this).setTextColor(getResources().getColor(R.color.black));
                getStationsCountLabelView(PlanJourney.this).setTextColor(getResources().getColor(R.color.black));

            }
        });

        // Register: TextViews as Buttons to display suggested route
        tvRoute1 = findViewById(R.id.tv_r1);
        // Each route button shows the candidate path at its index in pathList.
        tvRoute1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Do For Intermediate Search Action
                updateListFromOptionButton(PlanJourney.this, ROUTE_NO_1);
            }
        });
        tvRoute2 = findViewById(R.id.tv_r2);
        tvRoute2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Do For Intermediate Search Action
                updateListFromOptionButton(PlanJourney.this, ROUTE_NO_2);
            }
        });
        tvRoute3 = findViewById(R.id.tv_r3);
        tvRoute3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Do For Intermediate Search Action
                updateListFromOptionButton(PlanJourney.this, ROUTE_NO_3);
            }
        });

        //Hide All Labels and RecyclerView
        hideAndShowLabels(true);
    }

    //--------------------
    // UTILITIES
    //--------------------

    private void hideAndShowLabels(boolean flag) {
        // true hides the route list, the summary values with their labels, the route buttons and
        // the list/map buttons, and sets the list's alpha to 0. false shows them all and restores
        // alpha to 1.
        if(flag == true){
            mRecyclerView.setVisibility(View.INVISIBLE);
            mRecyclerView.setAlpha(0.0f);
            tvFare.setVisibility(View.INVISIBLE);
            tvJourneyTime.setVisibility(View.INVISIBLE);
            tvInterChange.setVisibility(View.INVISIBLE);
            tvStationsCountDisplay.setVisibility(View.INVISIBLE);
            tvJourneyMinLabel.setVisibility(View.INVISIBLE);
            tvFareLabel.setVisibility(View.INVISIBLE);
            tvInterChangeLabel.setVisibility(View.INVISIBLE);
            tvStationsCountDisplayLabel.setVisibility(View.INVISIBLE);
            tvRoute1.setVisibility(View.INVISIBLE);
            tvRoute2.setVisibility(View.INVISIBLE);
            tvRoute3.setVisibility(View.INVISIBLE);
            tvListButton.setVisibility(View.INVISIBLE);
            tvMapButton.setVisibility(View.INVISIBLE);

        } else  {
            mRecyclerView.setVisibility(View.VISIBLE);
            mRecyclerView.setAlpha(1.0f);
            tvFare.setVisibility(View.VISIBLE);
            tvJourneyTime.setVisibility(View.VISIBLE);
            tvInterChange.setVisibility(View.VISIBLE);
            tvStationsCountDisplay.setVisibility(View.VISIBLE);
            tvJourneyMinLabel.setVisibility(View.VISIBLE);
            tvFareLabel.setVisibility(View.VISIBLE);
            tvInterChangeLabel.setVisibility(View.VISIBLE);
            tvStationsCountDisplayLabel.setVisibility(View.VISIBLE);
            tvRoute1.setVisibility(View.VISIBLE);
            tvRoute2.setVisibility(View.VISIBLE);
            tvRoute3.setVisibility(View.VISIBLE);
            tvListButton.setVisibility(View.VISIBLE);
            tvMapButton.setVisibility(View.VISIBLE);
        }
    }

    //View accessors start---
    public static RecyclerView getRecyclerView(PlanJourney activity) {
        return activity.mRecyclerView;
    }

    public static LinearLayout getMapLayout(PlanJourney activity) {
        return activity.llMapView;
    }

    public static TextView getJourneyTimeView(PlanJourney activity) {
        return activity.tvJourneyTime;
    }

    public static TextView getJourneyMinLabelView(PlanJourney activity) {
        return activity.tvJourneyMinLabel;
    }

    public static TextView getFareView(PlanJourney activity) {
        return activity.tvFare;
    }

    public static TextView getFareLabelView(PlanJourney activity) {
        return activity.tvFareLabel;
    }

    public static TextView getInterChangeView(PlanJourney activity) {
        return activity.tvInterChange;
    }

    public static TextView getInterChangeLabelView(PlanJourney activity) {
        return activity.tvInterChangeLabel;
    }

    public static TextView getStationsCountView(PlanJourney activity) {
        return activity.tvStationsCountDisplay;
    }

    public static TextView getStationsCountLabelView(PlanJourney activity) {
        return activity.tvStationsCountDisplayLabel;
    }


    public static TextView getDepartureView(PlanJourney activity){
        return activity.tvDeparture;
    }

    public static TextView getArrivalView(PlanJourney activity){
        return activity.tvArrival;
    }

    public static TextView getListButtonView(PlanJourney activity){
        return activity.tvListButton;
    }

    public static TextView getJourneyMessageView(PlanJourney activity){
        return activity.tvJourneyMessage;
    }


    //View accessors end---

    public static void updateListFromOptionButton(PlanJourney activity, int buttonType){
        activity.UpdateListFromOptionButtonAction(buttonType);
    }


    public static boolean checkSearchData(PlanJourney activity, String departure, String arrival){
        return activity.IsDataValidForSearch(departure, arrival);
    }

    public static boolean searchAndDisplayRoute(PlanJourney activity, String departure, String arrival){
        return activity.RouteSearchAndDisplay(departure, arrival);
    }
    public static void showListViewByDefault(PlanJourney activity){
        activity.ShowListViewByDefault();
    }
    public static void setRouteSelection(PlanJourney activity, int routeNo){
        activity.SetSelection(routeNo);
    }
    public static void toggleLabelVisibility(PlanJourney activity, boolean toggle){
        activity.hideAndShowLabels(toggle);
    }
    public static void setListMapButtonState(PlanJourney activity, boolean listMapStateFlag){
        activity.ListAndMapButtonActiveInActive(listMapStateFlag);
    }


    /**
     * Parses a color string such as "#FF0000" and keeps only its hue, 0 in that case, for a
     * default marker. Saturation and brightness are ignored. Color.parseColor throws
     * IllegalArgumentException for text it cannot parse.
     */
    public BitmapDescriptor getMarkerIcon(String color) {
        float[] hsv = new float[3];
        Color.colorToHSV(Color.parseColor(color), hsv);
        return BitmapDescriptorFactory.defaultMarker(hsv[0]);
    }

    /**
     * Draws the vector resource at its intrinsic size into an ARGB_8888 bitmap so it can be used
     * as a marker icon.
     */
    private BitmapDescriptor getBitmapDescriptorFromVector(Context context, int vectorResId) {
        Drawable vectorDrawable = ContextCompat.getDrawable(context, vectorResId);
        vectorDrawable.setBounds(0, 0, vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        vectorDrawable.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles results from both station pickers; the returned senderKey picks the field to
        // fill.
        if(requestCode == 1 && resultCode == RESULT_OK ){
            String senderName = data.getStringExtra("senderKey");
            String result = data.getStringExtra("resultKey");
            String stationCode = data.getStringExtra("resultKeyCode");
            if(senderName.equals(DEPARTURE)){
                    tvDeparture.setText(result);
                    tvDeparture.setTextColor(getResources().getColor(R.color.font_color));
                    // The station code is kept in the view's tag, and the search below uses these
                    // codes rather than the displayed names.
                    tvDeparture.setTag(stationCode);
                    // With auto search on, choosing a departure opens the arrival picker
                    // automatically.
                    if(isAutoSearch) {
                        OpenArrivalPreferencesList();
                    }
            }else if(senderName.equals(ARRIVAL)){
                     tvArrival.setText(result);
                     tvArrival.setTextColor(getResources().getColor(R.color.font_color));
                     tvArrival.setTag(stationCode);
            }
            String arrival = tvArrival.getText().toString();
            String departure = tvDeparture.getText().toString();
            String departureCode = String.valueOf(tvDeparture.getTag());
            String arrivalCode = String.valueOf(tvArrival.getTag());
            //Check Search Condition
            if(IsDataValidForSearch(departureCode, arrivalCode)){
                ShowListViewByDefault();
                // When the search succeeds, the first route is highlighted and the extra route
                // buttons are hidden.
                if(RouteSearchAndDisplay(departureCode, arrivalCode)){
                    SetSelection(0);
                    //Set Fare
                    String fare = DBHelper.getInstance().getFare(departureCode, arrivalCode);
                    tvFare.setText(fare);
                }
            }else{
                hideAndShowLabels(true);
            }
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        try {
            // Customise the styling fetching from preferences
            String mapStyle = GetSettingValue("map_style_view");
            boolean success = false;

            if(mapStyle != null) {
                switch (mapStyle.toUpperCase()) {
                    case "R":
                        // Retro Map Style
                        MapStyleOptions mapRetroStyleOptions = MapStyleOptions.loadRawResourceStyle(this, R.raw.retro_map_style);
                        success = googleMap.setMapStyle(mapRetroStyleOptions);
                        break;
                    case "S":
                        // Silver Map Style
                        MapStyleOptions mapSilverStyleOptions = MapStyleOptions.loadRawResourceStyle(this, R.raw.silver_map_style);
                        success = googleMap.setMapStyle(mapSilverStyleOptions);
                        break;
                }

                if (!success) {
                    Log.e(TAG, "Style parsing failed.");
                }
            }
        } catch (Resources.NotFoundException e) {
            Log.e(TAG, "Can't find style. Error: ", e);
        }

        mMap = googleMap;


        List<LatLng> allPoints = new ArrayList<>();

        List<LatLng> list = new ArrayList<>();

        final BitmapDescriptor endFlagIcon = getBitmapDescriptorFromVector(this, R.drawable.ap_flag_end);
        final BitmapDescriptor startFlagIcon = getBitmapDescriptorFromVector(this, R.drawable.ap_flag_start);

        if (routeOnMapList != null) {
            // Removes the markers and polylines of the previously shown route before drawing the
            // new one.
            mMap.clear();
        }

        int i = 0;
        String lastLineColor = null;
        for (RouteOnMapModel routeModel : routeOnMapList) {
            LatLng point = new LatLng(routeModel.getLatitude(), routeModel.getLongitude());
            // The first station gets the start flag and the last gets the end flag; the stations
            // between get a default marker tinted with their line's hue. A one-station route gets
            // only the start flag.
            if (i == 0) {
                mMap.addMarker(new MarkerOptions()
                        .position(point).title(routeModel.getStationName()).snippet("Start"))
                        .setIcon(startFlagIcon);
            } else if (i == routeOnMapList.size() - 1) {
                mMap.addMarker(new MarkerOptions()
                        .position(point).title(routeModel.getStationName()).snippet("End"))
                        .setIcon(endFlagIcon);
            } else {
                String lineColor = MetroUtils.GetLineColor(routeModel.getStationLineColor());
                mMap.addMarker(new MarkerOptions()
                        .position(point).title(routeModel.getStationName()).snippet(routeModel.getStationCode()).icon(getMarkerIcon(lineColor)));
            }
            //Draw Multicolor polyLine as per route color
            String currentLineColor = routeModel.getStationLineColor();

            // Points with the same line are collected into one polyline. On a line change, the
            // current point closes the old segment, which is drawn in the old color, and the new
            // segment starts from that point. For example, A,B on red and C,D on blue draw red
            // A-B-C, and then the final block below draws blue from C, C, D.
            if(lastLineColor != null && !lastLineColor.equals(currentLineColor)){
                if (!lastLineColor.equals(currentLineColor)) {
                    if(list.size() > 0) {
                        list.add(point);
                        PolylineOptions rectOptions = new PolylineOptions().addAll(list);
                        rectOptions.width(6);
                        rectOptions.color(MetroUtils.getColor(lastLineColor));
                        mMap.addPolyline(rectOptions);
                        // reset your list, and start all over again
                    }

                    // After the add above, the last element is the current point, so the new
                    // segment list begins with this point twice.
                    LatLng lastStartToEnd = list.get(list.size() - 1);
                    list.clear();

                    list.add(lastStartToEnd);
                    list.add(point);


                    lastLineColor = currentLineColor;
                }


            }else{
                list.add(point);

                lastLineColor = currentLineColor;
            }

            allPoints.add(point);
            i++;

            // After the last station, the remaining open segment is drawn in the color of the last
            // line.
            if(routeOnMapList.size() == i ){
                if(list.size() > 0) {
                    PolylineOptions rectOptions = new PolylineOptions().addAll(list);
                    rectOptions.width(6);
                    rectOptions.color(MetroUtils.getColor(lastLineColor));
                    mMap.addPolyline(rectOptions);
                }
            }
        }

        // Starts a 5-second zoom-12 animation to the first station, then immediately starts a
        // second animation to the same target at tilt 90.
        LatLng focus = allPoints.get(0);
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(focus, 12), 5000, null);

        CameraPosition cameraPosition = new CameraPosition.Builder().target(allPoints.get(0)).
                zoom(12).bearing(0).tilt(90).build();

        mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }

}
