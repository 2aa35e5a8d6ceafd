/*
 * Checks one value inside a JSON string against an expected value. buildTargetValue walks a
 * "$."-prefixed dot path field by field and returns the node found, or null when a field is
 * missing. matching unwraps string and boolean nodes, then compares the text either as a regex
 * search or by exact equality.
 */
package com.branovik.tenet.logic.utils;

import cn.hutool.core.util.StrUtil;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.JsonNodeType;
import com.branovik.base.core.common.exception.bean.BaseException;
import com.branovik.base.core.utils.JsonUtil;

import java.io.IOException;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ResultCheckUtil {

    /**
     * buildTargetValue strips this prefix with substring(2), so that offset depends on the prefix
     * staying two characters long.
     */
    public static String PREFIX = "$.";

    public static boolean matching(String data, String pathParam, boolean isRegex, String expectedValue) {
        Object targetValue = buildTargetValue(data, pathParam);
        if (targetValue == null) {
            return false;
        }

        // String nodes are unwrapped so quotes do not take part in the comparison. For
        // {"code":"200"} and path $.code, asText gives 200, which equals "200", while the node's
        // toString would be "\"200\"". Number, object and array nodes stay as JsonNode and compare
        // by their JSON text.
        if (targetValue instanceof JsonNode) {
            JsonNode jsonNode = (JsonNode) targetValue;
            JsonNodeType nodeType = jsonNode.getNodeType();
            if (nodeType == JsonNodeType.BOOLEAN) {
                targetValue = jsonNode.asBoolean();
            } else if (nodeType == JsonNodeType.STRING) {
                targetValue = jsonNode.asText();
            }
        }



        if (isRegex) {
            // 使用正则表达式进行匹配
            Pattern pattern = Pattern.compile(expectedValue);
            Matcher matcher = pattern.matcher(targetValue.toString());
            // find() matches anywhere in the text, so the pattern 2 matches "200"; an invalid
            // pattern throws PatternSyntaxException.
            return matcher.find();
        } else {
            // 直接对比值
            return Objects.equals(targetValue.toString(), expectedValue);
        }
    }

    public static Object buildTargetValue(String data, String pathParam) {
        JsonNode targetValue = null;

        if (StrUtil.isEmpty(pathParam) || !pathParam.startsWith(PREFIX)) {
            //pathParam参数异常
            throw new BaseException("assert返回参数Json路径配置不合法");
        }

        if (StrUtil.isEmpty(pathParam)) {
            return data;
        }

        JsonNode root = null;
        // 拆分路径
        String[] split = StrUtil.splitToArray(pathParam.substring(2), ".");

        for (String s : split) {
            try {
                if (root == null) {
                    // The data is parsed only once, on the first segment; later segments reuse the
                    // descended node.
                    root = JsonUtil.toJsonNode(data);
                }
            } catch (IOException e) {
                //data解析异常
                throw new BaseException(StrUtil.format("assert返回参数Json解析失败"));
            }

            if (root.has(s)) {
                //存在
                targetValue = root.get(s);
                root = targetValue;
            } else {
                //不存在
                return null;
            }
        }
        return targetValue;
    }
}
