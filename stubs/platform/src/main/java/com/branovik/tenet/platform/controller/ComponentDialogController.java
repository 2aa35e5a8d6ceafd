/*
 * Stand-in for the platform's component dialog service (a custom dialog's list data), which this
 * project does not hold: a dialog (stand-in table tn_component_dialog) lists the records of its
 * table, filtered, sorted and paged as the request asks.
 */
package com.branovik.tenet.platform.controller;

import com.branovik.base.core.common.response.CommonResult;
import com.branovik.base.core.domain.page.PageList;
import com.branovik.base.core.utils.JsonUtil;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.ResultSetExtractor;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 自定义对话框数据：条件的字段、排序的字段须是对话框表的列，值作为参数
 */
@RestController
public class ComponentDialogController {

    /**
     * 条件类型对应的SQL运算符
     */
    private static final Map<String, String> OPERATORS = Map.of("EQUAL", "=", "NOT_EQUAL", "<>", "LIKE", "like",
            "GREAT", ">", "GREAT_EQUAL", ">=", "LESS", "<", "LESS_EQUAL", "<=", "IN", "in");

    private final JdbcTemplate jdbcTemplate;

    public ComponentDialogController(JdbcTemplate jdbcTemplate) {
        this.jdbcTemplate = jdbcTemplate;
    }

    /**
     * 自定义对话框数据获取，按对话框id或别名
     */
    @PostMapping(value = "/app/componentDialogs/v1/getListData/{id}", produces = "application/json; charset=utf-8")
    public CommonResult<Object> getListData(@PathVariable String id, @RequestBody JsonNode datasetParams) {
        List<String> tables = jdbcTemplate.queryForList("select table_name_ from tn_component_dialog where id_ = ? or alias_ = ?", String.class, id, id);
        if (tables.isEmpty()) {
            return new CommonResult<>(false, "自定义对话框不存在: " + id);
        }
        String table = tables.get(0);
        Set<String> columns = new HashSet<>();
        jdbcTemplate.query("select * from " + table + " where 1 = 0", (ResultSetExtractor<Void>) rs -> {
            for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
                columns.add(rs.getMetaData().getColumnLabel(i).toLowerCase(Locale.ROOT));
            }
            return null;
        });
        StringBuilder where = new StringBuilder(" where 1 = 1");
        List<Object> values = new ArrayList<>();
        for (JsonNode param : datasetParams.path("datasetParamDTOList")) {
            String column = column(param.path("property").asText(), columns);
            String op = param.path("operation").asText("EQUAL").toUpperCase(Locale.ROOT);
            String operator = OPERATORS.get(op);
            if (column == null || operator == null) {
                return new CommonResult<>(false, "不支持的条件: " + param);
            }
            JsonNode value = param.path("value");
            if ("IN".equals(op)) {
                ArrayNode list = value.isArray() ? (ArrayNode) value : JsonUtil.getMapper().createArrayNode().add(value);
                where.append(list.isEmpty() ? " and 1 = 0" : " and " + column + " in (" + String.join(", ", Collections.nCopies(list.size(), "?")) + ")");
                list.forEach(v -> values.add(v.asText()));
            } else {
                where.append(" and ").append(column).append(' ').append(operator).append(" ?");
                values.add("LIKE".equals(op) ? "%" + value.asText() + "%" : value.asText());
            }
        }
        List<String> orders = new ArrayList<>();
        for (JsonNode sort : datasetParams.path("datasetSortParamsDTOList")) {
            String column = column(sort.path("property").asText(), columns);
            if (column == null) {
                return new CommonResult<>(false, "不支持的排序: " + sort);
            }
            orders.add(column + ("DESC".equalsIgnoreCase(sort.path("direction").asText()) ? " desc" : " asc"));
        }
        int page = Math.max(datasetParams.path("page").asInt(1), 1);
        int pageSize = Math.max(datasetParams.path("pageSize").asInt(10), 1);
        Long total = jdbcTemplate.queryForObject("select count(*) from " + table + where, Long.class, values.toArray());
        String order = orders.isEmpty() ? "" : " order by " + String.join(", ", orders);
        List<Object> pageValues = new ArrayList<>(values);
        pageValues.add(pageSize);
        pageValues.add((long) (page - 1) * pageSize);
        List<Map<String, Object>> rows = jdbcTemplate.queryForList("select * from " + table + where + order + " limit ? offset ?", pageValues.toArray());
        return new CommonResult<>(true, "", new PageList<>(rows, total == null ? 0 : total, page, pageSize));
    }

    /**
     * 字段对应的列；不是表的列时为空
     */
    private static String column(String property, Set<String> columns) {
        String column = property.toLowerCase(Locale.ROOT);
        return columns.contains(column) ? column : null;
    }
}
