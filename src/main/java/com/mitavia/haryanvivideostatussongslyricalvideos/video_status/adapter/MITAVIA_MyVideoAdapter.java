/*
 * Shows two parallel string lists, image locations and titles, as rows of a list view, with one
 * title and one image per row. Each row is sized from the screen against a 1080x1920 reference, so
 * rows keep the same proportions on any display. Glide loads the image for each row. The image
 * list sets the row count, so the title list must be at least as long.
 */
package com.mitavia.haryanvivideostatussongslyricalvideos.video_status.adapter;

import android.content.Context;
import android.graphics.Typeface;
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

public class MITAVIA_MyVideoAdapter extends BaseAdapter {
    Context mContext;
    LayoutInflater inflater = null;
    ArrayList<String> image;
    ArrayList<String> name;
    Typeface font;

    /**
     * Both lists are kept by reference, so later changes to them show on the next getView without
     * a new adapter. The typeface is read from assets once here and shared by every row.
     */
    public MITAVIA_MyVideoAdapter(Context mContext, ArrayList<String> image, ArrayList<String> name) {
        this.mContext = mContext;
        this.image = image;
        this.name = name;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.image = image;
        font = Typeface.createFromAsset(this.mContext.getAssets(), "Montserrat-Light.otf");
    }

    @Override
    public int getCount() {
        // Only the image list is counted. getView also reads name.get(i), so a shorter title list
        // throws IndexOutOfBoundsException for the extra rows.
        return image.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, boxed, not the path or title at that position.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // A recycled row is reused as it is. All sizes below are set again on each call, so a
        // reused row still gets the current screen's sizes.
        if (view == null)
            view = inflater.inflate(R.layout.mitavia_video_adapter, null);
        RelativeLayout mainlay = view.findViewById(R.id.mainlay);
        int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = mContext.getResources().getDisplayMetrics().heightPixels;
        // Multiplying before dividing keeps integer precision. On a 720x1280 screen the card is
        // 720*984/1080 = 656 wide and 1280*724/1920 = 482 tall, with the fraction truncated.
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(screenWidth * 984 / 1080, screenHeight * 724 / 1920);
        param.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Shared top gap for both the card and the image, for example 1280*30/1920 = 20 px.
        int markinn = screenHeight * 30 / 1920;
        param.setMargins(0, markinn, 0, 0);
        mainlay.setLayoutParams(param);
        final ImageView img = view.findViewById(R.id.image);
        TextView name = view.findViewById(R.id.name);
        ImageView play = view.findViewById(R.id.play);
        img.setScaleType(ImageView.ScaleType.CENTER_CROP);
        RelativeLayout.LayoutParams param1 = new RelativeLayout.LayoutParams(screenWidth * 900 / 1080, screenHeight * 570 / 1920);
        param1.addRule(RelativeLayout.CENTER_HORIZONTAL);
        param1.setMargins(0, markinn, 0, 0);
        img.setLayoutParams(param1);

        RelativeLayout.LayoutParams param2 = new RelativeLayout.LayoutParams(screenWidth * 100 / 1080, screenHeight * 100 / 1920);
        param2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // On the 1920-high reference the image runs from 30 to 600, so its middle is 315. A
        // 100-high icon placed at 260 has its middle at 310, which puts it roughly over the image
        // centre.
        param2.setMargins(0, screenHeight * 260 / 1920, 0, 0);
        play.setLayoutParams(param2);
        final String path = image.get(i);
        name.setText(this.name.get(i));
        name.setTypeface(font);
        // Glide loads asynchronously into the view, and a recycled view drops the earlier request
        // for that ImageView.
        Glide.with(mContext).load(path).into(img);
        return view;
    }
}
