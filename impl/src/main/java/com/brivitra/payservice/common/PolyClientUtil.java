/*
 * Sends a request object to the URL it carries as a JSON POST, and parses the answer into the
 * response class that the request names. Each call opens and closes its own HTTP client under
 * shared timeouts. Transport errors, non-2xx statuses, empty bodies and unparsable JSON each
 * become a BaseException with PAY_UNKNOWN, and each is logged along the way.
 */
package com.brivitra.payservice.common;

import com.alibaba.fastjson.JSON;
import com.brivitra.commons.exception.BaseException;
import com.brivitra.payservice.proxy.sal.exception.ExceptionCode;
import com.brivitra.polypay.GenerateResponse;
import com.brivitra.polypay.xingye.request.PolyRequest;

import java.io.IOException;

import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 聚合支付平台客户端：请求以 JSON 发到其地址，应答按其响应类型解析
 */
public final class PolyClientUtil {

    private static final Logger log = LoggerFactory.getLogger(PolyClientUtil.class);

    /**
     * Every call shares these limits: 10 s to connect, and 30 s of socket inactivity before the
     * read fails.
     */
    private static final RequestConfig CONFIG = RequestConfig.custom()
            .setConnectTimeout(10000).setSocketTimeout(30000).build();

    private PolyClientUtil() {
    }

    /**
     * 调用聚合支付接口
     * @param request 聚合支付请求
     * @return 聚合支付应答，类型为请求的响应类型
     * @throws BaseException 调用失败或应答无法解析时
     */
    @SuppressWarnings("unchecked")
    public static <T extends GenerateResponse> T request(PolyRequest<?> request) {
        String url = request.getServerUrl();
        String body = JSON.toJSONString(request);
        log.info("聚合支付请求，url={}，请求参数={}", url, body);
        HttpPost post = new HttpPost(url);
        post.setConfig(CONFIG);
        post.setEntity(new StringEntity(body, ContentType.APPLICATION_JSON));
        int status;
        String content;
        try (CloseableHttpClient client = HttpClients.createDefault();
             CloseableHttpResponse response = client.execute(post)) {
            status = response.getStatusLine().getStatusCode();
            // A response without an entity leaves content null, and the status check below turns
            // that into an error.
            content = response.getEntity() == null ? null : EntityUtils.toString(response.getEntity(), "UTF-8");
        } catch (IOException | RuntimeException e) {
            throw failure(url, e);
        }
        log.info("聚合支付应答，url={}，status={}，响应结果={}", url, status, content);
        // A 204 passes the status test, but its empty body is still rejected because there is
        // nothing to parse.
        if (status / 100 != 2 || content == null || content.isEmpty()) {
            throw new BaseException(ExceptionCode.PAY_UNKNOWN, "聚合支付接口调用失败，url=" + url + "，status=" + status, null);
        }
        try {
            // The cast is unchecked. If the caller's T differs from request.getResponseClass(),
            // the ClassCastException appears at the caller's assignment, not here.
            return (T) JSON.parseObject(content, request.getResponseClass());
        } catch (RuntimeException e) {
            throw failure(url, e);
        }
    }

    /**
     * This logs with the stack trace and returns the exception rather than throwing it, so callers
     * write throw failure(...) and the compiler sees the branch end.
     */
    private static BaseException failure(String url, Exception e) {
        log.error("聚合支付接口调用失败，url={}", url, e);
        return new BaseException(ExceptionCode.PAY_UNKNOWN, "聚合支付接口调用失败：" + e.getMessage(), e);
    }
}
