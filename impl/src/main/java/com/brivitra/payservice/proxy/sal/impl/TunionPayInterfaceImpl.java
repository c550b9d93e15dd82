/*
 * REST endpoints for a form-based gateway that signs every request. call turns the request into
 * snake_case parameters and drops the key field and empty values. It then merges any extra
 * parameters, adds a random string and a sign from sign, and posts everything as a UTF-8 form to
 * gateway plus path, parsing the JSON answer into the response class. getDownloadBillUrl builds
 * its own request from the configured cusid, appid and key plus a date. The four order endpoints
 * return the parsed answer without checking any result field.
 */
package com.brivitra.payservice.proxy.sal.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.PropertyNamingStrategy;
import com.alibaba.fastjson.serializer.SerializeConfig;
import com.brivitra.commons.HttpMinimalUtils;
import com.brivitra.commons.Md5Tool;
import com.brivitra.commons.exception.BaseException;
import com.brivitra.payservice.proxy.sal.exception.ExceptionCode;
import com.brivitra.payservice.proxy.sal.tunion.TunionPayInterface;
import com.brivitra.payservice.proxy.sal.tunion.request.UnitOrderBaseRequest;
import com.brivitra.payservice.proxy.sal.tunion.request.UnitOrderBillRequest;
import com.brivitra.payservice.proxy.sal.tunion.request.UnitOrderPayRequest;
import com.brivitra.payservice.proxy.sal.tunion.request.UnitOrderQueryRequest;
import com.brivitra.payservice.proxy.sal.tunion.request.UnitOrderRefundRequest;
import com.brivitra.payservice.proxy.sal.tunion.request.UnitOrderScanPayRequest;
import com.brivitra.payservice.proxy.sal.tunion.response.UnitOrderPayResponse;
import com.brivitra.payservice.proxy.sal.tunion.response.UnitOrderQueryResponse;
import com.brivitra.payservice.proxy.sal.tunion.response.UnitOrderRefundResponse;
import com.brivitra.payservice.proxy.sal.tunion.response.UnitOrderScanPayResponse;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 银联（通联收银宝）统一下单接口：参数按名排序后加商户密钥做MD5签名，以表单提交到网关，应答为JSON
 */
@RestController
public class TunionPayInterfaceImpl implements TunionPayInterface {

    private static final Logger log = LoggerFactory.getLogger(TunionPayInterfaceImpl.class);

    private static final String SUCCESS = "SUCCESS";

    /** 请求字段转为网关参数名（notifyUrl -> notify_url） */
    private static final SerializeConfig PARAM_CONFIG = new SerializeConfig();

    static {
        // Set once at class load, before any request is serialized: a field named notifyUrl goes
        // out as notify_url.
        PARAM_CONFIG.propertyNamingStrategy = PropertyNamingStrategy.SnakeCase;
    }

    @Value("${tunion.gateway:https://vsp.allinpay.com/apiweb}")
    private String gateway;

    /** 对账单商户号 */
    @Value("${tunion.cusid:}")
    private String cusid;

    /** 对账单应用ID */
    @Value("${tunion.appid:}")
    private String appid;

    /** 对账单商户签名密钥 */
    @Value("${tunion.key:}")
    private String key;

    @Override
    public UnitOrderPayResponse unitOrderPay(@RequestBody UnitOrderPayRequest request) {
        return call("/unitorder/pay", "统一支付", request, null, UnitOrderPayResponse.class, ExceptionCode.PAY_UNKNOWN);
    }

    @Override
    public UnitOrderScanPayResponse unitOrderScanPay(@RequestBody UnitOrderScanPayRequest request) {
        return call("/unitorder/scanpay", "扫码支付", request, null, UnitOrderScanPayResponse.class, ExceptionCode.PAY_UNKNOWN);
    }

    @Override
    public UnitOrderRefundResponse unitOrderRefund(@RequestBody UnitOrderRefundRequest request) {
        return call("/unitorder/refund", "退款", request, null, UnitOrderRefundResponse.class, ExceptionCode.REFUND_UNKNOWN);
    }

    @Override
    public UnitOrderQueryResponse unitOrderQuery(@RequestBody UnitOrderQueryRequest request) {
        return call("/unitorder/query", "查询", request, null, UnitOrderQueryResponse.class, ExceptionCode.QUERY_UNKNOWN);
    }

