package com.lorritia.SportsStatsMobile.College.v2.videoplayer;

/**
 * A video play handler, created by name from the "videoplayhandler." keys of config.properties.
 *
 */
public interface VideoPlayHandler {
}
