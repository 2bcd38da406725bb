package b.e.async;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs a call off the main thread and hands its result back on the main thread.
 */
public class TaskLoader {
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void load(Callable callable, ResultCallback callback) {
        executor.execute(new AsyncCallTask(this, callable, handler, callback));
    }

    public interface ResultCallback {
        void onResult(Object result);
    }
}
