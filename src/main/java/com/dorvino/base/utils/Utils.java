/*
 * Logs under one tag, which the tests read back, and provides a delay helper that runs a callback
 * once on the main thread, as the readiness poll needs.
 */
package com.dorvino.base.utils;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class Utils
{
    public static void elog(String msg) { Log.e("dorvino", msg); }

    public static void dlog(String msg) { Log.d("dorvino", msg); }

    // Runs task() once, ms later, on the main thread.
    public static abstract class DelayedTask
    {
        /**
         * Construction alone schedules the task; nothing else needs calling.
         */
        public DelayedTask(long ms)
        {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    task();
                }
            }, ms);
        }

        public abstract void task();
    }
}
