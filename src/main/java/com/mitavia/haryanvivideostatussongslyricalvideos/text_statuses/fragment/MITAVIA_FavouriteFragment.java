/*
 * Shows the favourites stored in the local database as a list, and reloads them each time the
 * fragment resumes. onResume starts a LoadFavouries task. That task shows the progress layout,
 * reads every row through MITAVIA_DatabaseHelper on a background thread into the static favList,
 * and then on the UI thread either binds a new adapter to the list or hides the list and shows the
 * no-data text. Tapping a row opens MITAVIA_Fav_Description and passes only the row's position,
 * which is an index into favList as last loaded.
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
import android.widget.TextView;

import com.mitavia.haryanvivideostatussongslyricalvideos.R;
import com.mitavia.haryanvivideostatussongslyricalvideos.text_statuses.activity.MITAVIA_Fav_Description;
import com.mitavia.haryanvivideostatussongslyricalvideos.text_statuses.adapter.MITAVIA_FavouriteAdapter;
import com.mitavia.haryanvivideostatussongslyricalvideos.text_statuses.model.MITAVIA_Desc;
import com.mitavia.haryanvivideostatussongslyricalvideos.utils.MITAVIA_DatabaseHelper;

import java.util.ArrayList;

public class MITAVIA_FavouriteFragment extends Fragment {
    Context mContext;
    String name, description, img;
    /**
     * Public and static, so it outlives the fragment and other classes can read it. Each load
     * replaces the reference with the new list that getFavourites builds; it does not refill the
     * old list.
     */
    public static ArrayList<MITAVIA_Desc> favList = new ArrayList<>();
    ListView lv;
    TextView noData;
    RelativeLayout progressBar;
    MITAVIA_DatabaseHelper db;
    MITAVIA_FavouriteAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.mitavia_fragment_ststus_favourite, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Taken after the view exists, when the fragment is attached. The background task and the
        // adapter both use this context later.
        mContext = getActivity();
        initViews(view);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent in = new Intent(mContext, MITAVIA_Fav_Description.class);
                // The position is the index the adapter bound from favList, so the extra points at
                // that same entry.
                in.putExtra("position", i);
                startActivity(in);
            }
        });
    }

    private void initViews(View view) {
        lv = view.findViewById(R.id.list);
        noData = view.findViewById(R.id.noData);
        progressBar = view.findViewById(R.id.progresBar);
    }

    /**
     * Loading here rather than once in onViewCreated means a favourite added or removed on another
     * screen shows up when the user comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        new LoadFavouries().execute();
    }

    public class LoadFavouries extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);

        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Each load builds a new helper, and the query runs on the task's background thread
            // rather than on the UI thread.
            db = new MITAVIA_DatabaseHelper(mContext);
            favList = db.getFavourites();
            return null;
        }

        @Override
        protected void onPostExecute(Void avoid) {
            super.onPostExecute(avoid);
            progressBar.setVisibility(View.GONE);
            // A size of 0 hides the list and shows the noData text instead of binding an empty
            // adapter.
            if (favList.size() > 0) {
                lv.setVisibility(View.VISIBLE);
                noData.setVisibility(View.GONE);
                adapter = new MITAVIA_FavouriteAdapter(mContext, favList);
                lv.setAdapter(adapter);
            } else {
                noData.setVisibility(View.VISIBLE);
                lv.setVisibility(View.GONE);
            }
        }
    }
}
