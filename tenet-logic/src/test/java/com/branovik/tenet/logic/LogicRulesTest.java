/*
 * Checks four groups of engine rules without a Spring context: LiteFlowUtil.toEL turns a
 * CmpProperty tree into EL text, the SQL generators build escaped statements from SqlOptions,
 * ResultCheckUtil matches a JSON path against an expected value or regex, and the OperatorEnum
 * constants compare two resolved values. JSON fixtures pass through el and generated SQL through
 * sql, so each expectation can be written as one compact literal. The options helper builds a new
 * SqlOptions on every call, so a test that mutates one fixture does not affect the next.
 */
package com.branovik.tenet.logic;

import com.alibaba.druid.DbType;
import com.branovik.base.core.common.exception.bean.BaseException;
import com.branovik.base.core.utils.JsonUtil;
import com.branovik.tenet.logic.core.enums.OperatorEnum;
import com.branovik.tenet.logic.model.sql.SqlOptions;
import com.branovik.tenet.logic.parser.vo.CmpProperty;
import com.branovik.tenet.logic.sql.SqlDeleteGenerator;
import com.branovik.tenet.logic.sql.SqlInsertGenerator;
import com.branovik.tenet.logic.sql.SqlSelectGenerator;
import com.branovik.tenet.logic.sql.SqlUpdateGenerator;
import com.branovik.tenet.logic.utils.LiteFlowUtil;
import com.branovik.tenet.logic.utils.ResultCheckUtil;

import java.util.List;

import org.junit.jupiter.api.Test;

import static com.branovik.tenet.logic.core.enums.OperatorEnum.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * EL 生成、SQL 生成器、返回值断言与运算符的规则
 */
class LogicRulesTest {

    /**
     * Converts the JSON to a map, binds it to CmpProperty through the shared Jackson mapper and
     * renders it. It then strips every whitespace character and a trailing semicolon, so the
     * layout of the rendered EL never affects the assertions.
     */
    static String el(String json) {
        return LiteFlowUtil.toEL(JsonUtil.getMapper().convertValue(JsonUtil.toMap(json), CmpProperty.class)).replaceAll("\\s|;$", "");
    }

    @Test
    void toElBuildsEachTypeWithConditionsAsTaggedNodes() {
        // Each leaf renders as node("type").tag("id"): the type names the component and the id
        // becomes the tag.
        String a = "{\"id\":\"1\",\"type\":\"a\"}", b = "{\"id\":\"2\",\"type\":\"b\"}";
        assertEquals("THEN(node(\"a\").tag(\"1\"),node(\"b\").tag(\"2\"))", el("{\"type\":\"THEN\",\"children\":[" + a + "," + b + "]}"));
        assertEquals("WHEN(node(\"a\").tag(\"1\"),node(\"b\").tag(\"2\"))", el("{\"type\":\"WHEN\",\"children\":[" + a + "," + b + "]}"));
        // For SWITCH the condition node becomes the selector, and the children go into TO in their
        // given order.
        assertEquals("SWITCH(node(\"s\").tag(\"c\")).TO(node(\"a\").tag(\"1\"),node(\"b\").tag(\"2\"))",
                el("{\"type\":\"SWITCH\",\"condition\":{\"id\":\"c\",\"type\":\"s\"},\"children\":[" + a + "," + b + "]}"));
        // With one child, IF takes the condition and that child; with two children, the second is
        // added as a third argument.
        assertEquals("IF(node(\"i\").tag(\"c\"),node(\"a\").tag(\"1\"))", el("{\"type\":\"IF\",\"condition\":{\"id\":\"c\",\"type\":\"i\"},\"children\":[" + a + "]}"));
        assertEquals("IF(node(\"i\").tag(\"c\"),node(\"a\").tag(\"1\"),node(\"b\").tag(\"2\"))",
                el("{\"type\":\"IF\",\"condition\":{\"id\":\"c\",\"type\":\"i\"},\"children\":[" + a + "," + b + "]}"));
        // An IF with an empty children list is not rendered at all and raises BaseException.
        assertThrows(BaseException.class, () -> el("{\"type\":\"IF\",\"condition\":{\"id\":\"c\",\"type\":\"i\"},\"children\":[]}"));
        // FOR and WHILE both place the condition node in the head and the single child in DO.
        assertEquals("FOR(node(\"f\").tag(\"c\")).DO(node(\"a\").tag(\"1\"))", el("{\"type\":\"FOR\",\"condition\":{\"id\":\"c\",\"type\":\"f\"},\"children\":[" + a + "]}"));
        assertEquals("WHILE(node(\"w\").tag(\"c\")).DO(node(\"a\").tag(\"1\"))", el("{\"type\":\"WHILE\",\"condition\":{\"id\":\"c\",\"type\":\"w\"},\"children\":[" + a + "]}"));
    }

