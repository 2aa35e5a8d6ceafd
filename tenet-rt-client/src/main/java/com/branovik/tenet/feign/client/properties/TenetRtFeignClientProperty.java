/*
 * Holds the tenet-rt client target, bound from tenet.feign-client.tenet-rt. The name defaults to
 * tenet-rt and the url to empty; RtFeignClientTest sets the url at runtime so the clients call a
 * local server.
 */
package com.branovik.tenet.feign.client.properties;

import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * 描述：tenet-rt 服务的Feign客户端配置（tenet.feign-client.tenet-rt.name / url）
 */
@ConfigurationProperties(prefix = "tenet.feign-client.tenet-rt")
public class TenetRtFeignClientProperty {

    /**
     * 服务名，url为空时按服务名调用
     */
    private String name = "tenet-rt";

    /**
     * 服务地址，设置后直接调用该地址
     */
    private String url = "";

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
