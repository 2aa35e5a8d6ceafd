/*
 * Stand-in for the data of the platform's tenant, user, matrix and dialog services: seeds the
 * stand-in's own tables from the data file it ships.
 */
package com.branovik.tenet.platform;

import com.branovik.base.core.utils.JsonUtil;
import com.fasterxml.jackson.core.type.TypeReference;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.boot.ApplicationArguments;
import org.springframework.boot.ApplicationRunner;
import org.springframework.core.io.ClassPathResource;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Component;

/**
 * 启动时把 tenet/platform/platform-data.json 的记录写入替身自己的表；id_ 已有的记录不动
 */
@Component
public class PlatformDataLoader implements ApplicationRunner {

    /**
     * 数据文件可写入的表（替身自己的表）
     */
    static final List<String> TABLES = List.of("tn_tenant", "tn_user", "tn_matrix", "tn_matrix_user", "tn_component_dialog");

    private final JdbcTemplate jdbcTemplate;

    public PlatformDataLoader(JdbcTemplate jdbcTemplate) {
        this.jdbcTemplate = jdbcTemplate;
    }

    @Override
    public void run(ApplicationArguments args) throws Exception {
        Map<String, List<LinkedHashMap<String, Object>>> data;
        try (InputStream in = new ClassPathResource("tenet/platform/platform-data.json").getInputStream()) {
            data = JsonUtil.getMapper().readValue(in, new TypeReference<>() {});
        }
        for (String table : TABLES) {
            for (Map<String, Object> row : data.getOrDefault(table, List.of())) {
                Integer found = jdbcTemplate.queryForObject("select count(*) from " + table + " where id_ = ?", Integer.class, row.get("id_"));
                if (found != null && found == 0) {
                    String columns = String.join(", ", row.keySet());
                    String marks = String.join(", ", Collections.nCopies(row.size(), "?"));
                    jdbcTemplate.update("insert into " + table + " (" + columns + ") values (" + marks + ")", new ArrayList<>(row.values()).toArray());
                }
            }
        }
    }
}
