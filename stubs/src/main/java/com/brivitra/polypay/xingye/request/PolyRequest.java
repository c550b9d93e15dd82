package com.brivitra.polypay.xingye.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.brivitra.polypay.GenerateResponse;

/**
 * Stand-in for the maker's poly-pay SDK (com.brivitra.polypay): a poly-pay request, posted as JSON to its
 * server URL; the answer is read into its response class.
 *
 * @param <T> 响应类型
 */
public interface PolyRequest<T extends GenerateResponse> {

    /** 响应类型 **/
    @JSONField(serialize = false)
    Class<T> getResponseClass();

    /** 请求地址：聚合支付地址 + 接口路径 **/
    @JSONField(serialize = false)
    String getServerUrl();
}
