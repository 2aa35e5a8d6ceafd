/*
 * Runs ChainService.startBySchema end to end inside a Spring Boot context, with each graph written
 * as compact strings. The run helper turns node, edge and config strings into a ChainSchemaDTO and
 * a ChainConfigDTO, starts the chain and returns the ChainContext for assertions. A test-only mark
 * command, registered as a bean, appends its node id and the open loops' values to a trace list in
 * the context vars. Each test checks visit order by comparing that list. The loop and cond helpers
 * build the per-cell config entries that run joins into one array.
 */
package com.branovik.tenet.chain.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.branovik.base.core.common.exception.bean.BaseException;
import com.branovik.tenet.chain.command.BaseCommand;
import com.branovik.tenet.chain.constants.MsgConsts;
import com.branovik.tenet.chain.context.ChainContext;
import com.branovik.tenet.chain.context.LoopContext;
import com.branovik.tenet.chain.dto.ChainConfigDTO;
import com.branovik.tenet.chain.dto.ChainSchemaDTO;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.SpringBootConfiguration;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.annotation.Bean;

@SpringBootTest
class ChainServiceTest {

    /**
     * Lenient parser, so the helpers can write JSON with single quotes and unquoted field names.
     */
    private static final ObjectMapper M = new ObjectMapper()
            .configure(JsonParser.Feature.ALLOW_SINGLE_QUOTES, true)
            .configure(JsonParser.Feature.ALLOW_UNQUOTED_FIELD_NAMES, true);

    /** The user's own command "mark": notes its node id and the open loops' values, sets v to the innermost. */
    static class MarkCommand extends BaseCommand {
        public boolean before(ChainContext context) {
            return true;
        }

        @SuppressWarnings("unchecked")
        public boolean execute(ChainContext context) {
            // The trace list lives in the context vars, so the first mark creates it and every
            // later node of the same run shares it.
            List<String> trace = (List<String>) context.getVars().computeIfAbsent("trace", k -> new ArrayList<>());
            // Caps the trace at 31 entries, so a loop that never ends fails the test instead of
            // hanging it.
            if (trace.size() > 30) {
                throw new IllegalStateException("runaway loop " + trace);
            }
            // Each entry is the node id followed by the loop values in stack order; the tests
            // expect the innermost first, e.g. "m[a, 1]" for inner value a and outer value 1.
            trace.add(nodeId + context.getStackLoop().stream().map(LoopContext::getLoopValue).toList());
            if (!context.getStackLoop().isEmpty()) {
                // Exposes the innermost loop value as v for later cond scripts; outside any loop v
                // keeps its last value, which the first test relies on after its loop ends.
                context.getVars().put("v", context.getStackLoop().peek().getLoopValue());
            }
            return false;
        }

        public void after(ChainContext context) {
        }
    }

    @SpringBootConfiguration
    @EnableAutoConfiguration
    static class App {
        /**
         * Registers the mark command so that the shape "mark" resolves to it alongside the
         * built-in commands.
         */
        @Bean
        BaseCommand markCommand() {
            return new MarkCommand();
        }
    }

    @Autowired
    ChainService chainService;

    /** nodes "id:shape ...", edges "source>target ...", cell configs in lenient JSON */
    private ChainContext run(String nodes, String edges, String configs, String input) throws Exception {
        List<ChainSchemaDTO.CellsDTO> cells = new ArrayList<>();
        // Each node token is "id:shape"; a token without a colon throws
        // ArrayIndexOutOfBoundsException.
        for (String node : nodes.split(" ")) {
            cells.add(M.readValue("{id:'" + node.split(":")[0] + "',shape:'" + node.split(":")[1] + "'}", ChainSchemaDTO.CellsDTO.class));
        }
        // Edge tokens are "source>target" and become edge cells that refer to the node ids.
        for (String edge : edges.split(" ")) {
            String[] ends = edge.split(">");
            cells.add(M.readValue("{shape:'edge',source:{cell:'" + ends[0] + "'},target:{cell:'" + ends[1] + "'}}", ChainSchemaDTO.CellsDTO.class));
        }
        ChainSchemaDTO schema = new ChainSchemaDTO();
        schema.setCells(cells);
        ChainContext context = new ChainContext();
        // The loop and cond helpers end each entry with a comma, so ",]" is cut to "]"; an empty
        // configs string gives an empty cellsConfig array.
        context.setChainConfigDTO(M.readValue(("{cellsConfig:[" + configs + "]}").replace(",]", "]"), ChainConfigDTO.class));
        context.setInputParamsStart(input);
        chainService.startBySchema(schema, context);
        return context;
    }

    private static String loop(String id, String script) {
        // The script sits in double quotes, so scripts with single-quoted strings such as
        // "['a','b']" stay intact.
        return "{cellId:'" + id + "',loopAttribute:{loopScript:\"" + script + "\"}},";
    }

    private static String cond(String id, String... targetAndScript) {
        StringBuilder list = new StringBuilder();
        // Arguments alternate target id and condition script; an odd count throws on the missing
        // script.
        for (int i = 0; i < targetAndScript.length; i += 2) {
            list.append("{targetNodeId:'").append(targetAndScript[i]).append("',conditionScript:\"").append(targetAndScript[i + 1]).append("\"},");
        }
        return "{cellId:'" + id + "',condAttributeList:[" + list + "]},";
    }

