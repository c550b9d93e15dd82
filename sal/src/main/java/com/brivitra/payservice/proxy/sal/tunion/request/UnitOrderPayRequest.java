/*
 * Holds the fields of a unit-order payment call on top of those inherited from
 * UnitOrderBaseRequest; trxamt is a whole-number Long.
 */
package com.brivitra.payservice.proxy.sal.tunion.request;

import com.fasterxml.jackson.annotation.JsonInclude;

import lombok.Data;

@Data
public class UnitOrderPayRequest extends UnitOrderBaseRequest {

    private Long trxamt;
    private String reqsn;
    private String paytype;
    private String body;
    private String remark;
    private String acct;
    private String notifyUrl;
    private String limitPay;
    private String subAppid;
    /**
     * With NON_NULL, Jackson leaves idno out of the serialized JSON while it is null, and truename
     * below likewise.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String idno;
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String truename;

}
