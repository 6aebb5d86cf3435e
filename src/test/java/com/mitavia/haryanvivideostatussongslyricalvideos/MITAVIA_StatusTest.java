/*
 * Robolectric tests of the text statuses: the home-screen list filled from the bundled lines,
 * opening one from it, paging in the detail screen with wrap-around at both ends, and toggling a
 * status as a favourite with the heart.
 */
package com.mitavia.haryanvivideostatussongslyricalvideos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.mitavia.haryanvivideostatussongslyricalvideos.text_statuses.activity.MITAVIA_Description;
import com.mitavia.haryanvivideostatussongslyricalvideos.utils.MITAVIA_DatabaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MITAVIA_StatusTest {
    /**
     * These are the first and last of the five bundled statuses, at indexes 0 and 4.
     */
    static final String FIRST = "Dreams don't work unless you do.";
    static final String LAST = "Stay strong, the weekend is coming.";
    MITAVIA_SplashActivity home;
    ListView statuses;

    @Before
    public void start() {
        home = MITAVIA_SplashActivityTest.home().get();
        statuses = home.findViewById(R.id.statuses).findViewById(R.id.list);
    }

    @Test
    public void theStatusesAreTheBundledLinesAndATapOpensOne() {
        assertEquals(5, statuses.getAdapter().getCount());
        // With a null convertView, getView inflates a fresh row, so the text comes straight from
        // the list.
        assertEquals(LAST, ((TextView) statuses.getAdapter().getView(4, null, statuses).findViewById(R.id.cname)).getText().toString());
        shadowOf(statuses).performItemClick(4);
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(MITAVIA_Description.class.getName(), open.getComponent().getClassName());
        // "fname" carries the status text, and "position" its index in the status list, which
        // MITAVIA_Description reads back.
        assertEquals(LAST, open.getStringExtra("fname"));
        assertEquals(4, open.getIntExtra("position", -1));
    }

    @Test
    public void theDetailWrapsAroundAndTheHeartTogglesTheFavourite() {
        // These are the same extras a tap on the first status would send.
        Intent open = new Intent(home, MITAVIA_Description.class).putExtra("fname", FIRST).putExtra("position", 0);
        MITAVIA_Description detail = Robolectric.buildActivity(MITAVIA_Description.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView text = detail.findViewById(R.id.desc);
        assertEquals(FIRST, text.getText().toString());
        // Previous from index 0 wraps to the last, index 4, and next from there returns to 0.
        detail.findViewById(R.id.img_prev).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LAST, text.getText().toString());
        detail.findViewById(R.id.img_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(FIRST, text.getText().toString());

        // A second helper over the same database sees the rows that the detail screen writes.
        MITAVIA_DatabaseHelper db = new MITAVIA_DatabaseHelper(detail);
        ImageView heart = detail.findViewById(R.id.img_fav);
        heart.performClick();
        assertTrue(db.isFavourite(FIRST));
        // The stored description is the status text because MITAVIA_Description puts that text in
        // both the name and the description.
        assertEquals(FIRST, db.getFavourites().get(0).getDescription());
        // getCreatedFromResId shows which drawable was set, so the heart's image follows the
        // stored state each time it is tapped.
        assertEquals(R.drawable.heart_red, shadowOf(heart.getDrawable()).getCreatedFromResId());
        heart.performClick();
        assertFalse(db.isFavourite(FIRST));
        assertEquals(R.drawable.heart, shadowOf(heart.getDrawable()).getCreatedFromResId());
    }
}
