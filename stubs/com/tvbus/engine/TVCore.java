// Stands in for com.tvbus.engine.TVCore, the TVBus P2P streaming engine's core (not served):
// only the single shared instance that the project asks for.
package com.tvbus.engine;

public class TVCore {
    private static TVCore instance;

    private TVCore() {
    }

    public static synchronized TVCore getInstance() {
        if (instance == null)
            instance = new TVCore();
        return instance;
    }
}
