/*
 * Tests each typed entry point of GroovyUtil by running short Groovy scripts against a variable
 * map, and checks that script failures reach the caller as exceptions.
 */
package com.branovik.tenet.groovy.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import groovy.lang.MissingPropertyException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.boot.SpringBootConfiguration;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.test.context.SpringBootTest;

/**
 * The nested App gives Spring Boot a minimal configuration, so the context starts without any
 * other application class.
 */
@SpringBootTest
class GroovyUtilTest {

    @SpringBootConfiguration
    @EnableAutoConfiguration
    static class App {
    }

    @Test
    void runsScriptsWithVariablesInEachResultType() {
        Map<String, Object> vars = Map.of("a", 2, "name", "tenet");
        assertEquals(List.of(2, "tenet"), GroovyUtil.executeObject("[a, name]", vars));
        assertEquals("TENET2", GroovyUtil.executeString("name.toUpperCase() + a", vars));
        assertFalse(GroovyUtil.executeBoolean("a > 3", vars));
        assertEquals(6, GroovyUtil.executeInt("a * 3", vars));
        // With a = 2, (a + 0.5) as float gives 2.5f, which shows executeFloat keeps the fraction.
        assertEquals(2.5f, GroovyUtil.executeFloat("(a + 0.5) as float", vars));

        List<Object> seen = new ArrayList<>();
        // The list travels in the variable map and the script's << appends to it, so a side effect
        // of execute shows up in the caller's object.
        GroovyUtil.execute("seen << a", Map.of("seen", seen, "a", 2));
        assertEquals(List.of(2), seen);
    }

    @Test
    void aFailingScriptThrows() {
        // unknown is not in the binding, so Groovy raises MissingPropertyException instead of
        // yielding null.
        assertThrows(MissingPropertyException.class, () -> GroovyUtil.execute("unknown + 1"));
        // 1 / 0 throws ArithmeticException, and executeInt passes it through.
        assertThrows(ArithmeticException.class, () -> GroovyUtil.executeInt("a / 0", Map.of("a", 1)));
    }
}
