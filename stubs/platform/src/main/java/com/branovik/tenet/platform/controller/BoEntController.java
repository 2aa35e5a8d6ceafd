/*
 * Stand-in for the design service's BO endpoint (a form's BO entity), which this project does not
 * hold: answers from the runtime's forms and BO definitions, through its managers.
 */
package com.branovik.tenet.platform.controller;

import com.branovik.base.core.common.response.CommonResult;
import com.branovik.base.core.utils.JsonUtil;
import com.branovik.tenet.core.app.manager.FormDefinitionManager;
import com.branovik.tenet.core.app.model.FormDefinition;
import com.branovik.tenet.core.bo.manage.BoDefManager;
import com.branovik.tenet.core.bo.model.BoDef;
import com.fasterxml.jackson.databind.JsonNode;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RestController;

/**
 * 根据表单定义key获取boEnt：表单主版本所关联bo定义的主实体
 */
@RestController
public class BoEntController {

    private final FormDefinitionManager formDefinitionManager;
    private final BoDefManager boDefManager;

    public BoEntController(FormDefinitionManager formDefinitionManager, BoDefManager boDefManager) {
        this.formDefinitionManager = formDefinitionManager;
        this.boDefManager = boDefManager;
    }

    @GetMapping(value = "/dev/bo/defs/v1/get/boEnt/{formKey}", produces = "application/json; charset=utf-8")
    public CommonResult<JsonNode> getBoEntByFormKey(@PathVariable String formKey) {
        FormDefinition form = formDefinitionManager.getMainByKey(formKey);
        if (form == null) {
            return new CommonResult<>(false, "表单不存在: " + formKey);
        }
        BoDef boDef = boDefManager.get(form.getBoDefId());
        if (boDef == null) {
            return new CommonResult<>(false, "表单没有关联的bo定义: " + formKey);
        }
        return new CommonResult<>(true, "", JsonUtil.getMapper().valueToTree(boDef.getBoEnt()));
    }
}
