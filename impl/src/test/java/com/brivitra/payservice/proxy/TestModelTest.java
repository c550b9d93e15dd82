/*
 * Runs the service with system.test.model set to Y and checks that weixin, ali and mybank poly pay
 * routes then answer from the request itself. Identifiers in the reply are formed by prefixing the
 * caller's order number, and other fields are echoed back.
 */
package com.brivitra.payservice.proxy;

import com.alibaba.fastjson.JSONObject;
import org.junit.jupiter.api.Test;
import org.springframework.test.context.TestPropertySource;

import static org.junit.jupiter.api.Assertions.assertEquals;

@TestPropertySource(properties = "system.test.model=Y")
class TestModelTest extends GatewayTestSupport {

    @Test
    void weixinPayAnswersFromTheRequest() throws Exception {
        // In this mode transaction_id is "transaction_id" followed by out_trade_no, so T1001 gives
        // transaction_idT1001, and total_fee is echoed back.
        JSONObject micropay = JSONObject.parseObject(post("/weixin-pay/micropay",
                "{\"micropayReq\":{\"out_trade_no\":\"T1001\",\"total_fee\":\"101\",\"mch_id\":\"M1\"}}"));
        assertEquals("SUCCESS", micropay.getString("return_code"));
        assertEquals("SUCCESS", micropay.getString("result_code"));
        assertEquals("T1001", micropay.getString("out_trade_no"));
        assertEquals("101", micropay.getString("total_fee"));
        assertEquals("transaction_idT1001", micropay.getString("transaction_id"));

        // The unified order answer echoes trade_type and mch_id from the request.
        JSONObject unified = JSONObject.parseObject(post("/weixin-pay/unified-order",
                "{\"unifiedorderReq\":{\"out_trade_no\":\"T1002\",\"trade_type\":\"NATIVE\",\"mch_id\":\"M1\"}}"));
        assertEquals("SUCCESS", unified.getString("return_code"));
        assertEquals("NATIVE", unified.getString("trade_type"));
        assertEquals("M1", unified.getString("mch_id"));
    }

    @Test
    void aliPayAnswersFromTheRequest() throws Exception {
        // The ali-pay answer reports code "10000" and builds tradeNo as "trade_no" plus
        // outTradeNo, so A1001 gives trade_noA1001.
        JSONObject pay = JSONObject.parseObject(post("/ali-pay/trade-pay",
                "{\"alipayTradePayModel\":{\"outTradeNo\":\"A1001\",\"totalAmount\":\"8.88\"}}"));
        assertEquals("10000", pay.getString("code"));
        assertEquals("A1001", pay.getString("outTradeNo"));
        assertEquals("8.88", pay.getString("totalAmount"));
        assertEquals("trade_noA1001", pay.getString("tradeNo"));

        JSONObject create = JSONObject.parseObject(post("/ali-pay/trade-create",
                "{\"alipayTradeCreateModel\":{\"outTradeNo\":\"A1002\",\"totalAmount\":\"1.00\"}}"));
        assertEquals("A1002", create.getString("outTradeNo"));
        assertEquals("trade_noA1002", create.getString("tradeNo"));
    }

    @Test
    void myBankPolyCommonPayAnswersFromTheRequest() throws Exception {
        // orderNum is "order_num" plus outOrderNum (B1001 gives order_numB1001), and isSuccess is
        // "T".
        JSONObject pay = JSONObject.parseObject(post("/mybank-pay/common-pay",
                "{\"outOrderNum\":\"B1001\",\"txnAmt\":\"5.00\",\"merchantNum\":\"M9\",\"payChannel\":\"WXPAY\"}"));
        assertEquals("T", pay.getString("isSuccess"));
        assertEquals("B1001", pay.getString("outOrderNum"));
        assertEquals("order_numB1001", pay.getString("orderNum"));
        assertEquals("5.00", pay.getString("txnAmt"));
        assertEquals("M9", pay.getString("merchantNum"));
    }
}
