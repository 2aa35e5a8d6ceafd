/*
 * Checks the HTTP requests that the form and tenant Feign clients send and how they decode the
 * replies. Before the context starts, url starts a JDK HttpServer on a free port and points
 * tenet.feign-client.tenet.url at it, so the clients call it directly. Each test sets the static
 * reply, calls a client method, then compares the static sent string with the expected method, URI
 * and body.
 */
package com.branovik.tenet.feign.client;

import com.branovik.base.core.domain.query.QueryFilter;
import com.branovik.base.dynamicdatasource.tenant.BaseTenantDataSource;
import com.branovik.tenet.feign.client.dto.BoDataGetDTO;
import com.branovik.tenet.feign.client.dto.BoDataHandlerDTO;
import com.branovik.tenet.feign.client.dto.BpmFlowDTO;
import com.branovik.tenet.feign.client.restful.FormFeignClient;
import com.branovik.tenet.feign.client.restful.TenantFeignClient;
import com.sun.net.httpserver.HttpServer;

import jakarta.annotation.Resource;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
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
 * The tenet clients, registered by the module's auto-configuration, against a local server that
 * records each request ("METHOD uri body") and answers with {@link #reply}.
 */
@SpringBootTest
class TenetFeignClientTest {
    /**
     * Static because the DynamicPropertySource method is static and runs before any test instance
     * exists; sent and reply are shared between the handler and the tests.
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
        // Port 0 lets the operating system pick a free port, which is read back below for the
        // property.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", ex -> {
            // Records method, full URI with query string and body; an empty body leaves a trailing
            // space, as the GET and delete expectations show.
            sent = ex.getRequestMethod() + " " + ex.getRequestURI() + " " + new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] b = reply.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().add("Content-Type", "application/json");
            // The length is the byte count of the UTF-8 reply, not its character count.
            ex.sendResponseHeaders(200, b.length);
            ex.getResponseBody().write(b);
            // Closing the exchange finishes the response so the client call can return.
            ex.close();
        });
        server.start();
        // The supplier is read when the context resolves the property, after the server is bound
        // to its port.
        r.add("tenet.feign-client.tenet.url", () -> "http://localhost:" + server.getAddress().getPort());
    }

    @Resource
    FormFeignClient forms;
    @Resource
    TenantFeignClient tenants;
    @Resource
    BaseTenantDataSource tenantDataSource;

    @Test
    void boData() {
        reply = "{\"state\":true,\"value\":\"r1\"}";
        // Optional.empty() adds no version parameter; the JSON body is posted as given.
        assertEquals("r1", forms.saveBo("order", "{\"order\":{}}", Optional.empty()).getValue());
        assertEquals("POST /app/bo/defs/v1/saveBo/order {\"order\":{}}", sent);
        // Optional.of(2) appears as the query parameter version=2.
        forms.editBo("{\"order\":{\"id\":\"r1\"}}", "order", Optional.of(2));
        assertEquals("POST /app/bo/defs/v1/editBo/order?version=2 {\"order\":{\"id\":\"r1\"}}", sent);
        forms.deleteBo("r1", "order", Optional.empty());
        // The ids go in the query string and the body stays empty.
        assertEquals("POST /app/bo/defs/v1/deleteBo/order?ids=r1 ", sent);
        reply = "{\"rows\":[{\"no\":\"1\"}],\"total\":1}";
        assertEquals("1", forms.listJsonByAlias(new QueryFilter<>(), "order", "order", Optional.empty()).getRows().get(0).get("no"));
        // A fresh QueryFilter is expected to serialize as page 1, page size 10 and empty query and
        // sorter lists.
        assertEquals("POST /app/bo/defs/v1/list/order?boEntName=order {\"page\":1,\"pageSize\":10,\"querys\":[],\"sorter\":[]}", sent);
        reply = "{\"state\":true,\"value\":{\"order\":{\"no\":\"1\"}}}";
        // The detail value is a JSON tree, read here by the pointer /order/no.
        assertEquals("1", forms.getDetail("order", "r1", Optional.of(1)).getValue().at("/order/no").asText());
        assertEquals("GET /app/bo/defs/v1/getDetail/order?id=r1&version=1 ", sent);
    }

    @Test
    void formData() {
        reply = "{\"form\":{\"key\":\"f1\",\"isMain\":\"Y\"},\"boJson\":{\"order\":{}}}";
        // isMain is decoded as a char, so it is compared with 'Y'.
        assertEquals('Y', forms.getPreviewFormByKey("f1").getForm().getIsMain());
        assertEquals("GET /app/form/definitions/v1/getPreviewFormByKey?key=f1 ", sent);
        reply = "{\"key\":\"f1\",\"version\":3}";
        assertEquals(3, forms.getMainByFormKey("f1").getVersion());
        assertEquals("GET /app/form/definitions/v1/getMainByFormKey?formKey=f1 ", sent);
        reply = "{\"state\":true,\"value\":\"b1\"}";
        BoDataHandlerDTO handler = new BoDataHandlerDTO();
        handler.setFormKey("f1");
        assertEquals("b1", forms.handlerBoData(handler).getValue());
        // Unset DTO fields are sent as explicit nulls.
        assertEquals("POST /app/form/definitions/v1/handlerBoData {\"formKey\":\"f1\",\"boData\":null,\"permission\":null}", sent);
        forms.removeBoData("f1", "b1");
        assertEquals("DELETE /app/form/definitions/v1/removeBoData?formKey=f1&businessKeys=b1 ", sent);
        reply = "{\"state\":true,\"value\":{\"no\":\"1\"}}";
        BoDataGetDTO get = new BoDataGetDTO();
        get.setBusinessKey("b1");
        assertEquals("1", forms.getFormBoData(get).getValue().get("no").asText());
        // Only the start of the body is checked; the DTO's remaining fields follow.
        assertTrue(sent.startsWith("POST /app/form/definitions/v1/getFormBoData {\"formKey\":null,\"businessKey\":\"b1\""), sent);
    }

    @Test
    void boEntAndBpmFlow() throws Exception {
        reply = "{\"state\":true,\"value\":{\"name\":\"order\"}}";
        assertEquals("order", forms.getBoEntByFormKey("f1").getValue().get("name").asText());
        // Form key as a path variable under /dev, unlike the /app form endpoints above.
        assertEquals("GET /dev/bo/defs/v1/get/boEnt/f1 ", sent);
        reply = "{\"state\":true,\"value\":\"p1\"}";
        BpmFlowDTO flow = new BpmFlowDTO();
        flow.setDefKey("leave");
        assertEquals("p1", forms.saveOrUpdateBpmFlow(flow).getValue());
        assertTrue(sent.startsWith("POST /dev/bpm/flows/v1/saveOrUpdateBpmFlow {") && sent.contains("\"defKey\":\"leave\""), sent);
    }

    @Test
    void tenant() {
        // A plain-text body comes back as the String result despite the JSON content type.
        reply = "ds_t1";
        assertEquals("ds_t1", tenants.getTenantDataSourceAlias("t1"));
        assertEquals("GET /dev/tenet/v1/getTenantDataSourceAlias?tenantCode=t1 ", sent);
        reply = "{\"alias\":\"ds_t1\",\"url\":\"jdbc:h2:mem:t1\"}";
        // The tenant data source bean fetches its settings through the same server, so the request
        // it sent is checked too.
        assertEquals("jdbc:h2:mem:t1", tenantDataSource.loadTenantExternalDatasource("t1").getUrl());
        assertEquals("GET /dev/tenant/dataSource/v1/getTenantDataSource?tenantCode=t1 ", sent);
    }
}
