/*
 * Stand-in for the maker's base library (com.branovik.base), which is served nowhere: only the
 * members that the project calls.
 */
package com.branovik.base.mybatisplus.mvc.manager;

import org.springframework.jdbc.core.JdbcTemplate;

import java.util.List;
import java.util.Map;

/**
 * 在当前数据源上执行 SQL
 */
public class CommonManager {

    private final JdbcTemplate jdbcTemplate;

    public CommonManager(JdbcTemplate jdbcTemplate) {
        this.jdbcTemplate = jdbcTemplate;
    }

    public List<Map<String, Object>> query(String sql) {
        return jdbcTemplate.queryForList(sql);
    }

    public int execute(String sql) {
        return jdbcTemplate.update(sql);
    }
}
