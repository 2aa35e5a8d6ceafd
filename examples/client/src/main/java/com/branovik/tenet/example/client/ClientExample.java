/*
 * Calls each tenet-client operation once against a running platform at startup and prints each
 * result as JSON. run() goes in a fixed order: tenant lookups, form definitions, a save, read,
 * list, edit, read and delete cycle on one order record, a save, read and remove cycle through the
 * form, and finally a flow definition save. Later calls in each cycle reuse the id or business key
 * that the earlier save returned. Nothing is caught, so the first call that throws ends run() and
 * skips the rest.
 */
package com.branovik.tenet.example.client;

import com.branovik.base.core.domain.query.QueryFilter;
import com.branovik.base.core.utils.JsonUtil;
import com.branovik.base.dynamicdatasource.tenant.BaseTenantDataSource;
import com.branovik.tenet.feign.client.dto.BoDataGetDTO;
import com.branovik.tenet.feign.client.dto.BoDataHandlerDTO;
import com.branovik.tenet.feign.client.dto.BoDefDTO;
import com.branovik.tenet.feign.client.dto.BpmFlowDTO;
import com.branovik.tenet.feign.client.restful.FormFeignClient;
import com.branovik.tenet.feign.client.restful.TenantFeignClient;

import jakarta.annotation.Resource;

import java.util.Optional;

import org.springframework.boot.CommandLineRunner;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * 例子：tenet-client 的每个方法对着运行中的 stubs/platform 调用一次，打印返回值。
 * 用到 stubs/platform 的种子数据（租户 t1）和导入的演示应用（bo order、表单 orderForm、模块 demoModule）。
 */
@SpringBootApplication
public class ClientExample implements CommandLineRunner {

    @Resource
    TenantFeignClient tenantFeignClient;
    @Resource
    BaseTenantDataSource baseTenantDataSource;
    @Resource
    FormFeignClient formFeignClient;

    public static void main(String[] args) {
        SpringApplication.run(ClientExample.class, args);
    }

    @Override
    public void run(String... args) throws Exception {
        // 租户
        print("getTenantDataSourceAlias(t1)", tenantFeignClient.getTenantDataSourceAlias("t1"));
        // BaseTenantDataSource is injected by type, so this prints what whichever implementation
        // the context provides returns for tenant t1.
        print("FeignBaseTenantDataSource.loadTenantExternalDatasource(t1)", baseTenantDataSource.loadTenantExternalDatasource("t1"));

        // 表单定义及其bo实体
        print("getMainByFormKey(orderForm)", formFeignClient.getMainByFormKey("orderForm"));
        print("getPreviewFormByKey(orderForm)", formFeignClient.getPreviewFormByKey("orderForm"));
        print("getBoEntByFormKey(orderForm)", formFeignClient.getBoEntByFormKey("orderForm"));

        // bo业务数据：保存、读取、列表、编辑、删除
        String id = formFeignClient.saveBo("order", "{\"order\":{\"no\":\"SO-3\",\"customer\":\"Initech\",\"amount\":50}}", Optional.empty()).getValue();
        print("saveBo", id);
        print("getDetail", formFeignClient.getDetail("order", id, Optional.empty()));
        // One condition, customer equal to Initech (EQUAL is the QueryField default), on page 1
        // with 10 rows as the QueryFilter defaults give.
        QueryFilter<BoDefDTO> filter = new QueryFilter<>();
        QueryFilter.QueryField field = new QueryFilter.QueryField();
        field.setProperty("customer");
        field.setValue("Initech");
        filter.getQuerys().add(field);
        print("listJsonByAlias(customer=Initech)", formFeignClient.listJsonByAlias(filter, "order", "order", Optional.empty()));
        // The edit JSON puts the saved id inside the order object and changes amount from 50 to
        // 75; the getDetail right after shows what the platform kept.
        print("editBo", formFeignClient.editBo("{\"order\":{\"id\":\"" + id + "\",\"no\":\"SO-3\",\"customer\":\"Initech\",\"amount\":75}}", "order", Optional.empty()));
        print("getDetail", formFeignClient.getDetail("order", id, Optional.empty()));
        print("deleteBo", formFeignClient.deleteBo(id, "order", Optional.empty()));

        // 表单业务数据：保存、读取、删除
        BoDataHandlerDTO handler = new BoDataHandlerDTO();
        handler.setFormKey("orderForm");
        handler.setBoData("{\"order\":{\"no\":\"SO-4\",\"customer\":\"Umbrella\",\"amount\":30}}");
        // This saves through the form key instead of the bo alias and returns a business key,
        // which getFormBoData and removeBoData then use.
        String businessKey = formFeignClient.handlerBoData(handler).getValue();
        print("handlerBoData", businessKey);
        BoDataGetDTO get = new BoDataGetDTO();
        get.setFormKey("orderForm");
        get.setBusinessKey(businessKey);
        print("getFormBoData", formFeignClient.getFormBoData(get));
        print("removeBoData", formFeignClient.removeBoData("orderForm", businessKey));

        // 流程：保存
        BpmFlowDTO flow = new BpmFlowDTO();
        flow.setAppId("demoApp");
        flow.setModuleId("demoModule");
        flow.setDefKey("orderReview");
        flow.setName("订单复核");
        flow.setSn(2);
        // Only a save is made here; nothing in this run removes the orderReview flow afterward.
        print("saveOrUpdateBpmFlow", formFeignClient.saveOrUpdateBpmFlow(flow));
    }

    /**
     * Every value goes through the shared Jackson mapper, so a null result prints as null and DTOs
     * print field by field.
     */
    static void print(String call, Object value) {
        System.out.println(call + " -> " + JsonUtil.toJsonString(value));
    }
}
