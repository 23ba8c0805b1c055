/*
 * Shows the rich push inbox messages as swipeable pages, one RichPushDetailsFragment per message.
 * It opens on the message whose ID came from the launch intent or the saved state. The activity
 * keeps the inbox's message list in items; the inner adapter replaces that list under listLock and
 * builds a page for each position. On each resume and inbox update, the list is reloaded, and the
 * pager returns to the previously shown message by ID, since its index may have shifted. Messages
 * are marked read when opened or swiped to, and the title shows the position over the count.
 */
package com.lorritia.SportsStatsMobile.College.pushnotifications.richpush;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.lorritia.SportsStatsMobile.College.R;
import com.lorritia.SportsStatsMobile.College.v2.VerveApplication;
import com.lorritia.SportsStatsMobile.College.v2.VerveFragmentActivity;
import com.urbanairship.UAirship;
import com.urbanairship.richpush.RichPushInbox;
import com.urbanairship.richpush.RichPushMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity to show the details of a RichPush message.
 */
public class RichPushDetailsActivity extends VerveFragmentActivity implements RichPushInbox.Listener {
	private ViewPager messageViewPager;
	private TextView titleTextView;

	/**
	 * The same key serves both the intent extra and the saved-state bundle, so onVCreate reads
	 * either one with a single name.
	 */
	private static final String INTENT_RICH_PUSH_MESSAGE_ID = "RichPushDetailsActivity.RichPushMessageId";

	/**
	 * MessageFragmentAdapter.set replaces this list as a whole rather than editing it in place.
	 */
	private ArrayList<RichPushMessage> items = new ArrayList<RichPushMessage>();
	private MessageFragmentAdapter adapter = new MessageFragmentAdapter();

	/**
	 * Guards the reassignment of items and the searches over it.
	 */
	private final Object listLock = new Object();
	/**
	 * The shown message is tracked by ID rather than by index, so it can still be found after the
	 * inbox reorders.
	 */
	private String currentMessageId;
	private RichPushInbox richPushInbox;

	public static Intent createIntent(Context context, String richPushMessageId) {
		Intent intent = new Intent(context, RichPushDetailsActivity.class);
		intent.putExtra(INTENT_RICH_PUSH_MESSAGE_ID, richPushMessageId);
		return intent;
	}

	@Override
	protected void onVCreate(Bundle savedInstanceState) {
		super.onVCreate(savedInstanceState);
		setContentView(R.layout.rich_push_details_activity);

		// Saved state wins over the intent, so a recreated activity reopens the page that
		// onSaveInstanceState recorded, not the one it was launched with.
		if (savedInstanceState != null) {
			currentMessageId = savedInstanceState.getString(INTENT_RICH_PUSH_MESSAGE_ID);
		} else {
			currentMessageId = getIntent().getStringExtra(INTENT_RICH_PUSH_MESSAGE_ID);
		}

		titleTextView = (TextView)findViewById(R.id.textLeft);

		richPushInbox = UAirship.shared().getRichPushManager().getRichPushInbox();
		messageViewPager = (ViewPager) findViewById(R.id.rich_push_details_pager);
		// The adapter must hold the messages before setCurrentItem, or the position lookup finds
		// nothing and the pager stays on page 0.
		adapter.set(richPushInbox.getMessages());

		messageViewPager.setAdapter(adapter);
		// Set the ViewPager to the current messageId
		messageViewPager.setCurrentItem(getMessagePosition(currentMessageId));

		// Mark the current message as read
		if (items.size() > 0) {
			RichPushMessage message = richPushInbox.getMessage(currentMessageId);
			if (message != null) {
				message.markRead();
			}
		}

		ImageButton buttonBack = (ImageButton)findViewById(R.id.button_back);
		buttonBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		messageViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) { updateTitleText();
				// Marks the message read each time the user swipes to it.
				RichPushMessage message = items.get(position); if (message != null) message.markRead();
			}
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
			@Override
			public void onPageScrollStateChanged(int state) {}
		});

		// Registered once the pager is ready and removed in onVDestroy.
		richPushInbox.addListener(this);

		VerveApplication.getInstance().getFlexibleUiHandler().applyHeaders(this, null);
	}

	/**
	 * Given a messageId, get the current position of that message in items list.
	 * If the messageId isn't found, returns 0.
	 * @param messageId the Rich Push message ID
	 * @return the position of the message, 0 if messageId isn't found.
	 */
	private int getMessagePosition(String messageId) {
		if (!TextUtils.isEmpty(messageId)) {
			synchronized (listLock) {
				for (int i = 0, len = items.size(); i < len; i++) {
					RichPushMessage message = items.get(i);
					// For items with IDs a, b and c, the ID "c" returns 2; an empty or unmatched
					// ID falls through to 0, the first page.
					if (message.getMessageId().equals(messageId)) return i;
				}
			}
		}
		return 0;
	}

	@Override
	protected void onVResume(boolean resumedAfterFullscreenAd) {
		super.onVResume(resumedAfterFullscreenAd);
		// Reloads on every resume, so messages that changed while paused show up.
		onUpdateInbox();
	}

	@Override
	protected void onVDestroy() {
		richPushInbox.removeListener(this);
		super.onVDestroy();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		String messageId = currentMessageId;
		// The page now showing is preferred over the launch ID; with an empty list, the last known
		// ID is kept.
		synchronized (listLock) { if (items.size() > 0) messageId = items.get(messageViewPager.getCurrentItem()).getMessageId(); }
		outState.putString(INTENT_RICH_PUSH_MESSAGE_ID, messageId);
	}

	/**
	 * Updates the titleTextView to indicate the position of the current message in the list ("3 / 7")
	 */
	private void updateTitleText() {
		// The pager index is zero-based, so one is added: index 2 of 7 messages shows "3 / 7".
		titleTextView.setText(String.format("%d / %d", messageViewPager.getCurrentItem() + 1, items.size()));
	}

	@Override
	public void onUpdateInbox() {
		// Captures the shown message's ID before the list is replaced, since the same index may
		// point to another message afterwards.
		if (items.size() > 0) {
			currentMessageId = items.get(messageViewPager.getCurrentItem()).getMessageId();
		}
		adapter.set(richPushInbox.getMessages());
		if (items.size() > 0) {
			// Set the ViewPager to the current messageId
			messageViewPager.setCurrentItem(getMessagePosition(currentMessageId));
		}
		updateTitleText();
	}

	public class MessageFragmentAdapter extends FragmentStatePagerAdapter {

		public MessageFragmentAdapter()
		{
			super(getSupportFragmentManager());
		}

		@Override
		public Fragment getItem(int index) {
			if (index >= items.size() ) {
				return null;
			} else {
				String id = items.get(index).getMessageId();
				return RichPushDetailsFragment.newInstance(id);
			}
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public int getItemPosition(Object object)
		{
			// Returning POSITION_NONE makes the pager drop and recreate every page on
			// notifyDataSetChanged, so pages follow the new list even when messages move.
			return POSITION_NONE;
		}

		public void set(List<RichPushMessage> messages) {

			synchronized (listLock){
				// Keeps the inbox's list by reference, cast to ArrayList.
				items = (ArrayList)messages;
			}

			// Runs after the lock is released and tells the pager to rebuild against the new
			// items.
			notifyDataSetChanged();
		}
	}
}
