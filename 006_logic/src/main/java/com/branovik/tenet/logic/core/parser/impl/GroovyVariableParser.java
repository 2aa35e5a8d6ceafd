package com.branovik.tenet.logic.core.parser.impl;

import cn.hutool.core.bean.BeanUtil;

import com.branovik.base.core.common.groovy.GroovyScriptEngine;
import com.branovik.tenet.logic.core.parser.VariableParser;

import jakarta.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * Groovy变量解析器
 *
 */
@Component
public class GroovyVariableParser implements VariableParser {
    @Resource
    FixedVariableParser fixedVariableParser;
    @Resource
    GroovyScriptEngine groovyScriptEngine;

    @Override
    public String parse(String expression, Object variable) {
        String script = fixedVariableParser.parse(expression, variable);
        return groovyScriptEngine.executeString(script, BeanUtil.beanToMap(variable));
    }
}
