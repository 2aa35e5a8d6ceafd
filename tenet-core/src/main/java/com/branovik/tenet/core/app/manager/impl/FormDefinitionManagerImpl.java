/*
 * Reads form definitions and ties each form's main version to a bo definition whose entity tables
 * hold the form's data. Key-based calls go through getMainByKey, which picks the row flagged main;
 * boDefOf resolves that row's bo definition, and the save, get and remove operations hand its code
 * and version, or the definition itself, to BoDefManager. Previews combine the form's properties
 * and schema config with, when resolvable, the bo definition and its bo data rendered as JSON.
 */
package com.branovik.tenet.core.app.manager.impl;

import com.fasterxml.jackson.databind.JsonNode;
import com.branovik.base.core.common.response.CommonResult;
import com.branovik.base.core.utils.JsonUtil;
import com.branovik.base.mybatisplus.mvc.manager.impl.BaseManagerImpl;
import com.branovik.tenet.core.app.dao.FormDefinitionDao;
import com.branovik.tenet.core.app.manager.FormDefinitionManager;
import com.branovik.tenet.core.app.model.FormDefinition;
import com.branovik.tenet.core.bo.manage.BoDefManager;
import com.branovik.tenet.core.bo.model.BoData;
import com.branovik.tenet.core.bo.model.BoDef;
import com.branovik.tenet.feign.client.dto.BoDataGetDTO;
import com.branovik.tenet.feign.client.dto.BoDataHandlerDTO;
import com.branovik.tenet.feign.client.dto.BoDefDTO;
import com.branovik.tenet.feign.client.dto.FormDefinitionDTO;
import com.branovik.tenet.feign.client.dto.FormPreviewDTO;

import jakarta.annotation.Resource;

import java.io.IOException;
import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 表单定义 Manager 实现；表单数据存于表单所关联bo定义的实体表
 */
@Service("formDefinitionManager")
public class FormDefinitionManagerImpl extends BaseManagerImpl<FormDefinitionDao, FormDefinition> implements FormDefinitionManager {

    /**
     * Value of the isMain column that marks a form's main version.
     */
    private static final String MAIN = "Y";

    @Resource
    BoDefManager boDefManager;

    @Override
    public List<FormDefinition> getByModuleId(String moduleId) {
        return lambdaQuery().eq(FormDefinition::getModuleId, moduleId).orderByAsc(FormDefinition::getSn).list();
    }

    /**
     * No ordering is applied, so if several main rows share a key the first row the database
     * returns wins; no match gives null.
     */
    @Override
    public FormDefinition getMainByKey(String formKey) {
        return lambdaQuery().eq(FormDefinition::getKey, formKey).eq(FormDefinition::getIsMain, MAIN)
                .list().stream().findFirst().orElse(null);
    }

    @Override
    public FormDefinitionDTO getMainByFormKey(String formKey) {
        FormDefinition form = getMainByKey(formKey);
        // Returns null rather than an empty DTO when no main form exists.
        return form == null ? null : form.copyProperties(FormDefinitionDTO.class);
    }

    @Override
    public FormPreviewDTO getPreviewFormById(String id) throws IOException {
        // An unknown id yields null from getById, which preview passes back as null.
        return preview(getById(id));
    }

    @Override
    public FormPreviewDTO getPreviewFormByKey(String key) throws IOException {
        return preview(getMainByKey(key));
    }

    @Override
    public CommonResult<String> handlerBoData(BoDataHandlerDTO boDataHandler) throws Exception {
        // A missing form, a form without boDefId, or an unknown bo definition all end in the
        // failed result below naming the form key, and saveBo is not called.
        BoDef boDef = boDefOf(boDataHandler.getFormKey());
        if (boDef == null) {
            return new CommonResult<>(false, "表单或其bo定义不存在: " + boDataHandler.getFormKey());
        }
        return boDefManager.saveBo(boDataHandler.getBoData(), boDef.getCode(), boDef.getVersion());
    }

    @Override
    public CommonResult<JsonNode> getFormBoData(BoDataGetDTO boDataGet) throws Exception {
        BoDef boDef = boDefOf(boDataGet.getFormKey());
        if (boDef == null) {
            return new CommonResult<>(false, "表单或其bo定义不存在: " + boDataGet.getFormKey());
        }
        // Reads one record by business key from the form's bo definition.
        return boDefManager.getDataById(boDef, boDataGet.getBusinessKey(), null);
    }

    @Override
    public CommonResult<String> removeBoData(String formKey, String businessKeys) throws Exception {
        BoDef boDef = boDefOf(formKey);
        if (boDef == null) {
            return new CommonResult<>(false, "表单或其bo定义不存在: " + formKey);
        }
        // businessKeys is handed to deleteBo unchanged as a single string.
        return boDefManager.deleteBo(businessKeys, boDef.getCode(), boDef.getVersion());
    }

    /**
     * 表单主版本所关联的bo定义
     */
    private BoDef boDefOf(String formKey) {
        FormDefinition form = getMainByKey(formKey);
        // getById runs only when the form exists and has a boDefId.
        return form == null || form.getBoDefId() == null ? null : boDefManager.getById(form.getBoDefId());
    }

    private FormPreviewDTO preview(FormDefinition form) throws IOException {
        if (form == null) {
            return null;
        }
        FormPreviewDTO preview = new FormPreviewDTO(form.copyProperties(FormDefinitionDTO.class),
                form.getSchemaConfig());
        // A form without a resolvable bo definition gets a preview holding only the form DTO and
        // schema config.
        BoDef boDef = form.getBoDefId() == null ? null : boDefManager.getById(form.getBoDefId());
        if (boDef != null) {
            preview.setBoDef(boDef.copyProperties(BoDefDTO.class));
            BoData boData = boDefManager.getByBoDefAlias(boDef.getCode(), boDef.getVersion());
            // The bo data's toString output is parsed as JSON and wrapped under the entity name,
            // e.g. entity order gives {order: {...}}.
            preview.setBoJson(JsonUtil.getMapper().createObjectNode()
                    .set(boData.getBoEnt().getName(), JsonUtil.toJsonNode(boData.toString())));
        }
        return preview;
    }
}
