/*
 * Reads a whole file or stream into a String in the named charset. The stream is always closed
 * afterwards, and a failure to close is only printed, never thrown.
 */
package com.taldera.earn.common.util

import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.nio.charset.Charset

/**
 * 读文件
 *
 */
object TextFileReader {

    @Throws(IOException::class)
    fun readFileToString(file: File?, encoding: String): String? {
        if (file == null) {
            return null
        }
        // Ownership passes on: readStreamToString closes this stream.
        val stream: InputStream = FileInputStream(file)
        return readStreamToString(stream, encoding)
    }

    @Throws(IOException::class)
    fun readStreamToString(ism: InputStream, encoding: String): String {
        try {
            // available() only sizes the first buffer. The loop keeps reading 1024-byte chunks
            // until read returns 0 or -1.
            val baos = ByteArrayOutputStream(ism.available())
            val buffer = ByteArray(1024)
            var len = 0
            while (ism.read(buffer).also { len = it } > 0) {
                baos.write(buffer, 0, len)
            }
            val bytes = baos.toByteArray()
            // An unknown charset name throws here, and the finally block still closes the stream.
            return String(bytes, Charset.forName(encoding))

        } finally {
            closeQuietly(ism)
        }
    }

    /**
     * 关闭流
     */
    private fun closeQuietly(closeable: Closeable?) {
        if (closeable != null) {
            try {
                closeable.close()
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
    }

}
