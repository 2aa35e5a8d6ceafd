/*
 * Reads bo definitions through MyBatis-Plus and runs create, read, update, delete and paging on
 * the business rows of a definition's single entity with plain JDBC. Every public data method
 * first resolves a definition and takes its one entity. It then builds SQL whose table and column
 * names pass through sqlName, while values go in as bound parameters. Columns are attribute names
 * plus a trailing underscore, and the key column is id_, so saveBo, listJsonByAlias and
 * getDataById use the layout createOrUpdateTable builds. codeCache is the only shared mutable
 * state.
 */
package com.branovik.tenet.core.bo.manage.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.branovik.base.core.common.exception.bean.BaseException;
import com.branovik.base.core.common.response.CommonResult;
import com.branovik.base.core.domain.page.PageList;
import com.branovik.base.core.domain.query.QueryFilter;
import com.branovik.base.core.utils.JsonUtil;
import com.branovik.base.mybatisplus.mvc.manager.impl.BaseManagerImpl;
import com.branovik.tenet.core.bo.dao.BoDefDao;
import com.branovik.tenet.core.bo.manage.BoDefManager;
import com.branovik.tenet.core.bo.model.BoData;
import com.branovik.tenet.core.bo.model.BoDef;
import com.branovik.tenet.core.bo.model.BoEnt;

import jakarta.annotation.Resource;

import java.sql.ResultSetMetaData;
import java.sql.Timestamp;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

/**
 * bo定义 Manager 实现；实体表名、字段名来自定义，只允许字母、数字、下划线，值一律以参数传入
 */
@Service("boDefManager")
public class BoDefManagerImpl extends BaseManagerImpl<BoDefDao, BoDef> implements BoDefManager {

    /**
     * The whole name must match: it starts with a letter, followed by ASCII letters, digits or
     * underscores, so order_no passes and 1x or a b fail.
     */
    private static final Pattern SQL_NAME = Pattern.compile("[A-Za-z][A-Za-z0-9_]*");
    private static final DateTimeFormatter DATE_FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /**
     * Property name for the key; column(ID) yields id_, the primary key column createOrUpdateTable
     * creates.
     */
    private static final String ID = "id";

    /**
     * Holds main-version definitions by code. Entries are added on first hit and dropped only by
     * clearCache, so a changed main version is not seen until then.
     */
    private final Map<String, BoDef> codeCache = new ConcurrentHashMap<>();

    @Resource
    JdbcTemplate jdbcTemplate;

    @Override
    public BoDef getByCode(String code, Integer version) {
        // A null version selects the row flagged main = 1; otherwise the exact version is used,
        // ignoring the main flag. If several rows match, the first one the list returns is taken.
        return lambdaQuery().eq(BoDef::getCode, code)
                .eq(version == null, BoDef::getMain, (short) 1)
                .eq(version != null, BoDef::getVersion, version)
                .list().stream().findFirst().orElse(null);
    }

    @Override
    public BoDef getByCodeFormCache(String code) {
        BoDef boDef = codeCache.get(code);
        // ConcurrentHashMap rejects null values, so misses are not cached and are looked up again
        // next time.
        if (boDef == null) {
            boDef = getByCode(code, null);
            if (boDef != null) {
                codeCache.put(code, boDef);
            }
        }
        return boDef;
    }

    @Override
    public void clearCache() {
        codeCache.clear();
    }

    @Override
    public BoData getByBoDefAlias(String alias, Integer version) {
        // The template holds id and then every attribute, each set to an empty string, in
        // attribute order via LinkedHashMap; attributes name and age give {id:'', name:'',
        // age:''}.
        BoEnt boEnt = entOf(requireDef(alias, version));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put(ID, "");
        boEnt.getAttributes().forEach(attr -> data.put(attr.getName(), ""));
        return new BoData(boEnt, data);
    }

