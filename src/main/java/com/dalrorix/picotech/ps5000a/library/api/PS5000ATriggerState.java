/*
 * Maps trigger conditions to the int codes 0, 1 and 2, which getValue returns for storing in the
 * struct's fields.
 */
package com.dalrorix.picotech.ps5000a.library.api;

public enum PS5000ATriggerState {
    CONDITION_DONT_CARE	(0),
    CONDITION_TRUE	(1),
    CONDITION_FALSE	(2);

    private int value;

    private PS5000ATriggerState(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
