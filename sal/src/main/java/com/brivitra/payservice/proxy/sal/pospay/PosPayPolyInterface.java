package com.brivitra.payservice.proxy.sal.pospay;

import com.brivitra.polypay.GenerateResponse;
import com.brivitra.polypay.pos.request.PosCrateOrderRequest;
import com.brivitra.polypay.pos.request.PosUpdateOrderRequest;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * poly pos支付提供方接口
 *
 */
@RequestMapping("/pos-pay")
public interface PosPayPolyInterface {


    /**
     * 创建pos订单
     * @param request
     * @return polyPay 的返回值
     */
    @RequestMapping(value = "/crate-pos-order", method = RequestMethod.POST)
    GenerateResponse crateOrder(PosCrateOrderRequest request);

    /**
     * 完结pos订单
     * @param posUpdateOrderRequest
     * @return
     */
    @RequestMapping(value = "/update-pos-order", method = RequestMethod.POST)
    GenerateResponse updateOrder(PosUpdateOrderRequest posUpdateOrderRequest);
}