    @Override
    public CommonResult<String> saveBo(String boData, String boAlias, Integer version) throws Exception {
        BoEnt boEnt = entOf(requireDef(boAlias, version));
        // Only the subtree under the entity name is read, e.g. {"Customer":{...}} for entity
        // Customer; other top-level keys are ignored.
        JsonNode node = JsonUtil.toJsonNode(boData).get(boEnt.getName());
        if (node == null || !node.isObject()) {
            return new CommonResult<>(false, "业务数据须以实体名称 " + boEnt.getName() + " 为根节点");
        }
        List<String> columns = new ArrayList<>();
        List<Object> values = new ArrayList<>();
        // Only attributes present in the JSON become columns, so absent fields are left untouched
        // on update, and unknown JSON keys are dropped.
        for (BoEnt.BoAttr attr : boEnt.getAttributes()) {
            if (node.has(attr.getName())) {
                columns.add(column(attr.getName()));
                values.add(toValue(attr, node.get(attr.getName())));
            }
        }
        String table = table(boEnt);
        String id = node.path(ID).asText("");
        // An id counts as existing only when it is non-empty and a row with it is found. A
        // non-empty id with no row falls through to an insert under a fresh id, not the given one.
        boolean exists = !id.isEmpty() && jdbcTemplate.queryForObject(
                "SELECT COUNT(*) FROM " + table + " WHERE id_ = ?", Long.class, id) > 0;
        if (exists) {
            // With no attribute in the JSON there is nothing to set, so no UPDATE runs, yet
            // success is returned. The id is appended last to fill the WHERE placeholder.
            if (!columns.isEmpty()) {
                values.add(id);
                jdbcTemplate.update("UPDATE " + table + " SET " + columns.stream().map(c -> c + " = ?")
                        .collect(Collectors.joining(", ")) + " WHERE id_ = ?", values.toArray());
            }
            return new CommonResult<>(true, "更新成功", id);
        }
        id = IdWorker.getIdStr();
        columns.add(0, "id_");
        values.add(0, id);
        jdbcTemplate.update("INSERT INTO " + table + " (" + String.join(", ", columns) + ") VALUES ("
                + placeholders(columns.size()) + ")", values.toArray());
        return new CommonResult<>(true, "保存成功", id);
    }

    @Override
    public CommonResult<String> deleteBo(String ids, String boAlias, Integer version) {
        BoEnt boEnt = entOf(requireDef(boAlias, version));
        // Splits on commas, trims and drops blanks, so ' 1, ,2' gives [1, 2].
        List<String> idList = Arrays.stream(ids.split(",")).map(String::trim).filter(StrUtil::isNotEmpty).toList();
        if (idList.isEmpty()) {
            return new CommonResult<>(false, "主键id不能为空！");
        }
        int count = jdbcTemplate.update("DELETE FROM " + table(boEnt) + " WHERE id_ IN ("
                + placeholders(idList.size()) + ")", idList.toArray());
        // The result value is the row count the database reports deleted, which can be fewer than
        // the ids given.
        return new CommonResult<>(true, "删除成功", String.valueOf(count));
    }

