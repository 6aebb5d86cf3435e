/*
 * Displays one favourite text status full screen and lets the user step through the shared
 * favourite list, share or copy the status, and toggle it in the database. onCreate reads the
 * start index from the intent, finds the views, then starts a LoadDescription task. Each task
 * copies the entry into the name and description fields through readTxt and refreshes the title,
 * the body and the heart icon. The share, copy and heart handlers read those fields when they run,
 * so they act on whatever readTxt copied last. One interstitial ad object is shared by the share,
 * copy, heart and back handlers, and each of them sets its own AdListener on it before showing it.
 */
package com.mitavia.haryanvivideostatussongslyricalvideos.text_statuses.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.mitavia.haryanvivideostatussongslyricalvideos.R;
import com.mitavia.haryanvivideostatussongslyricalvideos.MITAVIA_SplashActivity;
import com.mitavia.haryanvivideostatussongslyricalvideos.text_statuses.fragment.MITAVIA_FavouriteFragment;
import com.mitavia.haryanvivideostatussongslyricalvideos.text_statuses.model.MITAVIA_Desc;
import com.mitavia.haryanvivideostatussongslyricalvideos.utils.MITAVIA_DatabaseHelper;
import com.mitavia.haryanvivideostatussongslyricalvideos.utils.MITAVIA_ShareHelper;
import com.mitavia.haryanvivideostatussongslyricalvideos.utils.MITAVIA_Ui;

/**
 * Shows one favourite status at a time from MITAVIA_FavouriteFragment.favList. Prev and next wrap
 * around, and share, copy and the favourite toggle each run after an interstitial closes when one
 * is loaded.
 */
public class MITAVIA_Fav_Description extends Activity {

