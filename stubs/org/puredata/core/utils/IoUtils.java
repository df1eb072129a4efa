// Stand-in for libpd's IoUtils: extractZipResource is plain file work, so it unpacks for real.
package org.puredata.core.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class IoUtils {

	private IoUtils() {
	}

	/**
	 * Unzips the stream into the folder and returns the files written; an existing file is kept
	 * unless overwrite is set.
	 */
	public static List<File> extractZipResource(InputStream in, File folder, boolean overwrite) throws IOException {
		List<File> files = new ArrayList<File>();
		ZipInputStream zip = new ZipInputStream(in);
		try {
			byte[] buffer = new byte[8192];
			for (ZipEntry entry; (entry = zip.getNextEntry()) != null;) {
				File file = new File(folder, entry.getName());
				if (entry.isDirectory()) {
					file.mkdirs();
					continue;
				}
				if (file.exists() && !overwrite) {
					continue;
				}
				file.getParentFile().mkdirs();
				OutputStream out = new FileOutputStream(file);
				try {
					for (int n; (n = zip.read(buffer)) > 0;) {
						out.write(buffer, 0, n);
					}
				} finally {
					out.close();
				}
				files.add(file);
			}
		} finally {
			zip.close();
		}
		return files;
	}
}
