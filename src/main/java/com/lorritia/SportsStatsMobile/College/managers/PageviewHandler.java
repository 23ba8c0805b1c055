package com.lorritia.SportsStatsMobile.College.managers;

/**
 * A page view handler, created by name from the "pageviewhandler." keys of config.properties.
 *
 */
public interface PageviewHandler {
}
