/*
 * Static wrappers around android.util.Log at debug, error, info, verbose and warn levels, each
 * logging only when ENABLED is true.
 */
package unnamed;

import android.util.Log;

public class Logger {
   /**
    * Shared switch: each method checks it first, so setting it to false silences all five.
    */
   public static final boolean ENABLED = true;

   public static void debug( String tag, String message) {
      if (ENABLED) {
         Log.d( tag, message);
      }
   }

   public static void error( String tag, String message) {
      if (ENABLED) {
         Log.e( tag, message);
      }
   }

   public static void info( String tag, String message) {
      if (ENABLED) {
         Log.i( tag, message);
      }
   }

   public static void verbose( String tag, String message) {
      if (ENABLED) {
         Log.v( tag, message);
      }
   }

   public static void warn( String tag, String message) {
      if (ENABLED) {
         Log.w( tag, message);
      }
   }
}
