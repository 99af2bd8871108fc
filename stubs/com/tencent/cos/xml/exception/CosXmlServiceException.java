/* Stand-in for the Tencent COS server-side error; the stand-in reports every failure as a CosXmlClientException
   and passes null here. */
package com.tencent.cos.xml.exception;

public class CosXmlServiceException extends Exception {
}
