// Stand-in for React Native (com.facebook.react), which no registry serves in a matching release: there is no
// JavaScript engine and no bundle, so a React screen stays empty and no JS module is ever created.
// Marks a view manager's setter for a property JavaScript sets.
package com.facebook.react.uimanager.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ReactProp {
    String name();
}
