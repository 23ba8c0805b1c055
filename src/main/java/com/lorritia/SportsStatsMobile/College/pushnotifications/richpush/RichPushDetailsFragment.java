/*
 * Shows one rich push message in a WebView: newInstance keeps the message id in the fragment's
 * arguments, and onCreateView looks it up in the shared UAirship inbox and loads its body URL.
 */
package com.lorritia.SportsStatsMobile.College.pushnotifications.richpush;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.lorritia.SportsStatsMobile.College.R;
import com.lorritia.SportsStatsMobile.College.v2.fragments.VerveFragment;
import com.urbanairship.UAirship;
import com.urbanairship.richpush.RichPushMessage;

/**
 * A page of RichPushDetailsActivity: the body of one RichPush message.
 */
public class RichPushDetailsFragment extends VerveFragment {
	/**
	 * The id is kept in the arguments, not in a field, so it comes back when the system recreates
	 * the fragment.
	 */
	private static final String ARGUMENT_RICH_PUSH_MESSAGE_ID = "RichPushDetailsFragment.RichPushMessageId";

	public static RichPushDetailsFragment newInstance(String messageId) {
		Bundle arguments = new Bundle();
		arguments.putString(ARGUMENT_RICH_PUSH_MESSAGE_ID, messageId);

		RichPushDetailsFragment fragment = new RichPushDetailsFragment();
		fragment.setArguments(arguments);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The layout's root is the WebView itself; attachToRoot is false because the fragment
		// manager attaches the returned view.
		WebView webView = (WebView) inflater.inflate(R.layout.rich_push_details_fragment, container, false);

		// A page restored after its message was deleted stays empty.
		String messageId = getArguments().getString(ARGUMENT_RICH_PUSH_MESSAGE_ID);
		RichPushMessage message = UAirship.shared().getRichPushManager().getRichPushInbox().getMessage(messageId);
		if (message != null) {
			webView.loadUrl(message.getMessageBodyUrl());
		}
		return webView;
	}
}
