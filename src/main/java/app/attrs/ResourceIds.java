/*
 * Publishes a single static array of four attribute resource ids.
 */
package app.attrs;

public final class ResourceIds {
  
  // Attribute resource ids.
  public static final int[] ids = new int[] {2130968746, 2130968747, 2130968748, 2130968749};
}
