/*
 * Sends one Helipay request and returns the gateway's answer. post first writes a signature from
 * Signatures into the request's sign field, then turns every @Param field (superclass fields
 * first) into a UTF-8 form body, posts it and returns the body text. postForEntity runs post and
 * parses that text with fastjson into the response class the request names. The gateway URL comes
 * from the system property helipay.gateway, or the built-in address when it is unset. A non-200
 * status, a blank body or unparsable JSON all reach the caller as IOException.
 */
package com.brivitra.payservice.proxy.sal.helipay.util.http;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.brivitra.commons.HttpMinimalUtils;
import com.brivitra.payservice.proxy.sal.helipay.request.Request;
import com.brivitra.payservice.proxy.sal.helipay.util.sign.Signatures;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.HttpStatus;
import org.springframework.util.ReflectionUtils;

/**
 * 合利宝接口调用：签名后以表单提交到合利宝网关
 */
public final class HttpClient {

    private static final Logger log = LoggerFactory.getLogger(HttpClient.class);

    /**
     * 合利宝网关地址，可由系统属性 helipay.gateway 覆盖
     */
    private static final String DEFAULT_GATEWAY = "http://pay.trx.helipay.com/trx/app/interface.action";

    private HttpClient() {
    }

    public static <TRequest extends Request> String post(TRequest request) throws IOException {
        // The property is read on every call, so changing it affects the next request without a
        // restart.
        String url = System.getProperty("helipay.gateway", DEFAULT_GATEWAY);

        // 设置签名
        Field signField = ReflectionUtils.findField(request.getClass(), "sign");
        // Every request type must declare or inherit a field named sign; findField also searches
        // superclasses.
        ReflectionUtils.makeAccessible(signField);
        // The signature covers the @SignParam fields as they stand now, so they must all be filled
        // before post is called. It is set before getParams runs, so a sign field marked @Param is
        // sent with the new value.
        ReflectionUtils.setField(signField, request, Signatures.sign(request, request.getScanSignKey()));

        List<NameValuePair> params = getParams(request);
        log.info("合利宝外部接口请求，url={}，params={}", url, params);
        HttpMinimalUtils.RequestResult result =
                HttpMinimalUtils.post(url, new UrlEncodedFormEntity(params, StandardCharsets.UTF_8));
        log.info("合利宝外部接口响应，url={}，status={}，response={}", url, result.status, result.content);
        // Any status other than 200, even another 2xx, fails, and so does a body of only
        // whitespace.
        if (HttpStatus.OK.value() != result.status || StringUtils.isBlank(result.content)) {
            throw new IOException("合利宝网关响应异常，status=" + result.status);
        }
        return result.content;
    }

    public static <TResponse, TRequest extends Request<TResponse>> TResponse postForEntity(TRequest request) throws IOException {
        String jsonResult = post(request);
        try {
            // The request supplies its own answer type, so each Request<TResponse> fixes what this
            // returns.
            return JSON.parseObject(jsonResult, request.getResponseClass());
        } catch (JSONException e) {
            throw new IOException("合利宝网关响应无法解析：" + jsonResult, e);
        }
    }

    private static <TRequest> List<NameValuePair> getParams(TRequest request) {
        List<NameValuePair> params = new ArrayList<>();
        for (Field field : getAllFields(request.getClass())) {
            Param paramAnnotation = field.getAnnotation(Param.class);
            if (paramAnnotation == null) {
                continue;
            }
            // An empty name in the annotation falls back to the Java field name.
            String key = StringUtils.isNotEmpty(paramAnnotation.name()) ? paramAnnotation.name() : field.getName();
            ReflectionUtils.makeAccessible(field);
            Object fieldValue = ReflectionUtils.getField(field, request);
            String value = fieldValue == null ? null : fieldValue.toString();
            // Both null and "" take the annotation's defaultValue, which is itself "" unless set,
            // so the parameter is still sent, e.g. an unset field with no default goes out as
            // key=.
            if (StringUtils.isEmpty(value)) {
                value = paramAnnotation.defaultValue();
            }
            params.add(new BasicNameValuePair(key, value));
        }
        return params;
    }

    private static List<Field> getAllFields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        if (clazz.getSuperclass() != null && clazz.getSuperclass() != Object.class) {
            fields.addAll(getAllFields(clazz.getSuperclass()));
        }
        for (Field field : clazz.getDeclaredFields()) {
            fields.add(field);
        }
        return fields;
    }
}
