/*
 * Robolectric tests of the favourites: the favourites tab on the home screen, the detail screen
 * that pages, shares, copies and removes them, and the database helper that stores them. Each test
 * opens a helper on the application context and adds rows to it directly, then drives the screen
 * or the store. The home screen is started through the splash test's helper, so its background
 * loads are done before the checks.
 */
package com.mitavia.haryanvivideostatussongslyricalvideos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.mitavia.haryanvivideostatussongslyricalvideos.text_statuses.activity.MITAVIA_Fav_Description;
import com.mitavia.haryanvivideostatussongslyricalvideos.text_statuses.model.MITAVIA_Desc;
import com.mitavia.haryanvivideostatussongslyricalvideos.utils.MITAVIA_DatabaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MITAVIA_FavouriteTest {
    MITAVIA_DatabaseHelper db;

    @Before
    public void start() {
        // Robolectric gives each test a fresh application, so the store starts empty every time.
        db = new MITAVIA_DatabaseHelper(RuntimeEnvironment.getApplication());
    }

    static MITAVIA_Desc favourite(String name, String description) {
        MITAVIA_Desc desc = new MITAVIA_Desc();
        desc.setName(name);
        desc.setDescription(description);
        return desc;
    }

    @Test
    public void theListReloadsOnResumeAndATapOpensAFavourite() {
        // Nothing is saved yet, so the favourites section shows its empty message in place of the
        // list.
        ActivityController<MITAVIA_SplashActivity> home = MITAVIA_SplashActivityTest.home();
        View favourites = home.get().findViewById(R.id.favourites);
        ListView list = favourites.findViewById(R.id.list);
        assertEquals(View.VISIBLE, favourites.findViewById(R.id.noData).getVisibility());
        assertEquals(View.GONE, list.getVisibility());

        db.addFavourite(favourite("Saved", "A saved status"));
        // Pausing and resuming makes the tab re-read the store. Idling the main looper runs
        // whatever is queued on it before the checks.
        home.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, favourites.findViewById(R.id.noData).getVisibility());
        assertEquals(1, list.getAdapter().getCount());
        shadowOf(list).performItemClick(0);
        Intent open = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(MITAVIA_Fav_Description.class.getName(), open.getComponent().getClassName());
        // The intent carries only the index into the favourite list, not the name.
        assertEquals(0, open.getIntExtra("position", -1));
    }

    @Test
    public void theDetailWrapsSharesCopiesAndRemovesAfterTheInterstitialCloses() {
        db.addFavourite(favourite("First", "one"));
        db.addFavourite(favourite("Second", "two"));
        // Recording the Play Store as the installer before home starts makes isfromplay true, so
        // the detail screen requests an interstitial.
        RuntimeEnvironment.getApplication().getPackageManager().setInstallerPackageName(
                RuntimeEnvironment.getApplication().getPackageName(), "com.android.vending");
        MITAVIA_SplashActivityTest.home();
        assertTrue(MITAVIA_SplashActivity.isfromplay);

        Intent open = new Intent(RuntimeEnvironment.getApplication(), MITAVIA_Fav_Description.class).putExtra("position", 1);
        // setup() runs create, start and resume. Position 1 is the second row added, "Second".
        MITAVIA_Fav_Description detail = Robolectric.buildActivity(MITAVIA_Fav_Description.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView heading = detail.findViewById(R.id.tv_heading);
        assertEquals("Second", heading.getText().toString());
        detail.findViewById(R.id.img_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Next from the last of the two favourites wraps round to the first.
        assertEquals("First", heading.getText().toString());

        // The interstitial is loaded: sharing waits for it to close.
        detail.findViewById(R.id.iv_share).performClick();
        // The chooser has already started when the click returns: InterstitialAd.show calls
        // onAdClosed at once, and closing leads on to the share.
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("one", share.getStringExtra(Intent.EXTRA_TEXT));

        detail.findViewById(R.id.iv_copy).performClick();
        ClipboardManager clipboard = detail.getSystemService(ClipboardManager.class);
        assertEquals("one", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Removal acts on the favourite being shown, "First", and leaves "Second" stored.
        detail.findViewById(R.id.img_fav).performClick();
        assertFalse(db.isFavourite("First"));
        assertTrue(db.isFavourite("Second"));

        // onBack is called with no view, and the activity still finishes.
        detail.onBack(null);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void theStoreKeepsFavouritesByNameAndRemovesEveryCopy() {
        assertTrue(db.getFavourites().isEmpty());
        db.addFavourite(favourite("Same", "first copy"));
        db.addFavourite(favourite("Same", "second copy"));
        db.addFavourite(favourite("Other", "kept"));
        // Rows with the same name are not merged: both copies of "Same" count.
        assertEquals(3, db.getFavourites().size());
        assertTrue(db.isFavourite("Same"));
        assertFalse(db.isFavourite("Missing"));

        // Removing by name deletes every row with that name and leaves the other rows, with their
        // descriptions, as they were.
        db.removeFavourite("Same");
        assertFalse(db.isFavourite("Same"));
        ArrayList<MITAVIA_Desc> left = db.getFavourites();
        assertEquals(1, left.size());
        assertEquals("Other", left.get(0).getName());
        assertEquals("kept", left.get(0).getDescription());
    }
}
