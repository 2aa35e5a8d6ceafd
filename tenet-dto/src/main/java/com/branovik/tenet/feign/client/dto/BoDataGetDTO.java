/*
 * Carries the form key and business key that together name the form data to fetch.
 */
package com.branovik.tenet.feign.client.dto;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.Data;

/**
 * 描述：表单数据获取对象
 */
@Data
@Schema(name = "表单数据获取对象", description = "表单数据获取对象")
public class BoDataGetDTO {

    @Schema(description = "表单key")
    private String formKey;

    @Schema(description = "业务主键")
    private String businessKey;
}
