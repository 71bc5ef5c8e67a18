package com.fendelor.metrotrains.hyderabadcitymetro.Interfaces;

/**
 * Receives the index of the clicked item in its list.
 */
public interface ListItemClickListener {
    /**
     * Clicked list item index
     *
     * @param clickedItemIndex
     */
    void onItemClick(int clickedItemIndex);
}
