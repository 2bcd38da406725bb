/*
 * Runs a Callable on whatever thread executes run() and hands its result back through an Android
 * Handler. The callable is called in place, then a Runnable is posted to the handler so the
 * ResultCallback receives the value on the handler's thread. The constructor stores only the
 * callable, handler and callback; the TaskLoader argument is not kept.
 */
package b.e.async;

import android.os.Handler;

import java.util.concurrent.Callable;

public class AsyncCallTask implements Runnable {
    public final Callable callable;
    public final Handler handler;
    public final TaskLoader.ResultCallback callback;

    public AsyncCallTask(TaskLoader taskLoader, Callable callable, Handler handler, TaskLoader.ResultCallback callback) {
        this.callable = callable;
        this.handler = handler;
        this.callback = callback;
    }

    // Decodes a string obfuscated with a position-dependent XOR key.
    private static String decodeTaskString(String s) {
        StringBuilder builder = new StringBuilder();
        char[] chars = s.toCharArray();
        // The transform for each char is picked by i % 4. Casting the int result back to char
        // keeps only its low 16 bits, and slot 3 flips every bit instead of using a key.
        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0:
                    builder.append((char) (chars[i] ^ 0x3213d));
                    break;
                case 1:
                    builder.append((char) (chars[i] ^ 0x580f8d00));
                    break;
                case 2:
                    builder.append((char) (chars[i] ^ 0xea5373bd));
                    break;
                default:
                    builder.append((char) (~chars[i]));
                    break;
            }
        }
        return builder.toString();
    }

    @Override
    public void run() {
        Object result = null;
        // Only Exception is caught, so an Error thrown by the callable leaves run() without
        // posting anything and the callback never fires. A callable that returns null cannot be
        // told apart from one that failed.
        try {
            result = this.callable.call();
        } catch (Exception ignored) {
            // A failed call is reported as a null result.
        }
        // Copied into a final local because the anonymous Runnable below can only capture
        // effectively final variables, and result is reassigned inside the try.
        final Object finalResult = result;
        this.handler.post(new Runnable() {
            // Decodes a string obfuscated with a position-dependent XOR key.
            private static String decodeReplyString(String s) {
                StringBuilder builder = new StringBuilder();
                char[] chars = s.toCharArray();
                for (int i = 0; i < chars.length; i++) {
                    switch (i % 4) {
                        case 0:
                            builder.append((char) (chars[i] ^ 0x364df));
                            break;
                        case 1:
                            builder.append((char) (chars[i] ^ 0x582a6a60));
                            break;
                        case 2:
                            builder.append((char) (chars[i] ^ 0x4f56040b));
                            break;
                        default:
                            builder.append((char) (~chars[i]));
                            break;
                    }
                }
                return builder.toString();
            }

            @Override
            public void run() {
                // Executes on the Looper thread behind handler, after the call above has finished,
                // so onResult receives the value computed on the thread that ran run().
                AsyncCallTask.this.callback.onResult(finalResult);
            }
        });
    }
}
