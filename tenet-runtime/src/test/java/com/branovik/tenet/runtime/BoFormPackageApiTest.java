/*
 * Tests the bo data, form data and app package endpoints against a shared in-memory H2 database.
 * The class is not transactional, so each test calls fixture with its own suffix: bo codes, table
 * names, app keys and form keys then never collide between tests. fixture saves an app, two
 * versions of a bo definition and two form versions, then posts app/upgrade. Every test that
 * writes bo data goes through that upgrade first. Later checks rely on the upgrade creating the
 * tables and adding columns for new attributes. Most endpoints answer 200 and report failure
 * through $.state, while an unknown bo alias instead surfaces as an exception out of perform.
 */
package com.branovik.tenet.runtime;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsString;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.header;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.branovik.base.core.utils.JsonUtil;
import com.branovik.tenet.core.app.manager.AppDefinitionManager;
import com.branovik.tenet.core.app.manager.FormDefinitionManager;
import com.branovik.tenet.core.app.model.AppDefinition;
import com.branovik.tenet.core.app.model.FormDefinition;
import com.branovik.tenet.core.bo.manage.BoDefManager;
import com.branovik.tenet.core.bo.model.BoDef;
import com.branovik.tenet.core.bo.model.BoEnt;
import com.jayway.jsonpath.JsonPath;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * bo业务数据、表单数据与应用包接口；每个测试用自己的应用、bo定义（编码、表名带后缀）和表单
 */
@SpringBootTest(properties = "spring.datasource.url=jdbc:h2:mem:bo;MODE=MySQL;DATABASE_TO_LOWER=TRUE")
@AutoConfigureMockMvc
class BoFormPackageApiTest {

    /**
     * Base paths shared by the request helpers and tests.
     */
    static final String BO = "/app/bo/defs/v1/";
    static final String FORM = "/app/form/definitions/v1/";
    static final String APP = "/app/application/defs/v1/";

    /**
     * The managers seed rows and read them back without going through HTTP.
     */
    @Autowired
    MockMvc mvc;
    @Autowired
    AppDefinitionManager apps;
    @Autowired
    BoDefManager boDefs;
    @Autowired
    FormDefinitionManager forms;

    /** 应用 app{s}：bo order{s} 版本1（只有 no）与主版本2（no、amount、day），表 tn_bo_o{s}；表单 form{s} 两版，版本2为主版本 */
    String fixture(String s) throws Exception {
        AppDefinition app = new AppDefinition();
        // Only the key is set; the suffix keeps it unique across tests.
        app.setKey("app" + s);
        apps.save(app);
        // Version 1 has only the "no" attribute, which lets getBoJson be checked per version.
        def(app.getId(), s, 1, "[{\"name\":\"no\"}]");
        // The main version adds a numeric amount and a date day. The save tests later read these
        // back as a number and as a formatted date string.
        BoDef main = def(app.getId(), s, 2, "[{\"name\":\"no\"},{\"name\":\"amount\",\"type\":\"number\"},{\"name\":\"day\",\"type\":\"date\"}]");
        for (int v = 1; v <= 2; v++) {
            FormDefinition form = new FormDefinition();
            form.setAppId(app.getId());
            form.setKey("form" + s);
            form.setVersion(v);
            // Only version 2 is flagged as the main form.
            form.setIsMain(v == 2 ? "Y" : "N");
            // Both form versions point at the main bo definition.
            form.setBoDefId(main.getId());
            // schemaConfig records the form version so the preview tests can tell which version
            // was served.
            form.setSchemaConfig("{\"v\":" + v + "}");
            forms.save(form);
        }
        // The body is a JSON array of app ids.
        send(post(APP + "app/upgrade").contentType(MediaType.APPLICATION_JSON).content("[\"" + app.getId() + "\"]"));
        return app.getId();
    }

