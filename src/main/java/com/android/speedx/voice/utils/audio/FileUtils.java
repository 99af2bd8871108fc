/*
 * Small file helpers built on java.io and Android's TextUtils: existence checks, text writes,
 * copy, delete, rename and stream opening. Failures are logged through LogUtils rather than
 * thrown. Callers learn of them only from a false result, a null stream or an unchanged file.
 */
package com.android.speedx.voice.utils.audio;

import android.text.TextUtils;

import com.android.speedx.voice.StringFogHelper;
import com.free.common.utils.LogUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils
{

	private static final String defaultString = StringFogHelper.encode("");

	public static boolean isExternalStorageMounted()
	{
		// Compares the current external storage state with a fixed state string from
		// StringFogHelper.
		return android.os.Environment.getExternalStorageState().equals(
				StringFogHelper.encode(""));
	}

	public static boolean fileExists(String path)
	{
		// TextUtils.isEmpty treats null and empty paths alike, so both report false.
		if ((TextUtils.isEmpty(path)) == true)
		{
			return false;
		}

		File file = new File(path);

		return file.exists();
	}

	private static void createDirectory(String dir)
	{
		File mDir = new File(dir);

		if (!mDir.exists())
		{
			mDir.mkdirs();
		}
	}

	public static void writeText(String fileName, String data)
	{
		// Overwrite true and append false, so any existing file is replaced by data.
		writeTextToFile(fileName, data, true, false);
	}


	/**
	 * With overwrite set, the file is deleted and recreated first; otherwise append decides the
	 * stream mode, and a non-appending stream still truncates an existing file. Text is encoded
	 * with the platform default charset. The result is true only when writing, closing and logging
	 * finished.
	 */
	public static boolean writeTextToFile(String fileName, String data,
                                          boolean overwrite, boolean append)
	{
		File file = new File(fileName);

		boolean res = false;

		FileOutputStream fos = null;

		try
		{
			if (file.exists())
			{
				if (overwrite)
				{
					file.delete();
					file.createNewFile();
				}
			} else
			{
				file.createNewFile();
			}

			fos = new FileOutputStream(file, append);

			fos.write(data.getBytes());

			fos.close();

			LogUtils.logInfo(StringFogHelper.encode("") + fileName
					+ StringFogHelper.encode(""));

			res = true;
		} catch (Exception e)
		{
			LogUtils.logDebugChunked(StringFogHelper.encode("") + fileName + e);

			if (fos != null)
			{
				try
				{
					fos.close();
				} catch (IOException e1)
				{
					e1.printStackTrace();
				}
			}
		}
		return res;
	}

	public static void deleteFile(String path)
	{
		if (!TextUtils.isEmpty(path))
		{
			File item = new File(path);

			if (item.exists() == true)
			{
				try
				{
					item.delete();
				} catch (Exception e)
				{
					LogUtils.logDebugChunked(StringFogHelper.encode("") + e);
				}
			}
		}
	}




	/**
	 * Does nothing when the source is missing; otherwise any existing target is deleted and the
	 * source is copied in 1 KB blocks.
	 */
	public static void copyFile(String oldPath, String newPath)
	{
		try
		{
			File oldFile = new File(oldPath);
			File newFile = new File(newPath);

			if (oldFile.exists()) // 文件存在时
			{
				if (newFile.exists())
				{
					newFile.delete();
				}
				newFile.createNewFile();
				FileInputStream in = new FileInputStream(oldPath); // 读入原文件
				FileOutputStream out = new FileOutputStream(newPath);
				byte[] buffer = new byte[1024];
				int len;
				while ((len = in.read(buffer)) != -1)
				{
					out.write(buffer, 0, len);
				}
				in.close();
				out.close();
			}
		} catch (Exception e)
		{
			LogUtils.logDebugChunked(StringFogHelper.encode("") + e);
		}
	}

	/**
	 * Returns null when the file cannot be opened, so callers must check before reading.
	 */
	public static FileInputStream openInputStream(String path) {
		FileInputStream stream = null;
		try {
			File file = new File(path);
			stream = new FileInputStream(file);
		} catch (Exception e) {
			LogUtils.logDebugChunked(StringFogHelper.encode("") + e);
		}
		return stream;
	}

	/**
	 * Starts from an empty file: an existing one is deleted and recreated before the stream opens.
	 * Returns null on failure.
	 */
	public static FileOutputStream openOutputStream(String path) {
		FileOutputStream stream = null;
		try {
			File file = new File(path);
			if (file.exists()) {
				file.delete();
			}
			file.createNewFile();
			stream = new FileOutputStream(file);
		} catch (Exception e) {
			LogUtils.logDebugChunked(StringFogHelper.encode("") + e);
		}
		return stream;
	}

	/**
	 * Like openOutputStream but buffered, so written bytes reach the file when the buffer fills,
	 * is flushed or is closed.
	 */
	public static BufferedOutputStream openBufferedOutputStream(String path) {
		BufferedOutputStream stream = null;
		try {
			File file = new File(path);
			if (file.exists()) {
				file.delete();
			}
			file.createNewFile();
			stream = new BufferedOutputStream(new FileOutputStream(file));
		} catch (Exception e) {
			LogUtils.logDebugChunked(StringFogHelper.encode("") + e);
		}
		return stream;
	}

	public static void renameFile(String srcPath, String dstPath) {
		if (TextUtils.isEmpty(srcPath) == true || TextUtils.isEmpty(dstPath) == true) {
			return;
		}

		// The destination is removed before the source is checked, so a missing source still
		// deletes an existing destination.
		File dstFile = new File(dstPath);
		if (dstFile.exists()) {
			dstFile.delete();
		}

		File srcfile = new File(srcPath);
		if (!srcfile.exists()) {
			return;
		}

		try {
			srcfile.renameTo(new File(dstPath));
		} catch (Exception e) {
			LogUtils.logDebugChunked(StringFogHelper.encode("") + e);
		}
	}

}
