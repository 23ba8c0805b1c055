/*
 * Drives RichPushInboxActivity through the launcher path, opening by message id, the empty state
 * with pull-to-refresh, and edit mode with its options menu. Each test starts from three messages:
 * m1 sent now and unread, m2 read and dated within this year, and m3 long ago and unread.
 */
package com.lorritia.SportsStatsMobile.College.pushnotifications.richpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lorritia.SportsStatsMobile.College.R;
import com.lorritia.SportsStatsMobile.College.common.RefreshableFrameLayout;
import com.urbanairship.UAirship;
import com.urbanairship.richpush.RichPushInbox;
import com.urbanairship.richpush.RichPushManager;
import com.urbanairship.richpush.RichPushMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class RichPushInboxActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private RichPushInbox inbox;
    private final Date today = new Date();
    private Date thisYear;
    /**
     * A fixed instant far enough in the past to fall in an earlier year, so its row shows the date
     * format with a year.
     */
    private final Date longAgo = new Date(1000000000000L);

    @Before
    public void setUp() {
        inbox = UAirship.shared().getRichPushManager().getRichPushInbox();
        Calendar calendar = Calendar.getInstance();
        // Moves one day back to stay in the current year but off today; on January 1st a day back
        // would be last year, so it moves forward instead.
        calendar.add(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) == 1 ? 1 : -1);
        thisYear = calendar.getTime();
        RichPushMessage read = new RichPushMessage("m2", "Second", thisYear, "https://example.invalid/2");
        // Marked read before delivery, so the inbox holds one read and two unread messages.
        read.markRead();
        inbox.deliverMessages(new RichPushMessage("m1", "First", today, "https://example.invalid/1"), read,
                new RichPushMessage("m3", "Third", longAgo, "https://example.invalid/3"));
    }

    private ActivityController<RichPushInboxActivity> start(Intent intent) {
        ActivityController<RichPushInboxActivity> controller = Robolectric.buildActivity(RichPushInboxActivity.class, intent).setup();
        // After setup() resumes the activity, idling runs the work it posted to the main looper
        // before the test looks at the views.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Matches by text prefix because labels such as "Mark read (2)" carry counts; returns null
     * when no row matches.
     */
    private static View menuItem(RichPushInboxActivity activity, String textStart) {
        ViewGroup menu = (ViewGroup) activity.findViewById(R.id.optionsMenuParent);
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (((TextView) menu.getChildAt(i)).getText().toString().startsWith(textStart)) return menu.getChildAt(i);
        }
        return null;
    }

    @Test
    public void launcherShowsInboxAndOpensTappedMessage() {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(RichPushInboxActivity.class.getName(), launch.getComponent().getClassName());
        RichPushInboxActivity activity = start(launch).get();

        // The header counts only unread messages: m1 and m3, not the read m2.
        assertEquals("Inbox (2)", text(activity, R.id.textLeft));
        ListView list = (ListView) activity.findViewById(R.id.richPushInboxList);
        assertEquals(3, list.getChildCount());
        // Rows are matched by title: on January 1st the "this year" message is dated tomorrow and leads.
        List<String> rows = Arrays.asList("First " + new SimpleDateFormat("hh:mm a", Locale.US).format(today),
                "Second " + new SimpleDateFormat("MMMM d", Locale.US).format(thisYear),
                "Third " + new SimpleDateFormat("yy MMMM d", Locale.US).format(longAgo));
        for (int i = 0; i < 3; i++) {
            View row = list.getChildAt(i);
            String title = text(row, R.id.title);
            // Each row's title and date must match one expected pair: time of day for today, month
            // and day within the year, and two-digit year, month and day for older messages.
            assertTrue(rows.contains(title + " " + text(row, R.id.date_sent)));
            // The unread indicator is visible on every row except the read m2.
            assertEquals(!title.equals("Second"), row.findViewById(R.id.unread_indicator).getVisibility() == View.VISIBLE);
        }
        assertEquals(View.GONE, activity.findViewById(R.id.emptyView).getVisibility());

        // Position 2 is passed as both position and id; the started intent's extra shows that it
        // is m3, the oldest row.
        list.performItemClick(list.getChildAt(2), 2, 2);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(RichPushDetailsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("m3", started.getStringExtra("RichPushDetailsActivity.RichPushMessageId"));
    }

    @Test
    public void openedWithMessageIdOpensThatMessage() {
        // An intent that carries a message id makes the inbox start the details screen for that
        // message straight away.
        RichPushInboxActivity activity = start(RichPushInboxActivity.createIntent(context, "m2")).get();
        assertEquals("m2", shadowOf(activity).getNextStartedActivity().getStringExtra("RichPushDetailsActivity.RichPushMessageId"));
    }

    @Test
    public void emptyInboxShowsEmptyViewAndPullRefreshes() {
        // A one-element array lets the anonymous listener count refresh calls.
        final int[] refreshes = {0};
        UAirship.shared().getRichPushManager().addListener(new RichPushManager.Listener() {
            @Override
            public void onUpdateMessages(boolean success) {
                refreshes[0]++;
            }

            @Override
            public void onUpdateUser(boolean success) {
            }
        });
        // Empties the inbox so that the screen opens in its empty state.
        inbox.deleteMessages(new HashSet<String>(Arrays.asList("m1", "m2", "m3")));
        RichPushInboxActivity activity = start(new Intent(context, RichPushInboxActivity.class)).get();
        // With no unread messages the header drops the count, and Edit is hidden as there is
        // nothing to edit.
        assertEquals("Inbox", text(activity, R.id.textLeft));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptyView).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.editButton).getVisibility());

        RefreshableFrameLayout container = (RefreshableFrameLayout) activity.findViewById(R.id.listContainer);
        // 20 px stays below the 64 dp pull threshold at the test screen's density, so no refresh;
        // 200 px passes it.
        drag(container, 20);
        assertEquals(0, refreshes[0]);
        drag(container, 200);
        assertEquals(1, refreshes[0]);
        // Refreshing is already cleared, which the next pull needs, because RefreshableFrameLayout
        // starts no pull while refreshing.
        assertFalse(container.isRefreshing());
        drag(container, 200);
        assertEquals(2, refreshes[0]);
    }

    private static void drag(View view, float distance) {
        long time = SystemClock.uptimeMillis();
        // A down, one move of the given distance and an up, all at x 10; the move alone decides
        // whether the threshold is passed.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, 10, 10 + distance, 0));
        // ACTION_UP falls to the default branch and ends the pull, so each drag is judged on its
        // own.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, 10, 10 + distance, 0));
    }

    @Test
    public void editModeSelectsMarksAndDeletes() {
        ActivityController<RichPushInboxActivity> controller = start(new Intent(context, RichPushInboxActivity.class));
        RichPushInboxActivity activity = controller.get();
        assertEquals("Edit", text(activity, R.id.editButton));
        click(activity, R.id.editButton);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.menuImage).getVisibility());

        // Recreation must keep edit mode: the checkboxes stay visible on the rebuilt list.
        activity = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = (ListView) activity.findViewById(R.id.richPushInboxList);
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.message_checkbox).getVisibility());
        // The default screen is too narrow for Edit/Done beside the logo, so Done is in the menu.
        assertEquals(View.GONE, activity.findViewById(R.id.editButton).getVisibility());

        click(activity, R.id.menuImage);
        assertTrue(menuItem(activity, "Done") != null);
        click(menuItem(activity, "Select all"));
        assertEquals(View.GONE, activity.findViewById(R.id.optionsMenuParent).getVisibility());
        click(activity, R.id.menuImage);
        // With everything selected, Select all is hidden and the mark labels count the selection:
        // two unread to mark read and one read to mark unread.
        assertEquals(View.GONE, menuItem(activity, "Select all").getVisibility());
        assertTrue(menuItem(activity, "Mark read (2)") != null && menuItem(activity, "Mark unread (1)") != null);

        click(menuItem(activity, "Mark read"));
        // Marking all read clears the unread count, so the header loses its number.
        assertEquals(0, inbox.getUnreadCount());
        assertEquals("Inbox", text(activity, R.id.textLeft));

        click(activity, R.id.menuImage);
        // Delete counts all three selected messages; deleting them empties the inbox and brings
        // back the empty view.
        click(menuItem(activity, "Delete (3)"));
        assertEquals(0, inbox.getCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptyView).getVisibility());
    }
}
