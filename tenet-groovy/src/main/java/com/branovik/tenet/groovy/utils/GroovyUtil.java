package com.branovik.tenet.groovy.utils;

import com.branovik.base.core.common.groovy.GroovyScriptEngine;
import com.branovik.base.core.utils.AppUtil;
import com.branovik.base.core.utils.BeanUtil;

import java.util.Map;

/**
 * <pre> 
 * 描述：groovy执行脚本的方法
 * </pre>
 */
public class GroovyUtil {
	
	/**
	 * 在Groovy中执行脚本
	 * @param script
	 */
	public static void execute(String script){
		// Runs without any variables bound.
		executeObject(script, null);
	}
	
	/**
	 * 在Groovy中执行脚本
	 * @param script
	 * @param vars
	 */
	public static void execute(String script,Map<String,Object> vars){
		executeObject(script, vars);
	}
	
	/**
	 * 在Groovy中执行脚本返回boolean类型值
	 * @param script
	 * @param vars
	 */
	public static boolean executeBoolean(String script,Map<String,Object> vars){
		// The result is unboxed from Boolean, so the script must return a boolean; null throws
		// NullPointerException.
		return (boolean)executeObject(script,vars);
	}
	
	/**
	 * 在Groovy中执行脚本返回String类型值
	 * @param script
	 * @param vars
	 */
	public static String executeString(String script,Map<String,Object> vars){
		return BeanUtil.ObjectToString(executeObject(script,vars));
	}
	
	/**
	 * 在Groovy中执行脚本返回int类型值
	 * @param script
	 * @param vars
	 */
	public static int executeInt(String script,Map<String,Object> vars){
		// Same rule: only an Integer result works.
		return (int)executeObject(script,vars);
	}
	
	/**
	 * 在Groovy中执行脚本返回float类型值
	 * @param script
	 * @param vars
	 */
	public static float executeFloat(String script,Map<String,Object> vars){
		// Unboxing needs a Float result exactly: an Integer or Double throws ClassCastException,
		// and null throws NullPointerException.
		return (float)executeObject(script,vars);
	}
	
	/**
	 * 在Groovy中执行脚本返回Object类型值
	 * @param script
	 * @param vars
	 */
	public static Object executeObject(String script,Map<String,Object> vars){
		// The engine bean is fetched from the application context on every call.
		return AppUtil.getBean(GroovyScriptEngine.class).executeScript(script, vars);
	}
}
