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

    private static final Path DESIGN = Path.of("src/test/resources/parallel-design.json");

    @Test
    void printsTheElTreeOfADesignWithAConvergingParallel() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            ParserApplication.main(DESIGN.toString());
        } finally {
            System.setOut(out);
        }
        String expected = "{\"id\":null,\"type\":\"THEN\",\"properties\":null,\"condition\":null,\"children\":["
                + "{\"id\":\"a\",\"type\":\"NodeComponent\",\"properties\":null,\"condition\":null,\"children\":null},"
                + "{\"id\":null,\"type\":\"WHEN\",\"properties\":null,\"condition\":null,\"children\":["
                + "{\"id\":\"b\",\"type\":\"NodeComponent\",\"properties\":null,\"condition\":null,\"children\":null},"
                + "{\"id\":\"c\",\"type\":\"NodeComponent\",\"properties\":null,\"condition\":null,\"children\":null}]},"
                + "{\"id\":\"d\",\"type\":\"NodeComponent\",\"properties\":null,\"condition\":null,\"children\":null}]}";
        assertTrue(printed.toString().contains(expected), printed.toString());
    }

    @Test
    void rejectsADesignWithTwoStartEvents() throws Exception {
        String design = Files.readString(DESIGN).replaceFirst("\"type\": \"SQL\"", "\"type\": \"StartEvent\"");
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> new CmpPropertyGenerator().generateCmpProperty(design));
        assertEquals("StartEvent should have and only have one.", e.getMessage());
    }
}
