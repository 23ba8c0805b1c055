/*
 * Checks that the application starts with its configuration loaded, that Configuration skips
 * handler and publisher classes it cannot create and falls back to DefaultPublisher, and that
 * DefaultPublisher maps content URIs to fragments.
 */
package com.lorritia.SportsStatsMobile.College;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.lorritia.SportsStatsMobile.College.managers.PageviewHandler;
import com.lorritia.SportsStatsMobile.College.v2.VerveApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

  /**
   * Public and static with an implicit no-argument constructor, so it can be created from its
   * class name.
   */
  public static class TestPageviewHandler implements PageviewHandler {
  }

  @Test
  public void appStartsWithLoadedConfiguration() {
    assertSame(RuntimeEnvironment.getApplication(), VerveApplication.getInstance());
    Configuration configuration = VerveApplication.getInstance().getConfiguration();
    assertEquals(DefaultPublisher.class.getName(), configuration.getProperties().getProperty("publisher.default"));
    assertTrue(configuration.getPublisher() instanceof DefaultPublisher);
  }

  @Test
  public void configurationSkipsUnknownClassesAndCreatesHandlers() {
    Configuration configuration = new Configuration();
    // A class name that cannot be found adds no handler and throws nothing.
    configuration.loadPageviewHandler("com.example.MissingHandler");
    assertTrue(configuration.getPageviewHandlers().isEmpty());

    configuration.loadPageviewHandler(TestPageviewHandler.class.getName());
    assertEquals(1, configuration.getPageviewHandlers().size());
    assertTrue(configuration.getPageviewHandlers().get(0) instanceof TestPageviewHandler);
  }

  @Test
  public void configurationFallsBackToDefaultPublisher() throws Exception {
    Configuration configuration = new Configuration();
    // Naming the Publisher type itself creates no publisher; the test requires null rather than an
    // exception.
    configuration.loadPublisher(Publisher.class.getName());
    assertNull(configuration.getPublisher());

    // This key is visited after the file's "publisher.default", so it leaves no publisher.
    configuration.getProperties().setProperty("publisher.broken", Publisher.class.getName());
    configuration.load();
    assertTrue(configuration.getPublisher() instanceof DefaultPublisher);
  }

  @Test
  public void defaultPublisherMapsUriToFragmentOfItsPackage() {
    Publisher publisher = new DefaultPublisher();
    // The path /news/latest leads to NewsLatestFragment in DefaultPublisher's package;
    // /scores/live has no such class, so the result is null.
    assertTrue(publisher.getFragmentFor(Uri.parse("content://college/news/latest")) instanceof NewsLatestFragment);
    assertNull(publisher.getFragmentFor(Uri.parse("content://college/scores/live")));
  }
}
