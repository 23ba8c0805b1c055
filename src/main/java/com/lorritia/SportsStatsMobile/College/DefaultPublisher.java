/*
 * Supplies the fallback Publisher: it maps a Uri to a fragment class by naming convention, offers
 * no extra settings views, and has nothing to reset.
 */
package com.lorritia.SportsStatsMobile.College;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.lorritia.SportsStatsMobile.College.v2.VerveApplication;
import com.lorritia.SportsStatsMobile.College.v2.fragments.VerveFragment;

import java.util.Collections;
import java.util.List;

/**
 * A default implementation for publishers that does nothing fancy.
 * 
 */
public class DefaultPublisher implements Publisher {


	@Override
	public VerveFragment getFragmentFor(Uri uri) {

		// convert URL to fragment to load
		StringBuilder sb = new StringBuilder(getClass().getPackage().getName());
		sb.append(".");
		// Each non-empty path segment is capitalised and appended, so the path /news/list yields
		// the class name NewsListFragment in this class's package.
		for (String segment : uri.getPathSegments()) {
			if (segment.length() < 1) continue;
			sb.append(Character.toUpperCase(segment.charAt(0))).append(segment.substring(1));
		}
		sb.append("Fragment");

		String clazzName = sb.toString();

		VerveApplication.getInstance().getEventLogger().logDebugOther("Configuration", "Looking for fragment: , for Uri: " + uri);

	    VerveFragment fragment = null;
	    try {
	      @SuppressWarnings("unchecked")
		Class<VerveFragment> clazz = (Class<VerveFragment>) Class.forName(clazzName);
	      fragment = clazz.newInstance();
	    } catch (Exception ex) {
	    	VerveApplication.getInstance().getEventLogger().logWarningOther("Configuration", "Could not create custom fragment. Missing publisher customization?: " + ex.getMessage());
	    }

	    return fragment;
	}
	@Override
	public List<View> getPublisherSpecificSettings(Context ctx) {
		return Collections.emptyList();
	}

	@Override
	public void resetPublisherSpecificSettings() {

	}



}
