/*
 * Copies the objects to add and to remove into its own sets. While constructing, it checks that
 * they all share one class and records that class as the target class.
 */
package com.dalvomex.sdk;

import com.dalvomex.MLObject;

import java.util.HashSet;
import java.util.Set;

/**
 * Objects to add to and to remove from one relation; all of one class.
 */
public class RelationOperation<T extends MLObject> {

    private final Set<T> toAdd = new HashSet<T>();
    private final Set<T> toRemove = new HashSet<T>();
    private String targetClass;

    public RelationOperation(Set<T> toAdd, Set<T> toRemove) {
        if (toAdd != null) {
            this.toAdd.addAll(toAdd);
        }
        if (toRemove != null) {
            this.toRemove.addAll(toRemove);
        }
        // Adds and removes are checked together, so an add of one class and a remove of another
        // also fail. With both sets empty, targetClass stays null.
        Set<T> all = new HashSet<T>(this.toAdd);
        all.addAll(this.toRemove);
        for (T object : all) {
            if (targetClass != null && !targetClass.equals(object.getClassName())) {
                throw new IllegalArgumentException("All objects in a relation must be of the same class.");
            }
            targetClass = object.getClassName();
        }
    }

    public String getTargetClass() {
        return targetClass;
    }
}