    static SqlOptions.Field field(String key, String relation, String value) {
        SqlOptions.Field field = new SqlOptions.Field();
        field.setKey(key);
        field.setRelation(relation);
        field.setValue(value);
        return field;
    }

    /**
     * The where value holds a single quote and a backslash, and the input value holds a single
     * quote, so every statement built from this fixture exercises escaping. A null table is passed
     * through unchanged so the missing-table check can be tested.
     */
    static SqlOptions options(String table) {
        SqlOptions options = new SqlOptions();
        options.setTableName(table);
        options.setWheres(List.of(field("name_", "=", "a'\\b")));
        options.setInputs(List.of(field("text_", null, "x'y")));
        return options;
    }

    /**
     * Collapses each run of whitespace, newlines included, to one space so multi-line generator
     * output can match a single-line literal.
     */
    static String sql(String generated) {
        return generated.replaceAll("\\s+", " ");
    }

    @Test
    void sqlGeneratorsEscapeValuesAndRejectMissingParts() {
        SqlOptions select = options("t");
        SqlOptions.Field output = field("text_", null, null);
        output.setAlias("w_text");
        // The unaliased output renders as int_ AS int_, so the key doubles as the alias. No limit
        // is set, yet the select still ends in LIMIT 50.
        select.setOutputs(List.of(output, field("int_", null, null)));
        select.setSorts(List.of(field("int_", null, null)));
        // For h2 only the quote is doubled, giving 'a''\b', because the Java literal turns each
        // backslash pair into one.
        assertEquals("SELECT text_ AS w_text, int_ AS int_ FROM t WHERE name_ = 'a''\\b' ORDER BY int_ LIMIT 50",
                sql(new SqlSelectGenerator().generate(select, DbType.h2)));
        // For mysql the backslash is doubled as well, giving 'a''\\b'.
        assertEquals("SELECT text_ AS w_text, int_ AS int_ FROM t WHERE name_ = 'a''\\\\b' ORDER BY int_ LIMIT 50",
                sql(new SqlSelectGenerator().generate(select, DbType.mysql)));
        assertEquals("INSERT INTO t (text_) VALUES ('x''y')", sql(new SqlInsertGenerator().generate(options("t"), DbType.h2)));
        assertEquals("UPDATE t SET text_ = 'x''y' WHERE name_ = 'a''\\b'", sql(new SqlUpdateGenerator().generate(options("t"), DbType.h2)));
        SqlOptions clear = options("t");
        clear.setInputs(List.of(field("text_", null, null)));
        // A null input value becomes the keyword NULL instead of a quoted string.
        assertEquals("UPDATE t SET text_ = NULL WHERE name_ = 'a''\\b'", sql(new SqlUpdateGenerator().generate(clear, DbType.h2)));
        assertEquals("DELETE FROM t WHERE name_ = 'a''\\b'", sql(new SqlDeleteGenerator().generate(options("t"), DbType.h2)));

        // Messages are compared exactly, so changing the wording breaks these checks.
        assertEquals("配置信息中，表名不存在！",
                assertThrows(IllegalArgumentException.class, () -> new SqlDeleteGenerator().generate(options(null), DbType.h2)).getMessage());
        SqlOptions noValue = options("t");
        noValue.setWheres(List.of(field("name_", "=", null)));
        assertEquals("条件的值不存在", assertThrows(IllegalArgumentException.class, () -> new SqlSelectGenerator().generate(noValue, DbType.h2)).getMessage());
        // The where value is still null at this point, yet insert reports the missing input key,
        // so the input check is the one that fires for insert.
        noValue.setInputs(List.of(field(null, null, "v")));
        assertEquals("配置信息中，输入的字段不存在",
                assertThrows(IllegalArgumentException.class, () -> new SqlInsertGenerator().generate(noValue, DbType.h2)).getMessage());
    }