    BoDef def(String appId, String s, int version, String attrs) throws Exception {
        BoDef def = new BoDef();
        def.setAppId(appId);
        def.setCode("order" + s);
        def.setVersion(version);
        // The main flag is 1 only for version 2, which is what byCode and getBoJson without a
        // version pick.
        def.setMain((short) (version == 2 ? 1 : 0));
        // The entity is named "order", so bo payloads and responses are rooted at "order". The
        // table name carries the suffix so each test writes to its own table.
        def.setBoEnt(JsonUtil.getMapper().readValue("{\"name\":\"order\",\"tableName\":\"tn_bo_o" + s + "\",\"attributes\":" + attrs + "}", BoEnt.class));
        boDefs.save(def);
        return def;
    }

    ResultActions send(MockHttpServletRequestBuilder request) throws Exception {
        // Only the HTTP status is checked here; business failures still return 200 and show in
        // $.state.
        return mvc.perform(request).andExpect(status().isOk());
    }

    String saveBo(String s, String order) throws Exception {
        // The body is wrapped in the entity root "order" and sent without a content type. The call
        // must report state true, and $.value holds the id of the saved record.
        String body = send(post(BO + "saveBo/order" + s).content("{\"order\":" + order + "}")).andExpect(jsonPath("$.state").value(true))
                .andReturn().getResponse().getContentAsString();
        return JsonPath.read(body, "$.value");
    }

    ResultActions detail(String s, String id) throws Exception {
        // The record id is passed as a query parameter.
        return send(get(BO + "getDetail/order" + s).param("id", id));
    }

    @Test
    void definitionByCodeIsTheMainVersionAndPage() throws Exception {
        String appId = fixture("1");
        // Two definitions share the code, and byCode returns the main one, version 2.
        send(get(BO + "byCode").param("code", "order1")).andExpect(jsonPath("$.version").value(2));
        // The list is filtered by appId and sorted ascending when no direction is given, so the
        // versions come back as 1, 2.
        send(post(BO + "list").contentType(MediaType.APPLICATION_JSON)
                .content("{\"querys\":[{\"property\":\"appId\",\"value\":\"" + appId + "\"}],\"sorter\":[{\"property\":\"version\"}]}"))
                .andExpect(jsonPath("$.total").value(2)).andExpect(jsonPath("$.rows[*].version", contains(1, 2)));
    }

    @Test
    void boJsonHasEveryAttributeEmptyPerVersion() throws Exception {
        fixture("2");
        // Without a version the template follows the main definition, with every attribute,
        // including id, set to an empty string.
        send(get(BO + "getBoJson").param("alias", "order2"))
                .andExpect(jsonPath("$.order.id").value("")).andExpect(jsonPath("$.order.amount").value(""))
                .andExpect(jsonPath("$.order.day").value(""));
        // Version 1 has no amount attribute, so the template omits it.
        send(get(BO + "getBoJson").param("alias", "order2").param("version", "1")).andExpect(jsonPath("$.order.amount").doesNotExist());
    }

