/*
 * Serves read-only HTTP endpoints for dictionary records under /app/tenet/componentDict/v1. Each
 * handler delegates to the inherited baseService, which the generic argument types as
 * ComponentDictManager. Each handler also converts ComponentDict results to ComponentDictVO before
 * returning. The explicit bean name replaces the name Spring would derive from the class.
 */
package com.branovik.tenet.runtime.dict.controller;

import com.branovik.base.core.domain.page.PageList;
import com.branovik.base.core.domain.query.QueryFilter;
import com.branovik.base.mybatisplus.mvc.controller.BaseController;
import com.branovik.tenet.core.dict.manager.ComponentDictManager;
import com.branovik.tenet.core.dict.model.ComponentDict;
import com.branovik.tenet.core.dict.vo.ComponentDictVO;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.Parameters;
import io.swagger.v3.oas.annotations.enums.ParameterIn;
import io.swagger.v3.oas.annotations.tags.Tag;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <pre>
 * 描述: 数据字典数据 控制器定义
 * </pre>
 */
@RestController("appComponentDictController")
@RequestMapping(value = "/app/tenet/componentDict/v1")
@Tag(name = "数据字典控制器")
public class ComponentDictController extends BaseController<ComponentDictManager, ComponentDict> {

	/**
	 * 通过字段id查询该条数据信息
	 * id 字段ID
	 *
	 * @return 与id相绑定的该条数据信息
	 */
	@GetMapping(value = "/detail/{id}")
	@Operation(summary = "数据字典数据详情", description = "数据字典数据详情")
	@Parameters({
			// Documents the id bound from the {id} segment of /detail/{id}; @PathVariable matches
			// it through the Java parameter name.
			@Parameter(name = "id", description = "业务对象主键", required = true, in = ParameterIn.PATH),
	})
	public ComponentDictVO detail(@PathVariable String id)
			throws Exception {
		// Loads the entity by primary key through the manager and copies its properties into a new
		// ComponentDictVO, so the response carries the VO's fields.
		return baseService.get(id).copyProperties(ComponentDictVO.class);
	}

	/**
	 * 获取数据字典分页信息
	 *
	 * @param queryFilter 通用查询器
	 * @return 数据字典分页信息
	 */
	@PostMapping(value = "/page")
	@Operation(summary = "获取数据字典分页信息", description = "获取数据字典分页信息")
	@Parameters({
			@Parameter(name = "queryFilter", description = "通用查询器", required = true, in = ParameterIn.QUERY),
	})
	public PageList<ComponentDictVO> getPageList(@RequestBody QueryFilter<ComponentDict> queryFilter) throws Exception {
		// POST lets the filter travel as a JSON body; the manager runs the query and transRowsType
		// retypes the page rows as ComponentDictVO.
		return baseService.query(queryFilter).transRowsType(ComponentDictVO.class);
	}

}
