/*
 * Adapter for the favourites list that shows one row per MITAVIA_Desc, with both row text views
 * set to its name. The constructor stores the given list in a static field, so every instance
 * reads the list passed to the most recent adapter. getView inflates a row and caches its views in
 * a ViewHolder tag. getItemViewType gives each position its own type, so a row is recycled only
 * into the same position.
 */
package com.mitavia.haryanvivideostatussongslyricalvideos.text_statuses.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mitavia.haryanvivideostatussongslyricalvideos.R;
import com.mitavia.haryanvivideostatussongslyricalvideos.text_statuses.model.MITAVIA_Desc;

import java.util.ArrayList;

public class MITAVIA_FavouriteAdapter extends BaseAdapter {

    public static ArrayList<MITAVIA_Desc> favList;
    private LayoutInflater layoutInflater;

    public MITAVIA_FavouriteAdapter(Context aContext, ArrayList<MITAVIA_Desc> listData) {
        layoutInflater = (LayoutInflater) aContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        favList = listData;
    }

    @Override
    public int getCount() {
        return favList.size();
    }

    @Override
    public MITAVIA_Desc getItem(int position) {
        return favList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row gets the same id, the list's hashCode, which changes when the list contents
        // change.
        return favList.hashCode();
    }

    @Override
    public int getViewTypeCount() {
        // Returns one type per item. With an empty list it falls back to BaseAdapter's single
        // type, since a ListView needs at least one.
        if (getCount() > 0) {
            return getCount();
        }
        return super.getViewTypeCount();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Read before the recycle check, so position must be within favList.
        MITAVIA_Desc catDto = favList.get(position);
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.mitavia_list_status, parent, false);
            holder.txtId = convertView.findViewById(R.id.cid);
            holder.txtName = convertView.findViewById(R.id.cname);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.txtId.setText(catDto.getName());
        holder.txtName.setText(catDto.getName());

        return convertView;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    static class ViewHolder {
        TextView txtName;
        TextView txtId;
    }

}
