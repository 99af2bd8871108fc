/*
 * Reads an InputStream fully into a String and closes it afterwards, whether or not reading
 * succeeded; close errors are printed and swallowed.
 */
package com.taldera.inr.common.utils

import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.IOException
import java.io.InputStream


object StreamUtils {
    @JvmStatic
    @Throws(IOException::class)
    fun readToString(`is`: InputStream, encoding: String): String {
        try {
            // The buffer starts at the byte count that available() reports and grows as needed
            // while data is copied in 1024-byte blocks.
            val bos = ByteArrayOutputStream(
                `is`.available()
            )
            val buf = ByteArray(1024)
            var len: Int
            while (`is`.read(buf).also { len = it } > 0) {
                bos.write(buf, 0, len)
            }
            // An unknown encoding name makes charset() throw.
            return String(bos.toByteArray(), charset(encoding))
        } finally {
            closeQuietly(`is`)
        }
    }

    private fun closeQuietly(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