    @Test
    void saveEditListGetDelete() throws Exception {
        fixture("3");
        String a = saveBo("3", "{\"no\":\"A\",\"amount\":5,\"day\":\"2024-05-01 08:00:00\"}");
        // A client-supplied id that matches no record is not kept, and a fresh id is assigned
        // instead.
        String b = saveBo("3", "{\"id\":\"unknown\",\"no\":\"B\",\"amount\":20}");
        assertThat(b).isNotEqualTo("unknown");
        // Only amount is sent; the detail below shows that no and day keep their saved values.
        send(post(BO + "editBo/order3").content("{\"order\":{\"id\":\"" + a + "\",\"amount\":50}}")).andExpect(jsonPath("$.value").value(a));
        // The date comes back in the same yyyy-MM-dd HH:mm:ss text it was saved with.
        detail("3", a).andExpect(jsonPath("$.value.order.no").value("A")).andExpect(jsonPath("$.value.order.amount").value(50))
                .andExpect(jsonPath("$.value.order.day").value("2024-05-01 08:00:00"));
        // GREAT on amount 30 keeps a (50) and drops b (20).
        send(post(BO + "list/order3").param("boEntName", "order").contentType(MediaType.APPLICATION_JSON)
                .content("{\"querys\":[{\"property\":\"amount\",\"value\":30,\"operation\":\"GREAT\"}]}"))
                .andExpect(jsonPath("$.total").value(1)).andExpect(jsonPath("$.rows[0].id").value(a));
        // Sorted by no ascending, the records are A then B, so page 2 of size 1 holds only B.
        send(post(BO + "list/order3").param("boEntName", "order").contentType(MediaType.APPLICATION_JSON)
                .content("{\"pageSize\":1,\"page\":2,\"sorter\":[{\"property\":\"no\"}]}"))
                .andExpect(jsonPath("$.total").value(2)).andExpect(jsonPath("$.rows[*].no", contains("B")));
        // Both comma-separated ids are deleted, and the count comes back as the string "2".
        send(post(BO + "deleteBo/order3").param("ids", a + "," + b)).andExpect(jsonPath("$.value").value("2"));
        // A missing record answers 200 with state false.
        detail("3", a).andExpect(jsonPath("$.state").value(false));
    }

    @Test
    void saveWithoutTheEntityRootIsRefused() throws Exception {
        fixture("4");
        // A payload without the "order" root is refused via state false, not an error status.
        send(post(BO + "saveBo/order4").content("{\"no\":\"A\"}")).andExpect(jsonPath("$.state").value(false));
    }

    @Test
    void aliasWithNoDefinitionFails() {
        // An unknown alias is not reported via state; it throws out of perform with the message as
        // root cause.
        assertThatThrownBy(() -> mvc.perform(get(BO + "getBoJson").param("alias", "none")))
                .rootCause().hasMessageContaining("bo定义不存在: none");
        assertThatThrownBy(() -> mvc.perform(post(BO + "saveBo/none").content("{}")))
                .rootCause().hasMessageContaining("bo定义不存在: none");
    }

    @Test
    void previewByIdAndByKeyAndMainByKey() throws Exception {
        fixture("5");
        String mainId = forms.getMainByKey("form5").getId();
        // Preview by key serves the main form, version 2. It bundles the bo definition, an empty
        // bo template and that version's schemaConfig.
        send(get(FORM + "getPreviewFormByKey").param("key", "form5")).andExpect(jsonPath("$.form.id").value(mainId))
                .andExpect(jsonPath("$.boDef.code").value("order5")).andExpect(jsonPath("$.boJson.order.no").value(""))
                .andExpect(jsonPath("$.schemaConfig").value("{\"v\":2}"));
        // The version-1 form is the only non-main row for this key.
        String oldId = forms.lambdaQuery().eq(FormDefinition::getKey, "form5").eq(FormDefinition::getIsMain, "N").one().getId();
        // Preview by id serves exactly that version, not the main one.
        send(get(FORM + "getPreviewForm").param("id", oldId)).andExpect(jsonPath("$.schemaConfig").value("{\"v\":1}"));
        send(get(FORM + "getMainByFormKey").param("formKey", "form5")).andExpect(jsonPath("$.version").value(2))
                .andExpect(jsonPath("$.isMain").value("Y"));
    }

