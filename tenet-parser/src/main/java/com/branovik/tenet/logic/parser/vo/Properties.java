package com.branovik.tenet.logic.parser.vo;

import java.util.LinkedHashMap;

/**
 * 节点属性，即节点的选项：任意 JSON 对象
 */
public class Properties extends LinkedHashMap<String, Object> {
}
