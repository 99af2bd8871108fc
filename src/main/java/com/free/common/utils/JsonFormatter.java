/*
 * Pretty-prints a JSON string by copying it byte by byte and inserting newlines and space
 * indentation at braces, closing brackets and commas, two spaces per nesting level; the helpers
 * return the updated level so format carries it from one character to the next.
 */
package com.free.common.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class JsonFormatter {

	public static String format(String jsonStr) {
		try {
			ByteArrayInputStream bin = new ByteArrayInputStream(jsonStr.getBytes());
			ByteArrayOutputStream bout = new ByteArrayOutputStream();
			int level = 0;
			int i;
			// read returns -1 at the end, and the > 0 test also ends the loop at a zero byte.
			while ((i = bin.read()) > 0) {
				char c = (char) i;
				switch (c) {
					case '[':
						bout.write(c);
						level += 2;
						break;
					case ']':
						level = writeCloseBrace(level, c, bout);
						break;
					case '{':
						level = writeOpenBrace(level, c, bout);
						break;
					case '}':
						level = writeCloseBrace(level, c, bout);
						break;
					case ',':
						bout.write(c);
						newline(bout);
						bout.write(indent(level));
						break;
					default:
						bout.write(c);
				}
			}
			return bout.toString();
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * For the input {"a":1}, this writes a newline, the brace, another newline and two spaces; the
	 * key and value are then copied, and writeCloseBrace adds a newline and the closing brace back
	 * at level 0.
	 */
	public static int writeOpenBrace(int level, char c, ByteArrayOutputStream bout)
			throws IOException {
		newline(bout);
		bout.write(indent(level));
		bout.write(c);
		newline(bout);
		level += 2;
		bout.write(indent(level));
		return level;
	}

	public static int writeCloseBrace(int level, char c, ByteArrayOutputStream bout)
			throws IOException {
		newline(bout);
		level -= 2;
		bout.write(indent(level));
		bout.write(c);
		return level;
	}

	public static byte[] indent(int level) {
		StringBuilder sb = new StringBuilder("");
		for (int i = 0; i < level; i++) {
			sb.append(" ");
		}
		return sb.toString().getBytes();
	}

	public static void newline(ByteArrayOutputStream bout) {
		bout.write('\n');
	}


}
