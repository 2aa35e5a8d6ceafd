/*
 * Links a process definition, by its defKey, to a module within an app, with a display name and an
 * sn number for ordering.
 */
package com.branovik.tenet.feign.client.dto;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.Data;

/**
 * 描述：模块关联流程
 */
@Data
@Schema(name = "关联流程", description = "关联流程")
public class BpmFlowDTO {

    @Schema(description = "主键")
    private String id;

    @Schema(description = "应用id")
    private String appId;

    @Schema(description = "模块id")
    private String moduleId;

    @Schema(description = "流程定义key")
    private String defKey;

    @Schema(description = "流程名称")
    private String name;

    @Schema(description = "排序号")
    private Integer sn;
}
