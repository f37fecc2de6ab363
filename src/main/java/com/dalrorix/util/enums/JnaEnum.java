/*
 * Maps an enum constant to an int code and resolves a code back to a constant.
 */
package com.dalrorix.util.enums;

public interface JnaEnum<T> {
    int getIntValue();
    T getForValue(int value);
}
