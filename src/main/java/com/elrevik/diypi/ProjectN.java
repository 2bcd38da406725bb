/*
 * Keeps the Application passed to setApp in a static field, replacing any earlier one.
 */
package com.elrevik.diypi;

import android.app.Application;

public class ProjectN {
    private static Application app;

    private ProjectN() {
    }

    public static void setApp(Application application) {
        app = application;
    }
}
