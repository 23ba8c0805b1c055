/*
 * Builds the app's shared services once at process start and exposes them through a static
 * instance, so code without a Context reaches them via getInstance().
 */
package com.lorritia.SportsStatsMobile.College.v2;

import android.app.Application;

import com.lorritia.SportsStatsMobile.College.Configuration;
import com.lorritia.SportsStatsMobile.College.common.EventLogger;
import com.urbanairship.UAirship;

import java.io.IOException;

/**
 * The application: sets up the event logger, the header handler, the push service and the
 * configuration.
 *
 */
public class VerveApplication extends Application {

  private static VerveApplication instance;

  private EventLogger eventLogger;
  private FlexibleUiHandler flexibleUiHandler;
  private Configuration configuration;

  public static VerveApplication getInstance() {
    return instance;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // getInstance() returns null until this line has run.
    instance = this;

    eventLogger = new EventLogger();
    flexibleUiHandler = new FlexibleUiHandler();

    UAirship.takeOff(this);

    configuration = new Configuration();
    try {
      // A failed load is only logged and the app keeps running; the Configuration object was
      // already created, so getConfiguration is not null after onCreate.
      configuration.load();
    } catch (IOException e) {
      eventLogger.logErrorConfig("VerveApplication", "Cannot load the configuration: " + e.getMessage());
    }
  }

  public EventLogger getEventLogger() {
    return eventLogger;
  }

  public FlexibleUiHandler getFlexibleUiHandler() {
    return flexibleUiHandler;
  }

  public Configuration getConfiguration() {
    return configuration;
  }

}
