/*
 * Seeds the inbox with three messages sent now, three days ago and about 400 days ago, starts the
 * activity the manifest marks as launcher, and prints its header text and each inbox row with its
 * date and an asterisk when unread.
 */
package com.lorritia.SportsStatsMobile.College;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.urbanairship.UAirship;
import com.urbanairship.richpush.RichPushMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

/**
 * Starts the app as Android would, under Robolectric: the manifest's Application is already created;
 * push messages are delivered, the launcher activity is started and what its screen shows is printed.
 * Not a test: the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

  @Test
  public void start() throws Exception {
    long now = System.currentTimeMillis();
    // 86400000 ms is one day; the spread of dates lets the printout show how the list formats
    // recent and old messages.
    UAirship.shared().getRichPushManager().getRichPushInbox().deliverMessages(
        new RichPushMessage("m1", "Season opener tonight", new Date(now), "https://example.invalid/m1.html"),
        new RichPushMessage("m2", "Playoff bracket announced", new Date(now - 3 * 86400000L), "https://example.invalid/m2.html"),
        new RichPushMessage("m3", "Last season in review", new Date(now - 400 * 86400000L), "https://example.invalid/m3.html"));

    Context context = RuntimeEnvironment.getApplication();
    Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    // The launcher is found from the package's launch intent rather than named, so the run follows
    // whatever the manifest declares.
    Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
    // setup() takes the activity through create, start and resume, so its views exist before they
    // are read.
    Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

    System.out.println("== " + ((TextView) activity.findViewById(R.id.textLeft)).getText());
    ListView list = (ListView) activity.findViewById(R.id.richPushInboxList);
    for (int i = 0; i < list.getChildCount(); i++) {
      TextView title = (TextView) list.getChildAt(i).findViewById(R.id.title);
      TextView date = (TextView) list.getChildAt(i).findViewById(R.id.date_sent);
      // isShown is true only when the indicator and all its ancestors are visible.
      boolean unread = list.getChildAt(i).findViewById(R.id.unread_indicator).isShown();
      System.out.println((unread ? "* " : "  ") + title.getText() + "  (" + date.getText() + ")");
    }
  }
}
