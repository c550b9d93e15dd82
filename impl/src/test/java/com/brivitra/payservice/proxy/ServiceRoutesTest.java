/*
 * Checks the web layer rather than any payment flow. It asserts which controller class handles one
 * route of each payment family, and how exceptions are turned into result objects. Requests go
 * through the inherited mockMvc for handler inspection and through post for JSON results. A
 * BaseException-style failure keeps its code, message and path, while another exception is
 * expected to come back with code "-1".
 */
package com.brivitra.payservice.proxy;

import com.alibaba.fastjson.JSONObject;
import com.brivitra.payservice.proxy.sal.impl.AliPayInterfaceImpl;
import com.brivitra.payservice.proxy.sal.impl.BestPayV2InterfaceImpl;
import com.brivitra.payservice.proxy.sal.impl.BestPayV3InterfaceImpl;
import com.brivitra.payservice.proxy.sal.impl.LakalaPolyInterfaceImpl;
import com.brivitra.payservice.proxy.sal.impl.MoneyBestPayInterfaceImpl;
import com.brivitra.payservice.proxy.sal.impl.MyBankDirectInterfaceImpl;
import com.brivitra.payservice.proxy.sal.impl.MyBankPolyInterfaceImpl;
import com.brivitra.payservice.proxy.sal.impl.PosPayPolyInterfaceImpl;
import com.brivitra.payservice.proxy.sal.impl.WeiXinPayInterfaceImpl;
import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.web.method.HandlerMethod;

import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

class ServiceRoutesTest extends GatewayTestSupport {

    @Test
    void eachControllerServesItsRoutes() throws Exception {
        // LinkedHashMap keeps the listed order, so routes are checked and reported in the order
        // written.
        Map<String, Class<?>> routes = new LinkedHashMap<>();
        routes.put("/weixin-pay/order-query", WeiXinPayInterfaceImpl.class);
        routes.put("/ali-pay/trade-query", AliPayInterfaceImpl.class);
        routes.put("/best-pay-v2/order-query", BestPayV2InterfaceImpl.class);
        routes.put("/best-pay-v3/order-query", BestPayV3InterfaceImpl.class);
        routes.put("/money-best-pay/trade-query", MoneyBestPayInterfaceImpl.class);
        routes.put("/mybank-direct-pay/order-query", MyBankDirectInterfaceImpl.class);
        routes.put("/mybank-pay/order-query", MyBankPolyInterfaceImpl.class);
        routes.put("/lakala-pay/order-query", LakalaPolyInterfaceImpl.class);
        routes.put("/pos-pay/update-pos-order", PosPayPolyInterfaceImpl.class);
        for (Map.Entry<String, Class<?>> route : routes.entrySet()) {
            // An empty JSON body is enough, because only the resolved handler is inspected and the
            // response content is ignored.
            MvcResult result = mockMvc.perform(MockMvcRequestBuilders.post(route.getKey()).contentType(MediaType.APPLICATION_JSON).content("{}"))
                    .andReturn();
            // getHandler is cast to HandlerMethod, and the route is passed as the failure message
            // so a mismatch names the path.
            assertEquals(route.getValue(), ((HandlerMethod) result.getHandler()).getBeanType(), route.getKey());
        }
    }

    @Test
    void baseExceptionComesBackAsResult() throws Exception {
        // A certificate path that does not exist makes opening the keystore fail. The result
        // carries code "6008", the file error text as message and the request path.
        JSONObject result = JSONObject.parseObject(post("/money-best-pay/trade-query",
                "{\"configuration\":{\"certPath\":\"/no/such/cert.p12\",\"certPassword\":\"x\"}}"));
        assertEquals("6008", result.getString("code"));
        assertEquals("/no/such/cert.p12 (No such file or directory)", result.getString("message"));
        assertEquals("/money-best-pay/trade-query", result.getString("path"));
    }

    @Test
    void otherExceptionComesBackAsUnhandled() throws Exception {
        // An empty body to the weixin order-query route fails in a way that is answered with code
        // "-1" rather than a specific code.
        JSONObject result = JSONObject.parseObject(post("/weixin-pay/order-query", "{}"));
        assertEquals("-1", result.getString("code"));
    }
}
