package com.branovik.tenet.core.app.manager;

import com.fasterxml.jackson.databind.JsonNode;
import com.branovik.base.core.common.response.CommonResult;
import com.branovik.base.mybatisplus.mvc.manager.BaseManager;
import com.branovik.tenet.core.app.model.FormDefinition;
import com.branovik.tenet.feign.client.dto.BoDataGetDTO;
import com.branovik.tenet.feign.client.dto.BoDataHandlerDTO;
import com.branovik.tenet.feign.client.dto.FormDefinitionDTO;
import com.branovik.tenet.feign.client.dto.FormPreviewDTO;

import java.io.IOException;
import java.util.List;

/**
 * 表单定义 Manager
 */
public interface FormDefinitionManager extends BaseManager<FormDefinition> {

    /**
     * 模块下的表单，按排序号排列
     */
    List<FormDefinition> getByModuleId(String moduleId);

    /**
     * 表单key的主版本（isMain 为 'Y'）；没有时返回 null
     */
    FormDefinition getMainByKey(String formKey);

    /**
     * 表单key的主版本，转为DTO；没有时返回 null
     */
    FormDefinitionDTO getMainByFormKey(String formKey);

    /**
     * 按表单主键取表单预览：表单、bo定义、bo的JSON结构、表单配置；表单不存在时返回 null
     */
    FormPreviewDTO getPreviewFormById(String id) throws IOException;

    /**
     * 按表单key取主版本的表单预览；表单不存在时返回 null
     */
    FormPreviewDTO getPreviewFormByKey(String key) throws IOException;

    /**
     * 保存表单bo的业务数据
     */
    CommonResult<String> handlerBoData(BoDataHandlerDTO boDataHandler) throws Exception;

    /**
     * 取表单bo的一条业务数据
     */
    CommonResult<JsonNode> getFormBoData(BoDataGetDTO boDataGet) throws Exception;

    /**
     * 删除表单bo的业务数据，业务主键多个用逗号分隔
     */
    CommonResult<String> removeBoData(String formKey, String businessKeys) throws Exception;
}
