/*
 * Maps an XML document whose root element is response, via JAXB field access, into a ResponseHead
 * plus a body whose Java type is chosen per call through T.
 */
package com.brivitra.payservice.proxy.sal.mybankpay.response;

import com.brivitra.sdkpay.mybank.response.ResponseHead;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;

import lombok.Data;

@XmlRootElement(name = "response")
@Data
@XmlAccessorType(XmlAccessType.FIELD)
public class MybankDirectResponse<T> implements Serializable {

	@XmlElement(name = "head")
	private ResponseHead responseHead;
	/**
	 * As an element reference, the body's XML element is matched to a root-annotated class known
	 * to the JAXB context rather than to the field's declared type.
	 */
	@XmlElementRef(name = "body")
	private T responseBody;

}
