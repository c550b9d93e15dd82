/*
 * Sends bestpay interface requests in two wire formats. The V2 path signs with the MD5 scheme from
 * Signatures, writes the result into the request's sign field by reflection, posts an
 * ampersand-joined key=value string built from @Param fields, and parses the reply as JSON. The V3
 * path signs with RSA through Signatures.sign with V3, stores it with setSign, and posts the whole
 * request as a JSON body. Both paths log the outgoing body and the reply, and wrap any transport
 * exception in a BaseException with code PAY_UNKNOWN.
 */
package com.brivitra.payservice.proxy.sal.bestpay.common.util.http;

import com.alibaba.fastjson.JSON;
import com.brivitra.commons.HttpMinimalUtils;
import com.brivitra.commons.HttpService;
import com.brivitra.commons.exception.BaseException;
import com.brivitra.payservice.proxy.sal.bestpay.common.InterfaceVersion;
import com.brivitra.payservice.proxy.sal.bestpay.common.request.Request;
import com.brivitra.payservice.proxy.sal.bestpay.common.request.v3.BaseRequest;
import com.brivitra.payservice.proxy.sal.bestpay.common.util.sign.Signatures;
import com.brivitra.payservice.proxy.sal.bestpay.v3.response.BaseResponse;
import com.brivitra.payservice.proxy.sal.exception.ExceptionCode;

import java.lang.reflect.Field;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.entity.StringEntity;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.HttpStatus;
import org.springframework.util.ReflectionUtils;

public final class HttpClient {

    private static final Logger log = LoggerFactory.getLogger(HttpClient.class);

    private static final String DEFAULT_CHARSET = "utf-8";
    private static final String DEFAULT_CONTENT_TYPE = "application/json";

    public static <TRequest extends Request> String post(TRequest request) {
        String url = request.getServerUrl();

        // 设置签名
        Field signField = ReflectionUtils.findField(request.getClass(), "sign");
        // The one-argument Signatures.sign takes the MD5 route over @SignParam fields; an
        // IllegalAccessException is only printed, and the request is then sent with whatever sign
        // it already held.
        try {
            signField.setAccessible(true);
            signField.set(request, Signatures.sign(request));
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        String requestBody = getParamString(request);

        log.info("翼支付外部接口请求，url={}，request body={}", url, requestBody);
        String response = null;
        try {
            response = HttpService.sendPost(url, requestBody);
        } catch (Exception e) {
            // Any exception from sendPost, checked or not, surfaces as BaseException with the
            // cause kept.
            throw new BaseException(ExceptionCode.PAY_UNKNOWN, "翼支付外部接口调用失败：" + e.getMessage(), e);
        }
        log.info("翼支付外部接口响应，url={}，response={}", url, response);
        return response;
    }

    public static <TResponse, TRequest extends Request<TResponse>> TResponse postForEntity(TRequest request) {
        String jsonResult = post(request);
        return JSON.parseObject(jsonResult, request.getResponseClass());
    }

    /**
     * V2 goes through the form-style post, and V3 needs a BaseRequest and goes through the JSON
     * post; any other version, null included, throws IllegalArgumentException.
     */
    public static <TResponse, TRequest extends Request<TResponse>> TResponse postForEntity(TRequest request, InterfaceVersion interfaceVersion) {
        if (interfaceVersion == InterfaceVersion.V2) {
            return postForEntity(request);
        } else if (interfaceVersion == InterfaceVersion.V3) {
            if (request instanceof BaseRequest) {
                // The cast is unchecked, so the caller's TResponse must match the BaseResponse
                // subtype the request declares.
                return (TResponse) doPostForEntityV3((BaseRequest) request);
            } else {
                throw new IllegalArgumentException("invalid request in v3." + "request=" + request.toString());
            }
        } else {
            throw new IllegalArgumentException("unkonwn interface version");
        }
    }

    private static <
            TResponse extends BaseResponse,
            TRequest extends BaseRequest<TResponse>> TResponse
    doPostForEntityV3(TRequest request) {
        String url = request.getServerUrl();
        // 设置签名
        String sign = Signatures.sign(request, InterfaceVersion.V3);
        // The signature is stored before serialization so the JSON body carries it;
        // RsaSignatureUtil leaves the sign field out of its source, so an earlier value does not
        // change the result.
        request.setSign(sign);

        String postData = JSON.toJSONString(request);
        StringEntity entity = new StringEntity(postData, DEFAULT_CHARSET);
        entity.setContentType(DEFAULT_CONTENT_TYPE);
        HttpMinimalUtils.RequestResult result = null;
        try {
            log.info("翼支付外部接口请求，url={}，post data={}", url, postData);
            result = HttpMinimalUtils.post(url, entity);
            log.info("翼支付外部接口响应，url={}，status={}，response={}", url, result.status, result.content);
        } catch (Exception e) {
            throw new BaseException(ExceptionCode.PAY_UNKNOWN, "翼支付外部接口调用失败：" + e.getMessage(), e);
        }
        // Only status 200 is parsed; any other status returns null, so callers must handle a null
        // response as well as the exception path.
        if (HttpStatus.OK.value() == result.status) {
            return JSON.parseObject(result.content, request.getResponseClass());
        }
        return null;
    }


    private static <TRequest> String getParamString(TRequest request) {
        List<Field> fields = com.brivitra.payservice.proxy.sal.bestpay.common.util.ReflectionUtils.getAllFields(request.getClass());
        StringBuilder builder = new StringBuilder();
        boolean firstFlag = true;
        for (Field field : fields) {
            Param paramAnnotation = field.getAnnotation(Param.class);
            if (paramAnnotation == null) {
                continue;
            }
            String defaultName = paramAnnotation.value();
            String defaultValue = paramAnnotation.defaultValue();
            // A non-empty annotation value replaces the Java field name as key, so value
            // "merchant_no" on field merchantNo emits merchant_no=....
            String key = StringUtils.isNotEmpty(defaultName) ? defaultName : field.getName();
            String value = com.brivitra.payservice.proxy.sal.bestpay.common.util.ReflectionUtils.getFieldValue(field, request);

            // A null or empty field value falls back to the annotation default, and a field whose
            // default is empty still emits "key=".
            if (StringUtils.isEmpty(value)) {
                value = defaultValue;
            }

            if (firstFlag) {
                firstFlag = false;
            } else {
                builder.append("&");
            }
            builder.append(key).append("=").append(value);
        }
        return builder.toString();
    }


}
