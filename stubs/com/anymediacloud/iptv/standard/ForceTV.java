// Stands in for com.anymediacloud.iptv.standard.ForceTV, the ForceTV P2P streaming engine (not served):
// no engine runs here, so stopping it has nothing to stop and reports success (0).
package com.anymediacloud.iptv.standard;

public class ForceTV {
    public int stop() {
        return 0;
    }
}
