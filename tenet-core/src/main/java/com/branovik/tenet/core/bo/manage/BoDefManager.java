package com.branovik.tenet.core.bo.manage;

import com.fasterxml.jackson.databind.JsonNode;
import com.branovik.base.core.common.response.CommonResult;
import com.branovik.base.core.domain.page.PageList;
import com.branovik.base.core.domain.query.QueryFilter;
import com.branovik.base.mybatisplus.mvc.manager.BaseManager;
import com.branovik.tenet.core.bo.model.BoData;
import com.branovik.tenet.core.bo.model.BoDef;

import java.util.Map;

/**
 * bo定义 Manager：定义的读取，以及其主实体业务数据（一个实体一张表）的增删改查
 */
public interface BoDefManager extends BaseManager<BoDef> {

    /**
     * 按编码和版本取bo定义，版本为空时取主版本；没有时返回 null
     */
    BoDef getByCode(String code, Integer version);

    /**
     * 按编码取主版本的bo定义（缓存）
     */
    BoDef getByCodeFormCache(String code);

    /**
     * 清空按编码缓存的bo定义（定义被导入、删除后调用）
     */
    void clearCache();

    /**
     * bo的JSON结构：主实体的每个属性（含 id）都为空
     */
    BoData getByBoDefAlias(String alias, Integer version);

    /**
     * 保存业务数据：JSON以实体名称为根节点；id 已存在时更新该记录，否则以新 id 新增；结果值为 id
     */
    CommonResult<String> saveBo(String boData, String boAlias, Integer version) throws Exception;

    /**
     * 按 id 删除业务数据，多个 id 用逗号分隔
     */
    CommonResult<String> deleteBo(String ids, String boAlias, Integer version) throws Exception;

    /**
     * 实体记录分页，查询器的条件按属性名
     */
    PageList<Map<String, Object>> listJsonByAlias(String boAlias, String boEntName, QueryFilter<BoDef> queryFilter,
                                                  Integer version) throws Exception;

    /**
     * 按 id 取一条记录，形如 saveBo 所收的JSON
     *
     * @param boEntName 实体名称，为空时取主实体
     */
    CommonResult<JsonNode> getDataById(BoDef boDef, String id, String boEntName) throws Exception;

    /**
     * 建立bo定义的实体表，表已存在时补上缺少的字段
     */
    void createOrUpdateTable(BoDef boDef);

    /**
     * 删除bo定义的实体表
     */
    void dropTable(BoDef boDef);
}
