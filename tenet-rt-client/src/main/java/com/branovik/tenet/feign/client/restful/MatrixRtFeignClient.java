package com.branovik.tenet.feign.client.restful;

import com.branovik.tenet.feign.client.dto.CommonQueryDTO;
import com.branovik.tenet.feign.client.dto.MatrixDTO;

import java.util.List;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 矩阵接口API
 */
@FeignClient(
	value = "${tenet.feign-client.tenet-rt.name:tenet-rt}",
	url = "${tenet.feign-client.tenet-rt.url:}",
	contextId = "tenet-rt-matrix")
public interface MatrixRtFeignClient {
	/**
	 * 获取矩阵详情
	 * @param id 矩阵ID/别名
	 * @return 矩阵详情
	 * @throws Exception 异常
	 */
	@RequestMapping(value = "/app/tenet/matrix/v1/matrix/detail/{id}", method = RequestMethod.GET, produces = "application/json; charset=utf-8")
	@ResponseBody
	MatrixDTO getByAlias(@PathVariable String id) throws Exception;

	/**
	 * 矩阵的用户集合
	 * @param queryDTO 查询DTO
	 * @return 用户清单
	 * @throws Exception 异常
	 */
	@RequestMapping(value = "/app/tenet/matrix/v1/users", method = RequestMethod.POST, produces = "application/json; charset=utf-8")
	List<Map<String, Object>> getUsers(@RequestBody @Validated CommonQueryDTO queryDTO) throws Exception;
}
