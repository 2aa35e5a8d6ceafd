/*
 * Boots the module's auto-configuration against a local JDK HTTP server and checks, for each rt
 * client, the exact request it sends and how it maps the reply. The url method starts the server
 * before the Spring context exists and registers its address as the client url. Every request
 * overwrites the static sent with "METHOD uri body", and the handler answers with whatever reply
 * holds. Each test therefore sets reply before a call and asserts sent right after it, so calls
 * must stay one at a time and in order.
 */
package com.branovik.tenet.feign.client;

import com.branovik.base.core.domain.query.QueryFilter;
import com.branovik.base.dynamicdatasource.tenant.BaseTenantDataSource;
import com.branovik.tenet.feign.client.dto.BoDataGetDTO;
import com.branovik.tenet.feign.client.dto.BoDataHandlerDTO;
import com.branovik.tenet.feign.client.dto.CommonQueryDTO;
import com.branovik.tenet.feign.client.dto.ComponentDatasetParamsDTO;
import com.branovik.tenet.feign.client.dto.DatasetParamDTO;
import com.branovik.tenet.feign.client.restful.AppRtFeignClient;
import com.branovik.tenet.feign.client.restful.FormRtFeignClient;
import com.branovik.tenet.feign.client.restful.MatrixRtFeignClient;
import com.branovik.tenet.feign.client.restful.TenantRtFeignClient;
import com.sun.net.httpserver.HttpServer;