    TextView text, desc;
    ImageView favourite;
    MITAVIA_DatabaseHelper db;
    Context mContext;
    ImageView img_prev, img_next;
    /**
     * Filled by readTxt. The handlers read these fields when they run, not when they were
     * attached.
     */
    String name, description = "";
    /**
     * Index into MITAVIA_FavouriteFragment.favList of the shown entry. The prev and next handlers
     * change it before they start a task.
     */
    int position;
    /**
     * Replaced on each loadInterstitial call, so a listener set on the old object does not carry
     * over.
     */
    InterstitialAd interstitialAd;
    private LinearLayout linearBottom;
    private ImageView ivCopy;
    private ImageView ivShare;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mitavia_activity_description);

        // Called before any handler is set, since every handler and onBackPressed dereference
        // interstitialAd.
        loadInterstitial();

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        mContext = this;
        // Defaults to 0 when the intent has no position extra. readTxt needs it to be a valid
        // index into favList.
        position = getIntent().getIntExtra("position", 0);
        // initViews must run before the task starts, because onPostExecute writes to the views and
        // queries db.
        initViews();
        new LoadDescription(position).execute();

        img_prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Going back from the first entry jumps to the last. With 5 favourites, position 0
                // becomes 4.
                if (position == 0) {
                    position = listSize() - 1;
                } else {
                    position -= 1;
                }

                // A new task is created for each step, since an AsyncTask can be executed only
                // once.
                new LoadDescription(position).execute();

            }
        });

        img_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // From the last entry it wraps to the first, so with 5 favourites position 4
                // becomes 0. The size is read on each click, so any change to favList is picked
                // up.
                if (position == listSize() - 1) {
                    position = 0;
                } else {
                    position += 1;
                }

                new LoadDescription(position).execute();

            }
        });

        text.setTypeface(Typeface.createFromAsset(getAssets(), "Montserrat-Light.otf"));
        desc.setTypeface(Typeface.createFromAsset(getAssets(), "Montserrat-Light.otf"));

        // Lets a long status scroll inside its TextView.
        desc.setMovementMethod(new ScrollingMovementMethod());

        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When an ad is ready, sharing waits until the user closes the ad; otherwise it
                // runs at once. name and description are read when onAdClosed fires.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            MITAVIA_ShareHelper.shareText(mContext, name, description);
                        }
                    });
                    interstitialAd.show();
                } else {
                    MITAVIA_ShareHelper.shareText(mContext, name, description);
                }

            }
        });

        ivCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Follows the same ad-then-act pattern as share, but copies only the description
                // body.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            MITAVIA_ShareHelper.saveInClipboard(mContext,description);
                        }
                    });
                    interstitialAd.show();
                } else {
                    MITAVIA_ShareHelper.saveInClipboard(mContext,description);
                }

            }
        });

    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first and finishes the activity, so a loaded ad is shown over
        // the closing screen. When the ad closes, a new ad is requested.
        super.onBackPressed();
        if (interstitialAd.isLoaded()) {
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    loadInterstitial();
                }
            });
            interstitialAd.show();
        }
    }

    private void initViews() {
        text = findViewById(R.id.tv_heading);
        img_prev = findViewById(R.id.img_prev);
        img_next = findViewById(R.id.img_next);
        desc = findViewById(R.id.desc);
        favourite =  findViewById(R.id.img_fav);
        linearBottom = findViewById(R.id.linear_bottom);
        ivCopy = findViewById(R.id.iv_copy);
        ivShare = findViewById(R.id.iv_share);

        // Fixed sizes are passed to MITAVIA_Ui for the arrows, the bottom bar and the action
        // icons. Their units depend on MITAVIA_Ui.
        MITAVIA_Ui.setHeightWidth(mContext,img_next,100,100);
        MITAVIA_Ui.setHeightWidth(mContext,img_prev,100,100);
        MITAVIA_Ui.setHeight(mContext,linearBottom,250);
        MITAVIA_Ui.setHeightWidth(mContext,ivCopy,172,174);
        MITAVIA_Ui.setHeightWidth(mContext,ivShare,172,174);

        // db must exist before the first onPostExecute, which calls isFavourite.
        db = new MITAVIA_DatabaseHelper(mContext);
    }

    /**
     * Reads the static list held by MITAVIA_FavouriteFragment on every call, so it follows any
     * change made there.
     */
    int listSize() {
        return MITAVIA_FavouriteFragment.favList.size();
    }

    /**
     * Takes a View so it can be bound as a click handler. It goes through onBackPressed so the
     * back-ad logic still applies.
     */
    public void onBack(View v) {
        onBackPressed();
    }

    /**
     * pos must be within favList. This call sits outside the try in onPostExecute, so an
     * out-of-range index is not caught there.
     */
    void readTxt(int pos) {
        MITAVIA_Desc cd = MITAVIA_FavouriteFragment.favList.get(pos);
        name = cd.getName();
        description = cd.getDescription();

    }

    /**
     * readTxt runs in onPostExecute on the main thread, with the views, so the share, copy and
     * favourite actions always act on the entry shown.
     */
    class LoadDescription extends AsyncTask<String, String, String> {

        /**
         * Copy of the index taken when the task is created. It shadows the activity field, so the
         * task loads the entry chosen when it was started.
         */
        int position;

        public LoadDescription(int position) {
            this.position = position;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Does no background work. Returning null just hands control to onPostExecute on the main
         * thread.
         */
        @Override
        protected String doInBackground(String... strings) {
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            readTxt(position);

            try {
                text.setText(name);
                desc.setText(description);

                // The heart shows the database state for this name, not whether the entry is in
                // favList.
                if (db.isFavourite(name)) {
                    favourite.setImageDrawable(getResources().getDrawable(R.drawable.heart_red));
                } else {
                    favourite.setImageDrawable(getResources().getDrawable(R.drawable.heart));
                }

                // The listener is replaced on every load, and it reads the name field when
                // clicked.
                favourite.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The toggle is keyed on name: if absent, a new MITAVIA_Desc with the
                        // current name and description is added; if present, it is removed by
                        // name. With an ad loaded, the toggle waits for onAdClosed and checks
                        // isFavourite again at that point.
                        if (interstitialAd.isLoaded()) {
                            interstitialAd.setAdListener(new AdListener() {
                                @Override
                                public void onAdClosed() {
                                    if (!db.isFavourite(name)) {
                                        MITAVIA_Desc descobj = new MITAVIA_Desc();
                                        descobj.setName(name);
                                        descobj.setDescription(description);
                                        db.addFavourite(descobj);
                                        favourite.setImageDrawable(getResources().getDrawable(R.drawable.heart_red));
                                        Toast.makeText(mContext, "Add as Favourite successfully...", Toast.LENGTH_SHORT).show();
                                    } else {
                                        db.removeFavourite(name);
                                        favourite.setImageDrawable(getResources().getDrawable(R.drawable.heart));
                                        Toast.makeText(mContext, "Removed From Favorite successfully...", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                            interstitialAd.show();
                        } else {
                            if (!db.isFavourite(name)) {
                                MITAVIA_Desc descobj = new MITAVIA_Desc();
                                descobj.setName(name);
                                descobj.setDescription(description);
                                db.addFavourite(descobj);
                                favourite.setImageDrawable(getResources().getDrawable(R.drawable.heart_red));
                                Toast.makeText(mContext, "Add as Favourite successfully...", Toast.LENGTH_SHORT).show();
                            } else {
                                db.removeFavourite(name);
                                favourite.setImageDrawable(getResources().getDrawable(R.drawable.heart));
                                Toast.makeText(mContext, "Removed From Favorite successfully...", Toast.LENGTH_SHORT).show();
                            }
                        }


                    }
                });

            } catch (Exception e) {
                // Exceptions from the view updates and database calls are logged and not rethrown.
                Log.e("ERORRRRR_2", e.toString());
            }
        }
    }

    /**
     * These lifecycle overrides only forward to the superclass.
     */
    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Each call creates a new ad object. The ad is requested only when
     * MITAVIA_SplashActivity.isfromplay is set; otherwise isLoaded stays false and every action
     * runs without an ad.
     */
    private void loadInterstitial() {
        // Because the object is new, the handlers see isLoaded as false until this request, if one
        // is made, finishes.
        interstitialAd = new InterstitialAd(this);
        // The ad unit comes from the fullscreen_id string resource.
        interstitialAd.setAdUnitId(getString(R.string.fullscreen_id));
        if (MITAVIA_SplashActivity.isfromplay)
            interstitialAd.loadAd(ConsentSDK.getAdRequest(this));
    }

}
