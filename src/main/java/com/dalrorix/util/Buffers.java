package com.dalrorix.util;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;

/**
 * Buffers that native code can read and write in place.
 */
public final class Buffers {

    private Buffers() {
    }

    /**
     * A direct buffer of length shorts in the platform's byte order.
     */
    public static ShortBuffer allocateDirectShort(int length) {
        return ByteBuffer.allocateDirect(length * Short.BYTES).order(ByteOrder.nativeOrder()).asShortBuffer();
    }
}
