/*
 * Runs a Groovy expression with the input bean's properties bound as script variables and returns
 * the engine's string result.
 */
package com.branovik.tenet.logic.core.parser.impl;

import cn.hutool.core.bean.BeanUtil;

import com.branovik.base.core.common.groovy.GroovyScriptEngine;
import com.branovik.tenet.logic.core.parser.VariableParser;

import groovy.lang.Closure;

import jakarta.annotation.Resource;

import java.util.Map;

import org.springframework.stereotype.Component;

/**
 * Groovy变量解析器
 *
 */
@Component
public class GroovyVariableParser implements VariableParser {
    @Resource
    GroovyScriptEngine groovyScriptEngine;

    @Override
    public String parse(String expression, Object variable) {
        // beanToMap turns the input object's properties into the variable map that is later handed
        // to the engine.
        Map<String, Object> vars = BeanUtil.beanToMap(variable);
        // 脚本中的 ${key}（及字符串里的 "${key}"）读取绑定的变量，变量的值不拼进脚本
        vars.put("$", new Closure<Object>(this) {
            public Object doCall(Closure<?> read) {
                return read.call();
            }
        });
        return groovyScriptEngine.executeString(expression, vars);
    }
}
