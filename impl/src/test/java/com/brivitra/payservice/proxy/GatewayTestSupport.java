/*
 * Base class for the gateway tests: its static block starts GatewayStandIn once on a free port and
 * points each gateway's system property at BASE plus its own path, before Spring Boot builds the
 * context for any subclass. Subclasses send JSON through post and read GATEWAY's order book to see
 * what reached the gateway.
 */
package com.brivitra.payservice.proxy;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import standin.GatewayStandIn;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

/**
 * Starts the gateway stand-in once on a free port, points every gateway setting at it, and drives the
 * service's routes through MockMvc.
 */
@SpringBootTest
@AutoConfigureMockMvc
public abstract class GatewayTestSupport {

    protected static final GatewayStandIn GATEWAY;

    protected static final String BASE;

    static {
        try {
            // Port 0 picks a free port; the IOException is wrapped because a static initializer
            // cannot throw checked exceptions.
            GATEWAY = GatewayStandIn.start(0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // Subclasses use BASE to redirect a gateway for one test, e.g. BASE + "/bestpay/none".
        BASE = "http://127.0.0.1:" + GATEWAY.port();
        System.setProperty("bill.oss.url", BASE + "/oss");
        System.setProperty("weixin.pay.gateway", BASE + "/weixin");
        System.setProperty("alipay.gateway", BASE + "/alipay/gateway.do");
        System.setProperty("bestpay.v2.host", BASE + "/bestpay/v2");
        System.setProperty("bestpay.v3.host", BASE + "/bestpay/v3");
        System.setProperty("bestpay.money.gateway", BASE + "/moneybestpay");
        System.setProperty("mybank.open.api", BASE + "/mybank");
        System.setProperty("polypay.host", BASE + "/poly");
        System.setProperty("helipay.gateway", BASE + "/helipay");
        System.setProperty("cjpay.gateway", BASE + "/cjpay");
        System.setProperty("tunion.gateway", BASE + "/tunion");
    }

    @Autowired
    protected MockMvc mockMvc;

    /** POSTs the JSON body to the route and returns the answer's body. */
    protected String post(String route, String json) throws Exception {
        // The body is decoded as UTF-8 so Chinese text compares correctly; the HTTP status is not
        // checked, so refusals come back as body text too.
        return mockMvc.perform(MockMvcRequestBuilders.post(route).contentType(MediaType.APPLICATION_JSON).content(json))
                .andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
    }
}
