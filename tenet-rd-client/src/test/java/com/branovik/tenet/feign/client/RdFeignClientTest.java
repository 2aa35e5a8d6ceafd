/*
 * Boots the module's auto-configuration against a local JDK HTTP server and checks the request
 * each rd client sends and how it reads the reply. The url method starts the server before the
 * context is built. Every request overwrites the shared static sent with "METHOD uri body", so
 * each test sets reply before a call and asserts sent right after it, one call at a time.
 */
package com.branovik.tenet.feign.client;

import com.branovik.base.dynamicdatasource.tenant.BaseTenantDataSource;
import com.branovik.tenet.feign.client.dto.BpmFlowDTO;
import com.branovik.tenet.feign.client.restful.FormRdFeignClient;
import com.branovik.tenet.feign.client.restful.TenantRdFeignClient;
import com.sun.net.httpserver.HttpServer;

import jakarta.annotation.Resource;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.boot.SpringBootConfiguration;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The rd clients, registered by the module's auto-configuration, against a local server that
 * records each request ("METHOD uri body") and answers with {@link #reply}.
 */
@SpringBootTest
class RdFeignClientTest {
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
        // Port 0 lets the system pick a free port, which is read back when the url property is
        // resolved.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", ex -> {
            // An empty body leaves a trailing space in sent, which the GET expectations include.
            sent = ex.getRequestMethod() + " " + ex.getRequestURI() + " " + new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] b = reply.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().add("Content-Type", "application/json");
            // The declared length is the UTF-8 byte count, not the string length, so non-ASCII
            // replies are sent whole.
            ex.sendResponseHeaders(200, b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
        server.start();
        r.add("tenet.feign-client.tenet-rd.url", () -> "http://localhost:" + server.getAddress().getPort());
    }

    @Resource
    FormRdFeignClient forms;
    @Resource
    TenantRdFeignClient tenants;
    @Resource
    BaseTenantDataSource tenantDataSource;

    @Test
    void boEntAndBpmFlows() throws Exception {
        reply = "{\"state\":true,\"value\":{\"name\":\"order\",\"tableName\":\"tn_order\"}}";
        assertEquals("tn_order", forms.getBoEntByFormKey("f1").getValue().get("tableName").asText());
        assertEquals("GET /dev/bo/defs/v1/get/boEnt/f1 ", sent);
        reply = "{\"state\":true,\"value\":\"p1\"}";
        BpmFlowDTO flow = new BpmFlowDTO();
        flow.setDefKey("leave");
        flow.setSn(1);
        assertEquals("p1", forms.saveOrUpdateBpmFlow(flow).getValue());
        // Checked with startsWith and contains because the other serialized fields of BpmFlowDTO
        // are not pinned down.
        assertTrue(sent.startsWith("POST /dev/bpm/flows/v1/saveOrUpdateBpmFlow {") && sent.contains("\"defKey\":\"leave\""), sent);
        reply = "{\"state\":true,\"message\":\"2\"}";
        assertEquals("2", forms.removeBpmFlowByDefKeys(List.of("leave", "trip")).getMessage());
        // The list is sent as a JSON array body, and the count comes back in message rather than
        // value.
        assertEquals("POST /dev/bpm/flows/v1/removeByDefKeys [\"leave\",\"trip\"]", sent);
    }

    @Test
    void tenant() {
        // This reply is plain text, not a quoted JSON string, and it is returned as is.
        reply = "ds_t1";
        assertEquals("ds_t1", tenants.getTenantDataSourceAlias("t1"));
        assertEquals("GET /dev/tenet/v1/getTenantDataSourceAlias?tenantCode=t1 ", sent);
        reply = "{\"alias\":\"ds_t1\",\"dbType\":\"h2\",\"url\":\"jdbc:h2:mem:t1\"}";
        // The tenant data source bean fetches its settings through the client, so its request
        // shows up in sent.
        assertEquals("jdbc:h2:mem:t1", tenantDataSource.loadTenantExternalDatasource("t1").getUrl());
        assertEquals("GET /dev/tenant/dataSource/v1/getTenantDataSource?tenantCode=t1 ", sent);
    }
}
