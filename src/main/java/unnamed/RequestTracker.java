/*
 * Tracks the requests of one client and moves them together between running, paused and cleared.
 * requests holds weak keys, so a request that nothing else references can drop out.
 * pendingRequests holds strong references to requests stopped while paused. The paused flag
 * decides whether runRequest and restartRequests begin a request at once or queue it. Each bulk
 * loop walks MyModel.snapshot of the set rather than the set itself, because clearRequests removes
 * entries inside its loop.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public class RequestTracker {
    public static final String TAG = "RequestTracker";
    public boolean paused;
    public final Set<Request> requests = Collections.newSetFromMap(new WeakHashMap<>());
    public final List<Request> pendingRequests = new ArrayList<>();

    @VisibleForTesting
    public void addRequest(Request request) {
        this.requests.add(request);
    }

    /**
     * Returns true for null. Otherwise it returns true only if the request was found in either
     * collection, and only then clears it, so an unknown request is left untouched.
     */
    public boolean removeRequest(@Nullable Request request) {
        boolean z = true;
        if (request == null) {
            return true;
        }
        boolean remove = this.requests.remove(request);
        if (!this.pendingRequests.remove(request) && !remove) {
            z = false;
        }
        if (z) {
            request.clear();
        }
        return z;
    }

    /**
     * The request is tracked in both cases. While paused it is cleared instead of begun, and
     * pendingRequests keeps a strong reference to it.
     */
    public void runRequest(@NonNull Request request) {
        this.requests.add(request);
        if (!this.paused) {
            request.begin();
            return;
        }
        request.clear();
        if (Log.isLoggable(TAG, 2)) {
            Log.v(TAG, "Paused, delaying request");
        }
        this.pendingRequests.add(request);
    }

    /**
     * Only running requests are paused and queued; completed ones keep their results, unlike in
     * pauseAndClearRequests.
     */
    public void pauseRequests() {
        this.paused = true;
        for (Request request : MyModel.snapshot(this.requests)) {
            if (request.isRunning()) {
                request.pause();
                this.pendingRequests.add(request);
            }
        }
    }

    public void restartRequests() {
        for (Request request : MyModel.snapshot(this.requests)) {
            // Each unfinished request that was not cleared starts over: it is cleared, then begun
            // now or queued if paused.
            if (!request.isComplete() && !request.isCleared()) {
                request.clear();
                if (!this.paused) {
                    request.begin();
                } else {
                    this.pendingRequests.add(request);
                }
            }
        }
    }

    public boolean isPaused() {
        return this.paused;
    }

    /**
     * Clears completed requests as well as running ones, and queues both.
     */
    public void pauseAndClearRequests() {
        this.paused = true;
        for (Request request : MyModel.snapshot(this.requests)) {
            if (request.isRunning() || request.isComplete()) {
                request.clear();
                this.pendingRequests.add(request);
            }
        }
    }

    public void resumeRequests() {
        this.paused = false;
        for (Request request : MyModel.snapshot(this.requests)) {
            // Begins every tracked request that is neither complete nor running, not only the
            // queued ones. The pending list only kept them referenced, so it is emptied
            // afterwards.
            if (!request.isComplete() && !request.isRunning()) {
                request.begin();
            }
        }
        this.pendingRequests.clear();
    }

    public void clearRequests() {
        // removeRequest drops each request from both collections and clears it; the final clear
        // empties whatever is left in pendingRequests.
        for (Request request : MyModel.snapshot(this.requests)) {
            removeRequest(request);
        }
        this.pendingRequests.clear();
    }

    @Override
    public String toString() {
        return super.toString() + "{numRequests=" + this.requests.size() + ", isPaused=" + this.paused + "}";
    }
}
