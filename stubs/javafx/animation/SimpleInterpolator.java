// Stand-in for the JavaFX Script runtime, which no registry serves: an interpolator given by its
// curve, with the slot life cycle that compiled subclasses run through. It has no slots of its own.
package javafx.animation;

import com.sun.javafx.runtime.location.Location;

public abstract class SimpleInterpolator {

    public SimpleInterpolator(final boolean dummy) {
    }

    public abstract float curve(float t);

    public static int VCNT$() {
        return 0;
    }

    public int count$() {
        return VCNT$();
    }

    public void addTriggers$() {
    }

    public void applyDefaults$() {
        // count$() runs first: it sets the subclass's VCNT$ field, which its switch reads.
        int count = count$();
        for (int VOFF = 0; VOFF < count; VOFF++) {
            applyDefaults$(VOFF);
        }
    }

    public void applyDefaults$(int VOFF) {
    }

    public boolean isInitialized$(int VOFF) {
        return false;
    }

    public Location loc$(int VOFF) {
        throw new IllegalArgumentException("No variable in slot " + VOFF);
    }

    public void complete$() {
        userInit$();
    }

    public void userInit$() {
    }
}
