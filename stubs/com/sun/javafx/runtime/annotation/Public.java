// Stand-in for the JavaFX Script runtime, which no registry serves: a plain marker.
package com.sun.javafx.runtime.annotation;

public @interface Public {
}