    @Test
    void formDataSaveGetRemove() throws Exception {
        fixture("6");
        // boData is itself a JSON document sent as an escaped string field. The reply's $.value is
        // the business key of the stored record.
        String body = send(post(FORM + "handlerBoData").contentType(MediaType.APPLICATION_JSON)
                .content("{\"formKey\":\"form6\",\"boData\":\"{\\\"order\\\":{\\\"no\\\":\\\"F\\\"}}\"}"))
                .andReturn().getResponse().getContentAsString();
        String id = JsonPath.read(body, "$.value");
        send(post(FORM + "getFormBoData").contentType(MediaType.APPLICATION_JSON)
                .content("{\"formKey\":\"form6\",\"businessKey\":\"" + id + "\"}")).andExpect(jsonPath("$.value.order.no").value("F"));
        // Removal takes the form key plus business keys.
        send(delete(FORM + "removeBoData").param("formKey", "form6").param("businessKeys", id)).andExpect(jsonPath("$.state").value(true));
        // The form data was stored as a record of bo order6, so its disappearance can be checked
        // through the bo detail endpoint.
        detail("6", id).andExpect(jsonPath("$.state").value(false));
        // An unknown form key yields state false rather than the exception an unknown bo alias
        // raises.
        send(post(FORM + "handlerBoData").contentType(MediaType.APPLICATION_JSON).content("{\"formKey\":\"none\",\"boData\":\"{}\"}"))
                .andExpect(jsonPath("$.state").value(false));
    }

    @Test
    void upgradeAddsMissingColumns() throws Exception {
        String appId = fixture("7");
        BoDef def = boDefs.getByCode("order7", null);
        // A new attribute is appended to the stored definition, whose table has no column for it
        // yet.
        def.getBoEnt().getAttributes().add(JsonUtil.getMapper().readValue("{\"name\":\"remark\"}", BoEnt.BoAttr.class));
        boDefs.updateById(def);
        // Running upgrade again is what lets the new remark value be saved and read back below.
        send(post(APP + "app/upgrade").contentType(MediaType.APPLICATION_JSON).content("[\"" + appId + "\"]"));
        detail("7", saveBo("7", "{\"remark\":\"R\"}")).andExpect(jsonPath("$.value.order.remark").value("R"));
    }

    /** 导出、按类型删除、再导入、升级后读回 */
    String exportDeleteImport(String appId, String type) throws Exception {
        // Export returns the package as an attachment, and its raw bytes are kept for re-import.
        byte[] pkg = send(get(APP + "app/export").param("id", appId))
                .andExpect(header().string("Content-Disposition", containsString("attachment")))
                .andReturn().getResponse().getContentAsByteArray();
        send(delete(APP + "apps").param("type", type).param("ids", appId));
        assertThat(apps.getById(appId)).isNull();
        // Checks app8 and form8 by name, so the helper fits only the fixture built with suffix 8.
        assertThat(forms.getMainByKey("form8")).isNull();
        // The package is sent as the multipart part named "file".
        send(multipart(APP + "app/import").file(new MockMultipartFile("file", "app.json", "application/json", pkg)));
        // Upgrade is repeated after import, as in the fixture.
        send(post(APP + "app/upgrade").contentType(MediaType.APPLICATION_JSON).content("[\"" + appId + "\"]"));
        send(get(APP + appId + "/detail")).andExpect(jsonPath("$.key").value("app8"));
        // After import the main form again links to the main bo definition, version 2.
        send(get(FORM + "getPreviewFormByKey").param("key", "form8")).andExpect(jsonPath("$.boDef.version").value(2));
        return appId;
    }

    @Test
    void packageRoundTripWithBothDeleteTypes() throws Exception {
        String appId = fixture("8");
        String id = saveBo("8", "{\"no\":\"P\"}");
        // only_app removes the definitions but keeps bo data, so the record saved before export is
        // still readable after re-import.
        exportDeleteImport(appId, "only_app");
        detail("8", id).andExpect(jsonPath("$.value.order.no").value("P"));
        // data_and_app also removes the bo data, so the record is gone even though the app is
        // imported again.
        exportDeleteImport(appId, "data_and_app");
        detail("8", id).andExpect(jsonPath("$.state").value(false));
        // Any other delete type throws out of perform.
        assertThatThrownBy(() -> mvc.perform(delete(APP + "apps").param("type", "all").param("ids", appId)))
                .rootCause().hasMessageContaining("未知的删除类型");
    }
}
