/*
 * Holds fifteen public static methods with empty bodies, so calling any of them has no effect.
 * Each one carries a SinceVersion annotation.
 */
package unnamed;

public final class StubsKt {
  /**
   * Only noOpA and noOpE are marked 1.3; the other thirteen are marked 1.1.
   */
  @SinceVersion(
      version = "1.3"
  )
  public static void noOpA() {
  }
  
  @SinceVersion(
      version = "1.1"
  )
  public static void noOpB() {
  }
  
  @SinceVersion(
      version = "1.1"
  )
  public static void noOpC() {
  }
  
  @SinceVersion(
      version = "1.1"
  )
  public static void noOpD() {
  }
  
  @SinceVersion(
      version = "1.3"
  )
  public static void noOpE() {
  }
  
  @SinceVersion(
      version = "1.1"
  )
  public static void noOpF() {
  }
  
  @SinceVersion(
      version = "1.1"
  )
  public static void noOpG() {
  }
  
  @SinceVersion(
      version = "1.1"
  )
  public static void noOpH() {
  }
  
  @SinceVersion(
      version = "1.1"
  )
  public static void noOpI() {
  }
  
  @SinceVersion(
      version = "1.1"
  )
  public static void noOpJ() {
  }
  
  @SinceVersion(
      version = "1.1"
  )
  public static void noOpK() {
  }
  
  @SinceVersion(
      version = "1.1"
  )
  public static void noOpL() {
  }
  
  @SinceVersion(
      version = "1.1"
  )
  public static void noOpM() {
  }
  
  @SinceVersion(
      version = "1.1"
  )
  public static void noOpN() {
  }
  
  @SinceVersion(
      version = "1.1"
  )
  public static void noOpO() {
  }
}
