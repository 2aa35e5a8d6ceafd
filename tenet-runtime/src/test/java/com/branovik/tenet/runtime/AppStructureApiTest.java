/*
 * Each test seeds rows directly through the manager beans, then calls an HTTP endpoint through
 * MockMvc and checks the status, JSON paths or the plain-text body. The application runs against
 * an in-memory H2 database in MySQL mode. The generic save helper finds a manager bean by naming
 * convention from the row's class, so every type a test seeds needs a bean named after it.
 * Endpoints that change data are checked again by reading the tables back through the managers.
 */
package com.branovik.tenet.runtime;

import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.branovik.base.mybatisplus.mvc.manager.BaseManager;
import com.branovik.tenet.core.app.manager.AppDefinitionManager;
import com.branovik.tenet.core.app.manager.AppRoleAuthManager;
import com.branovik.tenet.core.app.manager.AppRoleResManager;
import com.branovik.tenet.core.app.model.*;
import com.branovik.tenet.core.dict.manager.ComponentDictManager;
import com.branovik.tenet.core.dict.model.ComponentDict;
import com.branovik.tenet.core.tag.manager.ComponentTagManager;
import com.branovik.tenet.core.tag.model.ComponentTag;

import java.util.function.Consumer;
import java.util.function.Supplier;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.ApplicationContext;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.transaction.annotation.Transactional;

/**
 * 应用结构接口：数据经 Manager 保存，再经 HTTP 接口读写；每个测试在事务中执行后回滚
 */
@SpringBootTest(properties = "spring.datasource.url=jdbc:h2:mem:app;MODE=MySQL;DATABASE_TO_LOWER=TRUE")
@AutoConfigureMockMvc
@Transactional
class AppStructureApiTest {

    /**
     * Drives the controllers through the servlet stack without starting a server.
     */
    @Autowired
    MockMvc mvc;
    /**
     * Used to look up managers either by derived bean name or by type.
     */
    @Autowired
    ApplicationContext context;

    /**
     * The unchecked warning comes from calling save on the raw BaseManager. The tests read getId
     * from the returned row, so they rely on the manager's save filling in the id.
     */
    @SuppressWarnings("unchecked")
    <T> T save(Class<T> type, Consumer<T> fill) throws Exception {
        // Needs an accessible no-argument constructor; otherwise reflection throws and the test
        // fails before anything is saved.
        T row = type.getDeclaredConstructor().newInstance();
        fill.accept(row);
        String name = type.getSimpleName();
        // The bean name is the simple class name with its first letter lowered plus "Manager",
        // e.g. ComponentDict becomes componentDictManager. A type without such a bean makes
        // getBean throw.
        context.getBean(Character.toLowerCase(name.charAt(0)) + name.substring(1) + "Manager", BaseManager.class).save(row);
        return row;
    }

    /**
     * The name is derived from the key. main holds the id of another app, or null for a top-level
     * one. sn sets the order checked by the page and relation tests.
     */
    AppDefinition app(String key, String main, int sn) throws Exception {
        return save(AppDefinition.class, a -> { a.setKey(key); a.setName("应用" + key); a.setMain(main); a.setSn(sn); });
    }

    /**
     * Fails the test on any status other than 200 and returns the result so callers can chain body
     * expectations.
     */
    ResultActions get200(String url) throws Exception {
        return mvc.perform(get(url)).andExpect(status().isOk());
    }

    /**
     * Same as get200 for a JSON POST body.
     */
    ResultActions post200(String url, String json) throws Exception {
        return mvc.perform(post(url).contentType(MediaType.APPLICATION_JSON).content(json)).andExpect(status().isOk());
    }

    @Test
    void appDetail() throws Exception {
        AppDefinition app = app("crm", null, 3);
        // The expectation is the string "3", not the number, so the detail response must carry sn
        // as text.
        get200("/app/application/defs/v1/" + app.getId() + "/detail")
                .andExpect(jsonPath("$.key").value("crm")).andExpect(jsonPath("$.sn").value("3"));
    }

    @Test
    void appDetailOfUnknownIdIsEmpty() throws Exception {
        // An unknown id still answers 200, but with an empty body rather than an error.
        get200("/app/application/defs/v1/nope/detail").andExpect(content().string(""));
    }

    @Test
    void modifyAppDesc() throws Exception {
        AppDefinition app = app("crm", null, 1);
        // The endpoint answers with a plain-text message, not JSON.
        post200("/app/application/defs/v1/app/desc", "{\"id\":\"" + app.getId() + "\",\"desc\":\"客户\"}")
                .andExpect(content().string("更新成功"));
        assertThat(context.getBean(AppDefinitionManager.class).getById(app.getId()).getDesc()).isEqualTo("客户");
        // An unknown id also returns 200, and the failure shows only in the message text.
        post200("/app/application/defs/v1/app/desc", "{\"id\":\"nope\",\"desc\":\"x\"}").andExpect(content().string("更新失败"));
    }

