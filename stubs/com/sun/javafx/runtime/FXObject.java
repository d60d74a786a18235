// Stand-in for the JavaFX Script runtime, which no registry serves: an object whose variables live
// in numbered slots.
package com.sun.javafx.runtime;

import com.sun.javafx.runtime.location.Location;

public interface FXObject {
    int count$();

    boolean isInitialized$(int VOFF);

    void applyDefaults$(int VOFF);

    Location loc$(int VOFF);
}
