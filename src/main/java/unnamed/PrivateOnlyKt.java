/*
 * Offers two static helpers that throw UnsupportedOperationException on every call, whatever the
 * receiver.
 */
package unnamed;

public final class PrivateOnlyKt {
  public static final void rejectPrivateUse(Object receiver) {
    throw new UnsupportedOperationException("This function can only be used privately");
  }

  public static final void rejectPrivateAccess(Object receiver) {
    throw new UnsupportedOperationException("This function can only be used privately");
  }
}
