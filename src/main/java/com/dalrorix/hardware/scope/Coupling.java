package com.dalrorix.hardware.scope;

/**
 * Input coupling of a channel.
 */
public enum Coupling {
    AC,
    DC
}
