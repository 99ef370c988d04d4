// Stand-in for the dot page indicator's animation types (the one the app sets).
package com.rd.animation.type;

public enum AnimationType {
    DROP
}