    @Test
    void runsALoopThenACondThroughTheAutoConfiguredBeans() throws Exception {
        // Loop l walks items [1,2,3] and marks each one; after the loop v is still 3 and note is
        // null, so only x1's condition holds and the path ends at z1.
        ChainContext context = run("s:start l:loopStart m:mark e:loopEnd c:cond x1:mark z1:end x2:mark z2:end",
                "s>l l>m m>e e>c c>x1 c>x2 x1>z1 x2>z2",
                loop("l", "items") + cond("c", "x1", "v > 2 && note == null", "x2", "v <= 2"),
                "{\"items\":[1,2,3],\"note\":null}");
        assertEquals(List.of("m[1]", "m[2]", "m[3]", "x1[]"), context.getVars().get("trace"));
        // The expected output is the input JSON unchanged.
        assertEquals("{\"items\":[1,2,3],\"note\":null}", context.getOutputParamsJson());
        String last = context.getDebugInfoList().get(context.getDebugInfoList().size() - 1).getMsg();
        assertTrue(last.contains("nodeId:z1"), last);
        assertTrue(context.getStackLoop().isEmpty());
    }

    @Test
    void aSchemaWithoutStartNodeOrWithAnUnknownShapeFails() {
        // Only a mark node with a self edge, so there is no start cell.
        BaseException noStart = assertThrows(BaseException.class, () -> run("m:mark", "m>m", "", "{}"));
        assertEquals(MsgConsts.CHAIN_NO_START_NODE, noStart.getMessage());
        // Shape "nope" has no command; the message only has to start with CHAIN_NO_COMMAND and may
        // carry more text.
        BaseException noCommand = assertThrows(BaseException.class, () -> run("s:start q:nope", "s>q", "", "{}"));
        assertTrue(noCommand.getMessage().startsWith(MsgConsts.CHAIN_NO_COMMAND), noCommand.getMessage());
    }

    @Test
    void condGoesOnAtTrueTargetsOnlyAndNoTrueTargetEndsThePath() throws Exception {
        // c1 goes on only to a (true, not b); c2's one condition 1 > 2 is false, so d never runs
        // and the path stops at c2 without an end node.
        ChainContext context = run("s:start c1:cond a:mark b:mark c2:cond d:mark", "s>c1 c1>a c1>b a>c2 c2>d",
                cond("c1", "a", "true", "b", "false") + cond("c2", "d", "1 > 2"), "{}");
        assertEquals(List.of("a[]"), context.getVars().get("trace"));
    }

    @Test
    void aStartIndexPastTheEndOfTheListFails() {
        // loopStartIndex 3 on the three-element list [1,2,3] must raise IllegalArgumentException.
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> run("s:start l:loopStart m:mark e:loopEnd",
                "s>l l>m m>e", "{cellId:'l',loopAttribute:{loopStartIndex:3,loopScript:'[1,2,3]'}}", "{}"));
        assertEquals(MsgConsts.CHAIN_LOOP_OUT_OF_RANGE, e.getMessage());
    }

    @Test
    void continueGoesOnWithTheNextElement() throws Exception {
        // For v = 1 only n runs; for v = 2 and 3 the continue node k is taken and n is skipped;
        // after the loop a runs once.
        ChainContext context = run("s:start l:loopStart m:mark c:cond k:loopContinue n:mark e:loopEnd a:mark z:end",
                "s>l l>m m>c c>k c>n k>e n>e e>a a>z",
                loop("l", "[1,2,3]") + cond("c", "k", "v >= 2", "n", "v < 2"), "{}");
        assertEquals(List.of("m[1]", "n[1]", "m[2]", "m[3]", "a[]"), context.getVars().get("trace"));
    }

    @Test
    void breakLeavesItsLoopOnlyInsideAnEnclosingLoop() throws Exception {
        // When the inner value is 'b', the break node jumps to the outer loopEnd, so 'c' is never
        // marked and the outer loop still moves on to 2.
        ChainContext context = run("s:start o:loopStart i:loopStart m:mark c:cond b:loopBreak ie:loopEnd oe:loopEnd a:mark z:end",
                "s>o o>i i>m m>c c>b c>ie b>oe ie>oe oe>a a>z",
                loop("o", "[1,2]") + loop("i", "['a','b','c']") + cond("c", "b", "v == 'b'", "ie", "v != 'b'"), "{}");
        assertEquals(List.of("m[a, 1]", "m[b, 1]", "m[a, 2]", "m[b, 2]", "a[]"), context.getVars().get("trace"));
    }

    @Test
    void nestedLoopsRunTheInnerBodyForEachOuterElement() throws Exception {
        // The inner body runs for a and b under each outer value 1 and 2; afterwards no loop
        // target remains set.
        ChainContext context = run("s:start o:loopStart i:loopStart m:mark ie:loopEnd oe:loopEnd a:mark z:end",
                "s>o o>i i>m m>ie ie>oe oe>a a>z", loop("o", "[1,2]") + loop("i", "['a','b']"), "{}");
        assertEquals(List.of("m[a, 1]", "m[b, 1]", "m[a, 2]", "m[b, 2]", "a[]"), context.getVars().get("trace"));
        assertNull(context.getLoopTargetId());
    }
}
