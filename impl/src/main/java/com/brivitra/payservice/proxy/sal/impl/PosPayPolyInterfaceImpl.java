/*
 * Exposes two REST endpoints for POS orders, crateOrder and updateOrder. Each passes its request
 * to PolyClientUtil.request and returns the GenerateResponse it yields, logging the request and
 * response as JSON before and after the call.
 */
package com.brivitra.payservice.proxy.sal.impl;

import com.alibaba.fastjson.JSON;
import com.brivitra.payservice.common.PolyClientUtil;
import com.brivitra.payservice.proxy.sal.pospay.PosPayPolyInterface;
import com.brivitra.polypay.GenerateResponse;
import com.brivitra.polypay.pos.request.PosCrateOrderRequest;
import com.brivitra.polypay.pos.request.PosUpdateOrderRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * POS支付
 */
@RestController
public class PosPayPolyInterfaceImpl implements PosPayPolyInterface {

    private static final Logger log = LoggerFactory.getLogger(PosPayPolyInterfaceImpl.class);

    /**
     * There is no validation or exception handling. Any failure from PolyClientUtil.request
     * reaches the caller unchanged.
     */
    @Override
    public GenerateResponse crateOrder(@RequestBody PosCrateOrderRequest request) {
        log.info("POS聚合接口（crateOrder）请求，请求参数={}",JSON.toJSONString(request));
        GenerateResponse response = PolyClientUtil.request(request);
        log.info("POS聚合接口（crateOrder）响应，响应结果={}",JSON.toJSONString(response));
        return response;
    }

    /**
     * Same pass-through as crateOrder, using a PosUpdateOrderRequest; the call result is returned
     * without inspection.
     */
    @Override
    public GenerateResponse updateOrder(@RequestBody PosUpdateOrderRequest request){
        log.info("POS聚合接口（updateOrder）请求，请求参数={}",JSON.toJSONString(request));
        GenerateResponse response = PolyClientUtil.request(request);
        log.info("POS聚合接口（updateOrder）响应，响应结果={}",JSON.toJSONString(response));
        return response;
    }
}
