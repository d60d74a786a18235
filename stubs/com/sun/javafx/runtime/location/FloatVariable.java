// Stand-in for the JavaFX Script runtime, which no registry serves: holds a float variable's value.
package com.sun.javafx.runtime.location;

public class FloatVariable implements Location {
    private final float value;

    private FloatVariable(float value) {
        this.value = value;
    }

    public static FloatVariable make(float value) {
        return new FloatVariable(value);
    }

    public float getAsFloat() {
        return value;
    }
}
