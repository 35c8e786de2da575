/*
 * Guard for objects that must not be used after release: setReleased sets or clears the state, and
 * throwIfReleased throws IllegalStateException while released. create() returns the flag-only
 * variant.
 */
package unnamed;

import androidx.annotation.NonNull;

public abstract class Releasable {
    public static final boolean ENABLED = false;

    public Releasable() {
    }

    public abstract void setReleased(boolean released);

    public abstract void throwIfReleased();

    @NonNull
    public static Releasable create() {
        return new BooleanReleaser();
    }

    public static class BooleanReleaser extends Releasable {
        /**
         * Volatile, so a release set on one thread is seen by throwIfReleased on another.
         */
        public volatile boolean released;

        public BooleanReleaser() {
            super();
        }

        @Override
        public void throwIfReleased() {
            if (this.released) {
                throw new IllegalStateException("Already released");
            }
        }

        @Override
        public void setReleased(boolean released) {
            this.released = released;
        }
    }

    public static class ThrowableReleaser extends Releasable {
        public volatile RuntimeException failure;

        public ThrowableReleaser() {
            super();
        }

        @Override
        public void throwIfReleased() {
            if (this.failure != null) {
                throw new IllegalStateException("Already released", this.failure);
            }
        }

        @Override
        public void setReleased(boolean released) {
            // The exception is created here so its stack trace records the release call, and it is
            // later attached as the cause; passing false clears it, so the guard stops throwing.
            if (released) {
                this.failure = new RuntimeException("Released");
            } else {
                this.failure = null;
            }
        }
    }
}
