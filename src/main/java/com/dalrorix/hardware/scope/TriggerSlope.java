package com.dalrorix.hardware.scope;

/**
 * Edge on which the trigger fires: rising, falling, or either of the two.
 */
public enum TriggerSlope {
    POSITIVE,
    NEGATIVE,
    EITHER
}
