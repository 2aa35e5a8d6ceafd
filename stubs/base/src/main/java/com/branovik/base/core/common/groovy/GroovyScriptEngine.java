/*
 * Stand-in for the maker's base library (com.branovik.base), which is served nowhere: only the
 * members that the project calls.
 */
package com.branovik.base.core.common.groovy;

import groovy.lang.Binding;
import groovy.lang.GroovyShell;

import java.util.Map;

/**
 * Groovy 脚本引擎：以给定变量执行脚本
 */
public class GroovyScriptEngine {

    public Object executeScript(String script, Map<String, Object> vars) {
        Binding binding = new Binding();
        if (vars != null) {
            vars.forEach(binding::setVariable);
        }
        return new GroovyShell(binding).evaluate(script);
    }

    public String executeString(String script, Map<String, Object> vars) {
        Object result = executeScript(script, vars);
        return result == null ? null : result.toString();
    }
}
