/*
 * Shows every station name in a plain list for another screen to choose from, and is launched for
 * a result. It reads the stations sorted by name once in onCreate and shows their names through an
 * ArrayAdapter. On a tap it packs the chosen station into a result intent and finishes.
 */
package com.fendelor.metrotrains.hyderabadcitymetro;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.fendelor.metrotrains.hyderabadcitymetro.Helpers.DBHelper;
import com.fendelor.metrotrains.hyderabadcitymetro.Models.Stations;

import java.util.ArrayList;
import java.util.List;

/**
 * Station picker. Lists the stations by name; a tap returns RESULT_OK with senderKey as received,
 * the station's name as resultKey and its code as resultKeyCode. Back returns RESULT_CANCELED.
 */
public class PopupStationList extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_popup_station_list);

        // names is built in the same order as stations, so a list position indexes both alike;
        // stations is final so the click listener can use it.
        final List<Stations> stations = DBHelper.getInstance().getAllStationsOrderByName();
        List<String> names = new ArrayList<>();
        for (Stations station : stations) {
            names.add(station.getStationName());
        }

        ListView listView = findViewById(R.id.station_list);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent result = new Intent();
                // senderKey is echoed unchanged so the caller can tell which of its fields asked.
                // It is null if the request carried none.
                result.putExtra("senderKey", getIntent().getStringExtra("senderKey"));
                result.putExtra("resultKey", stations.get(position).getStationName());
                result.putExtra("resultKeyCode", stations.get(position).getStationCode());
                setResult(RESULT_OK, result);
                finish();
            }
        });
    }
}
