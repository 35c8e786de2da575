package unnamed;

public final class CoroutineRunnerKt {
    // Starts the suspend block and blocks the calling thread until it completes
    @SinceKotlin(version = "1.3")
    public static final void runSuspend(@NonNull2 ActionFunction<? super Continuation<? super UnitValue>, ? extends Object> block) throws InterruptedException {
        // A null block throws before any event loop is created.
        Assertions.checkParameterIsNotNull(block, "block");
        BlockingEventLoop eventLoop = new BlockingEventLoop();
        CoroutineStarter.start(block, eventLoop);
        eventLoop.processEvents();
    }
}