    @Override
    public String getDownloadBillUrl(@RequestBody Date date) {
        if (date == null) {
            throw new IllegalArgumentException("date is null");
        }
        UnitOrderBillRequest request = new UnitOrderBillRequest();
        request.setCusid(cusid);
        request.setAppid(appid);
        // The key set here is what call passes to sign; call removes it from the posted fields.
        request.setKey(key);
        Map<String, String> extra = new TreeMap<>();
        // The date is formatted as yyyyMMdd in the JVM's default time zone, so the bill day
        // follows that zone.
        extra.put("date", new SimpleDateFormat("yyyyMMdd").format(date));
        // The answer is read as a generic JSONObject because only retCode, retMsg and url are used
        // from it.
        JSONObject answer = call("/download-bill", "对账单", request, extra, JSONObject.class, ExceptionCode.QUERY_UNKNOWN);
        // Anything other than retCode SUCCESS, including a missing retCode, is reported with
        // retMsg as QUERY_UNKNOWN. On success the url field is returned, and it is null if the
        // answer lacks it.
        if (answer == null || !SUCCESS.equals(answer.getString("retCode"))) {
            throw new BaseException(ExceptionCode.QUERY_UNKNOWN, "银联对账单获取失败：" + (answer == null ? "应答为空" : answer.getString("retMsg")), null);
        }
        return answer.getString("url");
    }

    /**
     * 签名并提交到网关，网关应答解析为响应类型
     */
    private <T> T call(String path, String name, UnitOrderBaseRequest request, Map<String, String> extra,
                       Class<T> type, String errCode) {
        // A TreeMap keeps parameter names sorted, so the form is posted in name order.
        Map<String, String> params = new TreeMap<>();
        // The cast assumes the request serializes to a JSON object, which holds for a bean.
        JSONObject fields = (JSONObject) JSON.toJSON(request, PARAM_CONFIG);
        // The merchant key is never sent as a field; it reaches the gateway only through the
        // signature.
        fields.remove("key");
        fields.forEach((k, v) -> {
            // null and "" values are left out of both the form and the signature, so an unset
            // field looks the same as an absent one.
            if (v != null && StringUtils.isNotEmpty(v.toString())) {
                params.put(k, v.toString());
            }
        });
        if (extra != null) {
            // Extra entries are put after the fields, so an extra name that matches a field
            // replaces that field's value.
            params.putAll(extra);
        }
        // Adds a 32-character hex string from a random UUID before signing, so the sign covers it.
        params.put("randomstr", UUID.randomUUID().toString().replace("-", ""));
        // sign must be computed last: any parameter put after this line would be sent but not
        // signed.
        params.put("sign", sign(params, request.getKey()));
        log.info("银联{}请求参数：{}", name, JSON.toJSONString(params));

        List<NameValuePair> form = new ArrayList<>();
        params.forEach((k, v) -> form.add(new BasicNameValuePair(k, v)));
        HttpMinimalUtils.RequestResult result;
        try {
            result = HttpMinimalUtils.post(gateway + path, new UrlEncodedFormEntity(form, "UTF-8"));
        } catch (IOException e) {
            log.error("银联{}调用失败", name, e);
            throw new BaseException(errCode, "银联" + name + "调用失败：" + e.getMessage(), e);
        }
        log.info("银联{}响应参数：{}", name, result.content);
        // A blank body, including one of whitespace only, is rejected along with a failed HTTP
        // result.
        if (!result.success || StringUtils.isBlank(result.content)) {
            throw new BaseException(errCode, "银联" + name + "调用失败，HTTP状态：" + result.status, null);
        }
        try {
            return JSON.parseObject(result.content, type);
        } catch (RuntimeException e) {
            throw new BaseException(errCode, "银联" + name + "应答无法解析", e);
        }
    }

    /**
     * MD5签名：参数（含商户密钥key）按名排序，拼成 k1=v1&k2=v2 后取MD5，大写
     */
    static String sign(Map<String, String> params, String key) {
        // Worked example: params {randomstr=r, appid=1, sign=old} with key K become
        // appid=1&key=K&randomstr=r, because key sorts among the other names; the MD5 hex of that
        // text is then upper-cased.
        Map<String, String> sorted = new TreeMap<>(params);
        // Removing any existing sign makes the result the same whether or not params already
        // carries one.
        sorted.remove("sign");
        // A null key signs as key= with an empty value instead of failing.
        sorted.put("key", StringUtils.defaultString(key));
        StringBuilder text = new StringBuilder();
        // The ampersand goes only between pairs, and values are joined raw, without URL encoding.
        sorted.forEach((k, v) -> text.append(text.length() == 0 ? "" : "&").append(k).append('=').append(v));
        return Md5Tool.getMD5Hex(text.toString()).toUpperCase();
    }
}
