package com.branovik.tenet.logic.persistence.model;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.branovik.base.mybatisplus.mvc.model.BaseModel;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * 表 LiteFlowScript
 * <p>
 * This class corresponds to the database table liteflow_script
 *
 */
@TableName("liteflow_script")
public class LiteFlowScript extends BaseModel<LiteFlowScript> {

    private static final long serialVersionUID = 1L;
    @TableId("id")
    protected Integer id;

    @TableField("application_name")
    protected String applicationName;

    /**
     * 脚本编号，即节点名
     */
    @TableField("script_id")
    protected String scriptId;

    /**
     * 脚本名称
     */
    @TableField("script_name")
    protected String scriptName;

    /**
     * 脚本内容
     */
    @TableField("script_data")
    protected String scriptData;

    /**
     * 脚本类型：script、boolean_script、switch_script、for_script 等
     */
    @TableField("script_type")
    protected String scriptType;

    /**
     * 脚本语言，如 groovy
     */
    @TableField("script_language")
    protected String scriptLanguage;

    /**
     * 是否启用
     */
    @TableField("enable")
    protected Short enable;

    /**
     * Field: liteflow_script.id
     *
     * @param id the value for liteflow_script.id
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Field: liteflow_script.id
     *
     */
    public Integer getId() {
        return id;
    }

    /**
     * Field: liteflow_script.application_name
     *
     * @param applicationName the value for liteflow_script.application_name
     */
    public void setApplicationName(String applicationName) {
        this.applicationName = applicationName;
    }

    /**
     * Field: liteflow_script.application_name
     *
     */
    public String getApplicationName() {
        return applicationName;
    }

    /**
     * 设置 liteflow_script.script_id
     *
     * @param scriptId liteflow_script.script_id
     */
    public void setScriptId(String scriptId) {
        this.scriptId = scriptId;
    }

    /**
     * 获取 liteflow_script.script_id
     *
     */
    public String getScriptId() {
        return scriptId;
    }

    /**
     * 设置 liteflow_script.script_name
     *
     * @param scriptName liteflow_script.script_name
     */
    public void setScriptName(String scriptName) {
        this.scriptName = scriptName;
    }

    /**
     * 获取 liteflow_script.script_name
     *
     */
    public String getScriptName() {
        return scriptName;
    }

    /**
     * 设置 liteflow_script.script_data
     *
     * @param scriptData liteflow_script.script_data
     */
    public void setScriptData(String scriptData) {
        this.scriptData = scriptData;
    }

    /**
     * 获取 liteflow_script.script_data
     *
     */
    public String getScriptData() {
        return scriptData;
    }

    /**
     * 设置 liteflow_script.script_type
     *
     * @param scriptType liteflow_script.script_type
     */
    public void setScriptType(String scriptType) {
        this.scriptType = scriptType;
    }

    /**
     * 获取 liteflow_script.script_type
     *
     */
    public String getScriptType() {
        return scriptType;
    }

    /**
     * 设置 liteflow_script.script_language
     *
     * @param scriptLanguage liteflow_script.script_language
     */
    public void setScriptLanguage(String scriptLanguage) {
        this.scriptLanguage = scriptLanguage;
    }

    /**
     * 获取 liteflow_script.script_language
     *
     */
    public String getScriptLanguage() {
        return scriptLanguage;
    }

    /**
     * Field: liteflow_script.enable
     *
     * @param enable the value for liteflow_script.enable
     */
    public void setEnable(Short enable) {
        this.enable = enable;
    }

    /**
     * Field: liteflow_script.enable
     *
     */
    public Short getEnable() {
        return enable;
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this)
                .append("id", id)
                .append("applicationName", applicationName)
                .append("scriptId", scriptId)
                .append("scriptName", scriptName)
                .append("scriptData", scriptData)
                .append("scriptType", scriptType)
                .append("scriptLanguage", scriptLanguage)
                .append("enable", enable)
                .toString();
    }
}
