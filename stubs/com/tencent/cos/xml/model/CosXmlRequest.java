/* Stand-in for the Tencent COS request base class. */
package com.tencent.cos.xml.model;

public class CosXmlRequest {
}
