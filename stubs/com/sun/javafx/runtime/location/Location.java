// Stand-in for the JavaFX Script runtime, which no registry serves: what loc$(int) returns.
package com.sun.javafx.runtime.location;

public interface Location {
}
