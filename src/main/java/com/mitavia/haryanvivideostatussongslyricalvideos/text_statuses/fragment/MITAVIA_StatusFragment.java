/*
 * Lists text statuses read line by line from the bundled asset text_status/Status.txt.
 * onViewCreated resets the static statusList to a new empty list and then starts LoadAllCategory.
 * That task copies the statusList reference into its own field when it is created, fills that list
 * in readTxt on a background thread, and binds a MITAVIA_StatusAdapter to it on the UI thread. A
 * tap passes both the tapped line's text and its position to MITAVIA_Description.
 */
package com.mitavia.haryanvivideostatussongslyricalvideos.text_statuses.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.mitavia.haryanvivideostatussongslyricalvideos.R;
import com.mitavia.haryanvivideostatussongslyricalvideos.text_statuses.activity.MITAVIA_Description;
import com.mitavia.haryanvivideostatussongslyricalvideos.text_statuses.adapter.MITAVIA_StatusAdapter;
import com.mitavia.haryanvivideostatussongslyricalvideos.text_statuses.model.MITAVIA_ListData;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class MITAVIA_StatusFragment extends Fragment {
    Context mContext;
    RelativeLayout progressBar;
    ListView lv;
    String name;
    MITAVIA_StatusAdapter adapter;
    /**
     * Public and static. Each onViewCreated replaces it with a new list, so lines from an earlier
     * view are not appended a second time.
     */
    public static ArrayList<MITAVIA_ListData> statusList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.mitavia_fragment_statuses, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mContext = getActivity();
        initViews(view);
        // This must run before the task is built on the next line. The task's list field copies
        // the reference when the task is constructed, so in the reverse order it would fill the
        // old list.
        statusList = new ArrayList<>();
        new LoadAllCategory().execute();
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Reads from statusList, which is the same object the adapter shows, so index i is
                // the tapped line.
                name = statusList.get(i).getSub_cat_name();
                Intent in = new Intent(mContext, MITAVIA_Description.class);
                in.putExtra("fname", name);
                in.putExtra("position", i);
                startActivity(in);
            }
        });
    }

    private void initViews(View view) {
        lv = view.findViewById(R.id.list);
        progressBar = view.findViewById(R.id.progresBar);
    }

    /**
     * Each line of the asset becomes one item, in file order, and blank lines become items with an
     * empty name. Runs on the background thread, into the list that its task was given.
     */
    private void readTxt(ArrayList<MITAVIA_ListData> list) {

        BufferedReader reader = null;
        try {
            // The asset is decoded explicitly as UTF-8, so the text does not depend on the
            // device's default charset.
            reader =
                    new BufferedReader(
                            new InputStreamReader(mContext.getAssets().open("text_status/Status.txt"), "UTF-8"));
            String mLine;
            // readLine strips the line terminators, and a last line with no trailing newline still
            // becomes an item.
            while ((mLine = reader.readLine()) != null) {
                MITAVIA_ListData listData = new MITAVIA_ListData();
                listData.setSub_cat_name(mLine);
                list.add(listData);
            }

        } catch (IOException e) {
            // On an open or read error, the items already added stay in the list, so a partly read
            // file still shows its first lines.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e1) {
                }
            }
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                }
            }
        }
    }

    class LoadAllCategory extends AsyncTask<String, String, String> {
        /**
         * This initialiser runs when the task object is built. It binds the task to whatever
         * statusList reference is current at that moment.
         */
        ArrayList<MITAVIA_ListData> list = statusList;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);

        }

        @Override
        protected String doInBackground(String... strings) {
            readTxt(list);
            return null;
        }

        @Override
        protected void onPostExecute(String fstring) {
            // No empty check is made here. If the asset could not be opened, the list becomes
            // visible with zero rows.
            progressBar.setVisibility(View.GONE);
            lv.setVisibility(View.VISIBLE);
            adapter = new MITAVIA_StatusAdapter(mContext, list);
            lv.setAdapter(adapter);
        }
    }
}
