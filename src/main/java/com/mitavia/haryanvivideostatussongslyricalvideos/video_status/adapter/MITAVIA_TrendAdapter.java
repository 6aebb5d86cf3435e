/*
 * Builds trending-video rows from a list of MITAVIA_Videos objects. The row layout and
 * screen-relative sizing match the plain list adapters. Rows are built by getView, which callers
 * invoke directly as they would with a list adapter. getView derives a thumbnail address from each
 * video's path and loads it with Glide through a listener that sets the drawable itself. The
 * RecyclerView hooks bind nothing: getItemCount reports zero, so a RecyclerView given this adapter
 * shows no rows.
 */
package com.mitavia.haryanvivideostatussongslyricalvideos.video_status.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdsManager;
import com.mitavia.haryanvivideostatussongslyricalvideos.R;
import com.mitavia.haryanvivideostatussongslyricalvideos.MITAVIA_SplashActivity;
import com.mitavia.haryanvivideostatussongslyricalvideos.utils.MITAVIA_Videos;

import java.util.ArrayList;
import java.util.List;

public class MITAVIA_TrendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int POST_TYPE = 0;
    private static final int AD_TYPE = 1;
    public static final int AD_DISPLAY_FREQUENCY = 3;

    private NativeAdsManager mNativeAdsManager;
    private List<NativeAd> mAdItems;

    Context mContext;
    LayoutInflater inflater = null;
    ArrayList<MITAVIA_Videos> image;
    Typeface font;

    /**
     * Stores the list by reference and loads the shared typeface once. The ad list starts empty.
     */
    public MITAVIA_TrendAdapter(Context mContext, ArrayList<MITAVIA_Videos> image, View v, NativeAdsManager nativeAdsManager) {
        this.mContext = mContext;
        this.image = image;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.image = image;
        font = Typeface.createFromAsset(this.mContext.getAssets(), "Montserrat-Light.otf");
        mNativeAdsManager = nativeAdsManager;
        mAdItems = new ArrayList<>();
    }

    /**
     * Row count for getView callers. It is separate from getItemCount, which RecyclerView uses.
     */
    public int getCount() {
        return image.size();
    }

    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Same geometry as the other row adapters: the card is 984x724, the image 900x570 and the play
     * icon 100x100, all on a 1080x1920 reference scaled to this screen.
     */
    public View getView(final int i, View view, ViewGroup viewGroup) {
        if (view == null)
            view = inflater.inflate(R.layout.mitavia_video_adapter, null);
        RelativeLayout mainlay = view.findViewById(R.id.mainlay);
        int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = mContext.getResources().getDisplayMetrics().heightPixels;
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(screenWidth * 984 / 1080, screenHeight * 724 / 1920);
        param.addRule(RelativeLayout.CENTER_HORIZONTAL);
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
        param2.setMargins(0, screenHeight * 260 / 1920, 0, 0);
        play.setLayoutParams(param2);
        name.setText(this.image.get(i).getTitle());
        name.setTypeface(font);
        // The thumbnail sits beside the video, one folder deeper and as webp. For example,
        // ".../<id>/videos/a.mp4" becomes ".../<id>/videos/thumbs/a.webp". String.replace changes
        // every match. A path without these parts loads unchanged.
        String path = this.image.get(i).getPath().replace(MITAVIA_SplashActivity.id + "/videos", MITAVIA_SplashActivity.id + "/videos/thumbs").replace(".mp4", ".webp");
        // Both callbacks return true, which tells Glide the listener has handled the result. On
        // success Glide then does not set the drawable on the target, and on failure it skips the
        // target's failure handling.
        Glide.with(mContext).load(path).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                System.out.println("AAA : " + "onLoadFailed image thumb");
                return true;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // Needed because returning true below stops Glide from setting the image on its
                // own. invalidate asks the view to redraw with the new drawable.
                img.setImageDrawable(resource);
                img.invalidate();
                System.out.println("AAA : " + "onResourceReady image thumb");
                return true;
            }
        }).into(img);
        return view;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // With getItemCount at 0, RecyclerView asks for no view holders, so it never reaches this
        // method.
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

    }

    @Override
    public int getItemCount() {
        // Zero items means a RecyclerView bound to this adapter shows nothing. An empty-view host
        // would therefore treat it as empty.
        return 0;
    }
}
