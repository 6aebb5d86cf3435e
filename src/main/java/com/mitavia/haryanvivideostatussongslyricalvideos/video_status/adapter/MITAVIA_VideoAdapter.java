/*
 * Shows MITAVIA_Videos_old entries as list rows, each with a title and an image taken from a
 * packaged resource. The resource's integer id becomes an android.resource URI that Glide loads.
 * Row sizing scales a 1080x1920 reference to the current screen, the same way as the other row
 * adapters.
 */
package com.mitavia.haryanvivideostatussongslyricalvideos.video_status.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mitavia.haryanvivideostatussongslyricalvideos.R;

import java.util.ArrayList;

public class MITAVIA_VideoAdapter extends BaseAdapter {
    Context mContext;
    LayoutInflater inflater = null;
    /**
     * Each entry supplies the row title and the resource id for its image.
     */
    ArrayList<MITAVIA_Videos_old> image;
    Typeface font;

    @Override
    public int getCount() {
        // One row per entry.
        return image.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // A recycled view is reused. Its layout params are rebuilt on every call.
        if (view == null)
            view = inflater.inflate(R.layout.mitavia_video_adapter, null);
        RelativeLayout mainlay = view.findViewById(R.id.mainlay);
        int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = mContext.getResources().getDisplayMetrics().heightPixels;
        // On a 1440x2560 screen the card is 1440*984/1080 = 1312 wide and 2560*724/1920 = 965
        // tall, with integer division truncating.
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(screenWidth * 984 / 1080, screenHeight * 724 / 1920);
        param.addRule(RelativeLayout.CENTER_HORIZONTAL);
        int markinn = screenHeight * 30 / 1920;
        param.setMargins(0, markinn, 0, 0);
        mainlay.setLayoutParams(param);
        ImageView img = view.findViewById(R.id.image);
        TextView name = view.findViewById(R.id.name);
        ImageView play = view.findViewById(R.id.play);
        img.setScaleType(ImageView.ScaleType.CENTER_CROP);
        RelativeLayout.LayoutParams param1 = new RelativeLayout.LayoutParams(screenWidth * 900 / 1080, screenHeight * 570 / 1920);
        param1.addRule(RelativeLayout.CENTER_HORIZONTAL);
        param1.setMargins(0, markinn, 0, 0);
        img.setLayoutParams(param1);

        RelativeLayout.LayoutParams param2 = new RelativeLayout.LayoutParams(screenWidth * 100 / 1080, screenHeight * 100 / 1920);
        param2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        param2.setMargins(0, screenHeight * 260 / 1920, 0, 0);
        play.setLayoutParams(param2);
        Uri imageuri = Uri.parse("android.resource://" + mContext.getPackageName() + "/" + this.image.get(i).getId());
        name.setText(this.image.get(i).getTitle());
        name.setTypeface(font);

        // Glide reads the resource through the URI asynchronously.
        Glide.with(mContext).load(imageuri).into(img);
        return view;
    }
}