    @Test
    void appPageAppliesConditionsSortAndPaging() throws Exception {
        app("crm-a", null, 3);
        app("crm-b", null, 1);
        app("crm-c", null, 2);
        app("erp", null, 0);
        // Worked case: LIKE "crm" keeps crm-a(3), crm-b(1) and crm-c(2), and drops erp. Sorting by
        // sn DESC gives crm-a, crm-c, crm-b. Page 2 of size 2 then holds only crm-b, while total
        // still counts all 3 matches.
        String filter = "{\"page\":2,\"pageSize\":2,\"querys\":[{\"property\":\"key\",\"value\":\"crm\",\"operation\":\"LIKE\"}],"
                + "\"sorter\":[{\"property\":\"sn\",\"direction\":\"DESC\"}]}";
        post200("/app/application/defs/v1/page", filter).andExpect(jsonPath("$.total").value(3))
                .andExpect(jsonPath("$.page").value(2)).andExpect(jsonPath("$.rows[*].key", contains("crm-b")));
    }

    @Test
    void relationAppsAreThoseWhoseMainIsTheApp() throws Exception {
        AppDefinition main = app("crm", null, 0);
        app("crm-v2", main.getId(), 2);
        app("crm-v1", main.getId(), 1);
        app("erp", "other", 0);
        // Only apps whose main is crm's id are returned, so crm itself and erp are excluded. They
        // come back in ascending sn order even though crm-v2 was saved first.
        get200("/app/application/defs/v1/app/" + main.getId() + "/apps").andExpect(jsonPath("$[*].key", contains("crm-v1", "crm-v2")));
    }

    @Test
    void groups() throws Exception {
        save(AppGroup.class, g -> g.setName("办公"));
        save(AppGroup.class, g -> g.setName("财务"));
        // No order is asserted for groups.
        get200("/app/application/groups/v1/groups").andExpect(jsonPath("$[*].name", containsInAnyOrder("办公", "财务")));
    }

    @Test
    void modulesOfApp() throws Exception {
        save(AppModule.class, m -> { m.setAppId("a1"); m.setName("订单"); m.setSn(2); });
        save(AppModule.class, m -> { m.setAppId("a1"); m.setName("客户"); m.setSn(1); });
        save(AppModule.class, m -> { m.setAppId("a2"); m.setName("其他"); });
        // Only module rows for a1 are returned, ordered by ascending sn, so 客户(1) precedes 订单(2).
        get200("/app/application/modules/v1/app/a1/modules").andExpect(jsonPath("$[*].name", contains("客户", "订单")));
    }

    /**
     * Seeds one user-type owner for a role.
     */
    void owner(String roleId, String ownerId) throws Exception {
        save(AppRoleAuth.class, a -> { a.setRoleId(roleId); a.setOwnerType("user"); a.setOwnerId(ownerId); });
    }

    /**
     * Reads the owner ids straight from the table, so the check does not depend on any read
     * endpoint.
     */
    Object[] owners(String roleId) {
        return context.getBean(AppRoleAuthManager.class).lambdaQuery().eq(AppRoleAuth::getRoleId, roleId).list()
                .stream().map(AppRoleAuth::getOwnerId).toArray();
    }

    @Test
    void roleOwnersReplaceOrIncrement() throws Exception {
        owner("r1", "u1");
        owner("r2", "u9");
        String url = "/app/application/role/auths/v1/owners";
        // With increment=false the posted list replaces the role's owners, so the earlier u1 is
        // gone afterwards.
        post200(url + "?increment=false", "[{\"roleId\":\"r1\",\"ownerType\":\"user\",\"ownerId\":\"u2\"},"
                + "{\"roleId\":\"r1\",\"ownerType\":\"user\",\"ownerId\":\"u3\"}]").andExpect(content().string("创建成功"));
        assertThat(owners("r1")).containsExactlyInAnyOrder("u2", "u3");
        // With increment=true new owners are added. The exact-match assertion below shows that the
        // repeated u3 is not stored a second time.
        post200(url + "?increment=true", "[{\"roleId\":\"r1\",\"ownerType\":\"user\",\"ownerId\":\"u3\"},"
                + "{\"roleId\":\"r1\",\"ownerType\":\"user\",\"ownerId\":\"u4\"}]");
        assertThat(owners("r1")).containsExactlyInAnyOrder("u2", "u3", "u4");
        // Neither call touches the other role's owners.
        assertThat(owners("r2")).containsExactly("u9");
    }

    @Test
    void roleResourcesIncrementThenReplace() throws Exception {
        save(AppRoleRes.class, r -> { r.setRoleId("r1"); r.setResType("module"); r.setResId("m1"); });
        String url = "/app/application/roles/res/v1/list";
        // The supplier re-reads the table on each call and collects resource ids across all roles.
        Supplier<Object[]> res = () -> context.getBean(AppRoleResManager.class).list().stream().map(AppRoleRes::getResId).toArray();
        // Increment keeps the existing m1 and adds m2.
        post200(url + "?increment=true", "[{\"roleId\":\"r1\",\"resType\":\"module\",\"resId\":\"m2\"}]");
        assertThat(res.get()).containsExactlyInAnyOrder("m1", "m2");
        // Without the increment parameter the call replaces the role's resources, so both m1 and
        // m2 are removed.
        post200(url, "[{\"roleId\":\"r1\",\"resType\":\"module\",\"resId\":\"m3\"}]");
        assertThat(res.get()).containsExactly("m3");
    }

