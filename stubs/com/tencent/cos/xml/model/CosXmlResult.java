/* Stand-in for the Tencent COS result: accessUrl is the URL the stand-in put to (or read from). */
package com.tencent.cos.xml.model;

public class CosXmlResult {
    public String accessUrl;
}
