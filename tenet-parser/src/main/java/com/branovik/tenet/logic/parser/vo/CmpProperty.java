/*
 * Mutable tree node: each instance holds an id, a type string, a Properties payload, an optional
 * condition that is itself a CmpProperty, and an ordered child list, so nested structures are
 * built as graphs of these objects. Instances are built either with the all-args constructor or by
 * starting from build() and chaining id/type/properties/condition/children/addChild, each of which
 * changes this same instance and returns it. No field is checked or given a default, except
 * children, which addChild creates on first use.
 */
package com.branovik.tenet.logic.parser.vo;

import cn.hutool.core.collection.CollUtil;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.List;

@Schema(description = "elJson结构对象")
public class CmpProperty {
    /** id **/
    @Schema(description = "id")
    private String id;
    /** 类型 **/
    @Schema(description = "类型")
    private String type;
    /** 属性 **/
    @Schema(description = "属性")
    private Properties properties;
    /** 条件 **/
    @Schema(description = "条件")
    private CmpProperty condition;
    /** 子集 **/
    @Schema(description = "子集")
    private List<CmpProperty> children;

    /**
     * Leaves every field null; children stays null until children(), setChildren() or addChild()
     * fills it.
     */
    public CmpProperty() {
        
    }

    /**
     * Stores the given references as they are, so the children list here is the caller's own list
     * object.
     */
    public CmpProperty(String id, String type, Properties properties, CmpProperty condition,
                      List<CmpProperty> children) {
        this.id = id;
        this.type = type;
        this.properties = properties;
        this.condition = condition;
        this.children = children;
    }

    /**
     * 新建 CmpProperty 对象
     *
     * @return CmpProperty
     */
    public static CmpProperty build() {
        // Same as the no-arg constructor; it exists only as the start of a fluent chain such as
        // build().id("a").type("b").addChild(child).
        return new CmpProperty();
    }

    /**
     * Each fluent method delegates to its setter and returns this, which is what lets the calls be
     * chained.
     */
    public CmpProperty id(String id) {
        this.setId(id);
        return this;
    }

    public CmpProperty type(String type) {
        this.setType(type);
        return this;
    }

    public CmpProperty properties(Properties properties) {
        this.setProperties(properties);
        return this;
    }

    public CmpProperty condition(CmpProperty condition) {
        this.setCondition(condition);
        return this;
    }

    public CmpProperty children(List<CmpProperty> children) {
        this.setChildren(children);
        return this;
    }

    public CmpProperty addChild(CmpProperty child) {
        // Lazy creation means a node built with build() can take addChild calls without a list
        // being set first.
        if (this.children == null) {
            this.children = CollUtil.newArrayList();
        }
        // Appends to whatever list the field holds, so after children(list) the caller's list is
        // modified, and an unmodifiable list makes add throw.
        this.children.add(child);
        return this;
    }
    
    /** id **/
    public String getId() {
        return id;
    }

    /** id **/
    public void setId(String id) {
        this.id = id;
    }

    /** 类型 **/
    public String getType() {
        return type;
    }

    /** 类型 **/
    public void setType(String type) {
        this.type = type;
    }

    /** 属性 **/
    public Properties getProperties() {
        return properties;
    }

    /** 属性 **/
    public void setProperties(Properties properties) {
        this.properties = properties;
    }

    /** 条件 **/
    public CmpProperty getCondition() {
        return condition;
    }

    /** 条件 **/
    public void setCondition(CmpProperty condition) {
        this.condition = condition;
    }

    /** 子集 **/
    public List<CmpProperty> getChildren() {
        // Returns the live list, not a copy, or null if no child was ever set or added.
        return children;
    }

    /** 子集 **/
    public void setChildren(List<CmpProperty> children) {
        this.children = children;
    }
}
