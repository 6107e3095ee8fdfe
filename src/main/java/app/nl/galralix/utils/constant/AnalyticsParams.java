/*
 * Defines two shared string constants for analytics parameter names.
 */
package app.nl.galralix.utils.constant;

public class AnalyticsParams {

  public static final String ANDROID_VERSION = "android_version";
  public static final String DEVICE_INFO = "device_info";
}
