/*
 * Returns the columns of a single workbench by wrapping the path id in a one-element list for the
 * manager's multi-workbench lookup, then copying each resulting PortalColumn into a PortalColumnVO
 * by property name.
 */
package com.branovik.tenet.runtime.app.controller;

import cn.hutool.core.bean.BeanUtil;

import com.branovik.base.mybatisplus.mvc.controller.BaseController;
import com.branovik.tenet.core.app.manager.PortalColumnManager;
import com.branovik.tenet.core.app.model.PortalColumn;
import com.branovik.tenet.core.app.vo.PortalColumnVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.Parameters;
import io.swagger.v3.oas.annotations.enums.ParameterIn;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 门户栏目管理
 *
 */
@RestController
@RequestMapping("/app/portal/columns/v1")
@Tag(name = "门户栏目控制器")
public class PortalColumnController extends BaseController<PortalColumnManager, PortalColumn> {

    /**
     * 获取栏目
     *
     * @param id 工作台id
     * @return 栏目集合
     */
    @Operation(summary = "更新工作台", description = "更新工作台")
    @GetMapping("/workbench/{id}/columns")
    @Parameters({
            // Taken from the path: GET /app/portal/columns/v1/workbench/w1/columns reads id "w1".
            @Parameter(name = "id", description = "业务对象主键", required = true, in = ParameterIn.PATH),
    })
    public List<PortalColumnVO> getWorkbenchColumns(@PathVariable String id) {
        // List.of(id) builds a one-element list because the manager's lookup takes a collection of
        // workbench ids, so this endpoint only ever asks for one workbench at a time.
        List<PortalColumn> columns = baseService.getColumnsByWorkbenchIds(List.of(id));
        // Each column is copied into a new PortalColumnVO by matching property names; VO fields
        // without a same-named entity property stay unset.
        return BeanUtil.copyToList(columns, PortalColumnVO.class);
    }
}
