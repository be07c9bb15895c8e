/*
 * Makes sure two Chinese font files sit in a "fonts" folder under the app cache, then loads them
 * as Typefaces. prepareFonts does its file work on an RxJava io thread. It extracts a zip, either
 * the bundled asset or a given file, unless both fonts are already there. It reports the folder
 * path or an error on the main thread. The typeface getters read from that folder and return null
 * until preparation has succeeded.
 */
package com.jaldalin.module.ruler;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.galbedex.lib.common.util.SmLogger;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

/**
 *
 * @Description: 字体加载
 */
public class FontLoader {
    /**
     * Computed once and then reused, so the cache root chosen on the first call stays fixed.
     */
    private static String fontDir;

    private static String getFontDir(Context context) {
        if (TextUtils.isEmpty(fontDir)) {
            fontDir = getCacheRoot(context)+ File.separator + "fonts";
        }
        return fontDir;
    }

    private static String getCacheRoot(Context context){
        // External cache is preferred; the internal cache dir is the fallback when external
        // storage is unavailable.
        File file = context.getExternalCacheDir();
        if (file == null) {
            file = context.getCacheDir();
        }
        return file.getPath();
    }

    private static Typeface loadTypeface(Context context, String fontName) {
        Typeface typeface = null;
        File dirFile = new File(getFontDir(context));
        File fontFile = new File(dirFile, fontName);
        // Returns null when the file is absent or Typeface creation throws.
        if (fontFile.getParentFile().exists()&&fontFile.exists()) {
            try {
                typeface = Typeface.createFromFile(fontFile);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return typeface;
    }

    /**
     * Drops any query string, then keeps the text after the last slash. For example,
     * "dl/fonts/font.zip?v=2" gives "font.zip", and a string with no slash is returned whole.
     */
    public static String getFileName(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        int index = path.indexOf("?");
        if (index >= 0) {
            path = path.substring(0, index);
        }
        int index1 = path.lastIndexOf("/");
        if(index1==-1){
            return path;
        }
        return path.substring(index1 + 1);
    }

    public static Typeface getSimplifiedTypeface(Context context) {
        return loadTypeface(context, "fangzheng_cu_simplified." + "TTF");
    }

    public static Typeface getTraditionalTypeface(Context context) {
        return loadTypeface(context, "fangzheng_cu_traditional." + "TTF");
    }


    /**
     * The folder must exist, because listFiles returns null otherwise. The check is true only when
     * exactly two direct children end with either font name, compared case-insensitively.
     */
    private static boolean hasFontFiles(String zipDir) {
        File file=new File(zipDir);
        return file.listFiles(new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                return pathname.getPath().toLowerCase().endsWith("fangzheng_cu_simplified.ttf")
                        ||pathname.getPath().toLowerCase().endsWith("fangzheng_cu_traditional.ttf");
            }
        }).length==2;
    }
    /**
     * A null path makes prepareFonts use the bundled asset zip.
     */
    public static void loadFonts(final Context context, FontLoadCallback callback) {
        prepareFonts(context, null, callback);
    }

