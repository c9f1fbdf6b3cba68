/*
 * Holds one permission name string constant inside a nested permission class.
 */
package com.ixvovan.stickfight3.shadow;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String C2D_MESSAGE="com.stickfight.stickmangames.permission.C2D_MESSAGE";
    }
}
