/* Stand-in for the Tencent COS bucket listing: only the object keys. */
package com.tencent.cos.xml.model.tag;

import java.util.ArrayList;
import java.util.List;

public class ListBucket {
    public List<Contents> contentsList = new ArrayList<>();

    public static class Contents {
        public String key;
    }
}
