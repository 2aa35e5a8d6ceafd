/*
 * Runs the parser's main method on design files from the test resources and checks the CmpProperty
 * tree it prints as JSON. A third test checks that CmpPropertyGenerator rejects a design with two
 * start events. Every field is printed, nulls included, so the expectations spell out the
 * properties, condition and children of each node.
 */
package com.branovik.tenet.logic.parser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.branovik.tenet.logic.parser.generator.CmpPropertyGenerator;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class ParserApplicationTest {

    /**
     * The path is relative, so these tests must run from the tenet-parser module directory.
     */
    private static final Path DESIGN = Path.of("src/test/resources/parallel-design.json");

    /**
     * Swaps System.out for an in-memory stream while main runs and restores the original in
     * finally, so a failing parse does not leave output captured.
     */
    private static String printedFor(String design) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            ParserApplication.main(design);
        } finally {
            System.setOut(out);
        }
        return printed.toString();
    }

    @Test
    void printsTheElTreeOfADesignWithAConvergingParallel() throws Exception {
        String printed = printedFor(DESIGN.toString());
        // Node a leads into parallel branches b and c that converge on d, giving THEN(a, WHEN(b,
        // c), d). The check uses contains because main may print other text around the tree.
        String expected = "{\"id\":null,\"type\":\"THEN\",\"properties\":null,\"condition\":null,\"children\":["
                + "{\"id\":\"a\",\"type\":\"NodeComponent\",\"properties\":null,\"condition\":null,\"children\":null},"
                + "{\"id\":null,\"type\":\"WHEN\",\"properties\":null,\"condition\":null,\"children\":["
                + "{\"id\":\"b\",\"type\":\"NodeComponent\",\"properties\":null,\"condition\":null,\"children\":null},"
                + "{\"id\":\"c\",\"type\":\"NodeComponent\",\"properties\":null,\"condition\":null,\"children\":null}]},"
                + "{\"id\":\"d\",\"type\":\"NodeComponent\",\"properties\":null,\"condition\":null,\"children\":null}]}";
        assertTrue(printed.contains(expected), printed);
    }

    @Test
    void makesTheIfNodeTheConditionOfItsGroup() throws Exception {
        String printed = printedFor("src/test/resources/if-design.json");
        // Only the start of the IF is fixed: its condition is the boolean node chk, its first
        // child is yes, and its second child opens a THEN group.
        String expected = "{\"id\":null,\"type\":\"IF\",\"properties\":null,"
                + "\"condition\":{\"id\":\"chk\",\"type\":\"NodeBooleanComponent\",\"properties\":null,\"condition\":null,\"children\":null},"
                + "\"children\":[{\"id\":\"yes\",\"type\":\"NodeComponent\",\"properties\":null,\"condition\":null,\"children\":null},"
                + "{\"id\":null,\"type\":\"THEN\",\"properties\":null,\"condition\":null,\"children\":[";
        assertTrue(printed.contains(expected), printed);
    }

    @Test
    void rejectsADesignWithTwoStartEvents() throws Exception {
        // Relies on the file containing the text "type": "SQL" with one space after the colon. The
        // first such node becomes a second StartEvent.
        String design = Files.readString(DESIGN).replaceFirst("\"type\": \"SQL\"", "\"type\": \"StartEvent\"");
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> new CmpPropertyGenerator().generateCmpProperty(design));
        assertEquals("StartEvent should have and only have one.", e.getMessage());
    }
}
