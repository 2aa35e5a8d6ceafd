/*
 * Describes an API-call node as a WebApi with URL, method, query, path and header params, a body,
 * an optional assertion on the response and outputs that copy response values into the context.
 * Each Param has a Value whose type chooses a resolver. The resolver writes its result back into
 * fixedValue, which is where the tests read it.
 */
package com.branovik.tenet.logic.model.web;

import com.branovik.tenet.logic.model.AbstractOptions;

import lombok.Data;
import lombok.Getter;
import lombok.Setter;

import java.util.List;

/**
 * 接口请求节点配置
 */
@Getter
@Setter
public class ApiOptions extends AbstractOptions {
    /**
     * 接口信息
     */
    private WebApi webApi;

    /**
     * 接口信息：地址、方法、参数、请求体、断言与输出
     */
    @Data
    public static class WebApi {
        /**
         * 请求地址，可含 ${baseUrl} 及路径变量 ${key}
         */
        private String requestUrl;
        /**
         * 请求方法，如 GET、POST
         */
        private String requestMethod;
        /**
         * 查询参数
         */
        private List<Param> paramsRequest;
        /**
         * 路径参数
         */
        private List<Param> paramsPath;
        /**
         * 请求头
         */
        private List<Param> paramsHeader;
        /**
         * 请求体
         */
        private Body body;
        /**
         * 返回值断言
         */
        private AssertOutput assertOutput;
        /**
         * 返回值输出到上下文
         */
        private List<Output> output;

        /**
         * 参数：键与值
         */
        @Data
        public static class Param {
            private String key;
            private Value value;

            /**
             * 参数值：类型（fixed、groovy、input）、固定值、Groovy 脚本
             */
            @Data
            public static class Value {
                /**
                 * type is fixed, groovy or input; fixedValue may hold ${...} templates, and
                 * groovyScript holds the script used when type is groovy.
                 */
                private String type;
                private Object fixedValue;
                private String groovyScript;
            }
        }

        /**
         * 请求体，可含 ${变量}
         */
        @Data
        public static class Body {
            /**
             * The body template is filled from the context, so {"name":"${global.name}"} with name
             * Ann becomes {"name":"Ann"}.
             */
            private String value;
        }

        /**
         * 断言：返回值中 paramPath（$.a.b）处的值等于 expectedValue，或 matchRegex 时匹配该正则
         */
        @Data
        public static class AssertOutput {
            private String paramPath;
            /**
             * Because matchRegex defaults to false, expectedValue is compared as a plain value
             * unless regex matching is switched on.
             */
            private Boolean matchRegex = false;
            private String expectedValue;
        }

        /**
         * 输出：返回值中 path（$.a.b）处的值写入上下文的 params.key
         */
        @Data
        public static class Output {
            private String path;
            /**
             * The tests use only params.key here, as the context path that receives the value, for
             * example global.echo.
             */
            private Param params;
        }
    }
}
