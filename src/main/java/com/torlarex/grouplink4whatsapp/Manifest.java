/*
 * Defines the fully qualified C2D_MESSAGE permission name as a string constant.
 */
package com.torlarex.grouplink4whatsapp;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.torlarex.grouplink4whatsapp.permission.C2D_MESSAGE";
    }
}