    @Override
    public PageList<Map<String, Object>> listJsonByAlias(String boAlias, String boEntName, QueryFilter<BoDef> queryFilter,
                                                         Integer version) {
        // boEntName, when given, must equal the entity's name; any other name raises an error.
        BoEnt boEnt = entOf(requireDef(boAlias, version), boEntName);
        Map<String, BoEnt.BoAttr> attrs = boEnt.getAttributes().stream()
                .collect(Collectors.toMap(BoEnt.BoAttr::getName, a -> a));
        StringBuilder where = new StringBuilder(" WHERE 1 = 1");
        List<Object> params = new ArrayList<>();
        // Each filter property is checked against the attribute map before it becomes a column, so
        // names outside the definition (other than id) raise an error instead of reaching SQL.
        for (QueryFilter.QueryField field : queryFilter.getQuerys()) {
            String column = queryColumn(attrs, field.getProperty());
            Object value = field.getValue();
            QueryFilter.QueryOP op = field.getOperation() == null ? QueryFilter.QueryOP.EQUAL : field.getOperation();
            if (op == QueryFilter.QueryOP.IN) {
                Collection<?> in = value instanceof Collection<?> c ? c : List.of(value);
                // 空集合不匹配任何记录
                where.append(" AND ").append(in.isEmpty() ? "1 = 0" : column + " IN (" + placeholders(in.size()) + ")");
                params.addAll(in);
                continue;
            }
            where.append(" AND ").append(column).append(switch (op) {
                case NOT_EQUAL -> " <> ?";
                case LIKE -> " LIKE ?";
                case GREAT -> " > ?";
                case GREAT_EQUAL -> " >= ?";
                case LESS -> " < ?";
                case LESS_EQUAL -> " <= ?";
                default -> " = ?";
            });
            // LIKE wraps the value for a contains match, so ab becomes %ab%.
            params.add(op == QueryFilter.QueryOP.LIKE ? "%" + value + "%" : value);
        }
        String table = table(boEnt);
        long total = jdbcTemplate.queryForObject("SELECT COUNT(*) FROM " + table + where, Long.class, params.toArray());
        // Sort properties pass the same check as filters; any direction other than DESC, in any
        // case, sorts ascending.
        String order = queryFilter.getSorter().stream()
                .map(s -> queryColumn(attrs, s.getProperty()) + ("DESC".equalsIgnoreCase(s.getDirection()) ? " DESC" : " ASC"))
                .collect(Collectors.joining(", "));
        // Page and size below 1 are raised to 1. The offset is (page - 1) * size computed as long,
        // so page 3 with size 20 gives offset 40.
        int page = Math.max(queryFilter.getPage(), 1);
        int pageSize = Math.max(queryFilter.getPageSize(), 1);
        params.add(pageSize);
        params.add((long) (page - 1) * pageSize);
        List<Map<String, Object>> rows = jdbcTemplate.queryForList("SELECT * FROM " + table + where
                        + (order.isEmpty() ? "" : " ORDER BY " + order) + " LIMIT ? OFFSET ?", params.toArray())
                .stream().map(row -> toData(boEnt, row)).toList();
        return new PageList<>(rows, total, page, pageSize);
    }

    @Override
    public CommonResult<JsonNode> getDataById(BoDef boDef, String id, String boEntName) {
        // This method takes an already loaded definition rather than an alias, so a null
        // definition is rejected here.
        if (boDef == null) {
            throw new BaseException("bo定义不存在");
        }
        BoEnt boEnt = entOf(boDef, boEntName);
        List<Map<String, Object>> rows = jdbcTemplate.queryForList(
                "SELECT * FROM " + table(boEnt) + " WHERE id_ = ?", id);
        if (rows.isEmpty()) {
            return new CommonResult<>(false, "业务数据不存在: " + id);
        }
        ObjectNode result = JsonUtil.getMapper().createObjectNode();
        // The row is wrapped under the entity name, the same shape saveBo reads, so the result can
        // be edited and saved back.
        result.set(boEnt.getName(), JsonUtil.getMapper().valueToTree(toData(boEnt, rows.get(0))));
        return new CommonResult<>(true, "获取成功", result);
    }

    @Override
    public void createOrUpdateTable(BoDef boDef) {
        BoEnt boEnt = entOf(boDef);
        String table = table(boEnt);
        String columns = boEnt.getAttributes().stream().map(a -> column(a.getName()) + " " + sqlType(a) + ", ")
                .collect(Collectors.joining());
        // Each attribute column string ends with ', ', so the PRIMARY KEY clause follows directly
        // after the last one.
        jdbcTemplate.execute("CREATE TABLE IF NOT EXISTS " + table + " (id_ VARCHAR(64) NOT NULL, " + columns
                + "PRIMARY KEY (id_))");
        // A query matching no rows still returns column metadata, giving the existing names
        // lowercased for a case-insensitive match.
        Set<String> existing = jdbcTemplate.query("SELECT * FROM " + table + " WHERE 1 = 0", rs -> {
            Set<String> names = new HashSet<>();
            ResultSetMetaData meta = rs.getMetaData();
            for (int i = 1; i <= meta.getColumnCount(); i++) {
                names.add(meta.getColumnLabel(i).toLowerCase());
            }
            return names;
        });
        for (BoEnt.BoAttr attr : boEnt.getAttributes()) {
            String column = column(attr.getName());
            // Only missing columns are added; existing ones keep their type even if the
            // attribute's type or length changed.
            if (!existing.contains(column.toLowerCase())) {
                jdbcTemplate.execute("ALTER TABLE " + table + " ADD COLUMN " + column + " " + sqlType(attr));
            }
        }
    }

