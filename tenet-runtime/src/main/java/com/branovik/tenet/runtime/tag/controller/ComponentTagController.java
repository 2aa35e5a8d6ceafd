/*
 * Serves read-only HTTP endpoints for tag records under /app/tenet/componentTags/v1. Both handlers
 * go through the inherited baseService, typed as ComponentTagManager by the generic argument, and
 * map ComponentTag results to ComponentTagVO before responding. The explicit bean name replaces
 * the name Spring would derive from the class.
 */
package com.branovik.tenet.runtime.tag.controller;

import com.branovik.base.core.domain.page.PageList;
import com.branovik.base.core.domain.query.QueryFilter;
import com.branovik.base.mybatisplus.mvc.controller.BaseController;
import com.branovik.tenet.core.tag.manager.ComponentTagManager;
import com.branovik.tenet.core.tag.model.ComponentTag;
import com.branovik.tenet.core.tag.vo.ComponentTagVO;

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
 * 描述: 标签表 控制器定义
 * </pre>
 */
@RestController("appComponentTagController")
@RequestMapping(value = "/app/tenet/componentTags/v1")
@Tag(name = "标签表控制器")
public class ComponentTagController extends BaseController<ComponentTagManager, ComponentTag> {

	/**
	 * 通过字段id查询该条数据信息
	 * id 字段ID
	 *
	 * @return 与id相绑定的该条数据信息
	 */
	@GetMapping(value = "/detail/{id}")
	@Operation(summary = "标签表数据详情", description = "标签表数据详情")
	@Parameters({
			// Documents the id taken from the {id} segment of /detail/{id}; the @PathVariable
			// below binds it through the parameter's Java name.
			@Parameter(name = "id", description = "业务对象主键", required = true, in = ParameterIn.PATH),
	})
	public ComponentTagVO detail(@PathVariable String id)
			throws Exception {
		// Fetches the tag by primary key through the manager and copies its properties into a
		// fresh ComponentTagVO, so clients see the VO's fields.
		return baseService.get(id).copyProperties(ComponentTagVO.class);
	}

	/**
	 * 获取标签分页信息
	 *
	 * @param queryFilter 通用查询器
	 * @return 标签分页信息
	 */
	@PostMapping(value = "/page")
	@Operation(summary = "获取标签分页信息", description = "获取标签分页信息")
	@Parameters({
			@Parameter(name = "queryFilter", description = "通用查询器", required = true, in = ParameterIn.QUERY),
	})
	public PageList<ComponentTagVO> getPageList(@RequestBody QueryFilter<ComponentTag> queryFilter) throws Exception {
		// The filter arrives as the POSTed JSON body; the manager runs the query and transRowsType
		// converts each row of the page to ComponentTagVO.
		return baseService.query(queryFilter).transRowsType(ComponentTagVO.class);
	}

}
