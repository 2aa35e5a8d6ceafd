/*
 * Manages app definitions and moves a whole app, with all its child configuration, in and out as
 * one JSON package. downloadApp collects the app row with its modules, forms, views, flows,
 * workbenches, columns, roles, role users, role resources and bo definitions under fixed keys.
 * importApp reads the same keys and replaces rows by id in one transaction. deleteApps removes the
 * same set, children before parents, and can also drop the bo entity tables. Child rows are found
 * through the listIn and removeIn helpers: columns by workbench id, role users and resources by
 * role id, the rest by appId.
 */
package com.branovik.tenet.core.app.manager.impl;

import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.fasterxml.jackson.databind.JsonNode;
import com.branovik.base.core.common.exception.bean.BaseException;
import com.branovik.base.core.domain.page.PageList;
import com.branovik.base.core.domain.query.QueryFilter;
import com.branovik.base.core.utils.JsonUtil;
import com.branovik.base.mybatisplus.mvc.manager.BaseManager;
import com.branovik.base.mybatisplus.mvc.manager.impl.BaseManagerImpl;
import com.branovik.tenet.core.app.dao.AppDefinitionDao;
import com.branovik.tenet.core.app.manager.AppDefinitionManager;
import com.branovik.tenet.core.app.manager.AppModuleManager;
import com.branovik.tenet.core.app.manager.AppRoleAuthManager;
import com.branovik.tenet.core.app.manager.AppRoleManager;
import com.branovik.tenet.core.app.manager.AppRoleResManager;
import com.branovik.tenet.core.app.manager.BpmFlowManager;
import com.branovik.tenet.core.app.manager.FormDefinitionManager;
import com.branovik.tenet.core.app.manager.FormViewManager;
import com.branovik.tenet.core.app.manager.PortalColumnManager;
import com.branovik.tenet.core.app.manager.PortalWorkbenchManager;
import com.branovik.tenet.core.app.model.AppDefinition;
import com.branovik.tenet.core.app.model.AppModule;
import com.branovik.tenet.core.app.model.AppRole;
import com.branovik.tenet.core.app.model.AppRoleAuth;
import com.branovik.tenet.core.app.model.AppRoleRes;
import com.branovik.tenet.core.app.model.BpmFlow;
import com.branovik.tenet.core.app.model.FormDefinition;
import com.branovik.tenet.core.app.model.FormView;
import com.branovik.tenet.core.app.model.PortalColumn;
import com.branovik.tenet.core.app.model.PortalWorkbench;
import com.branovik.tenet.core.bo.manage.BoDefManager;
import com.branovik.tenet.core.bo.model.BoDef;
import com.branovik.tenet.feign.client.dto.AppDefinitionDTO;

import jakarta.annotation.Resource;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.multipart.MultipartFile;

/**
 * 应用定义 Manager 实现
 */
@Service("appDefinitionManager")
public class AppDefinitionManagerImpl extends BaseManagerImpl<AppDefinitionDao, AppDefinition> implements AppDefinitionManager {

    /**
     * Managers for the child tables that import, export and delete walk through.
     */
    @Resource
    AppModuleManager appModuleManager;
    @Resource
    FormDefinitionManager formDefinitionManager;
    @Resource
    FormViewManager formViewManager;
    @Resource
    BpmFlowManager bpmFlowManager;
    @Resource
    PortalWorkbenchManager portalWorkbenchManager;
    @Resource
    PortalColumnManager portalColumnManager;
    @Resource
    AppRoleManager appRoleManager;
    @Resource
    AppRoleAuthManager appRoleAuthManager;
    @Resource
    AppRoleResManager appRoleResManager;
    @Resource
    BoDefManager boDefManager;

    @Override
    public AppDefinitionDTO getDetail(String id) {
        AppDefinition app = getById(id);
        // Null when no row has the id; otherwise a DTO copy of the entity.
        return app == null ? null : app.copyProperties(AppDefinitionDTO.class);
    }

    @Override
    public boolean modifyAppDesc(AppDefinitionDTO appDefinition) {
        // Sets only the desc column on the row with the DTO's id; the result is the update's,
        // false when no row matched.
        return lambdaUpdate().set(AppDefinition::getDesc, appDefinition.getDesc())
                .eq(AppDefinition::getId, appDefinition.getId()).update();
    }

