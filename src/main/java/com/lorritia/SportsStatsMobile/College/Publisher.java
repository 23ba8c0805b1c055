package com.lorritia.SportsStatsMobile.College;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.lorritia.SportsStatsMobile.College.v2.fragments.VerveFragment;

import java.util.List;

/**
 * Interface for publisher specific methods. This interface declares the publisher
 * specific methods that provide customization, additional settings etc.
 *
 */
public interface Publisher {



	/**
	 * Returns a <code>VerveFragment</code> object for the specified Uri
	 * @param uri the uri for which we return the fragment
	 * @return a <code>VerveFragment</code> object for the specified Uri
	 */
	VerveFragment getFragmentFor(Uri uri);


	/**
	 * Returns list of views with publisher specific settings.
	 */
	List<View> getPublisherSpecificSettings(Context ctx);

	/**
	 * Resets publisher specific settings that were added
	 * in the <code>getPublisherSpecificSettings</code> method
	 */
	void  resetPublisherSpecificSettings();

}