import jakarta.annotation.Resource;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.junit.jupiter.api.Test;
import org.springframework.boot.SpringBootConfiguration;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The rt clients, registered by the module's auto-configuration, against a local server that
 * records each request ("METHOD uri body") and answers with {@link #reply}.
 */
@SpringBootTest
class RtFeignClientTest {
    /**
     * These are static because the property-source method and the handler run outside any test
     * instance.
     */
    static HttpServer server;
    static String sent;
    static String reply;

    @SpringBootConfiguration
    @EnableAutoConfiguration
    static class App {
    }

    @DynamicPropertySource
    static void url(DynamicPropertyRegistry r) throws Exception {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", ex -> {
            // Reads the whole body before answering; an empty body leaves the trailing space that
            // the GET expectations include.
            sent = ex.getRequestMethod() + " " + ex.getRequestURI() + " " + new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] b = reply.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().add("Content-Type", "application/json");
            // The declared length is the UTF-8 byte count, so the non-ASCII matrix name is sent
            // whole.
            ex.sendResponseHeaders(200, b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
        server.start();
        // The supplier runs when the property is resolved, after the server has started and its
        // port is known.
        r.add("tenet.feign-client.tenet-rt.url", () -> "http://localhost:" + server.getAddress().getPort());
    }

    @Resource
    AppRtFeignClient apps;
    @Resource
    FormRtFeignClient forms;
    @Resource
    MatrixRtFeignClient matrices;
    @Resource
    TenantRtFeignClient tenants;
    @Resource
    BaseTenantDataSource tenantDataSource;

    @Test
    void apps() {
        reply = "{\"id\":\"a1\",\"name\":\"crm\",\"modules\":[]}";
        assertEquals("crm", apps.getAppDetail("a1").getName());
        assertEquals("GET /app/application/defs/v1/a1/detail ", sent);
        reply = "{\"rows\":[{\"id\":\"a1\",\"name\":\"crm\"}],\"total\":1,\"page\":2,\"pageSize\":5}";
        QueryFilter<com.branovik.tenet.feign.client.dto.AppDefinitionDTO> filter = new QueryFilter<>();
        filter.setPage(2);
        filter.setPageSize(5);
        assertEquals("crm", apps.queryApps(filter).getRows().get(0).getName());
        // A QueryFilter with only page and pageSize set still serializes empty querys and sorter
        // lists.
        assertEquals("POST /app/application/defs/v1/page {\"page\":2,\"pageSize\":5,\"querys\":[],\"sorter\":[]}", sent);
    }

    @Test
    void boData() {
        reply = "{\"state\":true,\"message\":\"ok\",\"value\":\"r1\"}";
        // The JSON string is sent unchanged as the body rather than re-quoted, and
        // Optional.empty() adds no version parameter.
        assertEquals("r1", forms.saveBo("order", "{\"order\":{\"no\":\"1\"}}", Optional.empty()).getValue());
        assertEquals("POST /app/bo/defs/v1/saveBo/order {\"order\":{\"no\":\"1\"}}", sent);
        // editBo takes the body first and the alias second; Optional.of(2) becomes version=2 in
        // the query string.
        forms.editBo("{\"order\":{\"id\":\"r1\"}}", "order", Optional.of(2));
        assertEquals("POST /app/bo/defs/v1/editBo/order?version=2 {\"order\":{\"id\":\"r1\"}}", sent);
        forms.deleteBo("r1,r2", "order", Optional.empty());
        // The comma in the ids is encoded as %2C, and no body is sent.
        assertEquals("POST /app/bo/defs/v1/deleteBo/order?ids=r1%2Cr2 ", sent);
        reply = "{\"rows\":[{\"no\":\"1\"}],\"total\":1}";
        assertEquals("1", forms.listJsonByAlias(new QueryFilter<>(), "order", "order", Optional.of(1)).getRows().get(0).get("no"));
        // A fresh QueryFilter serializes page 1 and pageSize 10.
        assertEquals("POST /app/bo/defs/v1/list/order?boEntName=order&version=1 {\"page\":1,\"pageSize\":10,\"querys\":[],\"sorter\":[]}", sent);
        reply = "{\"state\":true,\"value\":{\"order\":{\"no\":\"1\"}}}";
        // The value is a JSON tree, read here with the pointer /order/no.
        assertEquals("1", forms.getDetail("order", "r1", Optional.empty()).getValue().at("/order/no").asText());
        assertEquals("GET /app/bo/defs/v1/getDetail/order?id=r1 ", sent);
    }

    @Test
    void formData() {
        reply = "{\"form\":{\"key\":\"f1\",\"isMain\":\"Y\"},\"boDef\":{\"code\":\"order\"},\"boJson\":{\"order\":{}},\"schemaConfig\":\"{}\"}";
        // isMain is compared with the char 'Y', so the text "Y" in the reply maps to a single
        // character.
        assertEquals('Y', forms.getPreviewFormByKey("f1").getForm().getIsMain());
        assertEquals("GET /app/form/definitions/v1/getPreviewFormByKey?key=f1 ", sent);
        reply = "{\"key\":\"f1\",\"version\":3}";
        assertEquals(3, forms.getMainByFormKey("f1").getVersion());
        assertEquals("GET /app/form/definitions/v1/getMainByFormKey?formKey=f1 ", sent);
        reply = "{\"state\":true,\"value\":\"b1\"}";
        BoDataHandlerDTO handler = new BoDataHandlerDTO();
        handler.setFormKey("f1");
        handler.setBoData("{}");
        assertEquals("b1", forms.handlerBoData(handler).getValue());
        // Null fields are still serialized, as permission shows.
        assertEquals("POST /app/form/definitions/v1/handlerBoData {\"formKey\":\"f1\",\"boData\":\"{}\",\"permission\":null}", sent);
        // Removal uses DELETE, with both keys in the query string and an encoded comma.
        forms.removeBoData("f1", "b1,b2");
        assertEquals("DELETE /app/form/definitions/v1/removeBoData?formKey=f1&businessKeys=b1%2Cb2 ", sent);
        reply = "{\"state\":true,\"value\":{\"no\":\"1\"}}";
        BoDataGetDTO get = new BoDataGetDTO();
        get.setFormKey("f1");
        get.setBusinessKey("b1");
        assertEquals("1", forms.getFormBoData(get).getValue().get("no").asText());
        // Only the start is checked because further fields follow businessKey.
        assertTrue(sent.startsWith("POST /app/form/definitions/v1/getFormBoData {\"formKey\":\"f1\",\"businessKey\":\"b1\""), sent);
    }

    @Test
    void matrix() throws Exception {
        reply = "{\"id\":\"m1\",\"alias\":\"leaders\",\"name\":\"部门领导\"}";
        assertEquals("部门领导", matrices.getByAlias("leaders").getName());
        assertEquals("GET /app/tenet/matrix/v1/matrix/detail/leaders ", sent);
        reply = "[{\"user_id_\":\"u1\"}]";
        CommonQueryDTO query = new CommonQueryDTO();
        // The sql value is an opaque string that the client passes through unchanged.
        query.setSql("c2VsZWN0IDE=");
        // The reply is a bare JSON array, read as a list of maps.
        List<Map<String, Object>> users = matrices.getUsers(query);
        assertEquals("u1", users.get(0).get("user_id_"));
        assertEquals("POST /app/tenet/matrix/v1/users {\"sql\":\"c2VsZWN0IDE=\"}", sent);
    }

    @Test
    void tenantAndDialog() {
        reply = "ds_t1";
        assertEquals("ds_t1", tenants.getTenantDataSourceAlias("t1"));
        assertEquals("GET /dev/tenet/v1/getTenantDataSourceAlias?tenantCode=t1 ", sent);
        reply = "{\"alias\":\"ds_t1\",\"dbType\":\"h2\",\"url\":\"jdbc:h2:mem:t1\"}";
        assertEquals("jdbc:h2:mem:t1", tenantDataSource.loadTenantExternalDatasource("t1").getUrl());
        assertEquals("GET /dev/tenant/dataSource/v1/getTenantDataSource?tenantCode=t1 ", sent);
        reply = "{\"state\":true,\"value\":{\"rows\":[{\"name_\":\"a\"}],\"total\":1}}";
        ComponentDatasetParamsDTO params = new ComponentDatasetParamsDTO();
        // Only pageSize is set, yet page is sent as 1 and the sort list as null.
        params.setPageSize(5);
        DatasetParamDTO param = new DatasetParamDTO();
        param.setProperty("name_");
        param.setValue("a");
        param.setOperation("LIKE");
        params.setDatasetParamDTOList(List.of(param));
        // The value is untyped, so it is cast to Map, then List, then compared as a row map.
        assertEquals(Map.of("name_", "a"), ((List<?>) ((Map<?, ?>) tenants.getComponentDialogListData("d1", params).getValue()).get("rows")).get(0));
        assertEquals("POST /app/componentDialogs/v1/getListData/d1 {\"pageSize\":5,\"page\":1,\"datasetParamDTOList\":[{\"property\":\"name_\",\"value\":\"a\",\"operation\":\"LIKE\"}],\"datasetSortParamsDTOList\":null}", sent);
    }
}
