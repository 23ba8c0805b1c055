/*
 * Reads config.properties from the classpath and turns entries into objects: a key starting with
 * pageviewhandler., videoplayhandler. or publisher. carries a class name, which is loaded by
 * reflection, built with its no-argument constructor and stored. Callers construct the object,
 * call load(), then read the getters; before load() the lists are empty and the publisher is null.
 */
package com.lorritia.SportsStatsMobile.College;

import com.lorritia.SportsStatsMobile.College.common.EventLogger;
import com.lorritia.SportsStatsMobile.College.common.Logger;
import com.lorritia.SportsStatsMobile.College.managers.PageviewHandler;
import com.lorritia.SportsStatsMobile.College.v2.VerveApplication;
import com.lorritia.SportsStatsMobile.College.v2.videoplayer.VideoPlayHandler;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * Represents an application configuration backed by a properties file.
 *
 */
public class Configuration {


  private Properties              properties             = new Properties();


  /**
   * Filled by load() in the key order of the Properties table, which as a hash table does not keep
   * file order.
   */
  private List<PageviewHandler>   pageviewHandlers       = new ArrayList<PageviewHandler>();
  private List<VideoPlayHandler>  videoPlayHandlers       = new ArrayList<VideoPlayHandler>();
  private Publisher publisher;

  private EventLogger eventLogger;

  public Configuration() {
    eventLogger = VerveApplication.getInstance().getEventLogger();
  }


  public Properties getProperties() {
    return properties;
  }

  public List<PageviewHandler> getPageviewHandlers() {
    // Returns the live list, not a copy, so changes made by callers alter this configuration.
    return pageviewHandlers;
  }


  public List<VideoPlayHandler> getVideoPlayHandlers() {
    return videoPlayHandlers;
  }


  public Publisher getPublisher() {
    return publisher;
  }


  public void load() throws IOException {

    try (InputStream in = Configuration.class.getClassLoader().getResourceAsStream("config.properties")) {
      // getResourceAsStream returns null when the resource is absent, so that case becomes an
      // exception instead of reaching Properties.load.
      if (in == null) throw new FileNotFoundException("config.properties");
      properties.load(in);
    }

    for(Object keyObject : properties.keySet()){
      String key = keyObject.toString();
      String value = properties.getProperty(key);

      eventLogger.logDebugConfig("Configuration", "Config[" + key + "] = '" + value + "'");

      // Example: pageviewhandler.stats=a.b.StatsHandler sends a.b.StatsHandler to
      // loadPageviewHandler; the text after the prefix only keeps keys distinct and is never read.
      if(key.startsWith("pageviewhandler.")) {
        loadPageviewHandler(value);
      }else if(key.startsWith("videoplayhandler.")) {
        loadVideoPlayHandler(value);
      }else if(key.startsWith("publisher.")) {
        loadPublisher(value);
      }
    }

    // Reached when no publisher key names a class that exists, or when the last such key processed
    // named a class that could not be instantiated.
    if(publisher == null) {
      publisher = new DefaultPublisher();
    }
  }


  @SuppressWarnings("unchecked")
  public void loadPageviewHandler(String className) {
    Class<? extends PageviewHandler> clazz;
    try {
      clazz = (Class<? extends PageviewHandler>) Class.forName(className);
    } catch (ClassNotFoundException e) {
      return;
    }


    PageviewHandler pageviewHandler;
    try {
      pageviewHandler = clazz.newInstance();
    } catch (IllegalAccessException | InstantiationException e) {
      eventLogger.logWarningConfig("Configuration", "Cannot create an instance of: " + className);
      return;
    }

    pageviewHandlers.add(pageviewHandler);
  }


  @SuppressWarnings("unchecked")
  private void loadVideoPlayHandler(String className) {
    Class<? extends VideoPlayHandler> clazz;
    try {
      clazz = (Class<? extends VideoPlayHandler>) Class.forName(className);
    } catch (ClassNotFoundException e) {
      return;
    }

    VideoPlayHandler videoPlayHandler;
    try {
      videoPlayHandler = clazz.newInstance();
    } catch (IllegalAccessException | InstantiationException e) {
      eventLogger.logWarningConfig("Configuration", "Cannot create an instance o: " + className);
      return;
    }


    videoPlayHandlers.add(videoPlayHandler);
  }


  @SuppressWarnings("unchecked")
  public void loadPublisher(String className) {
    Class<? extends Publisher> clazz;

    try {
      clazz = (Class<? extends Publisher>) Class.forName(className);
    } catch (ClassNotFoundException e) {
      Logger.logWarning("Failed to load publisher with classname: " + className);
      return;
    }

    Publisher p = null;
    try {
      p = clazz.newInstance();
    } catch (IllegalAccessException | InstantiationException e) {
      eventLogger.logDebugConfig("Configuration", "Cannot create an instance of: " + className);
    }


    // After a failed instantiation p is null, so a publisher set by an earlier key is cleared here
    // and load() later substitutes DefaultPublisher.
    this.publisher = p;

  }

}
