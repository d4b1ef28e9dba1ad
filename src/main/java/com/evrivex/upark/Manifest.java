/*
 * Exposes one permission name string as a constant for this app.
 */
package com.evrivex.upark;

public final class Manifest {
  public static final class permission {
    public static final String upark = "getui.permission.GetuiService.com.evrivex.upark";
  }
}
