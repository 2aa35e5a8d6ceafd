/*
 * Calls each tenet-rt-client operation once against a running platform at startup and prints every
 * result as JSON. run() goes from tenants and apps to form definitions, then a save, read, list,
 * edit, read and delete cycle on one order record, a form-level save, read and remove cycle,
 * matrix lookups and a custom dialog query. Ids and business keys returned by the saves feed the
 * later calls of each cycle. Nothing is caught, so the first call that throws ends the run and
 * skips every step after it.
 */
package com.branovik.tenet.example.rtclient;

import com.branovik.base.core.domain.page.PageList;
import com.branovik.base.core.domain.query.QueryFilter;
import com.branovik.base.core.utils.JsonUtil;
import com.branovik.base.dynamicdatasource.tenant.BaseTenantDataSource;
import com.branovik.tenet.feign.client.dto.AppDefinitionDTO;
import com.branovik.tenet.feign.client.dto.BoDataGetDTO;
import com.branovik.tenet.feign.client.dto.BoDataHandlerDTO;
import com.branovik.tenet.feign.client.dto.BoDefDTO;
import com.branovik.tenet.feign.client.dto.CommonQueryDTO;
import com.branovik.tenet.feign.client.dto.ComponentDatasetParamsDTO;
import com.branovik.tenet.feign.client.dto.DatasetParamDTO;
import com.branovik.tenet.feign.client.dto.DatasetSortParamDTO;
import com.branovik.tenet.feign.client.restful.AppRtFeignClient;
import com.branovik.tenet.feign.client.restful.FormRtFeignClient;
import com.branovik.tenet.feign.client.restful.MatrixRtFeignClient;
import com.branovik.tenet.feign.client.restful.TenantRtFeignClient;

import jakarta.annotation.Resource;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Optional;

import org.springframework.boot.CommandLineRunner;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * 例子：tenet-rt-client 的每个方法对着运行中的 stubs/platform 调用一次，打印返回值。
 * 用到 stubs/platform 的种子数据（租户 t1、矩阵 deptLeader、对话框 userDialog）和导入的演示应用（bo order、表单 orderForm）。
 */
@SpringBootApplication
public class RtClientExample implements CommandLineRunner {

    @Resource
    TenantRtFeignClient tenantRtFeignClient;
    @Resource
    BaseTenantDataSource baseTenantDataSource;
    @Resource
    AppRtFeignClient appRtFeignClient;
    @Resource
    FormRtFeignClient formRtFeignClient;
    @Resource
    MatrixRtFeignClient matrixRtFeignClient;

    public static void main(String[] args) {
        SpringApplication.run(RtClientExample.class, args);
    }

    @Override
    public void run(String... args) throws Exception {
        // 租户
        print("getTenantDataSourceAlias(t1)", tenantRtFeignClient.getTenantDataSourceAlias("t1"));
        print("FeignBaseTenantDataSource.loadTenantExternalDatasource(t1)", baseTenantDataSource.loadTenantExternalDatasource("t1"));

        // 应用：查询，再取第一个的详情
        PageList<AppDefinitionDTO> apps = appRtFeignClient.queryApps(new QueryFilter<>());
        print("queryApps", apps);
        // get(0) needs at least one app; with an empty page it throws IndexOutOfBoundsException
        // and none of the later calls run.
        print("getAppDetail", appRtFeignClient.getAppDetail(apps.getRows().get(0).getId()));

        // 表单定义
        print("getMainByFormKey(orderForm)", formRtFeignClient.getMainByFormKey("orderForm"));
        print("getPreviewFormByKey(orderForm)", formRtFeignClient.getPreviewFormByKey("orderForm"));

        // bo业务数据：保存、读取、列表、编辑、删除
        String id = formRtFeignClient.saveBo("order", "{\"order\":{\"no\":\"SO-1\",\"customer\":\"ACME\",\"amount\":100}}", Optional.empty()).getValue();
        print("saveBo", id);
        print("getDetail", formRtFeignClient.getDetail("order", id, Optional.empty()));
        // One condition, customer equal to ACME, using the QueryField default operation EQUAL.
        QueryFilter<BoDefDTO> filter = new QueryFilter<>();
        QueryFilter.QueryField field = new QueryFilter.QueryField();
        field.setProperty("customer");
        field.setValue("ACME");
        filter.getQuerys().add(field);
        print("listJsonByAlias(customer=ACME)", formRtFeignClient.listJsonByAlias(filter, "order", "order", Optional.empty()));
        // The edit JSON carries the saved id inside the order object and raises amount from 100 to
        // 120; the next getDetail shows what was stored.
        print("editBo", formRtFeignClient.editBo("{\"order\":{\"id\":\"" + id + "\",\"no\":\"SO-1\",\"customer\":\"ACME\",\"amount\":120}}", "order", Optional.empty()));
        print("getDetail", formRtFeignClient.getDetail("order", id, Optional.empty()));
        print("deleteBo", formRtFeignClient.deleteBo(id, "order", Optional.empty()));

        // 表单业务数据：保存、读取、删除
        BoDataHandlerDTO handler = new BoDataHandlerDTO();
        handler.setFormKey("orderForm");
        handler.setBoData("{\"order\":{\"no\":\"SO-2\",\"customer\":\"Globex\",\"amount\":80}}");
        // This saves through the form key, not the bo alias, and the business key it returns
        // drives getFormBoData and removeBoData.
        String businessKey = formRtFeignClient.handlerBoData(handler).getValue();
        print("handlerBoData", businessKey);
        BoDataGetDTO get = new BoDataGetDTO();
        get.setFormKey("orderForm");
        get.setBusinessKey(businessKey);
        print("getFormBoData", formRtFeignClient.getFormBoData(get));
        print("removeBoData", formRtFeignClient.removeBoData("orderForm", businessKey));

        // 矩阵：详情，及按发来的查询取用户（SQL 以 base64 编码）
        print("getByAlias(deptLeader)", matrixRtFeignClient.getByAlias("deptLeader"));
        CommonQueryDTO query = new CommonQueryDTO();
        // The SQL is sent as Base64 of its UTF-8 bytes; the text select 1, for example, would
        // travel as c2VsZWN0IDE=.
        query.setSql(Base64.getEncoder().encodeToString(
                "select u.id_, u.name_ from tn_user u join tn_matrix_user m on m.user_id_ = u.id_ where m.matrix_id_ = 'm1'".getBytes(StandardCharsets.UTF_8)));
        print("getUsers", matrixRtFeignClient.getUsers(query));

        // 自定义对话框：销售部的用户，按姓名排序
        ComponentDatasetParamsDTO params = new ComponentDatasetParamsDTO();
        params.setPageSize(10);
        DatasetParamDTO param = new DatasetParamDTO();
        param.setProperty("dept_");
        param.setValue("sales");
        // The operation is a plain string here, not the QueryOP enum that QueryFilter uses.
        param.setOperation("EQUAL");
        params.setDatasetParamDTOList(List.of(param));
        DatasetSortParamDTO sort = new DatasetSortParamDTO();
        sort.setProperty("name_");
        sort.setDirection("ASC");
        params.setDatasetSortParamsDTOList(List.of(sort));
        // The dialog is named by its alias userDialog and served through the tenant client, not
        // the form client.
        print("getComponentDialogListData(userDialog)", tenantRtFeignClient.getComponentDialogListData("userDialog", params));
    }

    /**
     * Every value goes through the shared Jackson mapper, so a null result prints as null and DTOs
     * print field by field.
     */
    static void print(String call, Object value) {
        System.out.println(call + " -> " + JsonUtil.toJsonString(value));
    }
}
