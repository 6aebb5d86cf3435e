/*
 * RecyclerView adapter that shows video cards from a list of MITAVIA_Videos. Each bound card is
 * sized as a share of the screen, using 1080x1920 as the reference. It gets its thumbnail through
 * Glide, and on tap opens MITAVIA_Video_Play with the video's title and path if a network is
 * connected. Only view type 0, the RecyclerView default, is bound, always into a MyViewHolder. The
 * constructor opens the preferences file "MyPrefs", which setTheme reads.
 */
package com.mitavia.haryanvivideostatussongslyricalvideos.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.ads.formats.MediaView;
import com.mitavia.haryanvivideostatussongslyricalvideos.R;
import com.mitavia.haryanvivideostatussongslyricalvideos.MITAVIA_SplashActivity;
import com.mitavia.haryanvivideostatussongslyricalvideos.video_status.MITAVIA_Video_Play;

import java.util.ArrayList;

public class MITAVIA_ColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String MyPREFERENCES = "MyPrefs";
    SharedPreferences sharedpreferences;
    private Context mContext;
    /**
     * Holds the caller's list by reference, so getItemCount follows changes the caller makes to
     * that list.
     */
    private ArrayList<MITAVIA_Videos> asset_path;
    SharedPreferences.Editor editor;
    Typeface font;
    int width, height;

    public MITAVIA_ColorAdapter(Context context, ArrayList<MITAVIA_Videos> photoList) {
        mContext = context;
        asset_path = photoList;
        sharedpreferences = context.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        editor = sharedpreferences.edit();
        width = context.getResources().getDisplayMetrics().widthPixels;
        height = context.getResources().getDisplayMetrics().heightPixels;
    }

    @Override
    public int getItemCount() {
        return asset_path.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int i) {
        // Every view type inflates the same video card layout.
        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mitavia_video_adapter, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final int i) {
        switch (viewHolder.getItemViewType()) {
            case 0:
                MyViewHolder myViewHolder = (MyViewHolder) viewHolder;
                int width = mContext.getResources().getDisplayMetrics().widthPixels;
                final int height = mContext.getResources().getDisplayMetrics().heightPixels;
                // Sizes scale from a 1080x1920 reference using integer division. On a 720x1280
                // screen the card is 720*984/1080 = 656 wide and 1280*724/1920 = 482 tall.
                RelativeLayout.LayoutParams relparam = new RelativeLayout.LayoutParams(
                        width * 984 / 1080, height * 724 / 1920);
                relparam.addRule(RelativeLayout.CENTER_HORIZONTAL);
                relparam.setMargins(0, height * 30 / 1920, 0, 0);
                myViewHolder.relvid.setLayoutParams(relparam);

                myViewHolder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                RelativeLayout.LayoutParams relimparam = new RelativeLayout.LayoutParams(
                        width * 900 / 1080, height * 570 / 1920);
                relimparam.addRule(RelativeLayout.CENTER_HORIZONTAL);
                relimparam.setMargins(0, height * 30 / 1920, 0, 0);
                myViewHolder.imageView.setLayoutParams(relimparam);

                RelativeLayout.LayoutParams relplayparam = new RelativeLayout.LayoutParams(
                        width * 100 / 1080, height * 100 / 1920);
                relplayparam.addRule(RelativeLayout.CENTER_HORIZONTAL);
                relplayparam.setMargins(0, height * 260 / 1920, 0, 0);
                myViewHolder.play.setLayoutParams(relplayparam);
                myViewHolder.name.setTypeface(font);

                final String path = asset_path.get(i).getPath();
                    // Paths containing "phpstack" get a thumbnail URL derived from the video URL;
                    // any other path is passed to Glide unchanged.
                    if (path.contains("phpstack")) {
                        // The three replacements run in order, and each one replaces every match.
                        // With id X, ".../X/videos/a.mp4" becomes ".../X/videos/thumbs/a.mp4",
                        // then ".../X/videos/thumbs/a.webp", and finally
                        // ".../X/thumbs/videos/thumbs/a.webp", because the last step also matches
                        // the X already written.
                        String path_thumb = path.replace(MITAVIA_SplashActivity.id+"/videos", MITAVIA_SplashActivity.id+"/videos/thumbs").replace(".mp4", ".webp").replace(MITAVIA_SplashActivity.id, MITAVIA_SplashActivity.id+"/thumbs");
                        String[] p = path.split("/");
                        // The card title is the last path segment, including its extension, such
                        // as "a.mp4".
                        myViewHolder.name.setText(p[p.length - 1]);
                        Glide.with(mContext).load(path_thumb).listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                                System.out.println("AAA : onLoadFailed image thumb");
                                // Returning true from either callback tells Glide the listener
                                // handled the result, so Glide does not set the target itself.
                                // onResourceReady sets the drawable by hand, and on failure no
                                // error image is set.
                                return true;
                            }

                            @Override
                            public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource d, boolean b) {
                                myViewHolder.imageView.setImageDrawable(drawable);
                                myViewHolder.imageView.invalidate();
                                System.out.println("AAA : onResourceReady image thumb");
                                return true;
                            }
                        }).into(myViewHolder.imageView);
                    } else {
                        Glide.with(mContext).load(path).into(myViewHolder.imageView);
                    }

                myViewHolder.relvid.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Connectivity is checked when the card is clicked, not when it is bound.
                        if (isNetworkAvailable()) {
                            // Sets the shared static flag to 1 before the player starts, so the
                            // new value is in place when that activity runs.
                            MITAVIA_Constant.from = 1;
                            Intent i1 = new Intent(mContext, MITAVIA_Video_Play.class);
                            // Title and path are read from the list at click time, using the
                            // position captured at bind.
                            i1.putExtra("title", asset_path.get(i).getTitle());
                            i1.putExtra("path", asset_path.get(i).getPath());
                            mContext.startActivity(i1);
                        } else {
                            MITAVIA_Helper.show(mContext, "No Internet Connection");
                        }
                    }
                });
                break;
        }
    }

    /**
     * Returns the stored "videouri" string when the boolean "alvideo" is true, and "coloruri"
     * otherwise. A missing key yields "".
     */
    public String setTheme() {
        if (sharedpreferences.getBoolean("alvideo", false)) {
            return sharedpreferences.getString("videouri", "");
        } else {
            return sharedpreferences.getString("coloruri", "");
        }
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                mContext.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

        // getActiveNetworkInfo gives null when there is no default network, and a network must
        // also report that it is connected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * relvid is the clickable card container that also gets the card size. imageView holds the
     * thumbnail, play the play icon and name the title.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView, play;
        RelativeLayout relvid;
        TextView name;

        public MyViewHolder(View view) {
            super(view);

            imageView = view
                    .findViewById(R.id.image);
            relvid = view
                    .findViewById(R.id.mainlay);
            name = view
                    .findViewById(R.id.name);
            play = view
                    .findViewById(R.id.play);
        }
    }

    /**
     * Holds the views of a native ad item layout, each looked up by id.
     */
    private static class AdHolder extends RecyclerView.ViewHolder {

        MediaView mvAdMedia;
        TextView tvAdTitle;
        TextView tvAdBody;
        TextView tvAdSocialContext;
        TextView tvAdSponsoredLabel;
        Button btnAdCallToAction;
        LinearLayout adChoicesContainer;

        AdHolder(View view) {
            super(view);

            mvAdMedia = view.findViewById(R.id.native_ad_media);
            tvAdTitle = view.findViewById(R.id.native_ad_title);
            tvAdBody = view.findViewById(R.id.native_ad_body);
            tvAdSocialContext = view.findViewById(R.id.native_ad_social_context);
            tvAdSponsoredLabel = view.findViewById(R.id.native_ad_sponsored_label);
            btnAdCallToAction = view.findViewById(R.id.native_ad_call_to_action);
            adChoicesContainer = view.findViewById(R.id.ad_choices_container);
        }
    }
}
