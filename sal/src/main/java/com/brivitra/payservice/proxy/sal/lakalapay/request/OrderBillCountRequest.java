/*
 * Describes a request for the total number of Lakala order-checking records for one trade date and
 * organization, with paging. A PolyRequest caller uses its URL and response class to send it and
 * parse the reply into OrderBillCountResponse. organizationNo is sent under the JSON key orgId.
 */
package com.brivitra.payservice.proxy.sal.lakalapay.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.brivitra.payservice.proxy.sal.lakalapay.response.OrderBillCountResponse;
import com.brivitra.polypay.xingye.request.PolyRequest;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 拉卡拉订单核对总数量
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class OrderBillCountRequest implements PolyRequest<OrderBillCountResponse> {

    private static final String PATH = "/lakala_bill/getOrderCheckingCount";


    /** 交易日期 **/
    private Integer tradeDate;
    
    /** 机构号 **/
    @JSONField(name = "orgId")
    private String organizationNo;
    
    /** 分页 **/
    private Page page;
    
    @Override
    public Class<OrderBillCountResponse> getResponseClass() {
        return OrderBillCountResponse.class;
    }

    @Override
    public String getServerUrl() {
        // The host is read from the polypay.host system property once, when Constants loads, so
        // changing the property later does not affect this URL.
        return Constants.HOST + PATH;
    }
}
