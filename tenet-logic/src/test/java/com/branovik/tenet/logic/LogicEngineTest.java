/*
 * Runs the logic engine end to end. Each test stores a BoLogic model and a LiteFlow chain whose EL
 * is built from that model, runs the chain by name, and checks what the nodes left in the
 * LogicContext, the database or the file store. A local HttpServer and a temp directory are
 * registered as the API base URL and the file-manager directory before the Spring context starts.
 * Script nodes come from liteflow_script rows saved by scripts(), and the three value resolvers
 * are also called directly, outside any chain.
 */
package com.branovik.tenet.logic;

import com.branovik.base.core.utils.JsonUtil;
import com.branovik.tenet.logic.core.resolver.WebValueResolver;
import com.branovik.tenet.logic.core.resolver.impl.FixedValueResolver;
import com.branovik.tenet.logic.core.resolver.impl.GroovyScriptValueResolver;
import com.branovik.tenet.logic.core.resolver.impl.InputValueResolver;
import com.branovik.tenet.logic.model.context.LogicContext;
import com.branovik.tenet.logic.model.web.ApiOptions;
import com.branovik.tenet.logic.parser.vo.CmpProperty;
import com.branovik.tenet.logic.persistence.manager.BoLogicManager;
import com.branovik.tenet.logic.persistence.manager.LiteFlowChainManager;
import com.branovik.tenet.logic.persistence.manager.LiteFlowScriptManager;
import com.branovik.tenet.logic.persistence.model.BoLogic;
import com.branovik.tenet.logic.persistence.model.LiteFlowChain;
import com.branovik.tenet.logic.persistence.model.LiteFlowScript;
import com.branovik.tenet.logic.utils.LiteFlowUtil;
import com.sun.net.httpserver.HttpServer;
import com.yomahub.liteflow.core.FlowExecutor;
import com.yomahub.liteflow.flow.LiteflowResponse;

import jakarta.annotation.Resource;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * 逻辑引擎：按名执行链路，各组件从已存模型取配置
 */
@SpringBootTest(classes = LogicTestApplication.class)
class LogicEngineTest {

    /**
     * store is static because the static DynamicPropertySource method creates it before any test
     * instance exists; every file test reads and writes under it.
     */
    static Path store;
    /**
     * One server serves every test and is stopped in stop(); its port is chosen at start.
     */
    static HttpServer server;

    @Resource
    BoLogicManager boLogicManager;
    @Resource
    LiteFlowChainManager liteFlowChainManager;
    @Resource
    LiteFlowScriptManager liteFlowScriptManager;
    @Resource
    FlowExecutor flowExecutor;
    @Resource
    JdbcTemplate jdbcTemplate;
    /**
     * The resolvers are injected so the last test can call them directly, without a chain.
     */
    @Resource
    FixedValueResolver fixedValueResolver;
    @Resource
    GroovyScriptValueResolver groovyScriptValueResolver;
    @Resource
    InputValueResolver inputValueResolver;

