/*
 * Pairs a trade request body of any type T with service-provider settings of type K, so both
 * travel as one generic object with Lombok-made accessors.
 */
package com.brivitra.payservice.proxy.sal.mybankpay.request;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class MyBankDirectRequest<T, K> {

    /**
     * 接口请求体
     */
    private T tradeRequestBody;

    /**
     * MyBank 服务商信息
     */
    private K myBankMerchantIsv;

    /**
     * Stores both references as given and does not reject null.
     */
    public MyBankDirectRequest(final T tradeRequestBody,
                               final K myBankMerchantIsv) {
        this.tradeRequestBody = tradeRequestBody;
        this.myBankMerchantIsv = myBankMerchantIsv;
    }
}
