/*
 * Turns a list of journey row models into RecyclerView rows. onCreateViewHolder inflates one row
 * layout, and the holder looks up its five views once. onBindViewHolder then fills those cached
 * views from the model at the asked position, so scrolling reuses views without looking them up
 * again. The list given to the constructor is the only state, and getItemCount reads its size each
 * time it is called.
 */
package com.fendelor.metrotrains.hyderabadcitymetro.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendelor.metrotrains.hyderabadcitymetro.Models.TimeLineModel;
import com.fendelor.metrotrains.hyderabadcitymetro.R;
import com.fendelor.metrotrains.hyderabadcitymetro.Utils.MetroUtils;

import java.util.List;

/**
 * One row per station of a journey: its index, name, local name, a bar in its line's colour, and
 * a change-here mark where the journey changes line.
 */
public class JourneyAdapter extends RecyclerView.Adapter<JourneyAdapter.JourneyViewHolder> {
    /**
     * Kept by reference, not copied. A caller that changes the list must notify the adapter, or
     * the shown rows and getItemCount drift apart.
     */
    private final List<TimeLineModel> mRowItems;

    public JourneyAdapter(List<TimeLineModel> rowItems) {
        mRowItems = rowItems;
    }

    static class JourneyViewHolder extends RecyclerView.ViewHolder {
        final TextView tvStationIndex, tvStationName, tvStationLocalName, tvChangeHere;
        final View vLineBar;

        JourneyViewHolder(View itemView) {
            super(itemView);
            tvStationIndex = itemView.findViewById(R.id.tv_station_index);
            tvStationName = itemView.findViewById(R.id.tv_station_name);
            tvStationLocalName = itemView.findViewById(R.id.tv_station_local_name);
            tvChangeHere = itemView.findViewById(R.id.tv_change_here);
            vLineBar = itemView.findViewById(R.id.view_line_bar);
        }
    }

    @Override
    public JourneyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself. The parent
        // is still passed so the row's layout params are built for it.
        return new JourneyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_journey, parent, false));
    }

    @Override
    public void onBindViewHolder(JourneyViewHolder holder, int position) {
        TimeLineModel row = mRowItems.get(position);
        holder.tvStationIndex.setText(row.get_stationIndex());
        holder.tvStationName.setText(row.get_stationName());
        // CreateDisplayList passes the local name in the stationCode argument.
        holder.tvStationLocalName.setText(row.get_stationCode());
        // An unknown or null line name gets the grey fallback from GetColor rather than an
        // exception.
        holder.vLineBar.setBackgroundColor(MetroUtils.GetColor(row.get_stationLineColor()));
        // GONE rather than INVISIBLE, so rows without a change take no space for the mark.
        holder.tvChangeHere.setVisibility(row.get_IsChangeHereTextShow() ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return mRowItems.size();
    }
}
