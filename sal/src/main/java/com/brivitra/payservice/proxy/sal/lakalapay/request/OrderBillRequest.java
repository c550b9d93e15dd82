/*
 * Describes a request for one page of Lakala order-checking records, with the same fields and JSON
 * key orgId as the count request. The reply is parsed into OrderBillResponse, whose list holds the
 * records.
 */
package com.brivitra.payservice.proxy.sal.lakalapay.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.brivitra.payservice.proxy.sal.lakalapay.response.OrderBillResponse;
import com.brivitra.polypay.xingye.request.PolyRequest;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 拉卡拉订单核对请求
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class OrderBillRequest implements PolyRequest<OrderBillResponse> {

    private static final String PATH = "/lakala_bill/getOrderCheckingList";


    /** 交易日期 **/
    private Integer tradeDate;
    
    /** 机构号 **/
    @JSONField(name = "orgId")
    private String organizationNo;
    
    /** 分页 **/
    private Page page;
    
    @Override
    public Class<OrderBillResponse> getResponseClass() {
        return OrderBillResponse.class;
    }

    @Override
    public String getServerUrl() {
        // The host and path are joined with no separator, so PATH must keep its leading slash.
        return Constants.HOST + PATH;
    }
}