    @Override
    public PageList<AppDefinition> queryApps(QueryFilter<AppDefinition> queryFilter) {
        return query(queryFilter);
    }

    @Override
    public List<AppDefinition> getRelationApps(String id) {
        // Apps whose main column holds the given id, in ascending sn order.
        return lambdaQuery().eq(AppDefinition::getMain, id).orderByAsc(AppDefinition::getSn).list();
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void importApp(MultipartFile file) throws IOException {
        // Reads the whole upload as a tree, so each section can be converted to its own model
        // type.
        JsonNode pkg = JsonUtil.getMapper().readTree(file.getInputStream());
        // path gives a missing node for an absent key, so a package without an "app" object, or a
        // null tree, is rejected before anything is written.
        if (pkg == null || !pkg.path("app").isObject()) {
            throw new BaseException("应用包中没有应用");
        }
        // The app row is replaced first, then each section under the key downloadApp wrote it
        // with; a missing or empty section yields an empty list and leaves that table untouched.
        replace(this, List.of(JsonUtil.getMapper().treeToValue(pkg.get("app"), AppDefinition.class)), AppDefinition::getId);
        replace(appModuleManager, rows(pkg, "modules", AppModule.class), AppModule::getId);
        replace(formDefinitionManager, rows(pkg, "forms", FormDefinition.class), FormDefinition::getId);
        replace(formViewManager, rows(pkg, "views", FormView.class), FormView::getId);
        replace(bpmFlowManager, rows(pkg, "flows", BpmFlow.class), BpmFlow::getId);
        replace(portalWorkbenchManager, rows(pkg, "workbenches", PortalWorkbench.class), PortalWorkbench::getId);
        replace(portalColumnManager, rows(pkg, "columns", PortalColumn.class), PortalColumn::getId);
        replace(appRoleManager, rows(pkg, "roles", AppRole.class), AppRole::getId);
        replace(appRoleAuthManager, rows(pkg, "roleAuths", AppRoleAuth.class), AppRoleAuth::getId);
        replace(appRoleResManager, rows(pkg, "roleRes", AppRoleRes.class), AppRoleRes::getId);
        replace(boDefManager, rows(pkg, "boDefs", BoDef.class), BoDef::getId);
        // Bo definition rows were replaced directly, so the bo manager's cache is cleared to match
        // them.
        boDefManager.clearCache();
    }

    @Override
    public void downloadApp(HttpServletResponse response, String id) throws IOException {
        AppDefinition app = getById(id);
        // An unknown id throws instead of writing an empty package.
        if (app == null) {
            throw new BaseException("应用不存在: " + id);
        }
        List<String> appIds = List.of(id);
        // Workbenches and roles are kept, because their ids select the columns and the role users
        // and resources below.
        List<PortalWorkbench> workbenches = listIn(portalWorkbenchManager, PortalWorkbench::getAppId, appIds);
        List<AppRole> roles = listIn(appRoleManager, AppRole::getAppId, appIds);
        List<String> roleIds = roles.stream().map(AppRole::getId).toList();
        // LinkedHashMap keeps the section order in the output, and these keys are the ones
        // importApp reads back.
        Map<String, Object> pkg = new LinkedHashMap<>();
        pkg.put("app", app);
        pkg.put("modules", listIn(appModuleManager, AppModule::getAppId, appIds));
        pkg.put("forms", listIn(formDefinitionManager, FormDefinition::getAppId, appIds));
        pkg.put("views", listIn(formViewManager, FormView::getAppId, appIds));
        pkg.put("flows", listIn(bpmFlowManager, BpmFlow::getAppId, appIds));
        pkg.put("workbenches", workbenches);
        pkg.put("columns", portalColumnManager.getColumnsByWorkbenchIds(workbenches.stream().map(PortalWorkbench::getId).toList()));
        pkg.put("roles", roles);
        pkg.put("roleAuths", listIn(appRoleAuthManager, AppRoleAuth::getRoleId, roleIds));
        pkg.put("roleRes", listIn(appRoleResManager, AppRoleRes::getRoleId, roleIds));
        pkg.put("boDefs", listIn(boDefManager, BoDef::getAppId, appIds));
        // The file name is the app key plus ".json", or the id when the key is null, URL-encoded;
        // e.g. key "order" gives "order.json", and URLEncoder turns spaces into "+".
        String fileName = URLEncoder.encode((app.getKey() == null ? id : app.getKey()) + ".json", StandardCharsets.UTF_8);
        response.setContentType("application/json;charset=UTF-8");
        response.setHeader("Content-Disposition", "attachment; filename=\"" + fileName + "\"");
        // The package is serialized in memory and written in one piece, after the headers, which
        // would no longer apply once the body is written.
        response.getOutputStream().write(JsonUtil.toJsonString(pkg).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public void upgradeApps(List<String> ids) throws IOException {
        // Each bo definition of the given apps is passed to createOrUpdateTable in turn; an empty
        // id list finds none and does nothing, and an IOException stops the remaining ones.
        listIn(boDefManager, BoDef::getAppId, ids).forEach(boDefManager::createOrUpdateTable);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deleteApps(String type, String... ids) {
        // The type is checked before any query or delete runs.
        if (!DELETE_ONLY_APP.equals(type) && !DELETE_DATA_AND_APP.equals(type)) {
            throw new BaseException("未知的删除类型: " + type);
        }
        List<String> appIds = List.of(ids);
        // Read before the rows are removed, since afterwards the definitions could no longer be
        // found for dropping their tables.
        List<BoDef> boDefs = listIn(boDefManager, BoDef::getAppId, appIds);
        // Workbench and role ids are gathered first, because columns and role users and resources
        // are found through them rather than through appId.
        List<String> workbenchIds = listIn(portalWorkbenchManager, PortalWorkbench::getAppId, appIds).stream()
                .map(PortalWorkbench::getId).toList();
        List<String> roleIds = listIn(appRoleManager, AppRole::getAppId, appIds).stream().map(AppRole::getId).toList();
        // Rows keyed by workbench or role go first, while their parents still exist.
        removeIn(portalColumnManager, PortalColumn::getWorkbenchId, workbenchIds);
        removeIn(appRoleAuthManager, AppRoleAuth::getRoleId, roleIds);
        removeIn(appRoleResManager, AppRoleRes::getRoleId, roleIds);
        removeIn(portalWorkbenchManager, PortalWorkbench::getAppId, appIds);
        removeIn(appRoleManager, AppRole::getAppId, appIds);
        removeIn(appModuleManager, AppModule::getAppId, appIds);
        removeIn(formDefinitionManager, FormDefinition::getAppId, appIds);
        removeIn(formViewManager, FormView::getAppId, appIds);
        removeIn(bpmFlowManager, BpmFlow::getAppId, appIds);
        removeIn(boDefManager, BoDef::getAppId, appIds);
        removeByIds(appIds);
        boDefManager.clearCache();
        // 建表语句自行提交、不能回滚，故最后删表
        if (DELETE_DATA_AND_APP.equals(type)) {
            // Only definitions with a bo entity are dropped, from the list read at the start.
            boDefs.stream().filter(d -> d.getBoEnt() != null).forEach(boDefManager::dropTable);
        }
    }

    private static <T> List<T> listIn(BaseManager<T> manager, SFunction<T, ?> column, Collection<String> values) {
        // Empty values return a new empty list without building a query with an empty IN clause.
        return values.isEmpty() ? new ArrayList<>() : manager.lambdaQuery().in(column, values).list();
    }

    private static <T> void removeIn(BaseManager<T> manager, SFunction<T, ?> column, Collection<String> values) {
        // With no values nothing is removed and no statement is built.
        if (!values.isEmpty()) {
            manager.lambdaUpdate().in(column, values).remove();
        }
    }

    private static <T> List<T> rows(JsonNode pkg, String name, Class<T> type) throws IOException {
        List<T> rows = new ArrayList<>();
        // A missing key gives a missing node, which iterates as empty, so the result is an empty
        // list; a row that fails to convert throws, and importApp rolls back.
        for (JsonNode row : pkg.path(name)) {
            rows.add(JsonUtil.getMapper().treeToValue(row, type));
        }
        return rows;
    }

    /**
     * 以包中的记录替换 id 相同的记录
     */
    private static <T> void replace(BaseManager<T> manager, List<T> rows, Function<T, String> id) {
        // Deletes by id then inserts, so each packaged row fully replaces its namesake and rows
        // absent from the package stay; an empty list is skipped.
        if (!rows.isEmpty()) {
            manager.removeByIds(rows.stream().map(id).toList());
            manager.saveBatch(rows);
        }
    }
}
