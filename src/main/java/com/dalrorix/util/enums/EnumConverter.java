package com.dalrorix.util.enums;

import com.sun.jna.FromNativeContext;
import com.sun.jna.ToNativeContext;
import com.sun.jna.TypeConverter;

/**
 * Passes a JnaEnum to native code as its int value, and turns a native int back into the constant
 * of the target enum that getForValue finds for it.
 */
public class EnumConverter implements TypeConverter {

    @Override
    public Object fromNative(Object nativeValue, FromNativeContext context) {
        JnaEnum<?> anyConstant = (JnaEnum<?>) context.getTargetType().getEnumConstants()[0];
        return anyConstant.getForValue((Integer) nativeValue);
    }

    @Override
    public Class<?> nativeType() {
        return Integer.class;
    }

    @Override
    public Object toNative(Object value, ToNativeContext context) {
        return ((JnaEnum<?>) value).getIntValue();
    }
}