    @Test
    void resultCheckFollowsPathsAndMatchesValuesOrRegex() {
        // String, number and boolean values all match when the expected text equals their text
        // form, for example 5 against "5" and true against "true".
        String data = "{\"a\":{\"b\":\"ok\",\"n\":5,\"t\":true}}";
        assertTrue(ResultCheckUtil.matching(data, "$.a.b", false, "ok"));
        assertTrue(ResultCheckUtil.matching(data, "$.a.n", false, "5"));
        assertTrue(ResultCheckUtil.matching(data, "$.a.t", false, "true"));
        // A missing key, or a path that steps into the string at $.a.b, yields false rather than
        // an exception.
        assertFalse(ResultCheckUtil.matching(data, "$.a.x", false, "ok"));
        assertFalse(ResultCheckUtil.matching(data, "$.a.b.c", false, "ok"));
        // With the regex flag set, "k" matches "ok" because a partial match is enough, while the
        // anchored "^k$" fails.
        assertTrue(ResultCheckUtil.matching(data, "$.a.b", true, "k"));
        assertFalse(ResultCheckUtil.matching(data, "$.a.b", true, "^k$"));
        // A path without the leading $ raises BaseException, and so does unparsable data passed to
        // buildTargetValue.
        assertEquals("assert返回参数Json路径配置不合法", assertThrows(BaseException.class, () -> ResultCheckUtil.matching(data, "a.b", false, "ok")).getMessage());
        assertEquals("assert返回参数Json解析失败", assertThrows(BaseException.class, () -> ResultCheckUtil.buildTargetValue("{x", "$.a")).getMessage());
    }

    @Test
    void operatorsCompareResolvedValues() {
        // Two nulls count as equal, but null against a value does not.
        assertTrue(EQUAL.handle(null, null));
        assertFalse(EQUAL.handle("1", null));
        assertTrue(NOT_EQUAL.handle("1", "2"));
        assertTrue(GREAT_THAN.handle(5, 3));
        // An integer and a double compare by numeric value, so 3 is not greater than 5.5.
        assertFalse(GREAT_THAN.handle(3, 5.5));
        assertTrue(GREAT_EQUAL.handle("b", "b"));
        assertTrue(GREAT_EQUAL.handle(null, null) && !LESS_THAN.handle(null, null));
        assertTrue(LESS_THAN.handle("a", "b"));
        assertFalse(LESS_EQUAL.handle(2.5, 2));
        assertTrue(LESS_THAN.handle("1", 2));
        // INCLUDE takes the collection first and the element second. BETWEEN takes the value first
        // and a two-element range second, includes the upper bound 3, and fails when the arguments
        // are swapped.
        assertTrue(INCLUDE.handle(List.of(1, 3), 3));
        assertTrue(BETWEEN.handle(3, List.of(1, 3)));
        assertFalse(BETWEEN.handle(List.of(1, 3), 3));
        // EMPTY and NOT_EMPTY look only at the first argument, whatever the second holds.
        assertTrue(EMPTY.handle("", "x"));
        assertTrue(NOT_EMPTY.handle(List.of(1), null));
        assertTrue(START_WITH.handle("abc", "ab"));
        // START_WITH is false for the integer 12 even though its text begins with 1, and END_WITH
        // is false for null.
        assertFalse(START_WITH.handle(12, "1"));
        assertTrue(END_WITH.handle("abc", "bc"));
        assertFalse(END_WITH.handle(null, "c"));
    }
}
