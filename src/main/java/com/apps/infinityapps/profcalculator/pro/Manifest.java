/*
 * Holds one permission name as a String constant inside a nested permission class.
 */
package com.apps.infinityapps.profcalculator.pro;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.apps.optionalapp.profcalculator.free.permission.C2D_MESSAGE";
    }
}
