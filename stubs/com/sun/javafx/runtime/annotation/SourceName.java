// Stand-in for the JavaFX Script runtime, which no registry serves: the script-level name of a variable.
package com.sun.javafx.runtime.annotation;

public @interface SourceName {
    String value();
}
