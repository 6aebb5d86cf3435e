/*
 * Feeds the shared detail screen from the static status list of MITAVIA_StatusFragment, so the
 * positions it pages through index that list.
 */
package com.mitavia.haryanvivideostatussongslyricalvideos.text_statuses.activity;

import com.mitavia.haryanvivideostatussongslyricalvideos.text_statuses.fragment.MITAVIA_StatusFragment;

/**
 * MITAVIA_Fav_Description over MITAVIA_StatusFragment.statusList: a status is its own name and
 * description.
 */
public class MITAVIA_Description extends MITAVIA_Fav_Description {

    @Override
    int listSize() {
        return MITAVIA_StatusFragment.statusList.size();
    }

    @Override
    void readTxt(int pos) {
        // The status text fills both fields, so a favourite saved from here stores it as both name
        // and description.
        name = MITAVIA_StatusFragment.statusList.get(pos).getSub_cat_name();
        description = name;
    }
}