    @Test
    void tagsByParent() throws Exception {
        AppTag top = save(AppTag.class, t -> { t.setName("顶级1"); t.setSn(1); });
        save(AppTag.class, t -> { t.setName("顶级2"); t.setSn(2); });
        save(AppTag.class, t -> { t.setParentId(top.getId()); t.setName("下级"); });
        // Without parentId only tags that have no parent are listed, in ascending sn order. The
        // child tag is left out.
        get200("/app/application/tags/v1/list").andExpect(jsonPath("$[*].name", contains("顶级1", "顶级2")));
        // With parentId only that tag's direct children are listed.
        get200("/app/application/tags/v1/list?parentId=" + top.getId()).andExpect(jsonPath("$[*].name", contains("下级")));
    }

    @Test
    void flowsOfModule() throws Exception {
        save(BpmFlow.class, f -> { f.setModuleId("m1"); f.setDefKey("leave"); });
        save(BpmFlow.class, f -> { f.setModuleId("m2"); f.setDefKey("other"); });
        // Only flows whose moduleId matches the path are returned.
        get200("/app/bpm/flows/v1/module/m1/flows").andExpect(jsonPath("$[*].defKey", contains("leave")));
    }

    @Test
    void formsOfModule() throws Exception {
        save(FormDefinition.class, f -> { f.setModuleId("m1"); f.setKey("order"); f.setIsMain("Y"); });
        save(FormDefinition.class, f -> { f.setModuleId("m2"); f.setKey("other"); });
        // The isMain flag is passed through unchanged in each list row.
        get200("/app/form/definitions/v1/module/m1/forms").andExpect(jsonPath("$[*].key", contains("order")))
                .andExpect(jsonPath("$[0].isMain").value("Y"));
    }

    @Test
    void viewsOfModule() throws Exception {
        save(FormView.class, v -> { v.setModuleId("m1"); v.setKey("orders"); });
        save(FormView.class, v -> { v.setModuleId("m2"); v.setKey("other"); });
        get200("/app/form/views/v1/module/m1/views").andExpect(jsonPath("$[*].key", contains("orders")));
    }

    @Test
    void workbenchesOfModuleAndTheirColumns() throws Exception {
        PortalWorkbench bench = save(PortalWorkbench.class, w -> { w.setModuleId("m1"); w.setName("首页"); });
        save(PortalWorkbench.class, w -> { w.setModuleId("m2"); w.setName("其他"); });
        save(PortalColumn.class, c -> { c.setWorkbenchId(bench.getId()); c.setName("待办"); c.setSn(2); });
        save(PortalColumn.class, c -> { c.setWorkbenchId(bench.getId()); c.setName("公告"); c.setSn(1); });
        save(PortalColumn.class, c -> { c.setWorkbenchId("w2"); c.setName("其他"); });
        // Workbenches are filtered by module, just as flows, forms and views are.
        get200("/app/portal/workbenches/v1/module/m1/workbenches").andExpect(jsonPath("$[*].name", contains("首页")));
        // Columns are filtered by workbench id and ordered by sn, so 公告(1) precedes 待办(2). The row
        // under w2 is excluded.
        get200("/app/portal/columns/v1/workbench/" + bench.getId() + "/columns")
                .andExpect(jsonPath("$[*].name", contains("公告", "待办")));
    }

    @Test
    void componentDictDetailAndPage() throws Exception {
        ComponentDict dict = save(ComponentDict.class, d -> { d.setKey("sex"); d.setName("性别"); });
        save(ComponentDict.class, d -> { d.setKey("city"); d.setName("城市"); });
        get200("/app/tenet/componentDict/v1/detail/" + dict.getId()).andExpect(jsonPath("$.name").value("性别"));
        // The query gives no operation; with either match type only the city row qualifies, so
        // total is 1.
        post200("/app/tenet/componentDict/v1/page", "{\"querys\":[{\"property\":\"key\",\"value\":\"city\"}]}")
                .andExpect(jsonPath("$.total").value(1)).andExpect(jsonPath("$.rows[0].name").value("城市"));
    }

    @Test
    void componentTagDetailAndPage() throws Exception {
        ComponentTag tag = save(ComponentTag.class, t -> { t.setKey("hot"); t.setName("热门"); });
        save(ComponentTag.class, t -> { t.setKey("new"); t.setName("最新"); });
        get200("/app/tenet/componentTags/v1/detail/" + tag.getId()).andExpect(jsonPath("$.name").value("热门"));
        // The sorter has no direction, and hot is listed before new, so the default is ascending.
        // With no page given, the first page of size 1 holds only 热门, while total still counts
        // both tags.
        post200("/app/tenet/componentTags/v1/page", "{\"pageSize\":1,\"sorter\":[{\"property\":\"key\"}]}")
                .andExpect(jsonPath("$.total").value(2)).andExpect(jsonPath("$.rows[*].name", contains("热门")));
    }
}