    public static void prepareFonts(final Context context, final String filePath, final FontLoadCallback callback) {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                String cachePath =  getFontDir(context);
                //生成一个文件夹，用来存放解压的.ttf文件
                File fontsFolder = new File(cachePath);
                if (!fontsFolder.exists()) {
                    fontsFolder.mkdirs();
                }
                // Both fonts are already present, so extraction is skipped and the folder path is
                // emitted at once.
                if(hasFontFiles(fontsFolder.getPath())){
                    SmLogger.d("已存在字体包，启动首页");
                    emitter.onNext(fontsFolder.getPath());
                    emitter.onComplete();
                    return;
                }
                SmLogger.d("开始解压字体包");
                File zipFile;
                // The asset name is fixed. For an external file, only its last path segment is
                // used to name the copy target.
                String fileName = TextUtils.isEmpty(filePath) ? "fangzheng_font.zip" : getFileName(filePath);
                zipFile = new File(fontsFolder, fileName);
                if (!zipFile.exists()) {
                    // This empty file is created even when filePath is given; in that case zipFile
                    // is then replaced by the external file itself.
                    zipFile.createNewFile();
                }
                if (TextUtils.isEmpty(filePath)) {
                    try (InputStream istream = context.getAssets().open(fileName)) {
                        // java.nio.file is available only from Android O, so older versions copy
                        // through a 1 KB buffer instead.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                            try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(zipFile))) {
                                byte[] bt = new byte[1024];
                                int count;
                                while ((count = istream.read(bt)) != -1) {
                                    bos.write(bt, 0, count);
                                }
                            }

                            SmLogger.d("android O 以下版本解压字体包完毕");
                        } else {
                            Files.copy(istream, Paths.get(zipFile.getPath()), StandardCopyOption.REPLACE_EXISTING);
                        }
                    } catch (IOException e) {
                        // A failed asset copy ends the stream with the error and skips extraction.
                        emitter.onError(e);
                        return;
                    }
                } else {
                    zipFile = new File(filePath);
                }

                // The zip is extracted into the same fonts folder. Exceptions thrown here escape
                // subscribe, and Observable.create passes them to onError.
                unzipFile(zipFile, cachePath);
                // Rechecked after extraction; a zip without both fonts ends in
                // FileNotFoundException.
                if (hasFontFiles(fontsFolder.getPath())) {
                    //解压完成
                    emitter.onNext(fontsFolder.getPath());
                    emitter.onComplete();
                } else {
                    emitter.onError(new FileNotFoundException("Empty ttf"));
                }
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {

            }

            @Override
            public void onNext(String path) {
                // The callback may be null, in which case results are dropped.
                if (callback != null) {
                    callback.onSuccess(path);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (callback != null) {
                    callback.onError2(e);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * onSuccess receives the fonts folder path, and onError2 receives any copy, extraction or
     * missing-font failure.
     */
    public interface FontLoadCallback {
        void onSuccess(String dirPath);

        void onError2(Throwable e);
    }

    /**
     * Always returns 0 on success and reports failures only by throwing. The zip file is closed on
     * each exit path shown.
     */
    public static int unzipFile(File zipFilePath, String folderPath) throws ZipException, IOException {
        ZipFile zfile = new ZipFile(zipFilePath);
        Enumeration zList = zfile.entries();
        ZipEntry ze;
        byte[] buf = new byte[1024];
        while (zList.hasMoreElements()) {
            ze = (ZipEntry) zList.nextElement();
            // Each entry must resolve inside folderPath before anything is written. With folder
            // "/c/fonts", the entry "../x" resolves to "/c/x" and the whole extraction is
            // rejected.
            if (!isInsideFolder(new File(folderPath), new File(folderPath, ze.getName()))) {
                zfile.close();
                throw new ZipException("Invalid zip entry: " + ze.getName());
            }
            if (ze.isDirectory()) {
                Log.d("upZipFile", "ze.getName() = " + ze.getName());
                String dirstr = folderPath + File.separator + ze.getName();
                // Only directory names are re-decoded, reading their bytes as ISO-8859-1 and then
                // as GB2312; file entries keep the name the zip reports.
                dirstr = new String(dirstr.getBytes("8859_1"), "GB2312");
                Log.d("upZipFile", "str = " + dirstr);
                File f = new File(dirstr);
                f.mkdir();
                continue;
            }
            Log.d("upZipFile", "ze.getName() = " + ze.getName());
            File tmpFile = new File(folderPath,ze.getName());
            File parentFile = tmpFile.getParentFile();
            if (!parentFile.exists()) {
                parentFile.mkdirs();
            }
            /*
             * 删除相同文件
             */
            if (tmpFile.exists()) {
                tmpFile.delete();
            }
            tmpFile.createNewFile();
            try (OutputStream os = new BufferedOutputStream(new FileOutputStream(
                    tmpFile));
                 InputStream is = new BufferedInputStream(zfile.getInputStream(ze))) {
                int readLen = 0;
                while ((readLen = is.read(buf, 0, 1024)) != -1) {
                    os.write(buf, 0, readLen);
                }
            } catch (IOException e) {
                // The zip is closed before the copy failure is rethrown, because the later close
                // is never reached.
                zfile.close();
                throw e;
            }
        }
        zfile.close();
        return 0;
    }

    private static boolean isInsideFolder(File folder, File target) throws IOException {
        String folderPath = folder.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        // Adding the separator stops a sibling such as "/c/fontsX" from passing as inside
        // "/c/fonts".
        return targetPath.equals(folderPath) || targetPath.startsWith(folderPath + File.separator);
    }

}
