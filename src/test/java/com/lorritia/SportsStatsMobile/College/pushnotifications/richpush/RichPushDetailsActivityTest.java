/*
 * Walks RichPushDetailsActivity through paging, read marking, inbox updates and recreation,
 * checking the "position / count" header after each step.
 */
package com.lorritia.SportsStatsMobile.College.pushnotifications.richpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.lorritia.SportsStatsMobile.College.R;
import com.urbanairship.UAirship;
import com.urbanairship.richpush.RichPushInbox;
import com.urbanairship.richpush.RichPushMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RichPushDetailsActivityTest {

    private static RichPushMessage message(String id, long sent) {
        return new RichPushMessage(id, "Title " + id, new Date(sent), "https://example.invalid/" + id);
    }

    private static String title(RichPushDetailsActivity activity) {
        return ((TextView) activity.findViewById(R.id.textLeft)).getText().toString();
    }

    private static List<String> loadedUrls(ViewPager pager) {
        List<String> urls = new ArrayList<String>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Each pager child is cast to a ViewGroup whose first child is the page's WebView; the
            // URL it last loaded identifies the message on that page.
            urls.add(shadowOf((WebView) ((ViewGroup) pager.getChildAt(i)).getChildAt(0)).getLastLoadedUrl());
        }
        return urls;
    }

    @Test
    public void pagesThroughInboxAndMarksRead() {
        RichPushInbox inbox = UAirship.shared().getRichPushManager().getRichPushInbox();
        // Sent times 3000, 2000 and 1000 order the inbox newest first, so m2 is page 2 of 3.
        inbox.deliverMessages(message("m1", 3000), message("m2", 2000), message("m3", 1000));
        ActivityController<RichPushDetailsActivity> controller = Robolectric.buildActivity(RichPushDetailsActivity.class,
                RichPushDetailsActivity.createIntent(RuntimeEnvironment.getApplication(), "m2")).setup();
        // Runs the work posted to the main looper so the pager and header have settled before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
        RichPushDetailsActivity activity = controller.get();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.rich_push_details_pager);

        assertEquals("2 / 3", title(activity));
        assertTrue(inbox.getMessage("m2").isRead());
        // Opening m2 does not mark m3 read; m3 is marked once its page is selected below.
        assertFalse(inbox.getMessage("m3").isRead());
        assertTrue(loadedUrls(pager).contains("https://example.invalid/m2"));

        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3 / 3", title(activity));
        assertTrue(inbox.getMessage("m3").isRead());

        // A newer message arrives while the screen is open and sorts first, so the current message
        // m3 moves to 4 / 4 and the header follows.
        inbox.deliverMessages(message("m0", 4000));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("4 / 4", title(activity));

        // Recreation keeps the message last in view rather than returning to m2 from the intent.
        activity = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("4 / 4", title(activity));

        // The header's back button finishes the activity.
        activity.findViewById(R.id.button_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
