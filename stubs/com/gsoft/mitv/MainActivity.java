// Stands in for com.gsoft.mitv.MainActivity, the service of an outside live-stream engine (not served),
// which LoginActivity starts with startService: the engine is not here, so the service does nothing.
package com.gsoft.mitv;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class MainActivity extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
