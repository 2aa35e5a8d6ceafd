/*
 * Stand-in for the platform's matrix service (matrix detail and users), which this project does
 * not hold: matrices from the stand-in's own table tn_matrix; users by running the query sent.
 */
package com.branovik.tenet.platform.controller;

import com.branovik.base.core.common.exception.bean.BaseException;
import com.branovik.base.mybatisplus.mvc.manager.CommonManager;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 矩阵接口
 */
@RestController
@RequestMapping("/app/tenet/matrix/v1")
public class MatrixController {

    private final JdbcTemplate jdbcTemplate;
    private final CommonManager commonManager;

    public MatrixController(JdbcTemplate jdbcTemplate, CommonManager commonManager) {
        this.jdbcTemplate = jdbcTemplate;
        this.commonManager = commonManager;
    }

    /**
     * 矩阵详情，按矩阵ID或别名；不存在时返回空
     */
    @GetMapping(value = "/matrix/detail/{id}", produces = "application/json; charset=utf-8")
    public Map<String, Object> getByAlias(@PathVariable String id) {
        List<Map<String, Object>> found = jdbcTemplate.query(
                "select id_, alias_, name_, desc_ from tn_matrix where id_ = ? or alias_ = ?",
                (rs, i) -> {
                    Map<String, Object> matrix = new LinkedHashMap<>();
                    matrix.put("id", rs.getString("id_"));
                    matrix.put("alias", rs.getString("alias_"));
                    matrix.put("name", rs.getString("name_"));
                    matrix.put("desc", rs.getString("desc_"));
                    return matrix;
                }, id, id);
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * 矩阵的用户：执行发来的查询（sql 为 base64 编码），返回其结果行
     */
    @PostMapping(value = "/users", produces = "application/json; charset=utf-8")
    public List<Map<String, Object>> getUsers(@RequestBody Map<String, String> queryDTO) {
        String sql = queryDTO.get("sql");
        if (sql == null || sql.isBlank()) {
            throw new BaseException("sql不能为空");
        }
        return commonManager.query(new String(Base64.getDecoder().decode(sql.trim()), StandardCharsets.UTF_8));
    }
}
