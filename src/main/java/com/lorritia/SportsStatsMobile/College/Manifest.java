/*
 * Holds the custom permission names of this application as string constants in the nested
 * permission class, each prefixed with the application id.
 */
package com.lorritia.SportsStatsMobile.College;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.lorritia.SportsStatsMobile.College.permission.C2D_MESSAGE";
    public static final String RECEIVE_ADM_MESSAGE = "com.lorritia.SportsStatsMobile.College.permission.RECEIVE_ADM_MESSAGE";
    public static final String UA_DATA = "com.lorritia.SportsStatsMobile.College.permission.UA_DATA";
  }
}