    @Override
    public void dropTable(BoDef boDef) {
        jdbcTemplate.execute("DROP TABLE IF EXISTS " + table(entOf(boDef)));
    }

    /**
     * Resolves through getByCode, not the cache, and turns a missing definition into a
     * BaseException naming the alias and version.
     */
    private BoDef requireDef(String alias, Integer version) {
        BoDef boDef = getByCode(alias, version);
        if (boDef == null) {
            throw new BaseException("bo定义不存在: " + alias + (version == null ? "" : " 版本 " + version));
        }
        return boDef;
    }

    private BoEnt entOf(BoDef boDef) {
        BoEnt boEnt = boDef.getBoEnt();
        if (boEnt == null) {
            throw new BaseException("bo定义没有实体: " + boDef.getCode());
        }
        return boEnt;
    }

    private BoEnt entOf(BoDef boDef, String boEntName) {
        BoEnt boEnt = entOf(boDef);
        // A null or empty name means the definition's one entity.
        if (StrUtil.isNotEmpty(boEntName) && !boEntName.equals(boEnt.getName())) {
            throw new BaseException("bo定义 " + boDef.getCode() + " 没有实体: " + boEntName);
        }
        return boEnt;
    }

    private static String table(BoEnt boEnt) {
        return sqlName(boEnt.getTableName());
    }

    private static String column(String attrName) {
        return sqlName(attrName) + "_";
    }

    private static String queryColumn(Map<String, BoEnt.BoAttr> attrs, String property) {
        if (!ID.equals(property) && !attrs.containsKey(property)) {
            throw new BaseException("未知的查询属性: " + property);
        }
        return column(property);
    }

    private static String sqlName(String name) {
        // Names are validated, not quoted; a null or non-matching name stops the statement before
        // any SQL is built.
        if (name == null || !SQL_NAME.matcher(name).matches()) {
            throw new BaseException("非法的表名或字段名: " + name);
        }
        return name;
    }

    private static String placeholders(int count) {
        return String.join(", ", Collections.nCopies(count, "?"));
    }

    private static String sqlType(BoEnt.BoAttr attr) {
        // A blank or missing type defaults to varchar. Other unknown types also fall back to
        // VARCHAR, with length 255 when none is set.
        return switch (StrUtil.blankToDefault(attr.getType(), "varchar")) {
            case "number" -> "DECIMAL(24, 6)";
            case "date" -> "DATETIME";
            default -> "VARCHAR(" + (attr.getLength() == null ? 255 : attr.getLength()) + ")";
        };
    }

    /**
     * JSON值转为写库的值：数字、日期属性的空串存为 null，对象、数组存其JSON
     */
    private static Object toValue(BoEnt.BoAttr attr, JsonNode value) {
        if (value == null || value.isNull()) {
            return null;
        }
        if (value.isNumber()) {
            return value.numberValue();
        }
        if (value.isValueNode()) {
            String text = value.asText();
            // An empty string is kept only for varchar attributes; for number, date or any other
            // type it becomes null, so the database does not receive '' for a typed column.
            return text.isEmpty() && !"varchar".equals(StrUtil.blankToDefault(attr.getType(), "varchar")) ? null : text;
        }
        return value.toString();
    }

    /**
     * 表的一行转为属性名到值，日期格式化为 yyyy-MM-dd HH:mm:ss
     */
    private static Map<String, Object> toData(BoEnt boEnt, Map<String, Object> row) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put(ID, row.get("id_"));
        for (BoEnt.BoAttr attr : boEnt.getAttributes()) {
            Object value = row.get(column(attr.getName()));
            // Timestamps are turned into LocalDateTime first, so both forms end up formatted with
            // DATE_FORMAT; other values pass through unchanged.
            if (value instanceof Timestamp ts) {
                value = ts.toLocalDateTime();
            }
            data.put(attr.getName(), value instanceof LocalDateTime time ? time.format(DATE_FORMAT) : value);
        }
        return data;
    }
}
