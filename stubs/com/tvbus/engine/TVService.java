// Stands in for com.tvbus.engine.TVService, the TVBus P2P streaming engine's service (not served):
// the engine is not here, so the service starts and stops without doing anything.
package com.tvbus.engine;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class TVService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
