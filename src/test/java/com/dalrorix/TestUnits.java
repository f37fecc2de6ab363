package com.dalrorix;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

/**
 * Writes the units file that the device stand-ins read: one attached unit a line, as
 * "SERIAL VARIANT AMPLITUDE_V FREQUENCY_HZ". The build names the file in SCOPE_STUB_UNITS.
 */
public final class TestUnits {

    private TestUnits() {
    }

    public static void attach(String... units) {
        try {
            Files.write(Path.of(System.getenv("SCOPE_STUB_UNITS")), List.of(units));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
