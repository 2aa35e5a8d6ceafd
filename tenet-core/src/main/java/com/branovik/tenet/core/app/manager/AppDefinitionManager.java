package com.branovik.tenet.core.app.manager;

import com.branovik.base.core.domain.page.PageList;
import com.branovik.base.core.domain.query.QueryFilter;
import com.branovik.base.mybatisplus.mvc.manager.BaseManager;
import com.branovik.tenet.core.app.model.AppDefinition;
import com.branovik.tenet.feign.client.dto.AppDefinitionDTO;

import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.util.List;

import org.springframework.web.multipart.MultipartFile;

/**
 * 应用定义 Manager
 */
public interface AppDefinitionManager extends BaseManager<AppDefinition> {

    /**
     * 删除类型：只删除应用配置
     */
    String DELETE_ONLY_APP = "only_app";

    /**
     * 删除类型：删除应用配置以及业务数据（bo实体表）
     */
    String DELETE_DATA_AND_APP = "data_and_app";

    /**
     * 应用详情；应用不存在时返回 null
     */
    AppDefinitionDTO getDetail(String id);

    /**
     * 修改应用描述，应用不存在时返回 false
     */
    boolean modifyAppDesc(AppDefinitionDTO appDefinition);

    /**
     * 应用分页查询
     */
    PageList<AppDefinition> queryApps(QueryFilter<AppDefinition> queryFilter);

    /**
     * 关联的应用：主版本（main）为给定应用的应用，按排序号排列
     */
    List<AppDefinition> getRelationApps(String id);

    /**
     * 导入应用包（downloadApp 导出的JSON文件）；id 相同的记录被替换
     */
    void importApp(MultipartFile file) throws IOException;

    /**
     * 导出应用包：一个JSON文件（附件），含应用及其下的全部配置
     */
    void downloadApp(HttpServletResponse response, String id) throws IOException;

    /**
     * 升级应用：建立应用下bo定义的实体表，或补上缺少的字段
     */
    void upgradeApps(List<String> ids) throws IOException;

    /**
     * 删除应用及其下的全部配置；类型为 data_and_app 时同时删除bo实体表
     */
    void deleteApps(String type, String... ids);
}
