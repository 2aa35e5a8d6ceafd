/*
 * Wraps a single SQL statement as a request body, Base64-encoded per its schema; Bean Validation
 * rejects a null, empty or whitespace-only value whenever validation runs.
 */
package com.branovik.tenet.feign.client.dto;

import com.branovik.base.core.common.domain.vo.BaseVO;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.constraints.NotBlank;

@Schema(description = "通用查询VO")
public class CommonQueryDTO extends BaseVO {

    @NotBlank(message = "sql不能为空")
    @Schema(description = "待执行的SQL语句，base64编码")
    String sql;

    public CommonQueryDTO() {
    }

    @NotBlank(message = "sql不能为空")
    public String getSql() {
        return sql;
    }

    public void setSql(@NotBlank(message = "sql不能为空") String sql) {
        this.sql = sql;
    }
}
