/*
 * Refund request that adds the original and new order references and an amount to the base fields.
 */
package com.brivitra.payservice.proxy.sal.tunion.request;

import lombok.Data;

@Data
public class UnitOrderRefundRequest extends UnitOrderBaseRequest {

    private String oldreqsn;
    private String oldtrxid;
    private String reqsn;
    private Long trxamt;

}
