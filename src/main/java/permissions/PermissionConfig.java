/*
 * Static holder: the private constructor prevents instances, which leaves only the two static
 * fields.
 */
package permissions;

/**
 * Process-wide settings of the permission request: the interceptor made on the first request and
 * whether the app is debuggable (worked out once; null until then).
 */
public final class PermissionConfig {
  public static PermissionInterceptor interceptor;

  public static Boolean debugMode;

  private PermissionConfig() {
  }
}
