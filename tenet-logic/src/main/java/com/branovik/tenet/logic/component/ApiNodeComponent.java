/*
 * Sends the HTTP request described by the node's WebApi options and maps the response into the
 * LogicContext. before rewrites the options in place: it resolves parameter values from a map of
 * the context's properties, fills placeholders in the body, puts path variables into the URL and
 * appends query parameters. handle swaps the base-url placeholder for the configured base URL,
 * builds the headers and body, and calls RestTemplate. after checks the response body against an
 * optional assertion and copies values picked from it into context properties.
 */
package com.branovik.tenet.logic.component;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.lang.Assert;
import cn.hutool.core.util.StrUtil;
import cn.hutool.http.HttpUtil;

import com.branovik.base.core.common.exception.bean.BaseException;
import com.branovik.tenet.logic.constants.WebInfoConsts;
import com.branovik.tenet.logic.core.getter.impl.ApiNodeOptionGetter;
import com.branovik.tenet.logic.core.parser.impl.FixedVariableParser;
import com.branovik.tenet.logic.core.resolver.WebValueResolver;
import com.branovik.tenet.logic.model.context.LogicContext;
import com.branovik.tenet.logic.model.web.ApiOptions;
import com.branovik.tenet.logic.utils.ResultCheckUtil;
import com.yomahub.liteflow.annotation.LiteflowComponent;

import jakarta.annotation.Resource;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestTemplate;

/**
 * apiNodeComponent 组件类。
 */
@LiteflowComponent(value = "API", name = "接口请求节点")
public class ApiNodeComponent extends AbstractNodeComponent<ApiNodeOptionGetter, ApiOptions> {

    Logger logger = LoggerFactory.getLogger(ApiNodeComponent.class);
    @Resource
    RestTemplate restTemplate;

    @Resource
    FixedVariableParser fixedVariableParser;

    /**
     * 请求地址中 ${baseUrl} 的值
     */
    @Value("${tenet.logic.api.base-url}")
    String baseUrl;

    public ApiNodeComponent(ApiNodeOptionGetter apiNodeOptionGetter) {
        super(apiNodeOptionGetter);
    }


    /**
     * Every resolver whose supports accepts a param is applied to it, in list order, so more than
     * one resolver can act on the same param.
     */
    @Resource
    List<WebValueResolver> webValueResolvers;


    @Override
    public void before(ApiOptions options) {
        // A missing WebApi stops the node with BaseException before anything is resolved or sent.
        ApiOptions.WebApi webApi = Optional.ofNullable(options.getWebApi())
                .orElseThrow(() -> new BaseException("WebApi配置信息不能为空"));
        LogicContext context = this.getContextBean(LogicContext.class);
        // The context is flattened once, before any resolving, so every resolver and the body
        // parser read the properties as they were when before started.
        Map<String, Object> contextMap = BeanUtil.beanToMap(context);

        // 请求参数取变量的值
        Optional.ofNullable(webApi.getParamsRequest()).orElse(new ArrayList<>()).forEach(item -> {
            valueResolveApply(contextMap, item);
        });

        // Path params are resolved before replacePathVariable reads their fixed values into the
        // URL.
        Optional.ofNullable(webApi.getParamsPath()).orElse(new ArrayList<>()).forEach(item -> {
            valueResolveApply(contextMap, item);
        });

        // Header values resolved here are the ones buildHttpEntity later sends.
        Optional.ofNullable(webApi.getParamsHeader()).orElse(new ArrayList<>()).forEach(item -> {
            valueResolveApply(contextMap, item);
        });

        // body占位
        ApiOptions.WebApi.Body body = webApi.getBody();
        if (body != null) {
            // A null body value is parsed as an empty string.
            body.setValue(parseBody(Optional.ofNullable(body.getValue()).orElse(""), contextMap));
        }

        // path变量替换
        replacePathVariable(webApi, context.getGlobal());

        // requestParam拼接
        appendParam(webApi);
    }


    @Override
    public Object handle(ApiOptions options) {
        ApiOptions.WebApi webApi = options.getWebApi();
        String requestUrl = webApi.getRequestUrl();

        // The placeholder that replacePathVariable left in the URL is replaced here; a null URL
        // becomes an empty string.
        requestUrl = Optional.ofNullable(requestUrl).map(r -> r.replace(WebInfoConsts.BASE_URL_PREFIX, baseUrl)).orElse("");
        HttpEntity<String> httpEntity = buildHttpEntity(webApi);
        // The method name is upper-cased, so a configured "post" maps to HttpMethod.POST.
        logger.info("requestUrl:{}     method:{}", requestUrl, HttpMethod.valueOf(webApi.getRequestMethod().toUpperCase()));
        // Passing a URI rather than a template string makes RestTemplate use the URL as built,
        // with no variable expansion. The ResponseEntity with a String body becomes the result
        // that after receives.
        return restTemplate.exchange(URI.create(requestUrl), HttpMethod.valueOf(webApi.getRequestMethod().toUpperCase()), httpEntity, String.class);
    }


