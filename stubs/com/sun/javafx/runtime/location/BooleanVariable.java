// Stand-in for the JavaFX Script runtime, which no registry serves: holds a boolean variable's value.
package com.sun.javafx.runtime.location;

public class BooleanVariable implements Location {
    private final boolean value;

    private BooleanVariable(boolean value) {
        this.value = value;
    }

    public static BooleanVariable make(boolean value) {
        return new BooleanVariable(value);
    }

    public boolean getAsBoolean() {
        return value;
    }
}
