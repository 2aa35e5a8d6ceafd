package com.branovik.tenet.logic.persistence.model;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.branovik.base.mybatisplus.mvc.model.BaseModel;

import java.time.LocalDateTime;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * 表 LiteFlowChain
 * <p>
 * This class corresponds to the database table liteflow_chain
 *
 */
@TableName("liteflow_chain")
public class LiteFlowChain extends BaseModel<LiteFlowChain> {

    private static final long serialVersionUID = 1L;
    @TableId("id")
    protected Integer id;

    @TableField("application_name")
    protected String applicationName;

    /**
     * 流程编号
     */
    @TableField("chain_name")
    protected String chainName;

    /**
     * 描述
     */
    @TableField("chain_desc")
    protected String chainDesc;

    /**
     * 流程el表达式内容
     */
    @TableField("el_data")
    protected String elData;

    @TableField("create_time")
    protected LocalDateTime createTime;

    /**
     * 是否启用
     */
    @TableField("enable")
    protected Short enable;

    /**
     * Field: liteflow_chain.id
     *
     *
     * @param id the value for liteflow_chain.id
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Field: liteflow_chain.id
     *
     */
    public Integer getId() {
        return id;
    }


    /**
     * Field: liteflow_chain.application_name
     *
     *
     * @param applicationName the value for liteflow_chain.application_name
     */
    public void setApplicationName(String applicationName) {
        this.applicationName = applicationName;
    }

    /**
     * Field: liteflow_chain.application_name
     *
     */
    public String getApplicationName() {
        return applicationName;
    }


    /**
     * 设置 liteflow_chain.chain_name
     *
     * @param chainName liteflow_chain.chain_name
     */
    public void setChainName(String chainName) {
        this.chainName = chainName;
    }

    /**
     * 获取 liteflow_chain.chain_name
     *
     */
    public String getChainName() {
        return chainName;
    }


    /**
     * 设置 liteflow_chain.chain_desc
     *
     * @param chainDesc liteflow_chain.chain_desc
     */
    public void setChainDesc(String chainDesc) {
        this.chainDesc = chainDesc;
    }

    /**
     * 获取 liteflow_chain.chain_desc
     *
     */
    public String getChainDesc() {
        return chainDesc;
    }


    /**
     * 设置 liteflow_chain.el_data
     *
     * @param elData liteflow_chain.el_data
     */
    public void setElData(String elData) {
        this.elData = elData;
    }

    /**
     * 获取 liteflow_chain.el_data
     *
     */
    public String getElData() {
        return elData;
    }


    /**
     * 设置 liteflow_chain.create_time
     *
     * @param createTime liteflow_chain.create_time
     */
    public void setCreateTime(LocalDateTime createTime) {
        this.createTime = createTime;
    }

    /**
     * 获取 liteflow_chain.create_time
     *
     */
    public LocalDateTime getCreateTime() {
        return createTime;
    }


    /**
     * Field: liteflow_chain.enable
     *
     *
     * @param enable the value for liteflow_chain.enable
     */
    public void setEnable(Short enable) {
        this.enable = enable;
    }

    /**
     * Field: liteflow_chain.enable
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
                .append("chainName", chainName)
                .append("chainDesc", chainDesc)
                .append("elData", elData)
                .append("createTime", createTime)
                .append("enable", enable)
                .toString();
    }
}