    @Override
    public void after(ApiOptions options, Object result) {
        ApiOptions.WebApi webApi = options.getWebApi();
        LogicContext context = this.getContextBean(LogicContext.class);

        // after does not call super, so the context result is not set to the response. Only a
        // ResponseEntity is handled, and String.valueOf turns a null body into the text "null".
        if (result instanceof ResponseEntity<?> responseEntity) {
            final String body = String.valueOf(responseEntity.getBody());
            //接口返回值断言
            ApiOptions.WebApi.AssertOutput assertOutput = webApi.getAssertOutput();
            if (assertOutput != null) {
                // A failed match throws from hutool Assert, so no output is stored for this
                // response.
                Assert.isTrue(ResultCheckUtil.matching(body, assertOutput.getParamPath(), assertOutput.getMatchRegex(), assertOutput.getExpectedValue()), "接口返回与预测不符。");

            }
            List<ApiOptions.WebApi.Output> outputList = webApi.getOutput();
            if (CollectionUtil.isEmpty(outputList)) {
                return;
            }
            // Each output path is first parsed against the global map, so it may hold variables.
            // The value picked from the body is set on the context property named by the output's
            // param key, and a later output with the same key overwrites an earlier one.
            for (ApiOptions.WebApi.Output output : outputList) {
                // 通过path获取目标参数值
                Object targetValue = ResultCheckUtil.buildTargetValue(body,
                        fixedVariableParser.parse(output.getPath(), context.getGlobal()));
                // 存储字段
                BeanUtil.setProperty(context, output.getParams().getKey(), targetValue);
            }

        }
    }

    /**
     * The body defaults to an empty string. Headers come only from params that have a non-empty
     * key and a non-null value, and the fixed value is sent as String.valueOf, so null becomes
     * "null". Repeated keys are added rather than replaced: two "X-A" params with 1 and 2 give one
     * header with both values.
     */
    private HttpEntity<String> buildHttpEntity(ApiOptions.WebApi webApi) {
        String body = Optional.ofNullable(webApi.getBody()).map(ApiOptions.WebApi.Body::getValue).orElse("");
        HttpHeaders header = new HttpHeaders();

        List<ApiOptions.WebApi.Param> paramsHeader = webApi.getParamsHeader();
        if (CollectionUtil.isNotEmpty(paramsHeader)) {
            header = paramsHeader.stream()
                    .filter(Objects::nonNull)
                    .filter(param -> StrUtil.isNotEmpty(param.getKey()))
                    .filter(param -> Objects.nonNull(param.getValue()))
                    .collect(HttpHeaders::new, (m, v) -> m.add(v.getKey(), String.valueOf(v.getValue().getFixedValue())), HttpHeaders::putAll);
        }
        return new HttpEntity<>(body, header);
    }


    /**
     * Changes a resolver makes to the param stay on the options object, which the later steps
     * read.
     */
    private void valueResolveApply(Map<String, Object> inputMap, ApiOptions.WebApi.Param item) {
        webValueResolvers.stream().filter(resolver -> resolver.supports(item)).forEach(resolver -> {
            resolver.apply(inputMap, item);
        });
    }

    private String parseBody(String body, Map<String, Object> inputMap) {
        return fixedVariableParser.parse(body, inputMap);
    }

    /**
     * Builds the variable map from the path params' fixed values, then overlays the context's
     * global map, so globals win on a shared key. With path param id=5 and global id=7, the URL
     * gets 7. baseUrl is set to the placeholder itself only when no other value exists, which
     * keeps it in the URL for handle.
     */
    private void replacePathVariable(ApiOptions.WebApi webApi, Map<String, Object> inputMap) {
        List<ApiOptions.WebApi.Param> paramsPath = webApi.getParamsPath();
        if (CollectionUtil.isEmpty(paramsPath)) {
            return;
        }
        HashMap<String, Object> pathVariableMap = paramsPath.stream().collect(HashMap::new, (m, v) -> m.put(v.getKey(), v.getValue() == null ? null : v.getValue().getFixedValue()), HashMap::putAll);
        pathVariableMap.putAll(inputMap);
        // ${baseUrl} 留给 handle 替换
        pathVariableMap.putIfAbsent("baseUrl", WebInfoConsts.BASE_URL_PREFIX);
        String requestUrl = fixedVariableParser.parse(webApi.getRequestUrl(), pathVariableMap);
        webApi.setRequestUrl(requestUrl);
    }

    private void appendParam(ApiOptions.WebApi webApi) {
        String requestUrl = webApi.getRequestUrl();
        List<ApiOptions.WebApi.Param> paramsRequest = webApi.getParamsRequest();
        if (CollectionUtil.isNotEmpty(paramsRequest)) {
            String paramStr = HttpUtil.toParams(paramsRequest.stream()
                    .filter(param -> StrUtil.isNotEmpty(param.getKey()))
                    .filter(param -> param.getValue() != null && param.getValue().getFixedValue() != null)
                    .collect(Collectors.toMap(ApiOptions.WebApi.Param::getKey, param -> param.getValue().getFixedValue(), (first, last) -> last)));
            int lastIndexOf = requestUrl.lastIndexOf("?");
            if (lastIndexOf == -1) {
                requestUrl += ("?" + paramStr);
            } else if (lastIndexOf == requestUrl.length() - 1) {
                requestUrl = requestUrl + paramStr;
            } else {
                requestUrl = requestUrl + "&" + paramStr;
            }
            webApi.setRequestUrl(requestUrl);
        }
    }

}
