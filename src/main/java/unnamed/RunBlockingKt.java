/*
 * Creates an ed0, passes the block and it to tb0.b, then calls its a method, in that order.
 */
package unnamed;

public final class RunBlockingKt {
  @u60(version = "1.3")
  public static final void runBlocking(@bx0 rf0<? super rb0<? super v70>, ? extends Object> block) throws InterruptedException {
    ih0.f(block, "block");
    ed0 eventLoop = new ed0();
    tb0.b(block, eventLoop);
    eventLoop.a();
  }
}