    /**
     * Runs before the context is built, so the properties below carry the server's actual port and
     * the real temp path.
     */
    @DynamicPropertySource
    static void properties(DynamicPropertyRegistry registry) throws IOException {
        store = Files.createTempDirectory("store");
        // 本地接口：.txt 返回文本，其余回显请求
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        // Port 0 above makes the OS choose a free port. The single handler on / answers a path
        // ending in .txt with the text from url; any other path gets JSON {ok:true, echo:{method,
        // path, query, token from X-Token, body}}, so the tests can see exactly what the API node
        // sent.
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String body;
            try (InputStream in = exchange.getRequestBody()) {
                body = path.endsWith(".txt") ? "from url" : JsonUtil.toJsonString(Map.of("ok", true, "echo", Map.of(
                        "method", exchange.getRequestMethod(), "path", path, "query", exchange.getRequestURI().getQuery(),
                        "token", exchange.getRequestHeaders().getFirst("X-Token"), "body", new String(in.readAllBytes(), StandardCharsets.UTF_8))));
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The declared length is the UTF-8 byte count, not the string length, so multi-byte
            // text is not cut short.
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        // This is what ${baseUrl} in a requestUrl becomes, so the api test's /items/7 reaches this
        // server.
        registry.add("tenet.logic.api.base-url", () -> "http://localhost:" + server.getAddress().getPort());
        // The file-manager nodes resolve names such as in.txt against this directory.
        registry.add("tenet.logic.file-manager.dir", store::toString);
    }

    @AfterAll
    static void stop() {
        // A delay of 0 stops the server at once, without waiting for open exchanges.
        server.stop(0);
    }

    /**
     * 存模型与链路（el 由 toEL 生成）
     */
    void save(String chainName, String model) {
        // The BoLogic row is coded by chain name and keeps the whole model JSON, so both rows must
        // exist for a chain to run.
        BoLogic logic = new BoLogic();
        logic.setCode(chainName);
        logic.setJsonSchema(model);
        boLogicManager.save(logic);
        LiteFlowChain chain = new LiteFlowChain();
        chain.setApplicationName("tenet");
        chain.setChainName(chainName);
        // The model is parsed to a map, converted to a CmpProperty tree and rendered as EL; for
        // example, {"id":"only","type":"mark"} yields a one-node chain.
        chain.setElData(LiteFlowUtil.toEL(JsonUtil.getMapper().convertValue(JsonUtil.toMap(model), CmpProperty.class)));
        chain.setEnable((short) 1);
        liteFlowChainManager.save(chain);
    }

    /**
     * 存模型与链路，以给定上下文执行
     */
    LogicContext run(String chainName, String model, LogicContext context) {
        save(chainName, model);
        // reloadRule runs after save, so the executor picks up the new chain row before
        // execute2Resp looks it up by name.
        flowExecutor.reloadRule();
        // The caller's context is passed as the context bean, so node writes land in the object
        // that is returned; the request data is null.
        LiteflowResponse response = flowExecutor.execute2Resp(chainName, null, context);
        // The response message is the failure text, so a failing node's error shows in the report.
        assertTrue(response.isSuccess(), response.getMessage());
        return context;
    }

    LogicContext context(Map<String, Object> global) {
        LogicContext context = new LogicContext();
        // The map is copied into the context's own global map rather than replacing it, so
        // immutable Map.of input can still be written by nodes.
        context.getGlobal().putAll(global);
        return context;
    }

    Set<Path> files() throws IOException {
        // Files.list holds a directory handle, so the stream is closed here.
        try (Stream<Path> list = Files.list(store)) {
            return list.collect(Collectors.toSet());
        }
    }

    /**
     * Saves without reloadRule and runs through executeByChainName, so a chain added after startup
     * must still be found. The SQL node selects text_ where int_ = 1, giving in.txt in global.url.
     * FILE_READ reads that file from the store as base64 into global.file, and FILE_WRITE stores
     * it again.
     */
    @Test
    void chainSavedAfterStartRunsByNameWithStoredOptions() throws IOException {
        jdbcTemplate.execute("CREATE TABLE tn_test (text_ VARCHAR(64), int_ INT)");
        jdbcTemplate.update("INSERT INTO tn_test VALUES ('in.txt', 1), ('other.txt', 2)");
        Files.writeString(store.resolve("in.txt"), "hello");
        // Taking a snapshot first lets the set difference isolate the file the chain wrote,
        // whatever its name.
        Set<Path> before = files();
        save("byName", """
                {"type":"THEN","children":[
                 {"id":"n1","type":"SQL","properties":{"datasourceAlias":"LOCAL","type":"select","tableName":"tn_test",
                  "outputs":[{"key":"text_","alias":"w_text"}],"wheres":[{"key":"int_","relation":"=","value":"1","type":"fixed"}],
                  "outputVars":[{"name":"global.url","resultField":"result[0].w_text"}]}},
                 {"id":"n2","type":"FILE_READ","properties":{"inputType":"fileManager","outputType":"base64",
                  "location":{"value":{"type":"fixed","value":"${global.url}"}},"outputVar":{"name":"global.file","resultField":"result"}}},
                 {"id":"n3","type":"FILE_WRITE","properties":{"uploadType":"fileManager","inputVar":{"name":"global.file"}}}]}
                """);
        liteFlowChainManager.executeByChainName("byName");
        Set<Path> written = files();
        written.removeAll(before);
        assertEquals(1, written.size());
        // The new file holds hello, not its base64 text.
        assertEquals("hello", Files.readString(written.iterator().next()));
    }

    /**
     * global.who is O'Brien, whose quote would break SQL built by simple concatenation. q1 inserts
     * it and stores the result in global.inserted. q2's literal SQL reads it back through
     * result[0].name_. q3 sets name_ to null where name_ equals O'Brien.
     */
    @Test
    void sqlNodeRunsGeneratedAndGivenSql() {
        jdbcTemplate.execute("CREATE TABLE tn_sql (name_ VARCHAR(64))");
        LogicContext context = run("sql", """
                {"type":"THEN","children":[
                 {"id":"q1","type":"SQL","properties":{"type":"insert","tableName":"tn_sql",
                  "inputs":[{"key":"name_","value":"${global.who}","type":"fixed"}],"outputVars":[{"name":"global.inserted","resultField":"result"}]}},
                 {"id":"q2","type":"SQL","properties":{"sql":"SELECT name_ FROM tn_sql",
                  "outputVars":[{"name":"global.name","resultField":"result[0].name_"}]}},
                 {"id":"q3","type":"SQL","properties":{"type":"update","tableName":"tn_sql","inputs":[{"key":"name_","value":null,"type":"fixed"}],
                  "wheres":[{"key":"name_","relation":"=","value":"${global.who}","type":"fixed"}]}}]}
                """, context(Map.of("who", "O'Brien")));
        assertEquals("O'Brien", context.getGlobal().get("name"));
        // An insert's result is its affected-row count, 1 here.
        assertEquals(1, context.getGlobal().get("inserted"));
        // One row with name_ IS NULL shows that a null input value becomes SQL NULL in the update.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM tn_sql WHERE name_ IS NULL", Integer.class));
    }

    /**
     * Traced: ${baseUrl}/items/${id} with id 7 becomes /items/7, global.q gives query q=a, the
     * header X-Token is t1, and the body becomes {"name":"Ann"}. Method post arrives as POST. The
     * assertion expects $.ok to be true, and $.echo is copied to global.echo.
     */
    @Test
    void apiNodeSendsParamsPathHeaderBodyAndStoresOutput() {
        LogicContext context = run("api", """
                {"type":"THEN","children":[{"id":"a1","type":"API","properties":{"webApi":{"requestUrl":"${baseUrl}/items/${id}","requestMethod":"post",
                 "paramsPath":[{"key":"id","value":{"type":"fixed","fixedValue":"7"}}],
                 "paramsRequest":[{"key":"q","value":{"type":"fixed","fixedValue":"${global.q}"}}],
                 "paramsHeader":[{"key":"X-Token","value":{"type":"fixed","fixedValue":"t1"}}],
                 "body":{"value":"{\\"name\\":\\"${global.name}\\"}"},
                 "assertOutput":{"paramPath":"$.ok","expectedValue":"true"},
                 "output":[{"path":"$.echo","params":{"key":"global.echo"}}]}}}]}
                """, context(Map.of("q", "a", "name", "Ann")));
        // convertValue turns whatever structure the output stored into a Map, so the equality
        // compares entries only.
        assertEquals(Map.of("method", "POST", "path", "/items/7", "query", "q=a", "token", "t1", "body", "{\"name\":\"Ann\"}"),
                JsonUtil.getMapper().convertValue(context.getGlobal().get("echo"), Map.class));
    }

    @Test
    void fileReadNodeReadsByUrlAndFromStoreInEachOutputType() throws IOException {
        // The three fileManager reads use this file; r1 instead fetches global.url from the local
        // server, whose .txt handler returns from url.
        Files.writeString(store.resolve("abc.txt"), "abc");
        LogicContext context = run("fileRead", """
                {"type":"THEN","children":[
                 {"id":"r1","type":"FILE_READ","properties":{"inputType":"url","outputType":"text",
                  "location":{"value":{"type":"fixed","value":"${global.url}"}},"outputVar":{"name":"global.text","resultField":"result"}}},
                 {"id":"r2","type":"FILE_READ","properties":{"inputType":"fileManager","outputType":"byte",
                  "location":{"value":{"type":"fixed","value":"abc.txt"}},"outputVar":{"name":"global.byte","resultField":"result"}}},
                 {"id":"r3","type":"FILE_READ","properties":{"inputType":"fileManager","outputType":"stream",
                  "location":{"value":{"type":"fixed","value":"abc.txt"}},"outputVar":{"name":"global.stream","resultField":"result"}}},
                 {"id":"r4","type":"FILE_READ","properties":{"inputType":"fileManager","outputType":"base64",
                  "location":{"value":{"type":"fixed","value":"abc.txt"}},"outputVar":{"name":"global.base64","resultField":"result"}}}]}
                """, context(Map.of("url", "http://localhost:" + server.getAddress().getPort() + "/a.txt")));
        Map<String, Object> global = context.getGlobal();
        assertEquals("from url", global.get("text"));
        // The byte output is a raw byte[] of the file content.
        assertArrayEquals("abc".getBytes(), (byte[]) global.get("byte"));
        // The stream output is an open InputStream that the reader must close, hence
        // try-with-resources.
        try (InputStream in = (InputStream) global.get("stream")) {
            assertEquals("abc", new String(in.readAllBytes()));
        }
        // The base64 output is a String, here the encoding of abc.
        assertEquals("YWJj", global.get("base64"));
    }

    /**
     * global.file holds a java.io.File; the written copy must land in the store under the same
     * name, report.txt, with the same content.
     */
    @Test
    void fileWriteNodeKeepsTheResourceName() throws IOException {
        Path file = Files.writeString(Files.createTempDirectory("in").resolve("report.txt"), "data");
        run("fileWrite", """
                {"type":"THEN","children":[
                 {"id":"w1","type":"FILE_WRITE","properties":{"uploadType":"fileManager","inputVar":{"name":"global.file"}}}]}
                """, context(Map.of("file", file.toFile())));
        assertEquals("data", Files.readString(store.resolve("report.txt")));
    }

    /**
     * 脚本节点：mark 把自己的 tag 记到 global.marks，loop3 循环三次
     */
    void scripts() {
        // Returns if any script row exists, so every test after the first reuses the mark and
        // loop3 rows instead of saving them again.
        if (liteFlowScriptManager.count() > 0) {
            return;
        }
        // mark appends its node tag to global.marks, starting from an empty string when unset, so
        // marks records the order of visits; the model's node id serves as the tag. loop3 is a
        // for_script whose return value, 3, is the loop count.
        for (String[] s : new String[][]{{"mark", "script", "logicContext.global.marks = (logicContext.global.marks ?: '') + _meta.tag"},
                {"loop3", "for_script", "return 3"}}) {
            LiteFlowScript script = new LiteFlowScript();
            script.setApplicationName("tenet");
            script.setScriptId(s[0]);
            script.setScriptName(s[0]);
            script.setScriptType(s[1]);
            script.setScriptData(s[2]);
            script.setScriptLanguage("groovy");
            script.setEnable((short) 1);
            liteFlowScriptManager.save(script);
        }
    }

    @Test
    void ifNodeChoosesTheBranchByItsStoredCondition() {
        scripts();
        String model = """
                {"type":"IF","condition":{"id":"i1","type":"IF_CUSTOM","properties":{"condition":
                  {"left":{"type":"fixed","value":"${global.role}"},"operator":"EQUAL","right":{"type":"fixed","value":"admin"}}}},
                 "children":[{"id":"yes","type":"mark"},{"id":"no","type":"mark"}]}
                """;
        // With role admin the EQUAL condition holds, so the first child, yes, runs.
        assertEquals("yes", run("if", model, context(Map.of("role", "admin"))).getGlobal().get("marks"));
        // This second run reuses the chain already loaded by run, without a save or reload; with
        // guest the second child, no, runs, and getContextBean returns the fresh context used.
        assertEquals("no", flowExecutor.execute2Resp("if", null, context(Map.of("role", "guest")))
                .getContextBean(LogicContext.class).getGlobal().get("marks"));
    }

    @Test
    void switchNodeGoesToTheFirstMatchingPath() {
        scripts();
        LogicContext context = run("switch", """
                {"type":"SWITCH","condition":{"id":"s1","type":"SWITCH_CUSTOM","properties":{"left":{"type":"fixed","value":"${global.k}"},
                  "conditions":[{"operator":"EQUAL","right":{"type":"fixed","value":"x"},"path":"a"},
                   {"operator":"START_WITH","right":{"type":"fixed","value":"y"},"path":"b"},
                   {"operator":"NOT_EMPTY","path":"c"}]}},
                 "children":[{"id":"a","type":"mark"},{"id":"b","type":"mark"},{"id":"c","type":"mark"}]}
                """, context(Map.of("k", "yz")));
        // With k = yz, EQUAL x fails and START_WITH y matches, so b runs. NOT_EMPTY would also
        // match, but c never runs, which shows the first match wins.
        assertEquals("b", context.getGlobal().get("marks"));
    }

    @Test
    void scriptNodesFromTheScriptTableRunAsLoopAndBody() {
        scripts();
        LogicContext context = run("for", """
                {"type":"FOR","condition":{"id":"f1","type":"loop3"},"children":[{"id":"x","type":"mark"}]}
                """, context(Map.of()));
        // loop3 returns 3, so body x runs three times and marks becomes xxx.
        assertEquals("xxx", context.getGlobal().get("marks"));
    }

    @Test
    void modelOfOneNodeRunsAsAChain() {
        scripts();
        LogicContext context = run("lone", """
                {"id":"only","type":"mark"}
                """, context(Map.of()));
        // A bare node with no THEN wrapper still becomes a runnable chain.
        assertEquals("only", context.getGlobal().get("marks"));
    }

    /**
     * Builds a Param whose Value has all three fields set; each resolver uses only the ones its
     * type needs.
     */
    static ApiOptions.WebApi.Param param(String key, String type, Object fixedValue, String script) {
        ApiOptions.WebApi.Param.Value value = new ApiOptions.WebApi.Param.Value();
        value.setType(type);
        value.setFixedValue(fixedValue);
        value.setGroovyScript(script);
        ApiOptions.WebApi.Param param = new ApiOptions.WebApi.Param();
        param.setKey(key);
        param.setValue(value);
        return param;
    }

    /**
     * Asserts that the resolver accepts the param, applies it with context {k: ctx, g: {x: X}},
     * and returns fixedValue, where the resolved value is written.
     */
    Object resolve(WebValueResolver resolver, ApiOptions.WebApi.Param param) {
        assertTrue(resolver.supports(param));
        resolver.apply(Map.of("k", "ctx", "g", Map.of("x", "X")), param);
        return param.getValue().getFixedValue();
    }

    @Test
    void resolversTakeInputsFixedTemplatesAndGroovy() {
        // For fixed, a key present in the context wins: k gives ctx even though the template
        // ${g.x} would give X.
        assertEquals("ctx", resolve(fixedValueResolver, param("k", "fixed", "${g.x}", null)));
        // Key z is absent, so the template is filled: ${g.x} gives X and the missing ${g.y} gives
        // an empty string, so the result is a-X-.
        assertEquals("a-X-", resolve(fixedValueResolver, param("z", "fixed", "a-${g.x}-${g.y}", null)));
        // groovy runs groovyScript against the context with its ${g.x} placeholders, and the
        // stored result is xX.
        assertEquals("xX", resolve(groovyScriptValueResolver, param("z", "groovy", null, "\"${g.x}\".toLowerCase() + ${g.x}")));
        // input takes the context value when the key is present (k gives ctx) and keeps fixedValue
        // d when it is absent (z).
        assertEquals("ctx", resolve(inputValueResolver, param("k", "input", "d", null)));
        assertEquals("d", resolve(inputValueResolver, param("z", "input", "d", null)));
        // Each resolver rejects params of another type, so a param reaches only the resolver for
        // its own type.
        assertFalse(fixedValueResolver.supports(param("k", "groovy", null, "1")) || inputValueResolver.supports(param("k", "fixed", "1", null)));
    }
}
