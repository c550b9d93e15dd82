/*
 * Holds the result of a refund query in seven String fields, filled by setters and read by getters
 * with no conversion or checks. The status field is documented as a code from 1 to 6. It is still
 * stored as text and never checked against that range, so callers compare strings. The refund
 * total and trade total likewise stay text. The equals, hashCode and toString methods cover all
 * seven fields in declared order.
 */
package com.brivitra.payservice.proxy.sal.bestpay.v3.response;

/**
 * 户REFUNDQUERY接口明细
 */

public class RefundQueryResult {
    //商户交易号
    private String outTradeNo;
    //翼支付平台交易单号
    private String tradeNo;
    //商户退款单号
    private String outRequestNo;
    //退款原因
    private String refundCause;
    //退款总金额
    private String refundAmt;
    //交易总金额
    private String tradeAmt;
    //1    交易初始化状态（含未支付和初始状态）
    //2    需要重试或者翼支付拒绝退款的状态（终态）
    //3    交易成功的状态（终态）
    //4    交易失败的状态（终态）
    //5    等待翼支付确认的状态（含第三方已受理的等待退款通知和翼支付网关超时等待处理之间的状态）
    //6    翼支付已发起退款的状态（含网关超时退款发起的中间状态，终态）
    private String tradeStatus;

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public String getOutRequestNo() {
        return outRequestNo;
    }

    public String getRefundCause() {
        return refundCause;
    }

    /**
     * Refund total and trade total are independent strings. Comparing their sizes needs parsing,
     * because text comparison would place "9.00" above "10.00".
     */
    public String getRefundAmt() {
        return refundAmt;
    }

    public String getTradeAmt() {
        return tradeAmt;
    }

    /**
     * A caller deciding whether the refund has settled must test the text itself. Codes 2, 3, 4
     * and 6 are marked final and 1 and 5 are not, and any other value, or null, passes through
     * unchanged.
     */
    public String getTradeStatus() {
        return tradeStatus;
    }

    /**
     * Setters keep the value as given, null included.
     */
    public void setOutTradeNo(final String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public void setTradeNo(final String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public void setOutRequestNo(final String outRequestNo) {
        this.outRequestNo = outRequestNo;
    }

    public void setRefundCause(final String refundCause) {
        this.refundCause = refundCause;
    }

    public void setRefundAmt(final String refundAmt) {
        this.refundAmt = refundAmt;
    }

    public void setTradeAmt(final String tradeAmt) {
        this.tradeAmt = tradeAmt;
    }

    public void setTradeStatus(final String tradeStatus) {
        this.tradeStatus = tradeStatus;
    }

    @java.lang.Override
    public boolean equals(final java.lang.Object o) {
        if (o == this) return true;
        if (!(o instanceof RefundQueryResult)) return false;
        final RefundQueryResult other = (RefundQueryResult) o;
        // canEqual is asked of the other object, so a subclass that narrows it refuses equality in
        // both directions.
        if (!other.canEqual(this)) return false;
        final java.lang.Object this$outTradeNo = this.getOutTradeNo();
        final java.lang.Object other$outTradeNo = other.getOutTradeNo();
        // Every field uses this null-safe check: two nulls match, one null fails, and otherwise
        // String.equals decides. The first mismatch ends the method with false.
        if (this$outTradeNo == null ? other$outTradeNo != null : !this$outTradeNo.equals(other$outTradeNo))
            return false;
        final java.lang.Object this$tradeNo = this.getTradeNo();
        final java.lang.Object other$tradeNo = other.getTradeNo();
        if (this$tradeNo == null ? other$tradeNo != null : !this$tradeNo.equals(other$tradeNo)) return false;
        final java.lang.Object this$outRequestNo = this.getOutRequestNo();
        final java.lang.Object other$outRequestNo = other.getOutRequestNo();
        if (this$outRequestNo == null ? other$outRequestNo != null : !this$outRequestNo.equals(other$outRequestNo))
            return false;
        final java.lang.Object this$refundCause = this.getRefundCause();
        final java.lang.Object other$refundCause = other.getRefundCause();
        if (this$refundCause == null ? other$refundCause != null : !this$refundCause.equals(other$refundCause))
            return false;
        final java.lang.Object this$refundAmt = this.getRefundAmt();
        final java.lang.Object other$refundAmt = other.getRefundAmt();
        if (this$refundAmt == null ? other$refundAmt != null : !this$refundAmt.equals(other$refundAmt)) return false;
        final java.lang.Object this$tradeAmt = this.getTradeAmt();
        final java.lang.Object other$tradeAmt = other.getTradeAmt();
        if (this$tradeAmt == null ? other$tradeAmt != null : !this$tradeAmt.equals(other$tradeAmt)) return false;
        final java.lang.Object this$tradeStatus = this.getTradeStatus();
        final java.lang.Object other$tradeStatus = other.getTradeStatus();
        if (this$tradeStatus == null ? other$tradeStatus != null : !this$tradeStatus.equals(other$tradeStatus))
            return false;
        return true;
    }

    /**
     * A subclass with extra fields should override this so it never compares equal to a plain
     * RefundQueryResult.
     */
    protected boolean canEqual(final java.lang.Object other) {
        return other instanceof RefundQueryResult;
    }

    @java.lang.Override
    public int hashCode() {
        // Example with all seven fields null: the running value goes 102, then 6061, then
        // 6061*59+43 = 357642. Each further step multiplies by 59 and adds 43, and int overflow
        // wraps silently.
        final int PRIME = 59;
        int result = 1;
        final java.lang.Object $outTradeNo = this.getOutTradeNo();
        result = result * PRIME + ($outTradeNo == null ? 43 : $outTradeNo.hashCode());
        final java.lang.Object $tradeNo = this.getTradeNo();
        result = result * PRIME + ($tradeNo == null ? 43 : $tradeNo.hashCode());
        final java.lang.Object $outRequestNo = this.getOutRequestNo();
        result = result * PRIME + ($outRequestNo == null ? 43 : $outRequestNo.hashCode());
        final java.lang.Object $refundCause = this.getRefundCause();
        result = result * PRIME + ($refundCause == null ? 43 : $refundCause.hashCode());
        final java.lang.Object $refundAmt = this.getRefundAmt();
        result = result * PRIME + ($refundAmt == null ? 43 : $refundAmt.hashCode());
        final java.lang.Object $tradeAmt = this.getTradeAmt();
        result = result * PRIME + ($tradeAmt == null ? 43 : $tradeAmt.hashCode());
        final java.lang.Object $tradeStatus = this.getTradeStatus();
        result = result * PRIME + ($tradeStatus == null ? 43 : $tradeStatus.hashCode());
        // Covers the same seven fields as equals, so equal objects share a hash, and mutating any
        // field changes it.
        return result;
    }

    @java.lang.Override
    public java.lang.String toString() {
        // Fields print in declared order, and nulls print as the text null.
        return "RefundQueryResult(outTradeNo=" + this.getOutTradeNo() + ", tradeNo=" + this.getTradeNo() + ", outRequestNo=" + this.getOutRequestNo() + ", refundCause=" + this.getRefundCause() + ", refundAmt=" + this.getRefundAmt() + ", tradeAmt=" + this.getTradeAmt() + ", tradeStatus=" + this.getTradeStatus() + ")";
    }
}
